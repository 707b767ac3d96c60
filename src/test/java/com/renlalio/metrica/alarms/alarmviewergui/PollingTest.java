package com.renlalio.metrica.alarms.alarmviewergui;

import static com.renlalio.metrica.alarms.alarmviewergui.Viewer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class PollingTest
{
    /** Each poll adds the alarms new on the server, updates the changed and removes the gone. */
    @Test
    void pollingFollowsTheServer() throws Exception
    {
        start( "alice", alarm( 1, "Major", "Router", 1 ) + alarm( 2, "Minor", "Switch", 2 ),
               "refresh_interval=100" );
        waitFor( "the first poll", () -> table().getRowCount() == 2 );

        write( alarm( 2, "Critical", "Switch", 3 ) + alarm( 3, "Warning", "Link", 4 ) );

        waitFor( "the next poll", () -> column( "Object Name" ).equals( List.of( "obj2", "obj3" ) ) );
        assertEquals( List.of( "Critical", "Warning" ), edt( () -> column( "Perceived Severity" ) ) );
    }
}
