package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmviewergui.client.AlarmViewerAccessWrapper;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.viewer.ViewerAvailableListModel;

import java.util.Vector;

/**
 * Implementation of an AvailableAlarmSeverityListModel, implementing a list of
 * available severities that can be associated with an alarm or AOI filter
 *
 */
public class AvailableAlarmSeverityListModel extends ViewerAvailableListModel
{
    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";
    
    //
    // @see com.renlalio.metrica.cs.viewer.ViewerAvailableListModel#refreshAvailableList()
    //
    protected Vector refreshAvailableList() throws Exception
    {
        // Without an access wrapper there is nothing to list, so this fails rather than returning
        // an empty list.
        if( AlarmViewerAccessWrapper.getInstance() != null )
            return AlarmViewerAccessWrapper.getInstance().getAllAvailableSeverities();
		else
			throw new MetricaSystemException( "No alarm access module available to obtain columns from. " );
    }
}
