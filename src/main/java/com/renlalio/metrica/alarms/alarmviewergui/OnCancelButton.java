package com.renlalio.metrica.alarms.alarmviewergui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is an action listener adapter for the cancel button of the AcknowledgeAlarm
 * dialogue.
 * 
 */
class OnCancelButton
    implements ActionListener
{
    /**
     * The dialog whose cancel handler receives the event.
     */
    AcknowledgeAlarm adaptee;
    OnCancelButton( AcknowledgeAlarm adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        // Delegates the event unchanged to the dialog's handler.
        adaptee.cancelButton_actionPerformed( e );
    }
}
