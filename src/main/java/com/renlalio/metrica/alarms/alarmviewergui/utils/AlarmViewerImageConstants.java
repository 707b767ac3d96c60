package com.renlalio.metrica.alarms.alarmviewergui.utils;

/**
 * This class contains explicitly the names of all the Global Images (<subSystem_> non-<subModule_>
 * images) used within the Alarm Viewer code . The format in the public static strings specifies the
 * file names.
 * 
 */
public class AlarmViewerImageConstants
{

    /*
     * The source version string
     */
    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

    /**
     * Error image
     */
    public static final String ERROR_IMAGE = "error.gif";

    /**
     * Information image
     */
    public static final String INFO_IMAGE = "info.gif";

    /**
     * Viewer image
     */
    public static final String VWR_IMAGE = "vwr.gif";

    /**
     * Rewind disable image
     */
    public static final String REWIND_DISABLE_IMAGE = "rewindDisable.gif";

    /**
     * Pause disable image
     */
    public static final String PAUSE_DISABLE_IMAGE = "pauseDisable.gif";

    /**
     * Forward disable image
     */
    public static final String FORWARD_DISABLE_IMAGE = "forwardDisable.gif";

    /**
     * Help image
     */
    public static final String HELP_IMAGE = "help.gif";

    /**
     * Rewind image
     */
    public static final String REWIND_IMAGE = "rewind.gif";

    /**
     * Forward image
     */
    public static final String FORWARD_IMAGE = "forward.gif";

    /**
     * Pause image
     */
    public static final String PAUSE_IMAGE = "pause.gif";

    /**
     * Green tick image
     */
    public static final String GREEN_TICK_IMAGE = "greenTick.gif";

    /**
     * Red cross image
     */
    public static final String RED_CROSS_IMAGE = "redCross.gif";

    /**
     * Select all image
     */
    public static final String SELECT_ALL_IMAGE = "selectAll.gif";

    /**
     * Select image
     */
    public static final String SELECT_IMAGE = "select.gif";

    /**
     * Unselect image
     */
    public static final String UNSELECT_IMAGE = "unselect.gif";

    /**
     * Clear all image
     */
    public static final String CLEAR_ALL_IMAGE = "clearAll.gif";

}
