package com.renlalio.metrica.alarms.alarmvieweraccess;

/**
 * Stand-in for the platform's lookup of the alarm viewer's server bean: it hands out the one
 * in-process AlarmViewerServer.
 */
public class AlarmViewerAccessLocator
{
    private static AlarmViewerAccess _access = null;

    /** @throws com.renlalio.metrica.cs.util.MetricaSystemException when its data cannot be read */
    public static synchronized AlarmViewerAccess getAlarmViewerAccess()
    {
        if( _access == null )
        {
            _access = new AlarmViewerServer();
        }
        return _access;
    }
}
