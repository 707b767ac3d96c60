package com.renlalio.metrica.alarms.alarmexportergui.utils;

import com.renlalio.metrica.alarms.alarmvieweraccess.AlarmViewerAccessLocator;
import com.renlalio.metrica.cs.propertyservice.common.Property;
import com.renlalio.metrica.cs.util.MetricaSystemException;

/**
 * Stand-in for the platform's alarm exporter helpers: reads a setting from the settings that the
 * alarm server stand-in serves.
 */
public class AlarmExporterGUIUtilities
{
    /** The setting's value, or null when it is not set. */
    public static String getProperty( String context, String name )
    {
        try
        {
            Property p = AlarmViewerAccessLocator.getAlarmViewerAccess().findProperty( context, name );
            return p == null ? null : p.getValue();
        }
        catch( Exception ex )
        {
            throw new MetricaSystemException( ex.getMessage() );
        }
    }
}
