package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmviewergui.client.AlarmViewerAccessWrapper;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerImageStore;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.MessageCatalogue;
import com.renlalio.metrica.cs.util.ui.task.AbstractAsyncTask;
import com.renlalio.metrica.cs.util.ui.task.AsyncTaskMonitor;

import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * This class holds a reference to the alarms that must be acknowledged, and will
 * perform the acknowledging work in a separate thread.
 *
 * This class is >>NOT SAFE<< to be run from the event queue thread,
 * since it waits on the event queue with SwingUtilities.invokeAndWait.
 */

public final class AcknowledgeTask
extends AbstractAsyncTask
{
  
  /**
   * Callers must invoke this off the event thread: each update and the error dialog wait on the
   * event queue through invokeAndWait.
   */
  private final AlarmViewerTableModel model;
  private final int[] alarmIds;
  private final String user;
  private final String comment;
  
  /**
   * AcknowledgeTask constuctor.
   * @param model The AlarmViewerTableModel in the AlarmViewer GUI
   * @param alarmId The alarm IDs to acknowledge.
   * @param user The operator's name
   * @param comment The comment entered by the operator.
   */
  public AcknowledgeTask (AlarmViewerTableModel model, int[] alarmId, String user, String comment)
  {
    this.model = model;
    this.alarmIds = alarmId;
    this.user = user;
    this.comment = comment;
  }

  // Description of this task. This text can be diplayed in a progress bar or in a progress monitor.
  public String getText()
  {
    return "Acknowledging alarm. Please wait...";
  }

  /**
   * Acknowledges each alarm through the Alarm Viewer access wrapper,
   * updating the table model for each success and reporting
   * any failures afterwards.
   *
   */
  public int performTask()
  {
    ArrayList failAckIds = new ArrayList();

    // Each alarm is attempted on its own, so one failure does not stop the rest; an empty array
    // does nothing.
    for (int i = 0; i < alarmIds.length; i++) {
      int alarmId = alarmIds[i];

      try {
        AlarmViewerAccessWrapper.getInstance().acknowledgeAlarmWithComment(
        alarmId, user, comment);
        updateTableModel(alarmId);
      }
      catch (Exception ex) {
        // A failure is recorded with its alarm ID and the table row for that alarm is left
        // unchanged.
        failAckIds.add(new AlarmIdException(alarmId, ex));
      }
    }

    // One error dialog is shown for the whole batch rather than one per failed alarm.
    if (failAckIds.size() != 0) {
      handleExceptions(failAckIds);
    }
    // Returns 1 even when some acknowledgements failed.
    return 1;
  }

  /**
   * Waits on the event thread so the table model is only changed there and rows update in the
   * order alarms were acknowledged.
   */
  private void updateTableModel(final int alarmId)
  {
    try {
        SwingUtilities.invokeAndWait(
        new Runnable() { public void run() { model.updateAcknowledgeAlarm(alarmId, comment, user); } });
    }
    // Ignore any exceptions that might happen in this method.
    catch (Exception any) { }
  }

  /**
   * Shows one generic error message; the collected IDs and exceptions are not included in it.
   */
  private void handleExceptions(final ArrayList failAckIds)
  {
    try {
      SwingUtilities.invokeAndWait(
        new Runnable() {
          public void run()
          {
          JOptionPane.showMessageDialog(
          AlarmViewerPanel.getFrame(),
          "ERROR",
          MessageCatalogue.getMessage(AlarmViewerLog.ERROR.getMessageName()),
          JOptionPane.ERROR_MESSAGE,
          AlarmViewerImageStore.getInstance().getCommonImage("error.png")
          );
        }
      });
    }
    // Ignore any exceptions that might happen in this method.
    catch (Exception any) { }
    
  }

  /**
   * This inner class is used to keep an alarmId that couldn't be acknowledged
   * together with the exception that was generated when trying to acknowlwdge
   * that alarm.
   */
  private class AlarmIdException
  {
    final int alarmId;
    final Exception exception;
    public AlarmIdException(int id, Exception ex) { alarmId = id;  exception = ex; }
  }

  public void execute()
  {
    // Runs the task under a progress monitor that appears only if the work takes longer than 1500
    // ms.
    AsyncTaskMonitor m = new AsyncTaskMonitor(  AlarmViewerPanel.getFrame(),
                                                this,
                                                0,
                                                1500 /* Pause before diplaying the progress monitor */,
                                                true);
    m.start();
  }

}
