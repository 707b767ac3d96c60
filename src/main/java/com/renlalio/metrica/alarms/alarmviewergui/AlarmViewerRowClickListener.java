/*
 * Selection listener for the main alarm table that keeps the details model in step. Every
 * selection change first clears the details; then, if anything is still selected, it passes the
 * alarm at the lowest selected index to the details model. With rows 2 and 5 selected, only row 2
 * is shown; with an empty selection the details stay cleared.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmservice.server.Alarm;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class AlarmViewerRowClickListener implements ListSelectionListener
{
    private AlarmViewerTableModel _tableModel = null;
    private AlarmViewerTableModel2 _detailsModel = null;
    private int _selectedRow = -1;
	
	public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";
    
    public AlarmViewerRowClickListener(AlarmViewerTableModel tableModel, AlarmViewerTableModel2 detailsModel)
    {
        this._tableModel = tableModel;
        this._detailsModel = detailsModel;
    }
    
    public void valueChanged(ListSelectionEvent e)
    {
        // erase table data in details grid:
        this._detailsModel.clearTable();

        // The source is the selection model this listener is registered on.
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();

        if ( lsm.isSelectionEmpty() )
        {
            // no rows are selected
            return;
        }
        else
        {
	          int selectedRow = lsm.getMinSelectionIndex();
	          this._selectedRow = selectedRow;

	          // get alarm:
	          Alarm alarm = _tableModel.getAlarm( selectedRow );

	          // pass on to model:
	          _detailsModel.setAlarm( alarm );
         }
    }
}
