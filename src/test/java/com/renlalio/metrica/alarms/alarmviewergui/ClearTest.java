/*
 * Checks the Clear action of the row popup on a viewer started once for alice with three alarms,
 * only the first of them acknowledged. The first test clears alarm 1 and so changes the shared
 * state; the second only opens the popup on obj3, which remains, and closes it without acting.
 * Results are read from the server through AlarmViewerAccessLocator as well as from the table.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import static com.renlalio.metrica.alarms.alarmviewergui.Viewer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.renlalio.metrica.alarms.alarmservice.server.Alarm;
import com.renlalio.metrica.alarms.alarmvieweraccess.AlarmFilter;
import com.renlalio.metrica.alarms.alarmvieweraccess.AlarmViewerAccessLocator;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.MessageCatalogue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClearTest
{
    @BeforeAll
    static void startViewer() throws Exception
    {
        // Alarm 1, acknowledged by bob, is the only alarm Clear may take.
        start( "alice", alarm( 1, "Major", "Router", 1, "ack=true", "ackUserId=bob" )
            + alarm( 2, "Major", "Router", 2 ) + alarm( 3, "Minor", "Router", 3 ), "refresh_interval=60000" );
        waitFor( "the alarms", () -> table().getRowCount() == 3 );
    }

    /** Only acknowledged alarms are cleared, after a notice, and they leave the table. */
    @Test
    void clearTakesOnlyAcknowledgedAlarms() throws Exception
    {
        // Selecting obj1 and obj2 mixes an acknowledged and an unacknowledged alarm, which brings
        // up the clear warning before the clear.
        popup( MessageCatalogue.getMessage( AlarmViewerLog.CLEAR.getMessageName() ), "obj1", "obj2" );
        assertEquals( MessageCatalogue.getMessage( AlarmViewerLog.CLEAR_WARNING.getMessageName() ), closeNotice() );
        waitFor( "the cleared alarm to leave", () -> row( "obj1" ) < 0 );

        Map<Integer, String> severities = new HashMap<>();
        // The server keeps the cleared alarm with severity Cleared rather than removing it, while
        // the other two keep their severities; only the table drops it.
        for( Object a : AlarmViewerAccessLocator.getAlarmViewerAccess().getLatestAlarms( new AlarmFilter() ) )
        {
            severities.put( ( ( Alarm )a ).getAlarmId(), ( ( Alarm )a ).getSeverity() );
        }
        assertEquals( Map.of( 1, "Cleared", 2, "Major", 3, "Minor" ), severities );
        assertEquals( List.of( "obj3", "obj2" ), edt( () -> column( "Object Name" ) ) );
    }

    /** Clear is offered only when the selection holds an acknowledged alarm. */
    @Test
    void clearIsDisabledForUnacknowledgedAlarms() throws Exception
    {
        AbstractButton clear = button( openPopup( "obj3" ), MessageCatalogue.getMessage( AlarmViewerLog.CLEAR.getMessageName() ) );
        // The popup is closed before the assertion, since an open popup suspends automatic polling
        // (see PauseTest) and must not stay open for the next test.
        edt( () -> MenuSelectionManager.defaultManager().clearSelectedPath() );
        assertFalse( clear.isEnabled() );
    }
}
