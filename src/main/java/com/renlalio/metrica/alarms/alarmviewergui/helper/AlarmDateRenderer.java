package com.renlalio.metrica.alarms.alarmviewergui.helper;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the main table's Date cells as date and time in one fixed pattern.
 */
public class AlarmDateRenderer extends DefaultTableCellRenderer
{
    /**
     * HH is the 24-hour clock, so times need no AM/PM marker.
     */
    private final SimpleDateFormat _format = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );

    protected void setValue( Object value )
    {
        // Values that are not Dates, null included, show as String.valueOf gives them, so a null
        // shows as the text null.
        setText( value instanceof Date ? _format.format( ( Date )value ) : String.valueOf( value ) );
    }
}
