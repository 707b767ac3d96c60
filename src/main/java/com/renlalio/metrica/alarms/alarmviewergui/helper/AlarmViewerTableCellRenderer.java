package com.renlalio.metrica.alarms.alarmviewergui.helper;

import com.renlalio.metrica.alarms.alarmservice.server.Alarm;
import com.renlalio.metrica.alarms.alarmviewergui.AlarmViewerTableModel;
import com.renlalio.metrica.alarms.alarmviewergui.client.AlarmViewerAccessWrapper;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerColorConstants;
import com.renlalio.metrica.alarms.alarmviewergui.utils.TableSorter;

import java.awt.Color;
import java.awt.Component;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This class formats a table cell proportional to the alarm of the properties and relevant alarm
 * contained in that cell. It uses the this alarms severity to give the table cell a particular
 * background colour.
 * 
 */
public class AlarmViewerTableCellRenderer extends DefaultTableCellRenderer
{

    /*
     * The source version string
     */
    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

    private static final String CRITICAL = "Critical";
    private static final String DEFAULT_COLOR = "Default";

    /**
     * Severity colour property values, filled on first lookup and kept for the life of the class.
     * A null value read from the property source is stored as null, so it is fetched again on the
     * next lookup.
     */
    private static final Map _propertyCache = Collections.synchronizedMap(new HashMap());

    /* Colours */
    private Color SELECTION = UIManager.getColor("Table.selectionBackground");

    /**
     * Maps the colour names that may appear as property values to AWT colours. A property value
     * not listed here gives a null colour.
     */
    private static final Map COLOR_OBJECT_MAP = Collections.unmodifiableMap(new HashMap()
    {
        {
            put("blue", Color.blue);
            put("red", Color.red);
            put("yellow", Color.yellow);
            put("orange", new Color(255, 125, 0));
            put("paleGreen", new Color(153, 255, 153));
            put("lightBlue", new Color(154, 198, 255));
            put("pink", Color.pink);
            put("gray", Color.gray);
            put("cyan", Color.cyan);
            put("green", Color.green);
            put("white", Color.white);
            put(DEFAULT_COLOR, Color.gray);
        }
    });

    private Border borderSelected = null;
    private Border borderNotSelected = null;

    /**
     * Maps each severity text to the property key holding its colour name. Severities not listed
     * fall back to DEFAULT_COLOR.
     */
    private static final Map COLOR_PROPERTY_MAP = Collections.unmodifiableMap(new HashMap()
    {
        {
            put(CRITICAL, AlarmViewerColorConstants.ALARMVIEWER_CRITICAL_COLOR);
            put("Major", AlarmViewerColorConstants.ALARMVIEWER_MAJOR_COLOR);
            put("Minor", AlarmViewerColorConstants.ALARMVIEWER_MINOR_COLOR);
            put("Warning", AlarmViewerColorConstants.ALARMVIEWER_WARNING_COLOR);
            put("Cleared", AlarmViewerColorConstants.ALARMVIEWER_CLEARED_COLOR);
            put("Indeterminate", AlarmViewerColorConstants.ALARMVIEWER_INDETERMINATE_COLOR);
        }
    });

    public AlarmViewerTableCellRenderer()
    {
        super();

        setOpaque(true);

        // Both borders pad the cell by 3 pixels on each side and draw a 1 pixel selection-coloured
        // line inside. Only the padding colour differs, white or the selection colour, so
        // selecting a row does not shift the text.
        final Border UNSELECTED_PADDED_BORDER = BorderFactory.createMatteBorder(3, 3, 3, 3,
                Color.white);
        final Border SELECTED_PADDED_BORDER = BorderFactory.createMatteBorder(3, 3, 3, 3,
                SELECTION);

        borderNotSelected = new CompoundBorder(UNSELECTED_PADDED_BORDER, BorderFactory
                .createLineBorder(SELECTION, 1));

        borderSelected = new CompoundBorder(SELECTED_PADDED_BORDER, BorderFactory.createLineBorder(
                SELECTION, 1));

        setHorizontalAlignment(CENTER);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column)
    {
        // The superclass call sets the text and the default colours first, and the lines below
        // then override its foreground, background and border.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // The foreground is reset on every call because one renderer instance is reused for all
        // cells. Otherwise white text left from a Critical row would carry over to the next row.
        setForeground(Color.black);
        String severity = getSeverity(table, row);

        if (severity.equals(CRITICAL))
        {
            setForeground(Color.white); // Show white text for severe
                                        // alarms
        }

        setBackground(getColor(severity));

        if (isSelected)
        {
            setBorder(borderSelected);
        }
        else
        {
            setBorder(borderNotSelected);
        }

        // The table model must be a TableSorter that wraps an AlarmViewerTableModel, or this cast
        // throws ClassCastException. The row number is passed to the wrapped model unchanged.
        TableSorter tableModel = (TableSorter) (table.getModel());
        AlarmViewerTableModel tm = (AlarmViewerTableModel) (tableModel.getModel());
        setToolTipText(tm.getAlarmAcknowledgement(row));

        return this;
    }

    /**
     * Gets the severity text for the given row
     * 
     * @param table The table from which to find the Severity
     * @param row The row number from which to find the Severity
     * 
     * @return The severity text
     */
    private String getSeverity(JTable table, int row)
    {
        TableSorter sorter = (TableSorter) table.getModel();
        AlarmViewerTableModel model = (AlarmViewerTableModel) sorter.getModel();

        // A row with no alarm gives an empty severity, which then takes the default colour.
        Alarm alarm = model.getAlarm(row);
        if (null == alarm)
        {
            return "";
        }
        return alarm.getSeverity();
    }

    /**
     * Gets the property value, first checking the local cache,
     * 
     * @param propName Property name
     * @return property value
     */
    private static String getProperty(String propName)
    {
        String value = (String) _propertyCache.get(propName);
        if (value == null)
        {
            value = AlarmViewerAccessWrapper.getInstance().getProperty(
                    AlarmViewerColorConstants.ALARMVIEWER_CONTEXT, propName);
            // The entry is stored even when the value is null.
            _propertyCache.put(propName, value);
        }

        return value;
    }

    /**
     * Get the Colour for the given Severity
     * 
     * @param severity The Severity name
     * @return Colour to use
     * 
     * @note if the severity has no colour property the DEFAULT color is returned.
     */
    private static Color getColor(String severity)
    {
        String propName = (String) COLOR_PROPERTY_MAP.get(severity);
        if (null != propName)
        {
            // now just get the value
            String colorName = getProperty(propName);
            // Returns null when the configured colour name is not a key in COLOR_OBJECT_MAP, and
            // setBackground then receives null.
            return (Color) COLOR_OBJECT_MAP.get(colorName);
        }

        return (Color) COLOR_OBJECT_MAP.get(DEFAULT_COLOR);
    }
}
