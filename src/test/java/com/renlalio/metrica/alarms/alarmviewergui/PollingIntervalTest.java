package com.renlalio.metrica.alarms.alarmviewergui;

import static com.renlalio.metrica.alarms.alarmviewergui.Viewer.*;

import org.junit.jupiter.api.Test;

class PollingIntervalTest
{
    /** A negative poll interval falls back to the default 5 s, and polling goes on. */
    @Test
    void negativeIntervalPollsAtTheDefault() throws Exception
    {
        start( "alice", alarm( 1, "Major", "Router", 1 ), "refresh_interval=-1" );
        waitFor( "the first poll", () -> table().getRowCount() == 1 );

        // The second alarm can appear only through a further poll after the first.
        write( alarm( 1, "Major", "Router", 1 ) + alarm( 2, "Minor", "Switch", 2 ) );

        waitFor( "the next poll", () -> table().getRowCount() == 2 );
    }
}
