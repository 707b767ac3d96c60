package com.renlalio.metrica.alarms.alarmvieweraccess;

import com.renlalio.metrica.cs.util.MetricaBusinessException;

/**
 * Stand-in for the alarm viewer server's session exception.
 */
public class MetricaSessionException extends MetricaBusinessException
{
    public MetricaSessionException( String message )
    {
        super( message );
    }
}
