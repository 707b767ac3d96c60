package com.renlalio.metrica.alarms.alarmvieweraccess;

import java.io.Serializable;
import java.util.Vector;

/**
 * Stand-in for the alarm viewer server's filter: the severities and object classes to show (a
 * null object class filter means no filtering), the visible columns, and an age filter.
 */
public class AlarmFilter implements Serializable
{
    private Vector _severityFilter = null;
    private String[] _visibleColumnFilter = null;
    private Vector _managedObjectClassFilter = null;
    private Vector _ageFilter = null;

    public Vector getSeverityFilter()
    {
        return _severityFilter;
    }

    public void setSeverityFilter( Vector severities )
    {
        _severityFilter = severities;
    }

    public String[] getVisibleColumnFilter()
    {
        return _visibleColumnFilter;
    }

    public void setVisibleColumnFilter( String[] columns )
    {
        _visibleColumnFilter = columns;
    }

    public Vector getManagedObjectClassFilter()
    {
        return _managedObjectClassFilter;
    }

    public void setManagedObjectClassFilter( Vector objectClasses )
    {
        _managedObjectClassFilter = objectClasses;
    }

    public void setAgeFilter( Vector ageFilter )
    {
        _ageFilter = ageFilter;
    }
}
