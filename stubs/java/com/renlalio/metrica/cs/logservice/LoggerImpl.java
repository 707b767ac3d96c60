package com.renlalio.metrica.cs.logservice;

import java.io.PrintStream;
import java.util.Date;

/**
 * Stand-in for the platform's logger: writes each message at or above its level, with the time,
 * the level and the text, to a stream (standard error unless a subclass says otherwise).
 */
public class LoggerImpl implements Logger
{
    private final LogLevel _level;
    private final PrintStream _out;

    LoggerImpl( LogLevel level, PrintStream out )
    {
        _level = level;
        _out = out;
    }

    public static String getLogServiceContext()
    {
        return "com.renlalio.metrica.cs.logservice";
    }

    public void log( LogMessage message )
    {
        write( message, message.text );
    }

    public void log( LogMessage message, LogMessageParameters parameters )
    {
        write( message, message.text.replace( "%s", String.valueOf( parameters.text ) ) );
    }

    public void log( LogMessage message, Throwable exception )
    {
        write( message, message.text.replace( "%e", String.valueOf( exception ) ) );
    }

    public boolean willBeLogged( LogMessage message )
    {
        return message.level.compareTo( _level ) >= 0;
    }

    private void write( LogMessage message, String text )
    {
        if( willBeLogged( message ) )
        {
            _out.println( new Date() + " " + message.level + " " + text );
        }
    }
}
