/*
 * Tests two helpers: one reads a named parameter's quoted value out of a body of
 * <STARTPARAM>…<ENDPARAM> pairs, and the other checks that AlarmViewerLog.getLogMessages() matches
 * the public LogMessage fields that reflection finds on the class.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerUtils;
import com.renlalio.metrica.cs.logservice.LogMessage;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class UtilsTest
{
    /** A parameter's quoted value is read from a filterable body; an absent one gives "". */
    @Test
    void convertFilterableBodyToParameter()
    {
        String body = "<STARTPARAM>ALARM_ID\"42\"<ENDPARAM><STARTPARAM>EVENT_TYPE\"equipmentAlarm\"<ENDPARAM>";
        // EVENT_TYPE is the second pair, so this case passes only if the lookup looks past the
        // ALARM_ID pair.
        assertEquals( "equipmentAlarm", AlarmViewerUtils.convertFilterableBodyToParameter( body, "EVENT_TYPE" ) );
        assertEquals( "", AlarmViewerUtils.convertFilterableBodyToParameter( body, "PROBABLE_CAUSE" ) );
    }

    /** getLogMessages holds every message the class declares. */
    @Test
    void logMessagesHoldsEveryDeclaredMessage() throws Exception
    {
        Set<Object> declared = new HashSet<>();
        for( Field f : AlarmViewerLog.class.getFields() )
        {
            if( f.getType() == LogMessage.class )
            {
                // A null instance works only for static fields; reading an instance field this way
                // throws NullPointerException.
                declared.add( f.get( null ) );
            }
        }
        // Set equality ignores order, and two fields holding the same message count once.
        assertEquals( declared, AlarmViewerLog.getLogMessages() );
    }
}
