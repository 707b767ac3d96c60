/*
 * Exercises the toolbar's rewind, pause and forward buttons, taken by position 1 to 3 from the
 * viewer's ADCToolBar, and how pausing and the row popup stop and restart polling. One viewer
 * polling every 100 serves all three tests, and the static button fields are filled once before
 * them. Each test leaves polling running: the first two click pause twice, and the third resumes
 * at its end.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import static com.renlalio.metrica.alarms.alarmviewergui.Viewer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renlalio.metrica.ui.ADCToolBar;


import javax.swing.JButton;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PauseTest
{
    static JButton rewind, pause, forward;

    @BeforeAll
    static void startViewer() throws Exception
    {
        start( "alice", alarm( 1, "Major", "Router", 1 ), "refresh_interval=100" );
        ADCToolBar bar = find( frame.getContentPane(), ADCToolBar.class ).get( 0 );
        rewind = ( JButton )bar.getComponentByIndex( 1 );
        pause = ( JButton )bar.getComponentByIndex( 2 );
        forward = ( JButton )bar.getComponentByIndex( 3 );
    }

    /** The pause button toggles; rewind and forward are enabled only while paused. */
    @Test
    void pauseTogglesAndEnablesRewindAndForward() throws Exception
    {
        assertFalse( rewind.isEnabled() || forward.isEnabled() );
        edt( () -> pause.doClick() );
        assertTrue( rewind.isEnabled() && forward.isEnabled() );
        edt( () -> pause.doClick() );
        assertFalse( rewind.isEnabled() || forward.isEnabled() );
    }

    /** Pausing and resuming within one poll interval leaves one poller running, not two. */
    @Test
    void pauseAndResumeLeaveOnePoller() throws Exception
    {
        edt( () -> {
            // Both clicks run in one event-thread task, so no poll can finish between pausing and
            // resuming.
            pause.doClick( 0 );
            pause.doClick( 0 );
        } );
        // Counts live threads whose stack holds AlarmPollerState's Poller run method; a count of
        // two would mean resuming started a new poller while the paused one was still running.
        waitFor( "one poller", () -> Thread.getAllStackTraces().values().stream().filter( stack -> frames( stack )
            .contains( AlarmPollerState.class.getName() + "$Poller.run" ) ).count() == 1 );
    }

    /** The right-click menu suspends polling only from automatic and resumes only what it suspended. */
    @Test
    void rightClickMenuSuspendsOnlyAutomaticPolling() throws Exception
    {
        waitFor( "polling", () -> table().getRowCount() == 1 );
        openPopup( "obj1" );
        Thread.sleep( 200 ); // lets a poll already under way end before the file changes
        // With the popup open the file gains a second alarm, and 600 later the table must still
        // have one row, because an open popup suspends automatic polling.
        write( alarm( 1, "Major", "Router", 1 ) + alarm( 2, "Minor", "Router", 2 ) );
        Thread.sleep( 600 );
        assertEquals( 1, ( int )edt( () -> table().getRowCount() ), "polled while the menu was open" );
        edt( () -> MenuSelectionManager.defaultManager().clearSelectedPath() );
        // Closing the popup resumes polling, which brings in alarm 2.
        waitFor( "polling to resume", () -> table().getRowCount() == 2 );

        // Here polling is paused by the button first, so closing the popup must not resume it: the
        // file then drops alarm 2 and the table must keep two rows.
        edt( () -> pause.doClick() );
        Thread.sleep( 200 );
        openPopup( "obj1" );
        edt( () -> MenuSelectionManager.defaultManager().clearSelectedPath() );
        write( alarm( 1, "Major", "Router", 1 ) );
        Thread.sleep( 600 );
        assertEquals( 2, ( int )edt( () -> table().getRowCount() ), "polled after the menu closed while paused" );
        // Rewind still enabled shows the viewer stayed paused.
        assertTrue( rewind.isEnabled() );
        // Resuming by the button picks up the pending change.
        edt( () -> pause.doClick() );
        waitFor( "polling", () -> table().getRowCount() == 1 );
    }
}
