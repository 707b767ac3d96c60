package com.renlalio.metrica.alarms.alarmviewergui;

import static com.renlalio.metrica.alarms.alarmviewergui.Viewer.*;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerUtils;

import java.nio.file.Files;
import java.time.Duration;

import org.junit.jupiter.api.Test;

class LoggingTest
{
    /** The viewer's logger writes messages at or above the configured level to the configured file. */
    @Test
    void logsAtTheConfiguredLevelToTheConfiguredFile() throws Exception
    {
        // At level ERROR the running message must be dropped and the exception written.
        prepare( alarm( 1, "Major", "Router", 1 ), "log_level=ERROR", "log_type=FILE" );
        // The log file path comes from a system property, so it is set before the logger is asked
        // for.
        System.setProperty( "log_file", dir.resolve( "viewer.log" ).toString() );

        // A logger that cannot be made shows a modal error box: fail rather than wait on it.
        assertTimeoutPreemptively( Duration.ofSeconds( 10 ), () -> {
            AlarmViewerUtils.getLogger().log( AlarmViewerLog.APP_RUNNING );
            AlarmViewerUtils.getLogger().log( AlarmViewerLog.RECOVERABLE_EXCEPTION, new IllegalStateException( "boom" ) );
        } );

        String log = Files.readString( dir.resolve( "viewer.log" ) );
        assertTrue( log.contains( "ERROR Recoverable Exception: java.lang.IllegalStateException: boom" ), log );
        assertFalse( log.contains( "Alarm Viewer is running" ), log );
    }
}
