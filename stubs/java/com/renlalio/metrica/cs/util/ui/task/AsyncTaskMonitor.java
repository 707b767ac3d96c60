package com.renlalio.metrica.cs.util.ui.task;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Stand-in for the platform's task monitor: runs the task on a thread of its own and, while it
 * still runs after millisToPopup ms, shows its text in a small dialog over the owner.
 */
public class AsyncTaskMonitor
{
    private final Frame _owner;
    private final AbstractAsyncTask _task;
    private final int _millisToPopup;

    public AsyncTaskMonitor( Frame owner, AbstractAsyncTask task, int minimum, int millisToPopup,
                             boolean autoClose )
    {
        _owner = owner;
        _task = task;
        _millisToPopup = millisToPopup;
    }

    public void start()
    {
        final JDialog[] popup = new JDialog[1];
        final boolean[] done = new boolean[1];
        final Timer timer = new Timer( _millisToPopup, new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                if( !done[0] )
                {
                    popup[0] = new JDialog( _owner, _task.getText(), false );
                    JLabel label = new JLabel( _task.getText() );
                    label.setBorder( BorderFactory.createEmptyBorder( 10, 20, 10, 20 ) );
                    popup[0].getContentPane().add( label );
                    popup[0].pack();
                    popup[0].setLocationRelativeTo( _owner );
                    popup[0].setVisible( true );
                }
            }
        } );
        timer.setRepeats( false );
        timer.start();
        new Thread( new Runnable()
        {
            public void run()
            {
                try
                {
                    _task.performTask();
                }
                finally
                {
                    SwingUtilities.invokeLater( new Runnable()
                    {
                        public void run()
                        {
                            done[0] = true;
                            timer.stop();
                            if( popup[0] != null )
                            {
                                popup[0].dispose();
                            }
                        }
                    } );
                }
            }
        }, "AsyncTaskMonitor" ).start();
    }
}
