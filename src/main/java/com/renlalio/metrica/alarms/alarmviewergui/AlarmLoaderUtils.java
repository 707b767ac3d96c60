/*
 * Static helpers for the alarm loader states: they look up display text in the message catalogue
 * and write to the alarm viewer logger. Every overload that takes a String or Object first asks
 * the logger whether the entry would be logged and skips building the message text if not. The
 * debug overloads check the DEBUG level. All of them except the first log under OPERATION_START.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerUtils;
import com.renlalio.metrica.alarms.alarmviewergui.utils.MessageCatalogue;
import com.renlalio.metrica.cs.logservice.LogLevel;
import com.renlalio.metrica.cs.logservice.LogMessage;
import com.renlalio.metrica.cs.logservice.LogMessageParameters;

/*
	Class used to house utility methods for the alarm loader classes.
 */


class AlarmLoaderUtils
{

		// For debugging
		private static final LogMessage DEBUG = new LogMessage(LogLevel.DEBUG, "", "");
	

		/**
		 * The private constructor means no instances are made; only the static methods are used.
		 */
		private AlarmLoaderUtils() {
		}


		/*
			Return the actual, displayable message that is associated with the given
			LogMessage object.
		 */
		public static String getText(LogMessage logMessage) {
			return MessageCatalogue.getMessage(logMessage.getMessageName());
		}


		/**
		 * Logs without checking the level first; the other overloads do that check before calling
		 * this one.
		 */
		public static void log(LogMessage message, LogMessageParameters p) {
			AlarmViewerUtils.getLogger().log(message, p);
		}


		public static void log(LogMessage message, String text) {
			if (AlarmViewerUtils.getLogger().willBeLogged(message)) {
				log(message, new LogMessageParameters(text));
			}
		}


		/**
		 * For example, source "AlarmPollerState" and text "Activated" produce "AlarmPollerState:
		 * Activated".
		 */
		public static void log(LogMessage message, String source, String text) {
			if (AlarmViewerUtils.getLogger().willBeLogged(message)) {
				log(message, new LogMessageParameters(source + ": " + text));
			}
		}

		/**
		 * The check uses the DEBUG level, but the entry is written under the message passed in.
		 */
		public static void debug(LogMessage message, String text) {
			if (AlarmViewerUtils.getLogger().willBeLogged(DEBUG)) {
				log(message, new LogMessageParameters(text));
			}
		}


		public static void debug(String text, int value) {
			if (AlarmViewerUtils.getLogger().willBeLogged(DEBUG)) {
				log(AlarmViewerLog.OPERATION_START, new LogMessageParameters(text + ": " + value));
			}
		}


		public static void debug(Object source, Object detail) {
			if (AlarmViewerUtils.getLogger().willBeLogged(DEBUG)) {
				log(AlarmViewerLog.OPERATION_START, new LogMessageParameters(source + ": " + detail));
			}
		}


		/**
		 * For example, AlarmBackwardState's debug(this, "Alarms loaded", 12) produces
		 * "AlarmBackwardState: Alarms loaded: 12", because the state's toString gives its simple
		 * class name.
		 */
		public static void debug(Object source, Object detail, int count) {
			if (AlarmViewerUtils.getLogger().willBeLogged(DEBUG)) {
				log(AlarmViewerLog.OPERATION_START, new LogMessageParameters(source + ": " + detail + ": " + count));
			}
		}


		public static void debug(Object source, Object detail, Object extra) {
			if (AlarmViewerUtils.getLogger().willBeLogged(DEBUG)) {
				log(AlarmViewerLog.OPERATION_START, new LogMessageParameters(source + ": " + detail + ": " + extra));
			}
		}

		
}
