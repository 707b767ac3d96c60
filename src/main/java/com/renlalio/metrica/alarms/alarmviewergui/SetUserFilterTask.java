/*
 * Saves a named user filter through the shared alarm viewer access wrapper as a task started with
 * a progress monitor. execute builds and starts an AsyncTaskMonitor for this task, and performTask
 * sends the filter name, user name and properties in one setUserFilter call. A business or remote
 * failure is passed to the wrapper's matching handler on the Swing event thread, and the task
 * still returns normally.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmviewergui.client.AlarmViewerAccessWrapper;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.MessageCatalogue;
import com.renlalio.metrica.cs.util.MetricaBusinessException;
import com.renlalio.metrica.cs.util.ui.task.AbstractAsyncTask;
import com.renlalio.metrica.cs.util.ui.task.AsyncTaskMonitor;

import java.rmi.RemoteException;
import java.util.Properties;

import javax.swing.SwingUtilities;

public final class SetUserFilterTask
    extends AbstractAsyncTask
{

    /**
     * The three fields are set once in the constructor and only read by performTask, so each task
     * instance saves exactly one filter.
     */
    private final String _filterName;
    private final String _userName;
    private final Properties _filterProperties;

    /**
     * Constructor for the SetUserFilterTask object
     * @param filterName the filter name.
     * @param userName the user name 
     * @param filterProperties the filter properties
     * @see com.renlalio.metrica.cs.util.ui.task.AbstractAsyncTask#AbstractAsyncTask()
     */
    public SetUserFilterTask(final String filterName, final String userName, final Properties filterProperties )
    {
        _filterProperties = filterProperties;
        _filterName = filterName;
        _userName = userName;
    }

    /**
     * run the task synchronously and return with auto closure.
     * 
     * @return int 1
     * @see com.renlalio.metrica.cs.util.ui.task.AbstractAsyncTask#performTask()
     */
    public int performTask()
    {
        try
        {
            AlarmViewerAccessWrapper.getInstance().setUserFilter(_filterName, _userName, _filterProperties);
        }
        catch (				
                final MetricaBusinessException businessException)
        {
            try
            {
                // invokeAndWait holds this thread until the handler has run on the event thread;
                // any failure or interruption of that hand-off is swallowed.
                SwingUtilities.invokeAndWait( new Runnable()
                {
                    public void run()
                    {
                        AlarmViewerAccessWrapper.getInstance().handleMetricaBusinessException(businessException);
                    }
                } );
            }
            catch ( Exception any )
            { /* ignore */
            }
        }
        catch (				
                final RemoteException remoteException)
        {
            try
            {
                SwingUtilities.invokeAndWait( new Runnable()
                {
                    public void run()
                    {
                        AlarmViewerAccessWrapper.getInstance().handleRemoteException(remoteException);
                    }
                } );
            }
            catch ( Exception any )
            { /* ignore */
            }
        }
        
        // The result is 1 whether setUserFilter succeeded or one of the two caught exceptions was
        // handled.
        return 1;
    }

    /**
     * @see com.renlalio.metrica.cs.util.ui.task.AbstractAsyncTask#getText()
     */
    public String getText()
    {
        return MessageCatalogue.getMessage( AlarmViewerLog.SETUSERFILTERTASK_TEXT.getMessageName() );
    }

    /**
     * shows progress dialog.
     */
    public void execute()
    {
        // execute itself saves nothing; it only builds the monitor around this task and starts it.
        AsyncTaskMonitor monitor = new AsyncTaskMonitor( AlarmViewerPanel.getFrame(), this, 0, 1500, true );
        monitor.start();
    }

}
