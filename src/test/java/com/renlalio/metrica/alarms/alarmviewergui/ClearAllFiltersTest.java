/*
 * Starts the viewer with all three of alice's saved filters narrowing it to one row and one
 * column, then checks that the Clear All filters menu item undoes each of them, both in the table
 * and in the stored filters.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import static com.renlalio.metrica.alarms.alarmviewergui.Viewer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renlalio.metrica.alarms.alarmvieweraccess.AlarmViewerAccessLocator;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClearAllFiltersTest
{
    /** Clear All filters brings back the default columns and alarms, and empties the saved filters. */
    @Test
    void clearAllFiltersRestoresTheDefaults() throws Exception
    {
        // The refresh interval of 100 lets the dropped filters take effect on a poll soon after
        // the menu item.
        prepare( alarm( 1, "Major", "Router", 1 ) + alarm( 2, "Minor", "Switch", 2 )
            + alarm( 3, "Cleared", "Switch", 3 ), "refresh_interval=100" );
        Files.createDirectories( dir.resolve( "filters" ) );
        Files.writeString( dir.resolve( "filters/alice.severityfilter.properties" ), "Major=TRUE\n" );
        Files.writeString( dir.resolve( "filters/alice.objectclassfilter.properties" ), "Router=TRUE\n" );
        // Severity Major and class Router leave only alarm 1, and the column filter keeps only
        // Object Name; the backslash escapes the space in the key.
        Files.writeString( dir.resolve( "filters/alice.columnheadingfilter.properties" ), "Object\\ Name=TRUE\n" );
        launch( "alice" );
        waitFor( "the filtered alarms", () -> table().getRowCount() == 1 );

        filterMenu( "Clear All filters" );

        // With no severity filter the Cleared alarm stays hidden, so two of the three rows come
        // back.
        waitFor( "all alarms but the cleared", () -> table().getRowCount() == 2 );
        assertEquals( List.of( "Acknowledge", "Perceived Severity", "Alarm Time", "Object Class", "Object Name",
                               "Probable Cause", "Specific Problem" ), edt( () -> headers() ) );
        for( String name : List.of( "severityfilter", "objectclassfilter", "columnheadingfilter" ) )
        {
            // Each stored filter is waited for rather than read once, as the test cannot tell when
            // saving finishes.
            waitFor( "the emptied " + name, () -> AlarmViewerAccessLocator.getAlarmViewerAccess()
                .getUserFilter( "alice", name ).isEmpty() );
        }
    }
}
