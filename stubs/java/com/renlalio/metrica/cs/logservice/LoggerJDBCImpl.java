package com.renlalio.metrica.cs.logservice;

/**
 * Stand-in for the platform's database logger. The platform's log database cannot be had, so this
 * one writes to standard error.
 */
public class LoggerJDBCImpl extends LoggerImpl
{
    LoggerJDBCImpl( LogLevel level )
    {
        super( level, System.err );
    }

    /** The settings key, under the log service context, of the log database URL. */
    public static String getURLPropertyName()
    {
        return "log_database_url";
    }
}
