/*
 * Drives a running viewer for user alice through the two acknowledge actions of the row popup and
 * checks the result both in the table model and on the server, read through
 * AlarmViewerAccessLocator. One viewer is started once for the whole class, so both tests share
 * its alarms and rely on touching different rows: the first acts on obj1 to obj3, the second on
 * obj4 and obj5. The server helper at the end fetches the stored copy of an alarm by id, so checks
 * see what was saved rather than what the table shows.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import static com.renlalio.metrica.alarms.alarmviewergui.Viewer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renlalio.metrica.alarms.alarmservice.server.Alarm;
import com.renlalio.metrica.alarms.alarmvieweraccess.AlarmFilter;
import com.renlalio.metrica.alarms.alarmvieweraccess.AlarmViewerAccessLocator;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.MessageCatalogue;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AcknowledgeTest
{
    @BeforeAll
    static void startViewer() throws Exception
    {
        // Alarm 2 starts acknowledged by bob and alarm 3 is Cleared, the two cases the acknowledge
        // rule must skip; a 60000 refresh interval makes polls rare while the tests run.
        prepare( alarm( 1, "Major", "Router", 1 ) + alarm( 2, "Minor", "Router", 2, "ack=true", "ackUserId=bob" )
            + alarm( 3, "Cleared", "Router", 3 ) + alarm( 4, "Major", "Switch", 4 ) + alarm( 5, "Major", "Switch", 5 ),
            "refresh_interval=60000" );
        Files.createDirectories( dir.resolve( "filters" ) );
        // The saved severity filter names Cleared as well, so the Cleared alarm 3 is shown and the
        // table holds all five rows.
        Files.writeString( dir.resolve( "filters/alice.severityfilter.properties" ),
                           "Major=TRUE\nMinor=TRUE\nCleared=TRUE\n" );
        launch( "alice" );
        waitFor( "the alarms", () -> table().getRowCount() == 5 );
    }

    /** Only unacknowledged, uncleared alarms are acknowledged, after a notice naming the rule. */
    @Test
    void acknowledgeTakesOnlyUnacknowledgedUnclearedAlarms() throws Exception
    {
        // Selecting three rows mixes one that qualifies with one already acknowledged and one
        // cleared, which is what brings up the warning notice before anything is sent.
        popup( MessageCatalogue.getMessage( AlarmViewerLog.ACKNOWLEDGE.getMessageName() ), "obj1", "obj2", "obj3" );
        assertEquals( MessageCatalogue.getMessage( AlarmViewerLog.ACKNOWLED_WARNING.getMessageName() ), closeNotice() );
        waitFor( "the acknowledgement", () -> model().getAlarm( row( "obj1" ) ).getAck() );

        // The server still names bob for alarm 2, so acknowledging an already acknowledged alarm
        // does not overwrite its user, and the cleared alarm 3 stays unacknowledged.
        assertEquals( "alice", server( 1 ).getAckUserId() );
        assertEquals( "bob", server( 2 ).getAckUserId() );
        assertFalse( server( 3 ).getAck() );
        String tip = edt( () -> model().getAlarmAcknowledgement( row( "obj1" ) ) );
        assertTrue( tip.startsWith( "Acknowledged by user : alice \nComment : " ), tip );
        // The model's comment must equal the server's, so the row holds the acknowledgement as the
        // server stored it.
        assertEquals( server( 1 ).getAckComment(), model().getAlarm( row( "obj1" ) ).getAckComment() );
    }

    /** The comment, at most 255 characters, goes with the acknowledgement; Cancel takes nothing. */
    @Test
    void acknowledgeWithComment() throws Exception
    {
        String withComment = MessageCatalogue.getMessage( AlarmViewerLog.ACKNOWLEDGE_WITH_COMMENT.getMessageName() );
        popup( withComment, "obj4" );
        AckAlarm dialog = window( AckAlarm.class );
        // 300 characters are typed so that the 255-character limit has to cut the comment.
        edt( () -> dialog._commentsTextArea.setText( "c".repeat( 300 ) ) );
        edt( () -> dialog._acknowledgeButton.doClick() );
        waitFor( "the acknowledgement", () -> model().getAlarm( row( "obj4" ) ).getAck() );

        // The stored comment ends with the 255 kept characters after a " : " separator, so some
        // text is put before what was typed.
        assertTrue( server( 4 ).getAckComment().endsWith( " : " + "c".repeat( 255 ) ) );
        assertEquals( "alice", server( 4 ).getAckUserId() );
        assertTrue( edt( () -> model().getAlarmAcknowledgement( row( "obj4" ) ) ).endsWith( "c".repeat( 255 ) ) );

        popup( withComment, "obj5" );
        AckAlarm cancelled = window( AckAlarm.class );
        edt( () -> cancelled._cancelButton.doClick() );
        // Cancel leaves nothing to wait on, so a fixed half-second pause gives any stray
        // acknowledgement time to reach the server before alarm 5 is checked.
        Thread.sleep( 500 );
        assertFalse( server( 5 ).getAck() );
    }

    /**
     * Returns the server's current copy of the alarm with this id, or null when none has it; the
     * empty AlarmFilter is passed on each call.
     */
    private static Alarm server( int id ) throws Exception
    {
        for( Object a : AlarmViewerAccessLocator.getAlarmViewerAccess().getLatestAlarms( new AlarmFilter() ) )
        {
            if( ( ( Alarm )a ).getAlarmId() == id )
            {
                return ( Alarm )a;
            }
        }
        return null;
    }
}
