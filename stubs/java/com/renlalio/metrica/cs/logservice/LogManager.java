package com.renlalio.metrica.cs.logservice;

import java.io.FileNotFoundException;
import java.util.Map;

/**
 * Stand-in for the platform's log manager: builds a logger from settings.
 */
public class LogManager
{
    /**
     * A logger at the level the map names (AUDIT when none), appending to the named file when the
     * type is FILE, writing to standard error otherwise.
     */
    public static Logger createLoggerFromProperties( String context, Map properties )
        throws FileNotFoundException
    {
        String levelName = ( String )properties.get( LogLevel.getPropertyName() );
        LogLevel level = ( null == levelName || levelName.trim().isEmpty() ) ? LogLevel.AUDIT
            : LogLevel.valueOf( levelName.trim() );
        String type = ( String )properties.get( LoggerType.getPropertyName() );
        if( LoggerType.FILE.toString().equals( type ) )
        {
            return new LoggerTextFileImpl( level,
                ( String )properties.get( LoggerTextFileImpl.getFileNamePropertyName() ) );
        }
        if( LoggerType.DATABASE.toString().equals( type ) )
        {
            return new LoggerJDBCImpl( level );
        }
        return new LoggerImpl( level, System.err );
    }
}
