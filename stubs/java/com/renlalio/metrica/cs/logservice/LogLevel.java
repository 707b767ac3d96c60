package com.renlalio.metrica.cs.logservice;

/**
 * Stand-in for the platform log service's levels, from least to most severe.
 */
public enum LogLevel
{
    DEBUG, AUDIT, ERROR, FATAL;

    /** The settings key that holds the level. */
    public static String getPropertyName()
    {
        return "log_level";
    }
}
