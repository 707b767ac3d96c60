package com.renlalio.metrica.cs.util;

/**
 * Stand-in for the platform's checked business exception.
 */
public class MetricaBusinessException extends Exception
{
    public MetricaBusinessException( String message )
    {
        super( message );
    }
}
