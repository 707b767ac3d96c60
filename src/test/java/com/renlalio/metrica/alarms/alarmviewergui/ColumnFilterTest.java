/*
 * Opens the Column Visibility Filter dialog from the filter menu and moves column names between
 * its two lists with the arrow buttons, then checks the table's headers and alice's saved
 * columnheadingfilter. Both tests share one viewer started once, so the second starts from
 * whatever columns the first left and only asserts that Cancel leaves them unchanged.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import static com.renlalio.metrica.alarms.alarmviewergui.Viewer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renlalio.metrica.alarms.alarmvieweraccess.AlarmViewerAccessLocator;

import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ColumnFilterTest
{
    @BeforeAll
    static void startViewer() throws Exception
    {
        start( "alice", alarm( 1, "Major", "Router", 1 ) );
        waitFor( "the alarms", () -> table().getRowCount() == 1 );
    }

    /** The columns chosen in the dialog are the table's, and are saved for the user. */
    @Test
    void chosenColumnsAreShownAndSaved() throws Exception
    {
        filterMenu( "Column Visibility Filter" );
        ColumnVisibilityFilterDialog dialog = window( ColumnVisibilityFilterDialog.class );
        // List 0 holds the hidden columns and list 1 the shown ones: > moves the choice into the
        // table, < takes it out.
        choose( list( dialog, 0 ), "Alarm Id" );
        click( dialog, ">" );
        choose( list( dialog, 1 ), "Object Class" );
        click( dialog, "<" );
        click( dialog, "OK" );

        waitFor( "the new columns", () -> headers().contains( "Alarm Id" ) && !headers().contains( "Object Class" ) );
        // The single alarm has id 1, so the added column is filled from the alarm, not left empty.
        assertEquals( "1", edt( () -> column( "Alarm Id" ).get( 0 ) ) );
        waitFor( "the saved filter", () -> AlarmViewerAccessLocator.getAlarmViewerAccess()
            .getUserFilter( "alice", "columnheadingfilter" ).containsKey( "Alarm Id" ) );
        // The saved filter lists shown columns by name: Object Class is gone, and Perceived
        // Severity, never touched, is still there.
        Properties saved = AlarmViewerAccessLocator.getAlarmViewerAccess().getUserFilter( "alice", "columnheadingfilter" );
        assertFalse( saved.containsKey( "Object Class" ) );
        assertTrue( saved.containsKey( "Perceived Severity" ) );
    }

    /** Cancel leaves the columns as they were. */
    @Test
    void cancelKeepsTheColumns() throws Exception
    {
        List<String> before = edt( () -> headers() );
        filterMenu( "Column Visibility Filter" );
        ColumnVisibilityFilterDialog dialog = window( ColumnVisibilityFilterDialog.class );
        // << moves every column out, a change that Cancel must then discard.
        click( dialog, "<<" );
        click( dialog, "Cancel" );
        // A fixed pause, since a working Cancel leaves no change to wait for.
        Thread.sleep( 300 );
        assertEquals( before, edt( () -> headers() ) );
        assertFalse( dialog.isShowing() );
    }
}
