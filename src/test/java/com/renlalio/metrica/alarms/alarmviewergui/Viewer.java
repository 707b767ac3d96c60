package com.renlalio.metrica.alarms.alarmviewergui;

import static org.junit.jupiter.api.Assertions.fail;

import com.renlalio.metrica.alarms.alarmviewergui.utils.TableSorter;
import com.renlalio.metrica.alarms.gui.AlarmApplet;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

/**
 * Starts the viewer as AlarmViewerApp does, on the alarm server stand-in with an alarm file made
 * for the test, and drives it as an operator would. Each test class runs in a JVM of its own.
 */
final class Viewer
{
    /**
     * Set by prepare; write and the file paths depend on it, so prepare must run first.
     */
    static Path dir;
    static JFrame frame;

    /** Writes the alarm file and sets the settings ("name=value") before anything reads them. */
    static void prepare( String alarms, String... settings ) throws Exception
    {
        // A fresh folder each time, so alarms and saved filters from another run never show.
        dir = Files.createTempDirectory( "alarmviewer" );
        System.setProperty( "alarmviewer.alarmFile", dir.resolve( "alarms.txt" ).toString() );
        System.setProperty( "alarmviewer.filterDir", dir.resolve( "filters" ).toString() );
        write( alarms );
        for( String s : settings )
        {
            // Split at the first '=', so a value may itself hold '='; a setting without '=' throws
            // StringIndexOutOfBoundsException.
            System.setProperty( s.substring( 0, s.indexOf( '=' ) ), s.substring( s.indexOf( '=' ) + 1 ) );
        }
    }

    static void launch( String user ) throws Exception
    {
        // Load MouseEvent before any window shows: its first load takes the toolkit's lock, which
        // the toolkit's thread may hold while it waits for that load, on the pointer entering a window.
        Class.forName( MouseEvent.class.getName() );
        AlarmViewerApp.main( new String[] { user } );
        // Both the shown frame and its sorted table are awaited before the test drives them.
        waitFor( "the viewer window", () -> AlarmApplet.getParentFrame().isShowing() && table() != null );
        frame = AlarmApplet.getParentFrame();
    }

    static void start( String user, String alarms, String... settings ) throws Exception
    {
        prepare( alarms, settings );
        // prepare comes first: the settings must be in place before the viewer starts.
        launch( user );
    }

    /** Rewrites the alarm file. */
    static void write( String alarms ) throws Exception
    {
        Files.writeString( dir.resolve( "alarms.txt" ), alarms );
    }

    /** One alarm line; its last update is the given minute, its object name "obj" + id. */
    static String alarm( int id, String severity, String objectClass, int minute, String... more )
    {
        // Both times share one base: minute 5 gives eventTime 1796112300 (seconds) and
        // lastUpdateTime 1796112300000 (milliseconds). The long literals keep minute * 60000 from
        // overflowing int.
        StringBuilder line = new StringBuilder( "alarmId=" + id + "; severity=" + severity
            + "; objectClass=" + objectClass + "; objectName=obj" + id + "; eventTime="
            + ( 1796112000L + minute * 60L ) + "; lastUpdateTime=" + ( 1796112000000L + minute * 60000L ) );
        // Extra fields are appended as given, each expected as name=value.
        for( String m : more )
        {
            line.append( "; " ).append( m );
        }
        // The newline ends the line, so results of alarm can be concatenated into one file.
        return line.append( "\n" ).toString();
    }

    /**
     * invokeAndWait throws an Error if called on the event thread; a failure in r comes back
     * wrapped in InvocationTargetException.
     */
    static void edt( Runnable r ) throws Exception
    {
        SwingUtilities.invokeAndWait( r );
    }

    static <T> T edt( Callable<T> c ) throws Exception
    {
        // One-slot arrays carry the result out of the lambda; invokeAndWait returns only after it
        // ran, so they are filled when read.
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait( () -> {
            try
            {
                result[0] = c.call();
            }
            catch( Exception e )
            {
                failure[0] = e;
            }
        } );
        if( failure[0] != null )
        {
            // A failure of the callable is rethrown as it is, in the caller's thread.
            throw failure[0];
        }
        // Unchecked: a wrong T fails with ClassCastException at the caller.
        return ( T )result[0];
    }

    /** Waits up to 10 s for the condition, checked on the event thread. */
    static void waitFor( String what, Callable<Boolean> condition ) throws Exception
    {
        // 200 checks 50 ms apart: about 10 s, plus the time the checks take.
        for( int i = 0; i < 200; i++ )
        {
            // A null result counts as not yet.
            if( Boolean.TRUE.equals( edt( condition ) ) )
            {
                return;
            }
            Thread.sleep( 50 );
        }
        fail( "timed out waiting for " + what );
    }

    /**
     * Depth first, in component order, each container before its own children; indexes into the
     * result rely on that order.
     */
    static <T extends Component> List<T> find( Container root, Class<T> type )
    {
        List<T> found = new ArrayList<>();
        for( Component c : root.getComponents() )
        {
            if( type.isInstance( c ) )
            {
                found.add( type.cast( c ) );
            }
            if( c instanceof Container )
            {
                found.addAll( find( ( Container )c, type ) );
            }
        }
        return found;
    }

    /** The alarm table (the one sorted through a TableSorter), or null before it is shown. */
    static JTable table()
    {
        // Reads the frame from AlarmApplet, not frame: launch calls this before frame is set.
        for( JTable t : find( AlarmApplet.getParentFrame().getContentPane(), JTable.class ) )
        {
            if( t.getModel() instanceof TableSorter )
            {
                return t;
            }
        }
        return null;
    }

    static JTable details()
    {
        for( JTable t : find( frame.getContentPane(), JTable.class ) )
        {
            // The first table other than the alarm table, in find order.
            if( t != table() )
            {
                return t;
            }
        }
        return null;
    }

    static AlarmViewerTableModel model()
    {
        // Throws ClassCastException unless the sorter wraps an AlarmViewerTableModel.
        return ( AlarmViewerTableModel )( ( TableSorter )table().getModel() ).getModel();
    }

    /** The values of a column, top row first, as text. */
    static List<String> column( String name )
    {
        JTable t = table();
        List<String> values = new ArrayList<>();
        // getColumnIndex throws IllegalArgumentException for a column that is not shown.
        int c = t.getColumnModel().getColumnIndex( name );
        for( int r = 0; r < t.getRowCount(); r++ )
        {
            // A null cell reads as "null".
            values.add( String.valueOf( t.getValueAt( r, c ) ) );
        }
        return values;
    }

    static List<String> headers()
    {
        List<String> names = new ArrayList<>();
        for( int c = 0; c < table().getColumnCount(); c++ )
        {
            names.add( table().getColumnName( c ) );
        }
        return names;
    }

    static int row( String objectName )
    {
        // -1 when no row has the name; the top one when several do.
        return column( "Object Name" ).indexOf( objectName );
    }

    static AbstractButton button( Container root, String text )
    {
        for( AbstractButton b : find( root, AbstractButton.class ) )
        {
            // First match in find order; null when none, so a later click fails with
            // NullPointerException.
            if( text.equals( b.getText() ) )
            {
                return b;
            }
        }
        return null;
    }

    /** Options > Filter > item, clicked later: the filter dialogs are modal. */
    static void filterMenu( String item ) throws Exception
    {
        // Relies on Options being the bar's first menu and Filter its first item; otherwise the
        // cast fails.
        JMenu filter = ( JMenu )frame.getJMenuBar().getMenu( 0 ).getMenuComponent( 0 );
        // getMenuComponents, not find: a menu's items live in its popup menu, not among its
        // children.
        for( Component c : filter.getMenuComponents() )
        {
            // A separator in this menu would fail this cast.
            if( item.equals( ( ( JMenuItem )c ).getText() ) )
            {
                SwingUtilities.invokeLater( () -> ( ( JMenuItem )c ).doClick() );
                return;
            }
        }
        fail( "no filter menu item " + item );
    }

    static <T extends Window> T window( Class<T> type ) throws Exception
    {
        Window[] found = new Window[1];
        waitFor( "a " + type.getSimpleName(), () -> {
            for( Window w : Window.getWindows() )
            {
                // Among several showing windows of the type, the last one listed is given.
                if( w.isShowing() && type.isInstance( w ) )
                {
                    found[0] = w;
                }
            }
            return found[0] != null;
        } );
        return type.cast( found[0] );
    }

    /** Waits for a message box, closes it and gives its message. */
    static String closeNotice() throws Exception
    {
        JOptionPane[] pane = new JOptionPane[1];
        waitFor( "a message box", () -> {
            for( Window w : Window.getWindows() )
            {
                if( w.isShowing() && w instanceof Container && !find( ( Container )w, JOptionPane.class ).isEmpty() )
                {
                    pane[0] = find( ( Container )w, JOptionPane.class ).get( 0 );
                }
            }
            return pane[0] != null;
        } );
        // A box shown off the event thread is closed only once that thread waits in it: closed
        // sooner, the JDK can leave the thread waiting for good.
        waitFor( "the box's modal wait", () -> Thread.getAllStackTraces().entrySet().stream().allMatch( t ->
            t.getKey().getName().startsWith( "AWT-EventQueue" ) || !frames( t.getValue() ).contains( "java.awt.Dialog.show" )
            || t.getKey().getState() == Thread.State.WAITING && frames( t.getValue() ).contains( "java.awt.WaitDispatchSupport.enter" ) ) );
        // Setting the value closes the pane's dialog, as pressing OK would.
        edt( () -> pane[0].setValue( JOptionPane.OK_OPTION ) );
        return String.valueOf( pane[0].getMessage() );
    }

    static List<String> frames( StackTraceElement[] stack )
    {
        List<String> names = new ArrayList<>();
        for( StackTraceElement f : stack )
        {
            names.add( f.getClassName() + "." + f.getMethodName() );
        }
        return names;
    }

    /** Items of a filter dialog's list: 0 the available list, 1 the selected one. */
    static JList list( Window dialog, int which )
    {
        return find( dialog, JList.class ).get( which );
    }

    /** Selects the list's items of those names. */
    static void choose( JList list, String... items ) throws Exception
    {
        edt( () -> {
            list.clearSelection();
            for( String item : items )
            {
                for( int i = 0; i < list.getModel().getSize(); i++ )
                {
                    // Exact match; a name not in the list is skipped without failing, and every
                    // equal item is selected.
                    if( item.equals( list.getModel().getElementAt( i ) ) )
                    {
                        list.addSelectionInterval( i, i );
                    }
                }
            }
        } );
    }

    static void click( Window dialog, String button ) throws Exception
    {
        edt( () -> button( dialog, button ).doClick() );
    }

    /** Selects the rows of those object names and right-clicks the first: the popup menu shows. */
    static JPopupMenu openPopup( String... objectNames ) throws Exception
    {
        edt( () -> {
            JTable t = table();
            t.clearSelection();
            for( String name : objectNames )
            {
                // row gives -1 for an unknown name, and the table then throws
                // IllegalArgumentException.
                t.addRowSelectionInterval( row( name ), row( name ) );
            }
            Rectangle cell = t.getCellRect( row( objectNames[0] ), 0, true );
            // A right-button press with popupTrigger set, 5 px inside the first named row's first
            // cell, handled at once on the event thread.
            t.dispatchEvent( new MouseEvent( t, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + 5, 1, true, MouseEvent.BUTTON3 ) );
        } );
        // Read in a second event-thread call, after the press was handled; element 0 of the path
        // is the popup shown.
        return edt( () -> ( JPopupMenu )MenuSelectionManager.defaultManager().getSelectedPath()[0] );
    }

    /** Clicks the popup menu's item on those rows (later: it may open a modal dialog). */
    static void popup( String item, String... objectNames ) throws Exception
    {
        AbstractButton b = button( openPopup( objectNames ), item );
        SwingUtilities.invokeLater( () -> {
            // doClick alone leaves the popup shown; clearing the path first closes it before the
            // item's action, which may open a modal dialog.
            MenuSelectionManager.defaultManager().clearSelectedPath();
            b.doClick();
        } );
    }
}
