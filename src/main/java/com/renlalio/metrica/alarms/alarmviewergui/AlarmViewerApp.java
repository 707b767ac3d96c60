package com.renlalio.metrica.alarms.alarmviewergui;

/**
 * Has no behaviour of its own.
 */
public class AlarmViewerApp {

	public AlarmViewerApp() {
	}
}
