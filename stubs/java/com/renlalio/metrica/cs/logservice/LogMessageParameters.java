package com.renlalio.metrica.cs.logservice;

/**
 * Stand-in for the platform's log message parameter.
 */
public class LogMessageParameters
{
    final String text;

    public LogMessageParameters( String text )
    {
        this.text = text;
    }
}
