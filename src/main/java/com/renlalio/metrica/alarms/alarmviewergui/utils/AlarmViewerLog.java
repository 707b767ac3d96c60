/*
 * Defines the alarm viewer's fixed catalogue of LogMessage constants and hands the whole catalogue
 * out as one set. Each constant pairs a LogLevel with a key string and a default English text. All
 * constants are public static final and are built once, when the class is initialised, so any code
 * can refer to them directly. getLogMessages gathers those same instances into a new HashSet on
 * every call, for code that needs the catalogue as a whole. Only the DEBUG, AUDIT, ERROR and FATAL
 * levels occur, and most AUDIT entries carry short texts such as menu names, dialog titles and
 * prompts rather than descriptions of events.
 */
package com.renlalio.metrica.alarms.alarmviewergui.utils;

import com.renlalio.metrica.cs.logservice.LogLevel;
import com.renlalio.metrica.cs.logservice.LogMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * This class provides localisable log messages.
 */
public class AlarmViewerLog 
{
  /**
   * A String rather than a LogMessage, so it never enters the set built by getLogMessages. Its
   * value is kept exactly as written.
   */
  public static final String SOURCE_VERSION_INFO =  "%Z% %M% %I% %G% %Z%"; 


  /**
   * The DEBUG-level entries come first. This text has one %s token for the caller to fill, which
   * means a value must accompany it when it is emitted.
   */
  public static final LogMessage LOADER_LOCK
    = new LogMessage( LogLevel.DEBUG, "alarmviewer_loaderLock",
    "Loader lock is obtained by %s button" );
    
  /**
   * OPERATION_END and OPERATION_START follow the same pattern, each ending in a single %s token. A
   * start line and its matching end line can therefore carry the same operation value.
   */
  public static final LogMessage OPERATION_END 
    = new LogMessage( LogLevel.DEBUG, "alarmviewer_operationEnd",
    "End of operation: %s" );

  public static final LogMessage OPERATION_START 
    = new LogMessage( LogLevel.DEBUG, "alarmviewer_operationStart",
    "Start of operation: %s" );

  /**
   * Four AUDIT entries about the application's lifecycle follow. None has a token, so they are
   * complete texts as they stand.
   */
  public static final LogMessage APP_EXIT 
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_appExit",
    "Alarm viewer exits" );

  public static final LogMessage APP_RUNNING 
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_appRunning",
    "Alarm Viewer is running" );

  public static final LogMessage APP_STOPPED 
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_appStopped",
    "Alarm Viewer stopped" );

  public static final LogMessage APP_TERMINATED 
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_appTerminated",
    "Alarm Viewer will terminate" );

  /**
   * The ERROR-level entries start here and run to RENDERER_CLASS_NOT_FOUND. ERROR_MSG and
   * GET_IMAGE_ERROR each take one %s value.
   */
  public static final LogMessage ALARM_CLEAR_FAILURE 
    = new LogMessage( LogLevel.ERROR, "alarmviewer_alarmClearFailure",
    "Clear Alarm Failed!" );

  public static final LogMessage ERROR_MSG
    = new LogMessage( LogLevel.ERROR, "alarmviewer_errorMsg",
    "Error in Alarm Viewer: %s " );

  public static final LogMessage GET_IMAGE_ERROR
  = new LogMessage( LogLevel.ERROR, "alarmviewer_cannotGetImageError",
  "Could not get image %s" );

  public static final LogMessage MAIN_FRAME_NOT_INITIALIZED
    = new LogMessage( LogLevel.ERROR, "alarmviewer_couldNotInitMainFrame",
    "Could not initialise main frame" );

  /**
   * Uses a %e token instead of %s, as FATAL_EXCEPTION does further down. How either token is
   * replaced is decided by LogMessage, not here.
   */
  public static final LogMessage RECOVERABLE_EXCEPTION
    = new LogMessage( LogLevel.ERROR, "alarmviewer_recoverableException",
    "Recoverable Exception: %e" );

  /**
   * The default text begins and ends with a space. It is kept exactly as written, since the key
   * and text pair is the message's identity.
   */
  public static final LogMessage RENDERER_CLASS_NOT_FOUND 
    = new LogMessage( LogLevel.ERROR, "alarmviewer_rendererClassNotFound",
    " Renderer class not found " );

  /**
   * FATAL-level entries run from here through LOCAL_NAME_ERROR. None of them has a token except
   * FATAL_EXCEPTION with %e.
   */
  public static final LogMessage ALARM_VIEWER_ACCESS_NOT_FOUND
    = new LogMessage( LogLevel.FATAL, "alarmviewer_alarmViewerAccessNotFound",
    "Could not find Alarm Viewer Access in the Naming Service" );

  public static final LogMessage APP_CREATION_FAILED
    = new LogMessage( LogLevel.FATAL, "alarmviewer_appCreationFailed",
    "Failed to initialize the Alarm Viewer Application" );

  public static final LogMessage BASE_ALARM_ERROR
    = new LogMessage( LogLevel.FATAL,
    "alarmviewer_baseAlarmErr",
    "Failed to set base alarm" );

  public static final LogMessage FATAL_EXCEPTION
    = new LogMessage( LogLevel.FATAL, "alarmviewer_fatalException",
    "Fatal Exception: %e" );

  public static final LogMessage LOCAL_NAME_ERROR
    = new LogMessage( LogLevel.FATAL, "alarmviewer_localeNameErr",
    "Error in getting user language locale name" );

  /**
   * Declared among the AUDIT entries but added last but three in getLogMessages. That position has
   * no effect, because a HashSet keeps no insertion order.
   */
  public static final LogMessage SETUSERFILTERTASK_TEXT
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_setuserfiltertask",
    "Saving user filter settings" );

  public static final LogMessage ACKNOWLEDGED_BY_USER
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_acknowledgedByUser",
    "Acknowledged by user" );

  public static final LogMessage ALARM_DEFINITION_NOT_FOUND
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_alarmDefNotFound",
    "Could not find alarm definition" );

  public static final LogMessage ASSOCIATED_REPORTS
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_associatedReports",
    "Report Mappings" );

  public static final LogMessage ASSOCIATED_REPORTS_UNAVAILABLE
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_reportsUnavailable",
    "Reports Unavailable" );

  /**
   * COMMENT and APPLICATION_NAME hold single words or names rather than sentences. They still go
   * through LogMessage like the rest, so they keep a key that can be localised.
   */
  public static final LogMessage COMMENT
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_comment", "Comment" );

  public static final LogMessage APPLICATION_NAME
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_appName", "Alarm Viewer" );

  /**
   * Starts the per-filter groups: title, info, dialog-creation error and help error. The same
   * four-part pattern repeats for column visibility, age and severity; the column group has a
   * "set" entry in place of an info entry.
   */
  public static final LogMessage OBJECTCLASS_FILTER_TITLE
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_objClassFilterTitle",
    "Object Class Filter" );

  public static final LogMessage OBJECTCLASS_FILTER_INFO
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_objClassFilterInfo",
    "Object Class Filter Information" );

  public static final LogMessage OBJECTCLASS_VIS_FILTER_DLG_ERROR
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_objClassFilterDlgError",
    "Error creating Object Class visibility filter dialog" );

  /**
   * The default text is split across two literals joined by +. Java folds these at compile time
   * into one constant, and the space after the full stop keeps the two sentences apart once
   * joined.
   */
  public static final LogMessage OBJECTCLASS_FILTER_HELP_ERROR
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_objClassFilterHelpError",
    "Object Class filter dialog help page is not available. " +
    "URL is incomplete due to missing property" );

  public static final LogMessage COLUMN_VIS_FILTER
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_columnVisibilityFilter",
    "Column Visibility Filter" );

  public static final LogMessage COLUMN_VIS_FILTER_SET
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_columnVisibilityFilterSet",
    "Set table columns" );

  public static final LogMessage COLUMN_VIS_FILTER_ERROR
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_columnVisibilityFilterError",
    "Error creating column visibility filter dialog" );

  /**
   * Same two-literal help-error text as the object class group. Only the dialog named at the start
   * differs.
   */
  public static final LogMessage COLUMN_VIS_FILTER_HELP_ERROR
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_columnVisibilityFilterHelpError",
    "Column visibility filter dialog help page is not available. " +
    "URL is incomplete due to missing property" );

  public static final LogMessage AGE_FILTER_TITLE
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_ageFilterTitle",
    "Age Filter" );

  public static final LogMessage AGE_FILTER_INFO
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_ageFilterInfo",
    "Age Filter Information" );

  public static final LogMessage AGE_VIS_FILTER_DLG_ERROR
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_ageFilterDlgError",
    "Error creating Age visibility filter dialog" );

  public static final LogMessage AGE_FILTER_HELP_ERROR
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_ageFilterHelpError",
    "Age filter dialog help page is not available. " +
    "URL is incomplete due to missing property" );

  public static final LogMessage SEVERITY_FILTER_TITLE
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_severityFilterTitle",
    "Severity Filter" );

  public static final LogMessage SEVERITY_FILTER_INFO
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_severityFilterInfo",
    "Severity Filter Information" );

  public static final LogMessage SEVERITY_VIS_FILTER_DLG_ERROR
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_severityVisibilityFilterDlgError",
    "Error creating Severity visibility filter dialog" );

  public static final LogMessage SEVERITY_FILTER_HELP_ERROR
    = new LogMessage( LogLevel.AUDIT, "alarmviewer_severityFilterHelpError",
    "Severity filter dialog help page is not available. " +
    "URL is incomplete due to missing property" );

  /**
   * These two texts look like method names with parentheses rather than prose. They are stored
   * verbatim, with no token.
   */
  public static final LogMessage NOTIFY_DLG_DISAPPEAR
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_notifyDlgDisappear",
        "notifyDlgDisappear()" );

  public static final LogMessage NOTIFY_DLG_ONSCREEN
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_notifyDlgOnScreen",
        "notifyDlgOnScreen()" );

  /**
   * Dialog title and heading pairs, one pair per filter dialog. Note that the key here spells
   * "Fulter" while the constant is AGE_FILTER_DLG_HEADING. Callers reach it through the constant,
   * so the key string must stay as it is to keep matching whatever uses that key.
   */
  public static final LogMessage AGE_FILTER_DLG_TITLE
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_ageFilterDlgTitle",
      "Age Criteria" );

  public static final LogMessage AGE_FILTER_DLG_HEADING
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_ageFulterDlgHeading",
      "Select the age criteria for alarms to be displayed in the alarm viewer" );

  /**
   * Its default text, "Object Class Filter", is the same as OBJECTCLASS_FILTER_TITLE's, but the
   * key is different. The two can therefore be translated or looked up separately.
   */
  public static final LogMessage ALARM_NETWORK_CLASS_FILTER_DLG_TITLE
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_alarmNetworkClassFilterDlgTitle",
      "Object Class Filter" );

  public static final LogMessage ALARM_NETWORK_CLASS_FILTER_DLG_HEADING
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_alarmNetworkClassFilterDlgHeading",
      "Select the object classes to be displayed in the alarm viewer" );

  public static final LogMessage ALARM_COLUMN_VISIBILITY_FILTER_DLG_TITLE
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_alarmColumnVisibilityFilterDlgTitle",
      "Column Visibility Filter" );

  public static final LogMessage ALARM_COLUMN_VISIBILITY_FILTER_DLG_HEADING
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_alarmColumnVisibilityFilterDlgHeading",
      "Select columns to be displayed in the Alarm Viewer" );

  public static final LogMessage ALARM_PERCEIVED_SEVERITY_FILTER_DLG_TITLE
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_alarmPerceivedSeverityFilterDlgTitle",
      "Severity Filter" );

  public static final LogMessage ALARM_PERCEIVED_SEVERITY_FILTER_DLG_HEADING
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_alarmPerceivedSeverityFilterDlgHeading",
      "Select severities of the alarms to be displayed in the alarm viewer" );

  /**
   * Selected and unselected column-header texts, one pair per filter dialog. Each text ends in a
   * colon and a space, so a value placed right after it reads as "Selected Severities: CRITICAL".
   */
  public static final LogMessage ALARM_PERCEIVED_SEVERITY_FILTER_SELECTED_COL_NAME
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_alarmPerceivedSeverityFilterSelectedColumnName",
      "Selected Severities: " );

  public static final LogMessage ALARM_PERCEIVED_SEVERITY_FILTER_UNSELECTED_COL_NAME
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_alarmPerceivedSeverityFilterUnselectedColumnName",
      "Unselected Severities: " );

  public static final LogMessage ALARM_NETWORK_CLASS_FILTER_SELECTED_COL_NAME
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_alarmNetworkClassFilterSelectedColumnName",
      "Selected Object Classes: " );

  public static final LogMessage ALARM_NETWORK_CLASS_FILTER_UNSELECTED_COL_NAME
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_alarmNetworkClassFilterUnselectedColumnName",
      "Unselected Object Classes: " );

  public static final LogMessage ALARM_COLUMN_VISIBILITY_FILTER_SELECTED_COL_NAME
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_alarmColumnVisibilityFilterSelectedColumnName",
      "Selected Columns: " );

  public static final LogMessage ALARM_COLUMN_VISIBILITY_FILTER_UNSELECTED_COL_NAME
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_alarmColumnVisibilityFilterUnselectedColumnName",
      "Unselected Columns: " );


  /**
   * A confirm-exit title and prompt pair, followed by a generic "Error" entry. All are AUDIT level
   * with no tokens.
   */
  public static final LogMessage CONFIRM_EXIT
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_confirmExit",
        "Confirm exit" );

  public static final LogMessage EXIT_CONFIRMATION_PROMPT
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_exitConfirmationPrompt",
        "Are you sure you want to exit application?" );

  public static final LogMessage ERROR
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_error",
      "Error" );

  /**
   * PAUSE_OFF and PAUSE_ON have the same default texts as STATUS_PAUSE_OFF and STATUS_PAUSE_ON
   * below, under different keys. Changing one text does not change its twin.
   */
  public static final LogMessage PAUSE_OFF
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_pauseOff",
      "Pause Off" );

  public static final LogMessage PAUSE_ON
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_pauseOn",
      "Pause On" );

  public static final LogMessage REWIND
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_rewind",
      "Rewind" );

  public static final LogMessage FORWARD
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_forward",
      "Forward" );

  /**
   * Session-related entries: login failure, invalid session, a yes/no re-login prompt and the
   * re-login action. RELOGIN_PROMPT is phrased as a question for a confirm dialog.
   */
  public static final LogMessage LOGIN_FAILED
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_loginFailed",
      "Login failed" );

  public static final LogMessage INVALID_SESSION
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_invalidSession",
      "Session has either expired or been terminated" );

  public static final LogMessage RELOGIN_PROMPT
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_reloginPrompt",
      "Your session is no longer valid. Do you wish to re-login?" );

  public static final LogMessage RELOGIN
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_relogin",
      "Attempts to re-login session" );

  /**
   * Action labels for acknowledging and clearing alarms. The key for CLEAR_ALARM spells
   * "clearAlam", and references go through the constant, so any key-based lookup must use that
   * exact spelling.
   */
  public static final LogMessage ACKNOWLEDGE_ALARM
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_acknowledgeAlarm",
      "Acknowledge Alarm" );

  public static final LogMessage CLEAR_ALARM
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_clearAlam",
      "Clear Alarm" );

  public static final LogMessage CLEAR
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_clear",
      "Clear" );

  public static final LogMessage ACKNOWLEDGE
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_acknowledge",
      "Acknowledge" );

  public static final LogMessage ACKNOWLEDGE_WITH_COMMENT
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_acknowledgeWithComment",
      "Acknowledge with comment.." );

  /**
   * Refusal texts for repeated or unauthorised acknowledge and clear attempts.
   * OPERATION_CLEAR_ALARM_ERROR is the general form that covers every operation on a cleared
   * alarm.
   */
  public static final LogMessage RE_ACKNOWLEDGE_ERROR
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_reAcknowledgeError",
      "Alarm is already acknowledged" );

  public static final LogMessage ACKNOWLEDGE_MENU_MSG
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_acknowledgeMenuMsg",
      "User does not have required capabilities to acknowledge the alarm" );

  public static final LogMessage CLEAR_MENU_MSG
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_clearMenuMsg",
      "User does not have required capabilities to clear the alarm" );

  public static final LogMessage RE_CLEAR_ERROR
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_reClearError",
      "Alarm is already cleared" );

  public static final LogMessage OPERATION_CLEAR_ALARM_ERROR
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_operationClearAlarmError",
      "Alarm is already cleared. No operations are allowed on cleared alarms" );

  /**
   * Plain menu-style labels, from "File" through "Help Topics". Each keeps its own key, so even
   * one-word labels can be replaced per locale.
   */
  public static final LogMessage FILE
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_file",
      "File" );

  public static final LogMessage OPTIONS
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_options",
      "Options" );

  public static final LogMessage FILTER
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_filter",
      "Filter" );

  public static final LogMessage HELP
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_help",
      "Help" );

  public static final LogMessage EXIT_APPLICATION
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_exitApplication",
      "Exit Application" );

  public static final LogMessage EXIT
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_exit",
      "Exit" );

  public static final LogMessage ABOUT
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_about",
      "About" );

  public static final LogMessage ABOUT_VER_INFO
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_aboutVersionInfo",
      "Version Information" );

  public static final LogMessage HELP_TOPICS
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_helpTopics",
      "Help Topics" );

  /**
   * The general help-page error, separate from the per-filter help errors above. Here the whole
   * text is a single literal.
   */
  public static final LogMessage HELP_PAGE_ERROR
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_helpPageError",
      "Alarm Viewer help page is not available. URL is incomplete due to missing property" );

  public static final LogMessage STATUS_PAUSE_ON
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_statusPauseOn",
      "Pause On");

  public static final LogMessage STATUS_PAUSE_OFF
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_statusPauseOff",
      "Pause Off");

  /**
   * All three loading-status entries share the default text "Loading alarms...", but their keys
   * differ. A localisation can therefore tell plain, next and previous loads apart even though the
   * English texts match.
   */
  public static final LogMessage STATUS_LOADING_ALARMS
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_statusLoadingAlarms",
      "Loading alarms...");

  public static final LogMessage STATUS_LOADING_NEXT_ALARMS
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_statusLoadingNextAlarms",
      "Loading alarms...");

  public static final LogMessage STATUS_LOADING_PREV_ALARMS
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_statusLoadingPreviousAlarms",
      "Loading alarms...");

  /**
   * The leading space lets the text follow a number directly. For example, 250 followed by this
   * text gives "250 alarms loaded".
   */
  public static final LogMessage STATUS_NUM_ALARMS_LOADED
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_statusNumAlarmsLoaded",
      " alarms loaded");

  /**
   * Spaces on both sides let the text sit between a count and a duration. Combined with
   * TIME_IN_MS, 250, this text, 40 and " ms" give "250 alarms loaded in 40 ms".
   */
  public static final LogMessage STATUS_ALARMS_LOADED
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_statusAlarmsLoaded",
      " alarms loaded in ");

  /**
   * Its leading space separates the number from the unit, as in "40 ms", when this text is
   * appended after a duration value.
   */
  public static final LogMessage TIME_IN_MS
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_timeInMiliseconds",
      " ms");

  /**
   * Labels for loading, pausing and table-navigation actions. The pause/resume text carries a
   * slash to show that one control switches between both states.
   */
  public static final LogMessage LOAD_PREV_ALARMS
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_loadPreviousAlarms",
      "Load Previous Alarms");

  public static final LogMessage PAUSE_RESUME_ALARMS
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_pauseResumeAlarms",
      "Pause/Resume Polling Alarms");

  public static final LogMessage LOAD_NEXT_ALARMS
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_loadNextAlarm",
      "Load Next Alarms");

  public static final LogMessage NEXT_TABLE
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_nextTable",
      "Next table");

  public static final LogMessage PREVIOUS_TABLE
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_previousTable",
      "Previous table");

  public static final LogMessage LOAD_INFO
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_loadInfo",
      "Load Information");

  /**
   * The three closing warnings explain which alarms a bulk operation will skip, and that at least
   * one object class must stay selected.
   */
  public static final LogMessage CLEAR_WARNING
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_clearwarn",
      "Only the acknowleged alarms that are not already cleared will be cleared");

  public static final LogMessage OBJECTCLASS_WARNING
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_objectclasswarn",
      "At least one object class must be selected");

  public static final LogMessage ACKNOWLED_WARNING
      = new LogMessage( LogLevel.AUDIT, "alarmviewer_acknowledwarn",
      "Only those alarms not already in the acknowled state will be acknowled");

  /**
   * Builds a new HashSet on every call, so each caller gets its own set and can change it without
   * affecting other callers or the constants. It holds the same LogMessage instances as the static
   * fields, with 105 add calls, one for each LogMessage constant declared above. Iteration order
   * follows HashSet hashing, not declaration order. Whether all 105 stay distinct depends on how
   * LogMessage defines equality.
   */
  public static Set getLogMessages() 
  {
    // A raw Set and HashSet with no type argument, so the compiler checks nothing about what is
    // added. Callers must cast the elements back to LogMessage when they iterate.
    Set logMessages = new HashSet();
    
    // A constant declared above but not added here is left out of the returned set. Any new
    // LogMessage field therefore needs its own add line.
    logMessages.add( LOADER_LOCK );  
    logMessages.add( OPERATION_END );
    logMessages.add( OPERATION_START );
    logMessages.add( APP_EXIT );
    logMessages.add( APP_RUNNING );
    logMessages.add( APP_STOPPED );
    logMessages.add( APP_TERMINATED );
    logMessages.add( ALARM_CLEAR_FAILURE );
    logMessages.add( ERROR_MSG );
    logMessages.add( GET_IMAGE_ERROR );
    logMessages.add( MAIN_FRAME_NOT_INITIALIZED );
    logMessages.add( RECOVERABLE_EXCEPTION );
    logMessages.add( RENDERER_CLASS_NOT_FOUND );
    logMessages.add( ALARM_VIEWER_ACCESS_NOT_FOUND );
    logMessages.add( APP_CREATION_FAILED );
    logMessages.add( BASE_ALARM_ERROR );
    logMessages.add( FATAL_EXCEPTION );
    logMessages.add( LOCAL_NAME_ERROR );
    logMessages.add( ACKNOWLEDGED_BY_USER );
    logMessages.add( ALARM_DEFINITION_NOT_FOUND );
    logMessages.add( ASSOCIATED_REPORTS );
    logMessages.add( ASSOCIATED_REPORTS_UNAVAILABLE );
    logMessages.add( COMMENT );
    logMessages.add( APPLICATION_NAME );
    logMessages.add( OBJECTCLASS_FILTER_TITLE );
    logMessages.add( OBJECTCLASS_FILTER_INFO );
    logMessages.add( OBJECTCLASS_VIS_FILTER_DLG_ERROR );
    logMessages.add( OBJECTCLASS_FILTER_HELP_ERROR );
    logMessages.add( COLUMN_VIS_FILTER );
    logMessages.add( COLUMN_VIS_FILTER_SET );
    logMessages.add( COLUMN_VIS_FILTER_ERROR );
    logMessages.add( COLUMN_VIS_FILTER_HELP_ERROR );
    logMessages.add( AGE_FILTER_TITLE );
    logMessages.add( AGE_FILTER_INFO );
    logMessages.add( AGE_VIS_FILTER_DLG_ERROR );
    logMessages.add( AGE_FILTER_HELP_ERROR );
    logMessages.add( SEVERITY_FILTER_TITLE );
    logMessages.add( SEVERITY_FILTER_INFO );
    logMessages.add( SEVERITY_VIS_FILTER_DLG_ERROR );
    logMessages.add( SEVERITY_FILTER_HELP_ERROR );
    logMessages.add( NOTIFY_DLG_DISAPPEAR );
    logMessages.add( NOTIFY_DLG_ONSCREEN );
    logMessages.add( AGE_FILTER_DLG_TITLE );
    logMessages.add( AGE_FILTER_DLG_HEADING );
    logMessages.add( ALARM_NETWORK_CLASS_FILTER_DLG_TITLE );
    logMessages.add( ALARM_NETWORK_CLASS_FILTER_DLG_HEADING );
    logMessages.add( ALARM_COLUMN_VISIBILITY_FILTER_DLG_TITLE );
    logMessages.add( ALARM_COLUMN_VISIBILITY_FILTER_DLG_HEADING );
    logMessages.add( ALARM_PERCEIVED_SEVERITY_FILTER_DLG_TITLE );
    logMessages.add( ALARM_PERCEIVED_SEVERITY_FILTER_DLG_HEADING );
    logMessages.add( ALARM_PERCEIVED_SEVERITY_FILTER_SELECTED_COL_NAME );
    logMessages.add( ALARM_PERCEIVED_SEVERITY_FILTER_UNSELECTED_COL_NAME );
    logMessages.add( ALARM_NETWORK_CLASS_FILTER_SELECTED_COL_NAME );
    logMessages.add( ALARM_NETWORK_CLASS_FILTER_UNSELECTED_COL_NAME );
    logMessages.add( ALARM_COLUMN_VISIBILITY_FILTER_SELECTED_COL_NAME );
    logMessages.add( ALARM_COLUMN_VISIBILITY_FILTER_UNSELECTED_COL_NAME );
    logMessages.add( CONFIRM_EXIT );
    logMessages.add( EXIT_CONFIRMATION_PROMPT );
    logMessages.add( ERROR );
    // PAUSE_ON is added before PAUSE_OFF, the reverse of their declaration order. In a HashSet
    // that makes no difference.
    logMessages.add( PAUSE_ON );
    logMessages.add( PAUSE_OFF );
    logMessages.add( REWIND );
    logMessages.add( FORWARD );
    logMessages.add( LOGIN_FAILED );
    logMessages.add( INVALID_SESSION );
    logMessages.add( RELOGIN_PROMPT );
    logMessages.add( RELOGIN );
    logMessages.add( ACKNOWLEDGE_ALARM );
    logMessages.add( CLEAR_ALARM );
    logMessages.add( CLEAR );
    logMessages.add( ACKNOWLEDGE );
    logMessages.add( ACKNOWLEDGE_WITH_COMMENT );
    logMessages.add( RE_ACKNOWLEDGE_ERROR );
    logMessages.add( ACKNOWLEDGE_MENU_MSG );
    logMessages.add( CLEAR_MENU_MSG );
    logMessages.add( RE_CLEAR_ERROR );
    logMessages.add( OPERATION_CLEAR_ALARM_ERROR );
    logMessages.add( FILE );
    logMessages.add( OPTIONS );
    logMessages.add( FILTER );
    logMessages.add( HELP );
    logMessages.add( EXIT_APPLICATION );
    logMessages.add( EXIT );
    logMessages.add( ABOUT );
    logMessages.add( ABOUT_VER_INFO );
    logMessages.add( HELP_TOPICS );
    logMessages.add( HELP_PAGE_ERROR );
    logMessages.add( STATUS_PAUSE_ON );
    logMessages.add( STATUS_PAUSE_OFF );
    logMessages.add( STATUS_LOADING_ALARMS );
    logMessages.add( STATUS_LOADING_NEXT_ALARMS );
    logMessages.add( STATUS_LOADING_PREV_ALARMS );
    logMessages.add( STATUS_NUM_ALARMS_LOADED );
    logMessages.add( STATUS_ALARMS_LOADED );
    logMessages.add( TIME_IN_MS );
    logMessages.add( LOAD_PREV_ALARMS );
    logMessages.add( PAUSE_RESUME_ALARMS );
    logMessages.add( LOAD_NEXT_ALARMS );
    logMessages.add( NEXT_TABLE );
    logMessages.add( PREVIOUS_TABLE );
    logMessages.add( LOAD_INFO );
    // The add for SETUSERFILTERTASK_TEXT sits here, not beside its declaration. Because the set
    // keeps no order, membership is the same either way.
    logMessages.add( SETUSERFILTERTASK_TEXT );
    logMessages.add( CLEAR_WARNING );
    logMessages.add( OBJECTCLASS_WARNING );
    logMessages.add( ACKNOWLED_WARNING );

    // Returns the set it just built. Nothing is cached between calls, so the set is rebuilt each
    // time the method runs.
    return logMessages;
  }
}
