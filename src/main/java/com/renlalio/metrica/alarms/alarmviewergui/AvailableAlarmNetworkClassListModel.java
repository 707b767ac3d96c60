package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmviewergui.client.AlarmViewerAccessWrapper;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.viewer.ViewerAvailableListModel;

import java.util.Vector;

/**
 * Implementation of an AvailableAlarmNetworkClassListModel, implementing a list of
 * available network classes that can be set in the table
 *
 */
public class AvailableAlarmNetworkClassListModel extends ViewerAvailableListModel
{
    /**
     * get Available Alarm Network Class List
     * @return list of network classes to chose from
     * @throws java.lang.Exception
     */
    protected Vector refreshAvailableList() throws Exception
    { 
        // Fails with a checked exception when no access wrapper is available; callers must handle
        // it.
        if( AlarmViewerAccessWrapper.getInstance() != null )
            return AlarmViewerAccessWrapper.getInstance().getAllAvailableNetworkClasses();
        else
            throw new MetricaSystemException( "No event access module available to obtain event names from " );
    }
}
