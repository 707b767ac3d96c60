package com.renlalio.metrica.alarms.alarmviewergui;

import static com.renlalio.metrica.alarms.alarmviewergui.Viewer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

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

        // Alarm 1 is gone from the server, alarm 2 changed and alarm 3 is new.
        write( alarm( 2, "Critical", "Switch", 3 ) + alarm( 3, "Warning", "Link", 4 ) );

        waitFor( "the next poll", () -> column( "Object Name" ).equals( List.of( "obj2", "obj3" ) ) );
        assertEquals( List.of( "Critical", "Warning" ), edt( () -> column( "Perceived Severity" ) ) );

        // A poll that fails is reported, and the polls after it go on.
        write( alarm( 2, "Critical", "Switch", 3 ) + "bogus=1\n" );
        // The unreadable line makes the poll fail, which shows an error box.
        waitFor( "the error", () -> Arrays.stream( Window.getWindows() ).anyMatch( w -> w.isShowing()
            && !find( w, JOptionPane.class ).isEmpty() ) );
        // The file is made readable before the box is closed, so the next poll after it can
        // succeed.
        write( alarm( 2, "Critical", "Switch", 3 ) );
        closeNotice();
        waitFor( "polling after the failure", () -> column( "Object Name" ).equals( List.of( "obj2" ) ) );
    }
}
