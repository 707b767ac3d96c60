package com.renlalio.metrica.alarms.alarmviewergui.utils;

import com.renlalio.metrica.alarms.alarmviewergui.client.AlarmViewerAccessWrapper;
import com.renlalio.metrica.cs.logservice.LogMessageParameters;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.viewer.CommonImageStore;

import java.util.Locale;

import javax.swing.ImageIcon;

public class AlarmViewerImageStore extends CommonImageStore
{

    /**
     * 
     * @label Alarm Viewer Image File Name
     * @type String
     */
    public static final String ALARM_VIEWER_IMAGE = "alarmviewer.gif";

    /**
     * Lazily created on the first call to getInstance().
     */
    private static AlarmViewerImageStore _instance = null;
    /**
     * The subsystem and application contexts passed to the image store to locate this viewer's
     * images.
     */
    private static final String IMAGE_ALARMS_SUBSYSTEM_ROOT_CONTEXT = "virtuo_alarms";
    private static final String IMAGE_ALARM_VIEWER_APPLICATION_CONTEXT = "alarmviewer";

    protected AlarmViewerImageStore(Locale locale)
    {
        super(locale);
    }

    /* Common images: company level resource (image) bundle */
    public ImageIcon getCommonImage(String imageName)
    {
        // Stays null if the superclass lookup throws. The failure is logged, and callers must
        // handle a null icon.
        ImageIcon image = null;

        try
        {
            image = super.getImage(imageName);
        }
        catch (Exception ex)
        {
            AlarmViewerUtils.getLogger().log(AlarmViewerLog.RECOVERABLE_EXCEPTION, ex);
        }

        return image;
    }

    /**
     * Gets the Image for the given parameter.
     * 
     * @param imageName The name of the image to load.
     * @return The image, or null if it could not be loaded
     */
    public ImageIcon getImage(String imageName)
    {
        // Returns null on failure after logging both the image name and the exception. No
        // exception reaches the caller.
        ImageIcon image = null;

        try
        {
            /*
             * Get the image from the image store
             */
            image = getImageStore().getImageIcon(IMAGE_ALARMS_SUBSYSTEM_ROOT_CONTEXT,
                    IMAGE_ALARM_VIEWER_APPLICATION_CONTEXT, imageName);
        }
        catch (Exception ex)
        {
            AlarmViewerUtils.getLogger().log(AlarmViewerLog.GET_IMAGE_ERROR,
                    new LogMessageParameters(imageName));
            AlarmViewerUtils.getLogger().log(AlarmViewerLog.RECOVERABLE_EXCEPTION, ex);
        }

        return image;
    }

    /**
     * Gets the instance of the image store.
     * 
     * @return The image store
     */
    public static AlarmViewerImageStore getInstance()
    {
        // The lazy creation is not synchronized, so it is meant to be called from a single thread.
        if (_instance == null)
        {
            try
            {
                _instance = new AlarmViewerImageStore(getUserLocale());
            }
            catch (MetricaSystemException ex)
            {
                // The exception is rethrown unchanged, so a failed creation leaves _instance null
                // and the next call tries again.
                throw ex;
            }
        }

        return _instance;
    }

    /**
     * Returns the user's locale
     * 
     * @return the users locale
     */
    private static Locale getUserLocale()
    {
        return AlarmViewerAccessWrapper.getInstance().getUserLocale();
    }

}
