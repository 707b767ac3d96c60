package com.renlalio.metrica.alarms.alarmviewergui.utils;

/**
 * This class contains the property contex and prpoerty keys for those specific to
 * AlarmViewerTableCellRenderer
 * 
 */
public class AlarmViewerColorConstants
{

    /*
     * The source version string
     */
    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

    // Common constants
    public static final String ALARMVIEWER_CONTEXT = "com.renlalio.metrica.alarms.alarmviewer";
    /**
     * Property keys whose values are colour names looked up in the renderer's COLOR_OBJECT_MAP,
     * for example "red" or "orange".
     */
    public static final String ALARMVIEWER_CRITICAL_COLOR = "alarmviewer_critical_color";
    public static final String ALARMVIEWER_MAJOR_COLOR = "alarmviewer_major_color";
    public static final String ALARMVIEWER_MINOR_COLOR = "alarmviewer_minor_color";
    public static final String ALARMVIEWER_WARNING_COLOR = "alarmviewer_warning_color";
    public static final String ALARMVIEWER_CLEARED_COLOR = "alarmviewer_cleared_color";
    public static final String ALARMVIEWER_INDETERMINATE_COLOR = "alarmviewer_indeterminate_color";

}
