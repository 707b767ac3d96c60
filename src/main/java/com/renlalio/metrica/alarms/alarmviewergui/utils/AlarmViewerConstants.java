/*
 * String constants shared across the alarm viewer: the property context, a property key, a
 * message-key prefix and the names used for the application, its image root and its module.
 */
package com.renlalio.metrica.alarms.alarmviewergui.utils;

/**
 * This class contains all the relevant constants for the alarmviewer application.
 * 
 * 
 */
public class AlarmViewerConstants
{

    /*
     * The source version string
     */
    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

    // Common constants
    public static final String ALARM_VIEWER_CONTEXT = "com.renlalio.metrica.alarms.alarmviewer";
    public static final String ALARM_VIEWER_POLL_INTERVAL = "refresh_interval";

    /**
     * Matches the leading part of the colour and help property keys, e.g.
     * alarmviewer_critical_color and alarmviewer_helpDomainName.
     */
    public static final String ALARM_VIEWER_MSG_PREFIX = "alarmviewer_";
    public static final String DEFAULT_APPLICATION_NAME = "Metrica Alarm Viewer";
    public static final String SUBSYSTEM_IMAGE_ROOT_CONTEXT = "metrica_alarms";
    public static final String ALARM_VIEWER_MODULE_NAME = "alarmviewer";

    public static final String VERSION_TAG = "%R%";
    public static final String COMPANY_NAME = " Sample Vendor Co ";

}
