package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmviewergui.client.AlarmViewerAccessWrapper;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerConstants;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerUtils;
import com.renlalio.metrica.cs.util.MetricaSystemException;

import java.util.List;

/**
 * State to poll the server for the latest alarms.  Uses a separate thread
 * for polling the server so as not to block the GUI.
 *
 */
class AlarmPollerState
    extends AlarmLoaderStateBase
{
    public static final String SOURCE_VERSION_INFO =
        "%Z% %M% %I% %G% %Z%";

		// Default polling interval (in milliseconds), used when no valid
		// interval is configured.
    private static final long DEFAULT_POLLING_INTERVAL =
        5000L;

		// What this boolean does is to stop the thread getting started multiple times
		// It will be set to true when the thread is started and reverts to False when
		// the thread is stopped again.
    private boolean pollerRunning;

			// The thread started last; an older one still sleeping stops when it wakes, so a
			// terminate followed by an activate never leaves two pollers.
    private volatile Thread poller;

    // Polling interval (in milliseconds).
    private long pollingInterval =
        DEFAULT_POLLING_INTERVAL;


		// Keep a reference to the table model so we can add new alarms
		// as we get them.
    private AlarmViewerTableModel tableModel;


    public AlarmPollerState(AlarmViewerTableModel tableModel, AlarmStateAttributes attributes) {

			super (attributes);
			this.tableModel = tableModel;
			this.pollerRunning = false;
			initialisePolling();
    }
    

		/**
		 * Any missing, unparsable, unreadable or negative interval falls back to 5000 ms; a parsed
		 * value is used as is otherwise, even zero.
		 */
		protected void initialisePolling() {
			try {
				String intervalStr = AlarmViewerAccessWrapper.getInstance().getProperty(AlarmViewerConstants.ALARM_VIEWER_CONTEXT, AlarmViewerConstants.ALARM_VIEWER_POLL_INTERVAL);

				if (intervalStr == null) {
					pollingInterval = DEFAULT_POLLING_INTERVAL;
				} else {
					try {
						pollingInterval = Long.parseLong(intervalStr);
						if (pollingInterval < 0) {
							pollingInterval = DEFAULT_POLLING_INTERVAL;
						}
					} catch (NumberFormatException e) {
						// Recoverable failure: log the problem and carry on with the default
						AlarmViewerUtils.getLogger().log(AlarmViewerLog.RECOVERABLE_EXCEPTION, e);
 						pollingInterval = DEFAULT_POLLING_INTERVAL;
					}
				}
			}
			catch (MetricaSystemException e) {
    		// Recoverable failure: log the problem and carry on with the default
    		AlarmViewerUtils.getLogger().log(AlarmViewerLog.RECOVERABLE_EXCEPTION, e);
				pollingInterval = DEFAULT_POLLING_INTERVAL;
    	}
				
		}


		
		 public synchronized void activate() {
			 // The guard keeps repeated activation from starting a second polling thread.
			 if (!isRunning()) {
				 startPoller();
			 }
		 }

		 
		 public synchronized void terminate() {
			 stopPoller();
		 }
		 

		 public synchronized boolean isRunning() {
			 return pollerRunning;
		 }


		 private void startPoller() {
			 AlarmLoaderUtils.log(AlarmViewerLog.OPERATION_START, "POLLER State: Starting Thread");
					 
			 pollerRunning = true;

			 poller = new Thread(new Poller());
			 poller.start(); 
		 }
		 

		 private void stopPoller() {
			 // Only clears the flag; the thread stops after its current fetch and sleep, which can
			 // take up to one interval.
			 pollerRunning = false;
		 }
		 
		 
		 // Polling runnable: fetches the latest alarms until the state is terminated.
		 private class Poller
			 implements Runnable {
					
			 public void run() {
							
				 boolean firstTime=true;
						
				 // isRunning is synchronized, so the flag cleared by terminate is seen by this
				 // thread; a newer poller started meanwhile takes over from it.
				 while (isRunning() && poller == Thread.currentThread()) {
								
					 if (firstTime) {
						 AlarmLoaderUtils.log(AlarmViewerLog.OPERATION_START, "POLLER State: Thread Started");
					 }
					 firstTime = false;
								
					 List alarms = AlarmViewerAccessWrapper.getInstance().getLatestAlarms();
					 // A failed fetch gives null, already reported to the user; the next poll tries again.
					 if (alarms != null) {
						 tableModel.updateAlarms(alarms);
					 }
								
					 try {
						 // An interrupt only cuts the sleep short; the loop still exits only when
						 // the flag is cleared or a newer poller has started.
						 Thread.sleep(pollingInterval);
					 }
					 catch (InterruptedException e) {
						 // Thread Interrupted.
					 }
				 }
				 AlarmLoaderUtils.log(AlarmViewerLog.OPERATION_END, "POLLER State: Thread Stopped");
			 }
		 }
		}
