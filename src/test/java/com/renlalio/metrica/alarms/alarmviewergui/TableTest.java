/*
 * Checks the main alarm table and its details table on a viewer started once for alice: details
 * following the selection, sorting by header clicks, and the colours and tooltips set by the cell
 * renderers. The three alarms differ in severity, class and time, and only alarm 3 is
 * acknowledged, so each check can tell the rows apart. The helpers at the end build a cell as the
 * table would paint it, read a field from the two-column details table by name, and send a
 * synthetic header click.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import static com.renlalio.metrica.alarms.alarmviewergui.Viewer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TableTest
{
    @BeforeAll
    static void startViewer() throws Exception
    {
        // The fourth arguments 3, 1, 2 give the order obj2, obj3, obj1 that the Alarm Time sort
        // expects.
        start( "alice", alarm( 1, "Major", "Switch", 3 ) + alarm( 2, "Critical", "Router", 1 )
            + alarm( 3, "Minor", "Link", 2, "ack=true", "ackUserId=bob" ), "refresh_interval=60000" );
        waitFor( "the alarms", () -> table().getRowCount() == 3 );
    }

    /** Selecting a row shows that alarm's fields in the details table; no selection empties it. */
    @Test
    void selectingARowFillsTheDetails() throws Exception
    {
        edt( () -> table().setRowSelectionInterval( row( "obj2" ), row( "obj2" ) ) );
        assertEquals( "obj2", edt( () -> detail( "Managed Object Instance" ) ) );
        assertEquals( "Router", edt( () -> detail( "Managed Object Class" ) ) );
        edt( () -> table().clearSelection() );
        // With no selection the details table has no rows at all.
        assertEquals( 0, ( int )edt( () -> details().getRowCount() ) );
    }

    /**
     * A header click sorts by that column, a second click reverses; colours, ticks, tooltips and
     * details stay with their alarms.
     */
    @Test
    void headerClicksSortAndReverse() throws Exception
    {
        // The first click sorts Object Class ascending and a second click on the same header
        // reverses it, as TableSorter flips direction only when the same column is clicked again.
        clickHeader( "Object Class" );
        assertEquals( List.of( "Link", "Router", "Switch" ), edt( () -> column( "Object Class" ) ) );
        clickHeader( "Object Class" );
        assertEquals( List.of( "Switch", "Router", "Link" ), edt( () -> column( "Object Class" ) ) );
        // A different header starts ascending again: after the two Object Class clicks the
        // direction is descending, but Alarm Time is another column, so it resets to ascending.
        clickHeader( "Alarm Time" );
        assertEquals( List.of( "obj2", "obj3", "obj1" ), edt( () -> column( "Object Name" ) ) );

        // Although the sort reordered the model's rows, the details, the acknowledgement tooltip
        // and the Critical colour must still belong to the same alarms.
        edt( () -> table().setRowSelectionInterval( row( "obj3" ), row( "obj3" ) ) );
        assertEquals( "obj3", edt( () -> detail( "Managed Object Instance" ) ) );
        assertEquals( "Acknowledged by user : bob", edt( () -> tooltip( row( "obj3" ), "Acknowledge" ) ) );
        assertNull( edt( () -> tooltip( row( "obj1" ), "Acknowledge" ) ) );
        assertEquals( Color.red, edt( () -> cell( row( "obj2" ), "Perceived Severity" ).getBackground() ) );
        // Clicking Alarm Time again reverses the sort and empties the details model, so the field
        // is not found and detail gives an empty string.
        clickHeader( "Alarm Time" );
        assertEquals( "", edt( () -> detail( "Managed Object Instance" ) ), "details of the old selection" );
    }

    /** Severity cells take the configured colour; Critical ones white text, the others black. */
    @Test
    void severityColours() throws Exception
    {
        // Rows are found by object name because the other tests may have reordered the shared
        // model.
        assertEquals( Color.red, edt( () -> cell( row( "obj2" ), "Perceived Severity" ).getBackground() ) );
        assertEquals( Color.white, edt( () -> cell( row( "obj2" ), "Perceived Severity" ).getForeground() ) );
        assertEquals( new Color( 255, 125, 0 ), edt( () -> cell( row( "obj1" ), "Perceived Severity" ).getBackground() ) );
        assertEquals( Color.black, edt( () -> cell( row( "obj1" ), "Perceived Severity" ).getForeground() ) );
        assertEquals( Color.yellow, edt( () -> cell( row( "obj3" ), "Perceived Severity" ).getBackground() ) );
    }

    private static Component cell( int row, String column )
    {
        JTable t = table();
        int c = t.getColumnModel().getColumnIndex( column );
        // prepareRenderer returns the component the table would paint for that cell, with its
        // colours and tooltip set; the column comes from the column model by header name, so it is
        // a view index.
        return t.prepareRenderer( t.getCellRenderer( row, c ), row, c );
    }

    private static String tooltip( int row, String column )
    {
        return ( ( JComponent )cell( row, column ) ).getToolTipText();
    }

    /**
     * Scans the details table for a row whose first column is the field name and returns its
     * second column as text, or an empty string when no row matches, as when the details are
     * empty.
     */
    private static String detail( String field )
    {
        List<String> names = new ArrayList<>();
        for( int r = 0; r < details().getRowCount(); r++ )
        {
            if( field.equals( details().getValueAt( r, 0 ) ) )
            {
                return String.valueOf( details().getValueAt( r, 1 ) );
            }
        }
        return "";
    }

    private static void clickHeader( String column ) throws Exception
    {
        edt( () -> {
            JTable t = table();
            Rectangle r = t.getTableHeader().getHeaderRect( t.getColumnModel().getColumnIndex( column ) );
            // Sends one MOUSE_CLICKED with the first button five pixels inside the header cell, so
            // TableSorter's header listener maps that point back to the column.
            t.getTableHeader().dispatchEvent( new MouseEvent( t.getTableHeader(), MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON1 ) );
        } );
    }
}
