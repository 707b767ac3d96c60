package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmviewergui.client.AlarmViewerAccessWrapper;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.viewer.ViewerAvailableListModel;

import java.util.Vector;

/**
 * Implementation of an AvailableColumnListModel, implementing a list of
 * available columns that can be associated with an alarm table
 *
 */
public class AvailableColumnListModel extends ViewerAvailableListModel
{
    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";
    
    //
    // @see com.renlalio.metrica.cs.viewer.ViewerAvailableListModel#refreshAvailableList()
    //
    protected Vector refreshAvailableList() throws Exception
    {
        // Fails when no access wrapper is available; the message is shared with the severity list
        // model.
        if( AlarmViewerAccessWrapper.getInstance() != null )
            return AlarmViewerAccessWrapper.getInstance().getAllAvailableColumnNames();
		else
			throw new MetricaSystemException( "No alarm access module available to obtain columns from. " );
    }
}
