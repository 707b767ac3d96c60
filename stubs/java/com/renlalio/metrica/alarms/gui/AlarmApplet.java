package com.renlalio.metrica.alarms.gui;

import javax.swing.JFrame;

/**
 * Stand-in for the platform's host application: it holds the one top-level frame, owner of every
 * dialog.
 */
public class AlarmApplet
{
    private static JFrame _frame = null;

    /** The application's frame, made on first use. */
    public static synchronized JFrame getParentFrame()
    {
        if( _frame == null )
        {
            _frame = new JFrame();
        }
        return _frame;
    }
}
