/*
 * Static helpers for the viewer: a logger built from properties, a base help URL built from help
 * properties, and a parser that pulls one quoted parameter value out of a tagged alarm body. The
 * logger and the URL are built on first use and kept in static fields, so later calls reuse them;
 * when building fails, the field stays null and the next call tries again.
 */
package com.renlalio.metrica.alarms.alarmviewergui.utils;

import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.alarms.alarmviewergui.AlarmViewerPanel;
import com.renlalio.metrica.alarms.alarmviewergui.client.AlarmViewerAccessWrapper;
import com.renlalio.metrica.cs.logservice.LogLevel;
import com.renlalio.metrica.cs.logservice.LogManager;
import com.renlalio.metrica.cs.logservice.Logger;
import com.renlalio.metrica.cs.logservice.LoggerImpl;
import com.renlalio.metrica.cs.logservice.LoggerJDBCImpl;
import com.renlalio.metrica.cs.logservice.LoggerTextFileImpl;
import com.renlalio.metrica.cs.logservice.LoggerType;
import com.renlalio.metrica.cs.propertyservice.common.Property;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.util.help.URLRetriever;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class AlarmViewerUtils
{

    /*
     * The source version string
     */
    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

    /**
     * Stays null if setup fails, so each later getLogger call repeats the whole setup and can show
     * the error dialog again.
     */
    private static Logger _logger = null;
    /**
     * Set only once all five help properties resolve; a failed attempt leaves it null.
     */
    private static String _baseHelpURL = null;

    public static Logger getLogger()
    {
        if (_logger == null)
        {
            try
            {
                // The level and type entries are always put, with null values when a property is
                // missing, so LogManager always receives both keys.
                Map properties = new HashMap();
                Property logLevel = findProperty(AlarmViewerConstants.ALARM_VIEWER_CONTEXT,
                        LogLevel.getPropertyName());
                Property logType = findProperty(AlarmViewerConstants.ALARM_VIEWER_CONTEXT,
                        LoggerType.getPropertyName());

                properties.put(LogLevel.getPropertyName(), null == logLevel ? null : logLevel
                        .getValue());
                properties.put(LoggerType.getPropertyName(), null == logType ? null : logType
                        .getValue());

                // Extra settings depend on the logger type: the database type adds the JDBC URL
                // from the log service context, and the file type adds a file name read from the
                // viewer context; any other type gets only level and type.
                if (null != logType)
                {
                    if (logType.getValue().equals(LoggerType.DATABASE.toString()))
                    {
                        Property logDatabaseURL = findProperty(LoggerImpl.getLogServiceContext(),
                                LoggerJDBCImpl.getURLPropertyName());
                        properties.put(LoggerJDBCImpl.getURLPropertyName(), logDatabaseURL
                                .getValue());
                    }

                    else if (logType.getValue().equals(LoggerType.FILE.toString()))
                    {
                        // The file name is read through AlarmExporterGUIUtilities rather than
                        // findProperty, so it arrives as a plain string with no Property wrapper.
                        String logFileName = AlarmExporterGUIUtilities.getProperty(
                                AlarmViewerConstants.ALARM_VIEWER_CONTEXT, LoggerTextFileImpl
                                        .getFileNamePropertyName());
                        properties.put(LoggerTextFileImpl.getFileNamePropertyName(), logFileName);
                    }
                }

                _logger = LogManager.createLoggerFromProperties(
                        AlarmViewerConstants.ALARM_VIEWER_CONTEXT, properties);
            }
            catch (Exception ex)
            {
                // Every setup failure ends here, including lookup errors wrapped by findProperty.
                // The stack trace goes to standard error, a modal error dialog opens over the
                // viewer frame, and the method returns null.
                ex.printStackTrace();

                // display message to user/sysadmin
                JOptionPane
                        .showMessageDialog(
                                AlarmViewerPanel.getFrame(),
                                "Cannot connect to the alarm viewer module. Please check the log file for further details.",
                                "Error", JOptionPane.ERROR_MESSAGE);

            }

        }

        return _logger;
    }

    /**
     * Wraps any lookup failure in a MetricaSystemException whose message names the property, the
     * context and the underlying message. A successful lookup may still return null, which
     * getLogger checks for level and type.
     */
    private static Property findProperty(String context, String propertyName)
            throws MetricaSystemException
    {
        Property property = null;
        try
        {
            property = AlarmViewerAccessWrapper.getInstance().findProperty(context, propertyName);
        }
        catch (Exception ex)
        {
            // #[Declare(?, AlarmViewerLog.PROPERTY_EXCEPTION)]
            /**
             * 
             * @label Error in finding property '{0}' under context '{1}'. {2}
             * @type log
             */

            throw new MetricaSystemException("Error in finding property '" + propertyName
                    + "' under context '" + context + "'. " + ex.getMessage());
        }

        return property;
    }

    /**
     * Reads the five help properties and builds the URL once through URLRetriever, passing domain,
     * context, locale and the root/application path in that order.
     */
    public static String getBaseHelpURL() throws MetricaSystemException
    {
        if (null == _baseHelpURL)
        {
            String domainName = AlarmViewerAccessWrapper.getInstance().getProperty(
                    AlarmViewerHelpConstants.ALARM_VIEWER_HELP_CONTEXT,
                    AlarmViewerHelpConstants.HELP_DOMAIN_NAME);

            String contextName = AlarmViewerAccessWrapper.getInstance().getProperty(
                    AlarmViewerHelpConstants.ALARM_VIEWER_HELP_CONTEXT,
                    AlarmViewerHelpConstants.HELP_CONTEXT_NAME);

            String rootName = AlarmViewerAccessWrapper.getInstance().getProperty(
                    AlarmViewerHelpConstants.ALARM_VIEWER_HELP_CONTEXT,
                    AlarmViewerHelpConstants.HELP_ROOT_NAME);

            String applicationName = AlarmViewerAccessWrapper.getInstance().getProperty(
                    AlarmViewerHelpConstants.ALARM_VIEWER_HELP_CONTEXT,
                    AlarmViewerHelpConstants.HELP_APPLICATION_NAME);

            String localeName = AlarmViewerAccessWrapper.getInstance().getProperty(
                    AlarmViewerHelpConstants.ALARM_VIEWER_HELP_CONTEXT,
                    AlarmViewerHelpConstants.HELP_LOCALE_NAME);

            // Nothing is cached when this throws, so a later call reads all five properties again.
            if (domainName == null || contextName == null || rootName == null
                    || applicationName == null || localeName == null)
            {
                // Missing properties means help will not work
                throw new MetricaSystemException(
                        "Online Help does not work due to missing help properties");
            }
            _baseHelpURL = URLRetriever.getPathForHelpDialogue(domainName, contextName, localeName,
                    rootName + "/" + applicationName);
        }
        return _baseHelpURL;
    }

    /**
     * Returns the value of one parameter in a tagged body, or an empty string when the start tag
     * with that name, the end tag after it, or any non-quote text is missing. For example,
     * <STARTPARAM>ALARM_ID"42"<ENDPARAM> with ALARM_ID yields 42.
     */
    public static String convertFilterableBodyToParameter(String filterableBody, String parameterName)
    {
        String parameterValue = "";

        // The search includes the name right after the start tag, so the first tag carrying that
        // name is chosen.
        int start = filterableBody.indexOf(FilterableBodyConstants.START_PARAM + parameterName);

        if (-1 != start)
        {
            // Searching from start pairs this parameter with its own end tag rather than an
            // earlier one.
            int end = filterableBody.indexOf(FilterableBodyConstants.END_PARAM, start);
            if (-1 != end)
            {
                // end - 1 drops the one character just before the end tag, normally the closing
                // quote; in the example the substring becomes "42 with only its leading quote.
                String paramToParse = filterableBody.substring(start
                        + FilterableBodyConstants.START_PARAM.length() + parameterName.length(),
                        end - 1);

                // Quotes are delimiters and are skipped, so the first token is the text after the
                // opening quote: "42 gives 42.
                StringTokenizer st = new StringTokenizer(paramToParse, FilterableBodyConstants.DOUBLE_QUOTE);
                if (st.hasMoreTokens())
                {
                    parameterValue = st.nextToken();
                }
            }
        }

        return parameterValue;
    }
}
