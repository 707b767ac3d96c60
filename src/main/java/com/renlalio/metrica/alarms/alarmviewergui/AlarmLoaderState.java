package com.renlalio.metrica.alarms.alarmviewergui;

/**
 * Represents a state that the AlarmViewer can be in, eg. Forward state
 * (when the user wants to step forward in time in History mode)
 * or Backward state or Pause State etc.
 *
 */
public interface AlarmLoaderState 
{
    /**
     * Implementations may be activated and terminated repeatedly, as the manager reuses the same
     * instances.
     */
    public static final String SOURCE_VERSION_INFO =
        "%Z% %M% %I% %G% %Z%";

		/*
			Get any attributes associated with this state. e.g. in a GUI,
			the attributes might be the icon and label used to represent
			the state that the button will represent.
		 */
		AlarmStateAttributes getAttributes();


		/*
			Called when the state becomes the active state and
			should be used to activate the functionality of the
			state, e.g. loading new alarms.
		 */
		void activate();
		

		/*
			Called when a state is about to be deactivated.
			Mostly there is nothing to be done here.
		 */
		void terminate();
		

}
