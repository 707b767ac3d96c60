package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmservice.server.Alarm;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.MessageCatalogue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * This is the Table model for main  table.
 *
 */
public final class AlarmViewerTableModel extends AbstractTableModel
{
	/*    This holds column information. e.g. column titles */
	private Vector _columnNames = null;
	
	/*    Holds information associated with specific columns of the table    */
    private ArrayList _alarms = new ArrayList();
    
    /**
     * Time bounds for paging, set as a side effect of getLatestAlarm and getOldestAlarm; they
     * persist after the table empties so paging can continue.
     */
    private Alarm latestBrowsed = null;
    private Alarm oldestBrowsed = null;

    /**
     * Constructor
     * @param columns - The columns for the table.
     */
    public AlarmViewerTableModel( Vector         columns )
    {
        // The Vector is kept, not copied, so later changes to it by the caller change the columns
        // shown.
        _columnNames = columns;
    }

    /**
     * Sets the ColumnNames of this model
     * @param columnNames
     */
    public synchronized void setColumnNames( Vector  columnNames )
    {
        _columnNames = columnNames;
        fireTableStructureChanged();
    }

    /**
     * Sets the value of an object and column specified by the specified row and column
     * @param value object values
     * @param row row to be set at
     * @param col  column to be set
     */
    public synchronized void setValueAt( Object value,
                                         int    row,
                                         int    col )
    {
        // Remove the old alarm
        Alarm a = ( Alarm )_alarms.get( row );
        // Removes by equality, not by index, so if an equal alarm sits earlier in the list that
        // one is removed; the replacement still goes in at the given row.
        _alarms.remove( a );
        // A non-Alarm value leaves the old alarm in place, so the call only refires the cell
        // update.
        if( value instanceof Alarm )
            a = ( Alarm )value;
        // Add the new one
        _alarms.add( row, a );
        fireTableCellUpdated( row, col );
    }
    
    /**
     * Set acknowledgement for the given alarms
     * @param alarmIds the alarm ids to alter
     * @param ackUserId the user id that is setting the acknowledgement
     * @param acknowledge <p>true</p> to set acknowledgement
     * <p>false</p> otherwise
     */
    public void setAlarmAcknowledgement( int[]    alarmIds,
                                         String   ackUserId,
                                         boolean  acknowledge )
    {
        setAlarmAcknowledgementWithComment( alarmIds,  ackUserId, null, acknowledge );
    }
    
    /**
     * Set acknowledgement for the given alarms
     * @param alarmIds
     * @param ackUserId
     * @param commentText
     * @param acknowledge <p>true</p> to set acknowledgement
     * <p>false</p> otherwise
     */
    public void setAlarmAcknowledgementWithComment( int[]    alarmIds,
                                                    String   ackUserId,
                                                    String   commentText,
                                                    boolean  acknowledge )
    {
        String ackComment = null;
        if( null == commentText )
        {
            // The comment always starts with the local time of the acknowledgement, e.g. "Mon Jan
            // 01 10:00:00 GMT 2001 : checked".
            ackComment = new StringBuffer().append( ( new java.util.Date() ).toString() ).toString();
        }
        else
        {
            ackComment = new StringBuffer().append( ( new java.util.Date() ).toString() ).append( " : " ).append(commentText ).toString();
        }
        // The server call runs asynchronously; the table is updated later through
        // updateAcknowledgeAlarm.
        AcknowledgeTask acknowledgeTask = new AcknowledgeTask( this, alarmIds, ackUserId, ackComment );
        acknowledgeTask.execute();
    }
    
    /**
     * This will inform the table how many columns to display. Overrides AbstractTableModle interface method
     * @return number of columns to be displayed
     */
    public synchronized int getColumnCount()
    {
        return _columnNames.size();
    }

    /**
     * Checks if the cell is editable.
     * @param row the row to be checked
     * @param col the column to be checked
     * @return always returns <code>false</code>
     */
    public boolean isCellEditable( int row,
                                   int col )
    {
        return false;
    }

    /**
    * Returns the column name. Overrides AbstractTableMode class.
    * @return Name of the column
    */
    public synchronized String getColumnName( int col )
    {
        return ( String )_columnNames.get( col );
    }

    /**
     * Returns the value of the cell at the specified Row and Column index
     * @param row Row to get value at
     * @param column Column number to get value at
     * @return the value of the specified Row and Column index
     */
    public synchronized Object getValueAt( int row,
                                           int column )
    {
        Object value = "";
        String columnName = "";

        // Rows past the end give an empty string rather than throwing, which covers views asking
        // for rows after a shrink.
        if( row >= _alarms.size() )
        {
            return "";
        }

        Alarm alarmAtRow = ( Alarm )_alarms.get( row );
        // Columns are matched by their title text, so a renamed column falls through and shows an
        // empty string.
        columnName = ( String )_columnNames.get( column );

        if( columnName.equals( "Acknowledge" ) )
        {
            value = alarmAtRow.getAck();
        }
        else if( columnName.equals( "Object Class" ) )
        {
            value =  alarmAtRow.getObjectClass();
        }
        else if( columnName.equals( "Alarm Time" ) )
        {
            // Last update time is already in milliseconds, while event time is in seconds and is
            // scaled by 1000 below.
            value =  new Date( alarmAtRow.getLastUpdateTime() );
        }
        else if( columnName.equals( "Perceived Severity" ) )
        {
            value = alarmAtRow.getSeverity();
        }
        else if( columnName.equals( "Notification Identifier" ) )
        {
            value =  alarmAtRow.getNotificationId();
        }
        else if( columnName.equals( "Alarm Id" ) )
        {
            value = String.valueOf( alarmAtRow.getAlarmId() );
        }
        else if( columnName.equals( "Alarm Type" ) )
        {
            value = alarmAtRow.getEventType();
        }
        else if( columnName.equals( "Object Name" ) )
        {
            value = alarmAtRow.getObjectName();
        }
        else if( columnName.equals( "Probable Cause" ) )
        {
            value = alarmAtRow.getProbableCause();
        }
        else if( columnName.equals( "Event Time" ) )
        {
            value = new Date( alarmAtRow.getEventTime() * 1000L );
        }
        
        else if( columnName.equals( "Specific Problem" ) )
        {
            value = alarmAtRow.getSpecificProblem();
        }
        else if( columnName.equals( "Monitored Attribute" ) )
        {
            value = alarmAtRow.getMonitoredAttribute();
        }
        else if( columnName.equals( "Additional Text" ) )
        {
            value = alarmAtRow.getAdditionalText();
        }
        else if( columnName.equals( "Alarm Predicate" ) )
        {
            value = alarmAtRow.getPredicate();
        }
        else if( columnName.equals( "Trend Indication" ) )
        {
            value = alarmAtRow.getTrendIndication();
        }
        else if( columnName.equals( "Type Name" ) )
        {
            value = alarmAtRow.getEventType();
        }
        else if( columnName.equals( "Type Name" ) )
        {
            value = alarmAtRow.getEventType();
        }
        else if( columnName.equals( "Associated Report Id" ) )
        {
            value = alarmAtRow.getReportId();
        }
        else if( columnName.equals( "Folder Id" ) )
        {
            value = alarmAtRow.getParentFolderID();
        }
    
        // Null fields show as an empty string so renderers and getColumnClass never see null.
        return ( value == null ? new String() : value );
    }   

    /**
     * Gets the number of rows in the table
     * @return number of rows.
     */
    public synchronized int getRowCount()
    {
        return _alarms.size();
    }

    /**
     * Gets the class instance for the the given number.
     * @param c column number to be checked
     * @return instance of the class that is mapped to the given column number
     */
    public synchronized Class getColumnClass( int c )
    {
        // The column class comes from row 0, so with no rows every column reports String.
        return getValueAt( 0, c ).getClass();
    }

    /**
     * Gets the accunowledgement information about the given row
     * @param rowSelected row number
     * @return the acknowledgement information about the given row number
     */
    public String getAlarmAcknowledgement( int rowSelected )
    {
        String ackComment = null;
        String ackUserId = null;
        String ackUserInfo = null;
        String ackCommentInfo = null;

        Alarm alarm = null;

        if( ( rowSelected >= 0 ) && ( rowSelected < _alarms.size() ) )
        {
            alarm = ( Alarm ) _alarms.get( rowSelected );

            if( alarm.getAck() == true )
            {
                ackUserId = alarm.getAckUserId();
                // Only an acknowledgement with a non-blank user id produces text; otherwise the
                // method returns null.
                if( ( ackUserId!=null ) && ( !ackUserId.trim().equals("") ) )
                {
                    ackUserInfo = new StringBuffer().append( MessageCatalogue.getMessage( AlarmViewerLog.ACKNOWLEDGED_BY_USER.getMessageName() ) ).append( " : " ).append( ackUserId ).toString();
                    
                    ackComment = alarm.getAckComment();

                    if( ( ackComment != null ) && ( !ackComment.trim().equals("") ) )
                    {
                        ackCommentInfo = new StringBuffer().append( MessageCatalogue.getMessage( AlarmViewerLog.COMMENT.getMessageName() ) ).append( " : " ).append( ackComment.trim() ).toString();
                        // User line and comment line are joined with a newline, e.g. "Acknowledged
                        // by : bob \nComment : ok".
                        return new StringBuffer().append( ackUserInfo ).append( " \n" ).append( ackCommentInfo ).toString();
                    }
                    else
                    {
                        return ackUserInfo;
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Gets the alarm in the given row
     * @return the alarm in the row, or null if the row is out of range
     */
    public Alarm getAlarm( int rowNum )
    {
        Alarm alarm = null;
        if( rowNum < _alarms.size() && rowNum>=0 )
        {
            alarm = ( Alarm ) _alarms.get( rowNum );
        }
        return alarm;
    }

    /**
     * Gets the latest alarm shown in the table
     * @return the latest alarm
     */
    public synchronized Alarm getLatestAlarm()
    {
        Alarm result = null;
        for( int i = 0; i < _alarms.size(); i++ )
        {
            Alarm tmp = ( Alarm )_alarms.get( i );
            if( result == null
                    || tmp.getLastUpdateTime() > result.getLastUpdateTime() )
            {
                result = tmp;
                
                // The newest alarm becomes the latest bound, and the oldest bound is placed 1 ms
                // after it, so the next page of older alarms starts there; e.g. time 5000 gives an
                // oldest bound of 5001.
                latestBrowsed = tmp;
                
                oldestBrowsed = new Alarm();
                oldestBrowsed.setLastUpdateTime( tmp.getLastUpdateTime() + 1 );
            }
        }

        
        // On an empty table the last stored bound is returned, which may be a placeholder Alarm
        // holding only a time, or null.
        if( result == null )
            result = latestBrowsed;
        
        return result;
    }
    
    /**
     * Gets the oldest alarm shown in the table
     * @return the oldest alarm
     */
    public synchronized Alarm getOldestAlarm()
    {
        Alarm result = null;
        for( int i = 0; i < _alarms.size(); i++ )
        {
            Alarm tmp = ( Alarm )_alarms.get( i );
            if( result == null
                    || tmp.getLastUpdateTime() < result.getLastUpdateTime() )
            {
                result = tmp;
                
                oldestBrowsed = tmp;
                latestBrowsed = tmp;
                
                // Mirror of getLatestAlarm: the latest bound is placed 1 ms before the oldest
                // alarm, e.g. time 5000 gives 4999.
                latestBrowsed = new Alarm();
                latestBrowsed.setLastUpdateTime( tmp.getLastUpdateTime() - 1 );
            }
        }
        
        if( result == null )
            result = oldestBrowsed;
        
        return result;
    }
    
    
    /**
     * Returns the first index whose alarm id matches, or -1 if none.
     */
    private int positionInCache( Alarm alarm )
    {
        Alarm cachedAlarm = null;
        int position = -1;
        
        int id = alarm.getAlarmId();
        
        for( int i = 0; i < _alarms.size(); i++ )
        {
            cachedAlarm = ( Alarm )_alarms.get( i );
            if( cachedAlarm.getAlarmId() == id )
            {
                position = i;
                break;
            }
        }
        return position;
    }
    
    /**
     * Linear search by alarm id; returns null when the id is absent.
     */
    private static Alarm getAlarm( int id, java.util.List alarms )
    {
        for( int i = 0; i < alarms.size(); i++ )
        {
            Alarm alrm = ( Alarm )alarms.get( i );
            if( alrm.getAlarmId() == id )
                return alrm;
        }
        
        return null;
    }
    
    /**
     * Does a first page load, removing the current data first
     * @param alarms
     */
    public void displayPage( final List alarms )
    {
        // The replacement runs later on the event thread, so the table still shows the old rows
        // when this returns.
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()
            {
                // A new list is used rather than clearing, so the caller's list is copied, not
                // shared. It is swapped under the model's lock, as updates and clears hold it.
                synchronized( AlarmViewerTableModel.this )
                {
                    AlarmViewerTableModel.this._alarms = new ArrayList();
                    AlarmViewerTableModel.this._alarms.addAll( alarms );
                    fireTableDataChanged();
                }
            }
        } );
    }
    
    /**
     * Will add the new alarms, remove the deleted ones and update the ones 
     * in common.
     * @param latestAlarms
     */
    public synchronized void updateAlarms( java.util.List latestAlarms )
    {
		List toRemove = new ArrayList();
		List doNotAdd = new ArrayList();
		
        // Pass 1 updates alarms present in both lists in place and notes the ones that vanished.
        // Removal waits for pass 2 so indexes stay valid while iterating.
        for( int i = 0; i < _alarms.size(); i++ )
        {
            Alarm oldVersion = ( Alarm )_alarms.get( i );
            Alarm latestVersion = 
                AlarmViewerTableModel.getAlarm( oldVersion.getAlarmId(), latestAlarms );
            if( latestVersion == null )
            {
                toRemove.add( oldVersion );
            }
			else
            {
		        doNotAdd.add( latestVersion );
                updateAlarmWith( oldVersion, latestVersion );
                // Rows are refreshed one at a time with their current index.
                fireTableRowsUpdated( i, i );
            }
        }

        for( int i = 0; i < toRemove.size(); i++ )
        {
            removeAlarm( ( Alarm )toRemove.get( i ) );
        }
		
		// Pass 3 appends alarms not matched by id in pass 1, each at the end with its own insert
		// event.
		for( int i = 0; i < latestAlarms.size(); i++ )
		{
			Alarm newVersion = ( Alarm )latestAlarms.get( i );
			// contains() uses equals on the server objects collected in pass 1, so alarms already
			// matched are skipped.
			if( !doNotAdd.contains( newVersion ) )
			{
				int idx = _alarms.size();
				_alarms.add( newVersion );
				fireTableRowsInserted( idx, idx );
			}
		}
    }
    
    private void removeAlarm( Alarm alrm )
    {
        int idx = positionInCache( alrm );
        if( idx != -1 )
        {
            _alarms.remove( idx );
            // The delete event is fired with the index held before removal, as JTable expects.
            fireTableRowsDeleted( idx, idx );
        }
    }
    
    /**
     * Copies every field except the alarm id, keeping the row object and its position unchanged.
     */
    private static void updateAlarmWith( Alarm oldVersion, Alarm newVersion )
    {
        oldVersion.setAck( newVersion.getAck() );
        oldVersion.setAckComment( newVersion.getAckComment() );
        oldVersion.setAckUserId( newVersion.getAckUserId() );
        oldVersion.setAdditionalText( newVersion.getAdditionalText() );
        oldVersion.setEventSource( newVersion.getEventSource() );
        oldVersion.setEventTime( newVersion.getEventTime() );
        oldVersion.setEventType( newVersion.getEventType() );
        oldVersion.setLastUpdateTime( newVersion.getLastUpdateTime() );
        oldVersion.setMonitoredAttribute( newVersion.getMonitoredAttribute() );
        oldVersion.setNotificationId( newVersion.getNotificationId() );
        oldVersion.setObjectClass( newVersion.getObjectClass() );
        oldVersion.setObjectName( newVersion.getObjectName() );
        oldVersion.setPredicate( newVersion.getPredicate() );
        oldVersion.setProbableCause( newVersion.getProbableCause() );
        oldVersion.setSeverity( newVersion.getSeverity() );
        oldVersion.setSpecificProblem( newVersion.getSpecificProblem() );
        oldVersion.setTrendIndication( newVersion.getTrendIndication() );
        oldVersion.setReportId( newVersion.getReportId() );
        oldVersion.setParentFolderID( newVersion.getParentFolderID() );
    }

    /**
     * Clears the contents of the table.
     */
    public synchronized void clearTable()
    {
        _alarms.clear();
        fireTableDataChanged();
    }

    public void remove( Object alarm )
    {
        // Looks up the position first because the delete event needs the index held before
        // removal.
        int index = _alarms.indexOf( alarm );
        if( index >= 0 )
        {
            _alarms.remove( alarm );
			fireTableRowsDeleted( index, index );
        }
    }
    
    /**
     * This function will update the Table Model with the new 
     * comment and Acknowledge true
     * @param AlarmId Alarm Id to which this comment belongs
     * @param UserName User Name
     * @param Comment Comment
     */
    public void updateAcknowledgeAlarm( int AlarmId ,String Comment , String UserName )
    {
        for( int i = 0; i < _alarms.size(); i++ )
        {
            Alarm al = ( Alarm )_alarms.get( i );
            // Only the first alarm with this id is updated.
            if( al.getAlarmId() == AlarmId )
            {
                al.setAck( true );
                al.setAckComment( Comment );
                al.setAckUserId( UserName );
                fireTableRowsUpdated( i, i );
                break;
            }
        }
    }
    
    /**
     * Gets the alarms at the given rows of the table.
     * @param rows selected rows
     * @return the list of the alarms
     */
    public List getAlarms( int[] rows )
    {
        ArrayList alarms = new ArrayList();
        if( rows != null )
        {
            for( int i = 0; i < rows.length; ++i )
            {
                int idx = rows[i];
                // Negative indexes are not filtered and make get() throw.
                if( idx < _alarms.size() )
                {
                    alarms.add( _alarms.get( idx ) );
                }
            }
        }
        return alarms;
    }

    /**
     * Reorders the list to the row order given; only the first indexes.length slots are
     * overwritten, so indexes should be a permutation of all rows.
     */
    public void reallocateIndexesOnTableModel( int[] indexes )
    {
        java.util.Vector v = new java.util.Vector();

        for( int i=0; i< indexes.length;++i )
        {
            // All alarms are read before any slot is written, so overwriting cannot feed a moved
            // alarm into a later read.
            v.add( _alarms.get( indexes[i] ) );
        }

        for( int k = 0; k < v.size(); ++k )
        {            
            _alarms.set( k, v.get( k ) );
        }
        fireTableDataChanged();
    }

    public final int[] alarmIdsFromRowIds( int[] rows )
    {
        int[] alarmIds = new int[ rows.length ];
        for( int i = 0; i < rows.length; ++i )
        {
            // Every row index must be in range or get() throws.
            Alarm al = (Alarm)_alarms.get( rows[i] );
            alarmIds[i] = al.getAlarmId();
        }
        return alarmIds;
    }

}
