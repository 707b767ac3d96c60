package com.renlalio.metrica.cs.logservice;

/**
 * Stand-in for the platform's log message: a level, a catalogue key and a text in which %s stands
 * for the parameter and %e for the exception.
 */
public class LogMessage
{
    final LogLevel level;
    final String text;
    private final String _name;

    public LogMessage( LogLevel level, String name, String text )
    {
        this.level = level;
        this.text = text;
        _name = name;
    }

    public String getMessageName()
    {
        return _name;
    }
}
