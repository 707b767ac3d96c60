package com.renlalio.metrica.cs.logservice;

/**
 * Stand-in for the platform's logger interface.
 */
public interface Logger
{
    void log( LogMessage message );

    void log( LogMessage message, LogMessageParameters parameters );

    void log( LogMessage message, Throwable exception );

    /** True when the message's level is at or above the logger's. */
    boolean willBeLogged( LogMessage message );
}
