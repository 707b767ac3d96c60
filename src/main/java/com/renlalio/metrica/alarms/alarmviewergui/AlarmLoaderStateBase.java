package com.renlalio.metrica.alarms.alarmviewergui;

/**
 * Base implementation of the <code>AlarmLoaderState</code> interface.
 * Subclasses implement <code>activate</code>.
 */
abstract class AlarmLoaderStateBase
    implements AlarmLoaderState
{
    public static final String SOURCE_VERSION_INFO =
        "%Z% %M% %I% %G% %Z%";

		private AlarmStateAttributes attributes;

	
		/**
		 * States built this way have null attributes.
		 */
		AlarmLoaderStateBase() {
		}


		AlarmLoaderStateBase(AlarmStateAttributes attributes) {
			this.attributes = attributes;
		}
	

		public AlarmStateAttributes getAttributes() {
			return attributes;
		}
		

		// Subclasses need to implement this method in an appropriate manner.
		public abstract void activate();
		

		// Do nothing.
		// Subclasses can override this method if they need to do anything
		// special on termination.
		public void terminate() {
		}
	

		/**
		 * Gives the simple class name, e.g. "AlarmPollerState", used in state change logs.
		 */
		public String toString() {
			String s = getClass().getName();
			return s.substring(s.lastIndexOf('.') + 1);
		}
		
}
