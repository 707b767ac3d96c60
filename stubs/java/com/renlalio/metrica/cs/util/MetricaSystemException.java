package com.renlalio.metrica.cs.util;

/**
 * Stand-in for the platform's unchecked system exception.
 */
public class MetricaSystemException extends RuntimeException
{
    public MetricaSystemException( String message )
    {
        super( message );
    }
}
