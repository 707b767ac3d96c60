package com.renlalio.metrica.alarms.alarmviewergui;

import java.awt.Component;

/**
 * <p>Title: Acknowledgement Screen</p>
 * <p>Description: Pops up when an operator clicks on Ack button, taking a
 * comment for it.
 *
 */

public class AckAlarm extends AcknowledgeAlarm 
{
	public static final String SOURCE_VERSION_INFO =
      "%Z% %M% %I% %G% %Z%";

	/**
	 * This class acknowledges the alarms
	 */
	public AckAlarm (Component c)
	{
		// The dialog is modal and shown from inside the superclass constructor, so this call
		// returns only once the operator has closed it.
		super(c);
	}

	public static void main(String[] args) 
	{
		// Do Nothing
	}
}
