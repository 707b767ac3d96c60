/*
 * Checks that F1 in each of three filter dialogs asks for that dialog's own help page. The help
 * helper opens the dialog from the filter menu, finds whatever action its root pane binds to F1
 * for the focused window, and runs that action directly while System.err is captured, since the
 * page's address is printed there behind "Help: " when no browser can open. It then cancels the
 * dialog and returns the printed address.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import static com.renlalio.metrica.alarms.alarmviewergui.Viewer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.Test;

class HelpTest
{
    /** F1 in each filter dialog opens its own help page (logged, where no browser can open). */
    @Test
    void f1OpensEachFilterDialogsPage() throws Exception
    {
        start( "alice", alarm( 1, "Major", "Router", 1 ) );
        assertEquals( "http://localhost:8080/help/en/alarms/alarmviewer/columnFilter.html",
                      help( "Column Visibility Filter", ColumnVisibilityFilterDialog.class ) );
        assertEquals( "http://localhost:8080/help/en/alarms/alarmviewer/severityFilter.html",
                      help( "Severity Filter", SeverityFilterDialog.class ) );
        assertEquals( "http://localhost:8080/help/en/alarms/alarmviewer/objectClassFilter.html",
                      help( "Object Class Filter", AlarmViewerNetworkClassFilter.class ) );
    }

    private static String help( String menuItem, Class<? extends JDialog> type ) throws Exception
    {
        filterMenu( menuItem );
        JDialog dialog = window( type );
        // System.err is swapped for a buffer for this one call, and the finally block restores the
        // old stream even if the action throws, so later output is not lost.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr( new PrintStream( out, true ) );
        try
        {
            edt( () -> {
                // The key is looked up rather than assumed, so the test follows whatever binding
                // the dialog made for plain F1 with no modifiers.
                Object key = dialog.getRootPane().getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW )
                    .get( KeyStroke.getKeyStroke( KeyEvent.VK_F1, 0 ) );
                dialog.getRootPane().getActionMap().get( key ).actionPerformed(
                    new ActionEvent( dialog, ActionEvent.ACTION_PERFORMED, "F1" ) );
            } );
        }
        finally
        {
            System.setErr( err );
        }
        // The dialog is cancelled so it is not left open when the next menu item is opened; the
        // trimmed output without the "Help: " label is the address.
        click( dialog, "Cancel" );
        return out.toString().trim().replace( "Help: ", "" );
    }
}
