/*
 * Console debugging helpers that write to standard output. The single-value and table-model print
 * overloads print a banner line first, and every overload passes each item to log, which prints
 * either a framed value or a null marker.
 */
package com.renlalio.metrica.alarms.alarmviewergui.utils;

import com.renlalio.metrica.alarms.alarmviewergui.AlarmViewerTableModel;

import java.util.Iterator;
import java.util.Vector;

public class AlarmViewerPrintUtils
{
    /**
     * The Source Version
     */
    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

    public static void print(String s)
    {
        System.out.println(" -- Printing --");
        log(s);
    }

    public static void print(Object s)
    {
        System.out.println(" -- Printing --");
        log(s);
    }

    /**
     * Every element is cast to String, so any other element type fails with ClassCastException;
     * unlike the other overloads, no banner line is printed.
     */
    public static void print(Vector v)
    {
        Iterator iter = v.iterator();
        while (iter.hasNext())
        {
            String item = (String) iter.next();
            log(item);
        }
    }

    /**
     * Prints only the column names, one per line, and no row data.
     */
    public static void print(AlarmViewerTableModel tableModel)
    {
        System.out.println(" -- Printing the TableModel --");
        for (int i = 0; i < tableModel.getColumnCount(); i++)
        {
            log(tableModel.getColumnName(i));
        }
    }

    /**
     * For example, log("abc") prints " - abc -", and log(null) prints " -- null --".
     */
    public static void log(String s)
    {
        if (s == null)
        {
            System.out.println(" -- null --");
        }
        else
        {
            System.out.println(" - " + s + " -");
        }
    }

    public static void log(Object s)
    {
        if (s == null)
        {
            System.out.println(" -- null --");
        }
        else
        {
            System.out.println(" - " + s + " -");
        }
    }

}
