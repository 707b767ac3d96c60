package com.renlalio.metrica.alarms.alarmviewergui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is an action listener adapter for the OK button of the AcknowledgeAlarm
 * dialogue.
 * 
 */
class OnOkButton 
	implements ActionListener
{
    /**
     * The dialog whose acknowledge handler receives the event.
     */
    AcknowledgeAlarm adaptee;
    OnOkButton( AcknowledgeAlarm adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        // The OK button is mapped to the acknowledge handler.
        adaptee.acknowledgeButton_actionPerformed( e );
    }
}
