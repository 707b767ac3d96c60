package com.renlalio.metrica.cs.logservice;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * Stand-in for the platform's file logger: appends each message to the named file.
 */
public class LoggerTextFileImpl extends LoggerImpl
{
    LoggerTextFileImpl( LogLevel level, String fileName ) throws FileNotFoundException
    {
        super( level, new PrintStream( new FileOutputStream( fileName, true ), true ) );
    }

    /** The settings key that names the log file. */
    public static String getFileNamePropertyName()
    {
        return "log_file";
    }
}
