package com.renlalio.metrica.alarms.alarmviewergui.utils;

import com.renlalio.metrica.alarms.alarmviewergui.client.AlarmViewerAccessWrapper;
import com.renlalio.metrica.alarms.gui.AlarmApplet;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

public class MessageCatalogue {

    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";
    private static Map _localeMessages = new HashMap();

    /**
     * Get message text by message ID, falling back to the ID itself
     */
    public static String getMessage(String messageID) {
        String retVal = messageID;
        try {
            // A cast failure lands in the catch, which recurses into getMessage for the dialog
            // title; that lookup usually returns the key, so recursion ends.
            retVal = (String)_localeMessages.get(messageID);
            return retVal != null?retVal:messageID;
        } catch (Exception e) {
            AlarmViewerUtils.getLogger().log(AlarmViewerLog.RECOVERABLE_EXCEPTION, e);
            JOptionPane.showMessageDialog(AlarmApplet.getParentFrame(), e.getMessage(), getMessage(AlarmViewerLog.ERROR.getMessageName()), JOptionPane.ERROR_MESSAGE);
        }
        return retVal;
    }

    /**
     * Load locale message entries
     */
    public static void init() {
        // Loading runs only while the map is empty; a failed load leaves it empty, so the next
        // init() call retries.
        if(_localeMessages.size() == 0) {
            try {
                _localeMessages.putAll(AlarmViewerAccessWrapper.getInstance().getMessagesWithPrefix("alarmvieweraccess_"));
                // Keys under "alarmviewer_" load second, so on a duplicate key they replace
                // "alarmvieweraccess_" entries.
                _localeMessages.putAll(AlarmViewerAccessWrapper.getInstance().getMessagesWithPrefix(AlarmViewerConstants.ALARM_VIEWER_MSG_PREFIX));
            } catch (Exception transEx) {
                // The dialog says the application will terminate, but this method only reports and
                // returns; lookups then fall back to message IDs.
                JOptionPane.showMessageDialog(AlarmApplet.getParentFrame(), "Cannot get locale messages. Application will terminate.", "Error", JOptionPane.ERROR_MESSAGE, AlarmViewerImageStore.getInstance().getCommonImage("error.png"));
                try {
                    if(null != AlarmViewerUtils.getLogger()) {
                        AlarmViewerUtils.getLogger().log(AlarmViewerLog.FATAL_EXCEPTION, transEx);
                    }
                    else {
                        transEx.printStackTrace();
                    }
                } catch (Exception ee) {
                    // failures while reporting the error are ignored
                }
            }
        }
    }
}
