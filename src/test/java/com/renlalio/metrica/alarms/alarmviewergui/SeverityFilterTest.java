/*
 * Checks that the Severity Filter dialog narrows the table to the chosen severities and saves them
 * as alice's severityfilter.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import static com.renlalio.metrica.alarms.alarmviewergui.Viewer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renlalio.metrica.alarms.alarmvieweraccess.AlarmViewerAccessLocator;

import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class SeverityFilterTest
{
    /** Only alarms of the chosen severities are shown, and the choice is saved for the user. */
    @Test
    void chosenSeveritiesAreShownAndSaved() throws Exception
    {
        start( "alice", alarm( 1, "Major", "Router", 1 ) + alarm( 2, "Minor", "Router", 2 )
            + alarm( 3, "Cleared", "Router", 3 ) + alarm( 4, "Critical", "Router", 4 ), "refresh_interval=100" );
        // Four alarms but three rows at first: the Cleared one stays hidden until a filter names
        // Cleared.
        waitFor( "the alarms", () -> table().getRowCount() == 3 );

        filterMenu( "Severity Filter" );
        SeverityFilterDialog dialog = window( SeverityFilterDialog.class );
        // << first empties the chosen list, so only Major and Cleared end up in it.
        click( dialog, "<<" );
        choose( list( dialog, 0 ), "Major", "Cleared" );
        click( dialog, ">" );
        click( dialog, "OK" );

        // Compared as a sorted set, since row order is not part of the check.
        waitFor( "the filtered alarms", () -> new TreeSet<>( column( "Perceived Severity" ) )
            .equals( Set.of( "Cleared", "Major" ) ) );
        waitFor( "the saved filter", () -> AlarmViewerAccessLocator.getAlarmViewerAccess()
            .getUserFilter( "alice", "severityfilter" ).size() == 2 );
        assertEquals( Set.of( "Cleared", "Major" ), AlarmViewerAccessLocator.getAlarmViewerAccess()
            .getUserFilter( "alice", "severityfilter" ).keySet() );
    }
}
