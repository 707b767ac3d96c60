/*
 * Checks the Object Class Filter dialog: an empty choice is refused with a warning, the dialog
 * stays open and nothing is saved, while a real choice narrows the table and is saved for alice.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import static com.renlalio.metrica.alarms.alarmviewergui.Viewer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renlalio.metrica.alarms.alarmvieweraccess.AlarmViewerAccessLocator;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.MessageCatalogue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ObjectClassFilterTest
{
    /** An empty choice is refused; otherwise only alarms of the chosen classes show, and it is saved. */
    @Test
    void chosenObjectClassesAreShownAndSaved() throws Exception
    {
        // Three alarms of three classes; the refresh interval of 100 lets the new filter show on a
        // poll soon after OK.
        start( "alice", alarm( 1, "Major", "Router", 1 ) + alarm( 2, "Minor", "Switch", 2 )
            + alarm( 3, "Major", "Link", 3 ), "refresh_interval=100" );
        waitFor( "the alarms", () -> table().getRowCount() == 3 );

        filterMenu( "Object Class Filter" );
        AlarmViewerNetworkClassFilter dialog = window( AlarmViewerNetworkClassFilter.class );
        click( dialog, "<<" );
        // OK is clicked later on the event thread because the warning it raises is modal; clicking
        // it directly would block until the notice closed, so this thread stays free to close it.
        javax.swing.SwingUtilities.invokeLater( () -> button( dialog, "OK" ).doClick() );
        assertEquals( MessageCatalogue.getMessage( AlarmViewerLog.OBJECTCLASS_WARNING.getMessageName() ), closeNotice() );
        assertTrue( dialog.isShowing() );
        // After the refusal the stored filter is still empty.
        assertEquals( 0, AlarmViewerAccessLocator.getAlarmViewerAccess().getUserFilter( "alice", "objectclassfilter" ).size() );

        // Choosing Router and Link leaves Switch out, so alarm 2 must disappear from the table.
        choose( list( dialog, 0 ), "Router", "Link" );
        click( dialog, ">" );
        click( dialog, "OK" );

        waitFor( "the filtered alarms", () -> column( "Object Class" ).equals( List.of( "Link", "Router" ) ) );
        waitFor( "the saved filter", () -> AlarmViewerAccessLocator.getAlarmViewerAccess()
            .getUserFilter( "alice", "objectclassfilter" ).keySet().equals( Set.of( "Router", "Link" ) ) );
    }
}
