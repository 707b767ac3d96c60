/*
 * Writes alice's three filter files before the viewer starts and checks that the first table it
 * shows already obeys all of them.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import static com.renlalio.metrica.alarms.alarmviewergui.Viewer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class StartTest
{
    /** The viewer starts for a user with that user's saved filters in force. */
    @Test
    void showsTheServersAlarmsThroughTheUsersSavedFilters() throws Exception
    {
        prepare( alarm( 1, "Major", "Router", 1 ) + alarm( 2, "Minor", "Router", 2 )
            + alarm( 3, "Major", "Switch", 3 ) + alarm( 4, "Major", "Router", 4 ) );
        Files.createDirectories( dir.resolve( "filters" ) );
        Files.writeString( dir.resolve( "filters/alice.severityfilter.properties" ), "Major=TRUE\n" );
        // Major and Router together leave alarms 1 and 4; alarm 2 is Minor and alarm 3 is a
        // Switch.
        Files.writeString( dir.resolve( "filters/alice.objectclassfilter.properties" ), "Router=TRUE\n" );
        // Spaces in the keys are escaped with a backslash, as the properties format needs.
        Files.writeString( dir.resolve( "filters/alice.columnheadingfilter.properties" ),
                           "Object\\ Name=TRUE\nPerceived\\ Severity=TRUE\n" );
        launch( "alice" );

        waitFor( "the filtered alarms", () -> table().getRowCount() == 2 );
        // Headers and names are compared as sets, so neither column nor row order matters.
        assertEquals( Set.of( "Object Name", "Perceived Severity" ), new TreeSet<>( edt( () -> headers() ) ) );
        List<String> names = edt( () -> column( "Object Name" ) );
        assertEquals( Set.of( "obj1", "obj4" ), new TreeSet<>( names ) );
    }
}
