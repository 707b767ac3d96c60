package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmservice.server.Alarm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * This is a <B>Table Model</B> used in viewing details of alarms. It will
 * display the name and value pair of all alarm content.
 *
 *
 */
public class AlarmViewerTableModel2 extends AbstractTableModel
{
	/**
	 * Holds version-control keyword placeholders and is not used in this class.
	 */
	public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";
	/**
	 *    This holds column information.eg: Column Titles.
	 */
	private Vector _columnNames = null;
	/** Holds information associated with specific columns of the table.  */
	private final LinkedList _alarmData = new LinkedList();
	private static final String COL_ALARM_FIELD = "Alarm Field";
	private static final String COL_VALUES = "Values";

	/**
	 * Default pattern and locale of the JVM; SimpleDateFormat is not thread-safe, so setAlarm
	 * should run on one thread.
	 */
	private SimpleDateFormat date = new SimpleDateFormat();

	/**
	 * Constructs a new instance of <code>AlarmViewerTableModel2</code>
	 *
	 * @param columns vector that holds column title names
	 */
	public AlarmViewerTableModel2( Vector      columns )
	{
		_columnNames = columns;
	}


	/** Default constructor. */
	public AlarmViewerTableModel2()
	{

	}

	/**
	 * Set the column names for this table.
	 *
	 * @param columnNames new column names are set
	 */
	public void setColumnNames( Vector         columnNames )
	{
		_columnNames = columnNames;

		fireTableStructureChanged();
	}

	/**
	 * Set the alarm that represents this table.
	 *
	 * @param alarm the new value to be set visible
	 */
	public void setAlarm( Alarm alarm )
	{
		// Cleared first so a null alarm leaves an empty table.
		_alarmData.clear();
		if( alarm != null )
		{
			_alarmData.add( new NameValuePair( "Notification Identifier",
											   alarm.getNotificationId() ) );
			_alarmData.add( new NameValuePair( "Specific Problem",
											   alarm.getSpecificProblem() ) );
			_alarmData.add( new NameValuePair( "Managed Object Class",
											   alarm.getObjectClass() ) );
			_alarmData.add( new NameValuePair( "Managed Object Instance",
											   alarm.getObjectName() ) );
			_alarmData.add( new NameValuePair( "Event Type",
											   alarm.getEventType() ) );
			// Event time is in seconds and scaled to milliseconds; last update time below is
			// already in milliseconds.
			_alarmData.add( new NameValuePair( "Event Time", "" +
											   date.format( new Date( alarm.getEventTime()*1000L ) ) ) );
			_alarmData.add( new NameValuePair( "Last updated", "" +
											   date.format( new Date(  alarm.getLastUpdateTime() )))
											 );
                    
			_alarmData.add( new NameValuePair( "Probable Cause",
											   alarm.getProbableCause() ) );
			_alarmData.add( new NameValuePair( "Trend Indication",
											   alarm.getTrendIndication() ) );
			_alarmData.add( new NameValuePair( "Monitored Attribute",
											   alarm.getMonitoredAttribute() ) );
			_alarmData.add( new NameValuePair( "Additional Text",
											   alarm.getAdditionalText() ) );
			_alarmData.add( new NameValuePair( "Severity",
											   alarm.getSeverity() ) );
			_alarmData.add( new NameValuePair( "Predicate",
											   alarm.getPredicate() ) );
		}
		fireTableDataChanged();
	}

	/**
	 * This will inform the table how many columns to display. Overrides 
     * AbstractTableModle interface method
	 * @return number of columns to be displayed
	 */
	public int getColumnCount()
	{
		// Throws if the default constructor was used and no column names were set.
		return _columnNames.size();
	}

	/**
	 * Get the column name.
	 *
	 * @param nColumn column index whose name needs to be returned.
	 *
	 * @return nColumn'th columnname
	 */
	public String getColumnName( int nColumn )
	{
		return ( String )_columnNames.get( nColumn );
	}

	/**
	 * Return the value at row,column position.
	 *
	 * Value can be displayed or formatted based on the column type.
	 *
	 * @param row The row number
	 * @param column Column number
	 *
	 * @return Object comprising the row,column value
	 */
	public Object getValueAt( int     row,
							  int column )
	{
		Object value = "";

		// Row 0 of an empty table gives "", so getColumnClass reports String.
		if( row < _alarmData.size() )
		{
			NameValuePair nvPair = ( NameValuePair )_alarmData.get( row );

			// Columns are found by title; any other title shows an empty string.
			if( getColumnName( column ).equals( COL_ALARM_FIELD ) )
				value = nvPair.getName();
			if( getColumnName( column ).equals( COL_VALUES ) )
				value = nvPair.getValue();

		}
		return value;
	}

	/**
	 * Get number of rows in this data model.
	 *
	 * @return The number of rows
	 */
	public int getRowCount()
	{
		return _alarmData.size();
	}

	/**
	 * Get the class instance for the the given number.
	 *
	 * @param c column number whose class instance needs to be returned
	 * @return instance of the class that is mapped to the given column number
	 */
	public Class getColumnClass( int c )
	{
		return getValueAt( 0, c ).getClass();
	}

	/** Clear all rows in the Table model. */
	public void clearTable()
	{
		_alarmData.clear();
		fireTableDataChanged();
	}

	/**
	 * Inner class that holds a name-value pair
	 */
	private class NameValuePair
	{
		String _name = null;
		String _value = null;

		/**
		 * Standard Constructor
		 * @param name the name part of the pair
		 * @param value the value part of the pair
		 */
		public NameValuePair( String     name,
							  String     value )
		{
			_name = name;
			_value = value;
		}

		/**
		 * Gets the name, which is the firt element of this pair
		 * @return name
		 */
		public String getName()
		{
			return _name;
		}

		/**
		 * Gets the value, which is the second element of this pair
		 * @return value
		 */
		public String getValue()
		{
			return _value;
		}
	}
}
