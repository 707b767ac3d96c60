package com.renlalio.metrica.cs.logservice;

/**
 * Stand-in for the platform log service's logger kinds.
 */
public enum LoggerType
{
    FILE, DATABASE;

    /** The settings key that holds the type. */
    public static String getPropertyName()
    {
        return "log_type";
    }
}
