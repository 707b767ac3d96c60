package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmservice.server.Alarm;
import com.renlalio.metrica.alarms.alarmviewergui.client.AlarmViewerAccessWrapper;

import java.util.Vector;

/**
 * State to load alarms forwards from now.
 *
 */
class AlarmForwardState
    extends AlarmLoaderStateBase
{
    public static final String SOURCE_VERSION_INFO =
        "%Z% %M% %I% %G% %Z%";
    

    private AlarmViewerTableModel tableModel;

    public AlarmForwardState(AlarmViewerTableModel tableModel) {
        this(tableModel, null);
    }


    /**
     * Fails fast on a null model, as activate depends on it.
     */
    public AlarmForwardState(AlarmViewerTableModel tableModel, AlarmStateAttributes attributes) {
        super (attributes);

       	if (tableModel == null) {
        	throw new IllegalArgumentException("TableModel argument is null");
        }

        this.tableModel = tableModel;
    }

    /**
     * With an empty table, activate loads nothing.
     */
    public void activate() {
        Alarm alarm = tableModel.getLatestAlarm();

        if (alarm != null) {
            AlarmLoaderUtils.debug(this, "Loading alarms forward from alarm", alarm);

						Vector alarms=null;
						
						// An alarm ID of -1 means no real alarm is loaded yet: first display
						// the block of alarms before it, then the block after it.

						if (alarm.getAlarmId() == -1) {
							alarms = AlarmViewerAccessWrapper.getInstance().getPreviousAlarmBlock(alarm);
							tableModel.displayPage(alarms);
            }						
						alarms = AlarmViewerAccessWrapper.getInstance().getNextAlarmBlock(alarm);
						tableModel.displayPage(alarms);

            AlarmLoaderUtils.debug(this, "Alarms loaded", alarms.size());
        }
	
		}

}
