package com.renlalio.metrica.alarms.alarmviewergui;

import static com.renlalio.metrica.alarms.alarmviewergui.Viewer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renlalio.metrica.ui.ADCToolBar;

import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

class PagingTest
{
    /**
     * While paused, rewind shows the block just older than the table and forward the block just
     * newer; past the oldest alarm the table empties, and forward from there brings the oldest
     * block back.
     */
    @Test
    void rewindAndForwardPageThroughBlocks() throws Exception
    {
        // Block size 2 over five alarms gives the blocks obj5-obj4, obj3-obj2 and obj1 alone.
        start( "alice", alarm( 1, "Major", "Router", 1 ) + alarm( 2, "Major", "Router", 2 )
            + alarm( 3, "Major", "Router", 3 ) + alarm( 4, "Major", "Router", 4 )
            + alarm( 5, "Major", "Router", 5 ), "alarmviewer.blockSize=2" );
        ADCToolBar bar = find( frame.getContentPane(), ADCToolBar.class ).get( 0 );
        JButton rewind = ( JButton )bar.getComponentByIndex( 1 );
        JButton pause = ( JButton )bar.getComponentByIndex( 2 );
        JButton forward = ( JButton )bar.getComponentByIndex( 3 );
        waitFor( "the latest block", () -> column( "Object Name" ).equals( List.of( "obj5", "obj4" ) ) );
        // Rewind and forward work only while paused.
        edt( () -> pause.doClick() );

        step( rewind, "obj3", "obj2" );
        step( rewind, "obj1" );
        // A rewind past the oldest block empties the table.
        step( rewind );
        // Forward from the empty table brings back a full oldest block, obj2-obj1, not obj1 alone.
        step( forward, "obj2", "obj1" );
        step( forward, "obj4", "obj3" );

        // A page load waits for the model's lock, as updates and clears on other threads hold it.
        AlarmViewerTableModel model = edt( () -> model() );
        synchronized( model )
        {
            model.displayPage( List.of() );
            // The page must not replace the rows while this thread holds the lock; once it is
            // released the empty page loads.
            Thread.sleep( 300 );
            assertEquals( 2, model.getRowCount(), "rows replaced under a holder of the lock" );
        }
        waitFor( "the page load", () -> model.getRowCount() == 0 );
    }

    /**
     * The button coming back enabled marks the page load as done, alongside the expected names.
     */
    private static void step( JButton button, String... names ) throws Exception
    {
        waitFor( "the button", () -> button.isEnabled() );
        edt( () -> button.doClick() );
        waitFor( "the block " + List.of( names ), () -> button.isEnabled()
            && column( "Object Name" ).equals( List.of( names ) ) );
    }
}
