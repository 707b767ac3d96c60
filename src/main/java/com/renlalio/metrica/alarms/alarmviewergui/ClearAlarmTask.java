package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmservice.server.Alarm;
import com.renlalio.metrica.alarms.alarmviewergui.client.AlarmViewerAccessWrapper;
import com.renlalio.metrica.cs.util.MetricaBusinessException;
import com.renlalio.metrica.cs.util.ui.task.AbstractAsyncTask;
import com.renlalio.metrica.cs.util.ui.task.AsyncTaskMonitor;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * A task that will clear the given alarms
 *
 */
public final class ClearAlarmTask extends AbstractAsyncTask
{
    private final AlarmViewerTableModel model;
    private final List alarms;
    
    public ClearAlarmTask( AlarmViewerTableModel model,
                           List alarms )
    {
        this.model = model;
        this.alarms = alarms;
    }
    
    public int performTask()
	{
		// Only alarms the server cleared without error are collected, so failed ones stay in the
		// table.
		final List removed = new ArrayList();
		for( int i = 0; i < alarms.size(); ++i )
		{
			final Alarm alrm = ( Alarm )alarms.get( i );
			if( alrm != null )
			{
				try
				{
					AlarmViewerAccessWrapper.getInstance().clearAlarm( alrm );
					removed.add( alrm );
				}
				catch( final MetricaBusinessException b )
				{
					try
					{
						// Error dialogs run on the event thread; waiting keeps them one at a time
						// and in order.
						SwingUtilities.invokeAndWait( new Runnable()
						{
							public void run()
							{
								AlarmViewerAccessWrapper.getInstance().handleMetricaBusinessException( b );
							}
						} );
					}
					catch( Exception any )
					{
						// Well... Nevermind... Nothing to do from here on...
					}
				}
				catch( final RemoteException re )
				{
					try
					{
						SwingUtilities.invokeAndWait( new Runnable()
						{
							public void run()
							{
								AlarmViewerAccessWrapper.getInstance().handleRemoteException( re );
							}
						} );
					}
					catch( Exception any )
					{
						// Well... Nevermind... Nothing to do from here on...
					}
				}
			}
		}
		// Remove the cleared alarms from the table model in one pass on the event thread.
		try
		{
			// Table changes must happen on the event thread; waiting lets performTask end only
			// after the rows are gone.
			SwingUtilities.invokeAndWait( new Runnable()
			{
				public void run()
				{
					int remCount = removed.size();
					if( remCount > 0 )
					{
						for( int k = 0; k < remCount; ++k )
						{
							model.remove( removed.get( k ) );
						}
					}
				}
			} );
		}
		catch( Exception any )
		{
			// Well... Nevermind... Nothing to do from here on...
		}
		
		// Returns 1 even when some or all clears failed.
		return 1;
    }
    
    public String getText()
    {
        return "Clearing alarms. Please wait...";
    }
    /**
     * Causes this task to execute and be monitored by the system
     */
    public void execute()
    {
        // Shows a monitor dialog over the main frame; 0 and 1500 are passed straight to
        // AsyncTaskMonitor.
        AsyncTaskMonitor m = 
            new AsyncTaskMonitor( AlarmViewerPanel.getFrame(),
                                  this,
                                  0,
                                  1500,
                                  true );
        m.start();
    }
}
