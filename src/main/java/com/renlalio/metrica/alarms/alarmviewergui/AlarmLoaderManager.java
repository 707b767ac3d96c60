package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerImageStore;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;

/**
 * Class which controls which State is activated when the user selects to
 * load alarms forwards, backwards, or automatically.
 * 
 */

public class AlarmLoaderManager
{
	public static final String SOURCE_VERSION_INFO =
      "%Z% %M% %I% %G% %Z%";

	private static final AlarmStateAttributes PAUSE_ATTRIBUTES =
		new AlarmStateAttributes(
			AlarmLoaderUtils.getText(AlarmViewerLog.STATUS_PAUSE_ON),
			AlarmViewerImageStore.getInstance().getCommonImage("pauseDisabled.png"),
			AlarmStateAttributes.HAS_BORDER);

	private static final AlarmStateAttributes AUTO_ATTRIBUTES =
		new AlarmStateAttributes(
			AlarmLoaderUtils.getText(AlarmViewerLog.STATUS_PAUSE_OFF),
			AlarmViewerImageStore.getInstance().getCommonImage("pauseEnabled.png"),
			AlarmStateAttributes.NO_BORDER);

	private final AlarmLoaderState FORWARD;
	private final AlarmLoaderState BACKWARD;
	private final AlarmLoaderState AUTO;
	private final AlarmLoaderState PAUSED;
	private final AlarmLoaderState SUSPENDED = new AlarmSuspendedState();

	private AlarmLoaderState activeState;


	/**
	 * PAUSED starts as the active state but activate is not called for it, so nothing loads until
	 * a state change.
	 */
	public AlarmLoaderManager(AlarmViewerTableModel tableModel) {
		FORWARD = new AlarmForwardState(tableModel);
		BACKWARD = new AlarmBackwardState(tableModel);
		// SUSPENDED has no attributes, so getStateAttributes returns null while suspended.
		PAUSED = new AlarmPausedState(PAUSE_ATTRIBUTES);
		AUTO = new AlarmPollerState(tableModel, AUTO_ATTRIBUTES);

		// Start off in paused mode.
		activeState = PAUSED;
	}
	

	public synchronized void forward() {
		setState(FORWARD);
	}


	public synchronized void backward() {
		setState(BACKWARD);
	}

		// This method sets the AlarmPollerState, the idea is to continuously load in
		// the most recent Alarms into the GUI using a polling service.
	public synchronized void automatic() {
		setState(AUTO);
	}


	// While Alarms are continuously loaded, some actions on the GUI cause the loading of
	// Alarms to be temporarily paused, eg. using the scroll bar to view older Alarms.
	// This state is the suspended state.
	public synchronized void suspend() {
		// Suspending only applies to automatic loading; in any other state it is a no-op.
		if (isActive(AUTO)) {
			setState(SUSPENDED);
		}
	}

		// Returns to continuous loading if loading was suspended.
	public synchronized void resume() {
		// Only a suspended loader resumes; a paused one stays paused.
		if (isActive(SUSPENDED)) {
			automatic();
		}
	}

	/* Toggle means that if it's not paused, then pause it,
		 otherwise set it to be automatic */
	public synchronized void toggleAutomatic() {
		if (isPaused()) {
			automatic();
		} else {
			pause();
		}
	}

	/**
	 * Every state other than AUTO, including SUSPENDED, FORWARD and BACKWARD, counts as paused.
	 */
	public synchronized boolean isPaused() {
		return !isActive(AUTO);
	}


	public synchronized AlarmStateAttributes getStateAttributes() {
		return activeState.getAttributes();
	}
	
	
	private void pause() {
		setState(PAUSED);
	}

	private boolean isActive(AlarmLoaderState state) {
		return activeState == state;
	}

	/**
	 * The old state is terminated before the new one is activated, so the poller is stopped before
	 * anything else loads. Re-entering the current state terminates and then reactivates it.
	 */
	private void setState(AlarmLoaderState newState) {
		AlarmLoaderUtils.log(AlarmViewerLog.OPERATION_END, activeState.toString(), "Terminating");

		activeState.terminate();
		activeState = newState;
		AlarmLoaderUtils.log(AlarmViewerLog.OPERATION_START, activeState.toString(), "Activated");

		activeState.activate();
	}

	public String toString() {
		return new StringBuffer()
			.append("AlarmLoaderManager: Active State: ")
			.append(activeState)
			.toString();
	}


	private static class AlarmPausedState
			extends AlarmLoaderStateBase {


		AlarmPausedState(AlarmStateAttributes attributes) {
			super (attributes);
		}


		// This method does nothing
		public void activate() {
		}
	}

	private static class AlarmSuspendedState
		extends AlarmLoaderStateBase {
		
		
		public void activate() {
			// This method does nothing
		}

	}
}
