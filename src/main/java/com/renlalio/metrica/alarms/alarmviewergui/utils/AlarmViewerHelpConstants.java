/*
 * Property context and keys for online help. AlarmViewerUtils.getBaseHelpURL reads the five HELP_*
 * keys from ALARM_VIEWER_HELP_CONTEXT and combines their values into one base help URL, which it
 * caches.
 */
package com.renlalio.metrica.alarms.alarmviewergui.utils;

public class AlarmViewerHelpConstants
{

    /*
     * The source version string
     */
    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

    // Common constants
    public static final String ALARM_VIEWER_HELP_CONTEXT = "com.renlalio.metrica.alarms.alarmviewer.help";
    public static final String MAIN_HELP_PAGE = "alarmviewer_mainHelpPage";
    public static final String OVERVIEW_HELP_PAGE = "alarmviewer_overviewHelpPage";
    public static final String COLUMN_FILTER_HELP_PAGE = "alarmviewer_columnFilterHelpPage";
    public static final String ALARM_TYPE_FILTER_HELP_PAGE = "alarmviewer_alarmTypeFilterHelpPage";
    public static final String ALARM_NAME_FILTER_HELP_PAGE = "alarmviewer_alarmNameFilterHelpPage";
    public static final String CHANNEL_FILTER_HELP_PAGE = "alarmviewer_channelFilterHelpPage";
    public static final String AGE_FILTER_HELP_PAGE = "alarmviewer_ageFilterHelpPage";
    public static final String SEVERITY_FILTER_HELP_PAGE = "alarmviewer_severityFilterHelpPage";
    /**
     * All five HELP_* keys are required; if any one resolves to null, getBaseHelpURL throws
     * MetricaSystemException rather than build a partial URL.
     */
    public static final String HELP_DOMAIN_NAME = "alarmviewer_helpDomainName";
    public static final String HELP_CONTEXT_NAME = "alarmviewer_helpContextName";
    /**
     * The root and application values are joined with a slash into the last URL argument, so root
     * docs and application viewer give docs/viewer.
     */
    public static final String HELP_ROOT_NAME = "alarmviewer_helpRootName";
    public static final String HELP_APPLICATION_NAME = "alarmviewer_helpApplicationName";
    public static final String HELP_LOCALE_NAME = "alarmviewer_helpLocaleName";

}
