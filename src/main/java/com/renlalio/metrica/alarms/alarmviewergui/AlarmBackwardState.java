package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmservice.server.Alarm;
import com.renlalio.metrica.alarms.alarmviewergui.client.AlarmViewerAccessWrapper;

import java.util.Vector;

/**
 * State to load alarms backwards through history.
 *
 */
final class AlarmBackwardState
    extends AlarmLoaderStateBase
{
    private AlarmViewerTableModel tableModel;

		public AlarmBackwardState(AlarmViewerTableModel tableModel) {
			// With no attributes, getAttributes returns null for this state.
			this(tableModel, null);
		}


		public AlarmBackwardState(AlarmViewerTableModel tableModel, AlarmStateAttributes attributes) {
			super (attributes);
			
			// The table model is required because activate reads the oldest alarm from it and
			// pages alarms into it.
			if (tableModel == null) {
				throw new IllegalArgumentException("TableModel argument is null");
			}

			this.tableModel = tableModel;
		}

    /**
     * Loads a single older block each time the state becomes active; with an empty table, nothing
     * is loaded.
     */
    public void activate() {
        Alarm alarm = tableModel.getOldestAlarm();

        if (alarm != null) {
					AlarmLoaderUtils.debug(this, "Loading alarms backward from alarm",alarm);

					// If we are going backwards we need to get a block of older Alarms from
					// the server so that we can display them in the GUI. The Alarm that we
					// pass to the server is going to be the oldest Alarm currently available
					// in the GUI
					Vector alarms = AlarmViewerAccessWrapper.getInstance().getPreviousAlarmBlock(alarm);
					
					AlarmLoaderUtils.debug(this,"Alarms loaded", alarms.size());
				
					// The block is paged into the table model.
					tableModel.displayPage(alarms);
        }
    }

}
