/*
 * Tag strings and parameter names for the tagged alarm body that
 * AlarmViewerUtils.convertFilterableBodyToParameter parses. Each value follows START_PARAM plus
 * the parameter name, sits in double quotes, and ends at END_PARAM.
 */
package com.renlalio.metrica.alarms.alarmviewergui.utils;

public interface FilterableBodyConstants
{

    /*
     * The source version string
     */
    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

    /**
     * The parameter name follows this tag directly with no separator, as in
     * <STARTPARAM>EVENT_TYPE"value"<ENDPARAM>.
     */
    public static final String START_PARAM = "<STARTPARAM>"; // <STARTPARAM>XXXXXX"
    public static final String END_PARAM = "<ENDPARAM>"; // <ENDPARAM>
    /**
     * Used as the tokenizer's delimiter set, so a quote character is never part of a parsed value.
     */
    public static final String DOUBLE_QUOTE = "\"";

    public static final String ALARM_ID = "ALARM_ID";
    public static final String NOTIFICATION_ID = "NOTIFICATION_ID";
    public static final String SPECIFIC_PROBLEM = "SPECIFIC_PROBLEM";
    public static final String MANAGED_OBJECT_CLASS = "MANAGED_OBJECT_CLASS";
    public static final String MANAGED_OBJECT_INSTANCE = "MANAGED_OBJECT_INSTANCE";
    public static final String EVENT_TYPE = "EVENT_TYPE";
    public static final String EVENT_TIME = "EVENT_TIME";
    /**
     * Unlike its neighbours, this holds the severity value Cleared, the same string the cell
     * renderer maps to the cleared colour, not an upper-case parameter name.
     */
    public static final String ALARM_CLEAR = "Cleared";
    public static final String PROBABLE_CAUSE = "PROBABLE_CAUSE";
    public static final String TREND_INDICATION = "TREND_INDICATION";
    public static final String MONITORED_ATTRIBUTE = "MONITORED_ATTRIBUTE";
    public static final String ADDITIONAL_TEXT = "ADDITIONAL_TEXT";
    public static final String ALARM_SEVERITY = "ALARM_SEVERITY";
    public static final String ALARM_PREDICATE = "ALARM_PREDICATE";

}
