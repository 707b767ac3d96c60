package com.renlalio.metrica.alarms.alarmservice.server;

import java.io.Serializable;

/**
 * Stand-in for the alarm service's alarm record; a text field not given is empty. The server
 * hands out copies (see copy()), as a remote call would.
 */
public class Alarm implements Serializable, Cloneable
{
    /** -1 marks a placeholder that holds only a time. */
    private int alarmId = -1;
    private boolean ack;
    private String ackComment = "";
    private String ackUserId = "";
    private String additionalText = "";
    private String eventSource = "";
    /** In seconds. */
    private long eventTime;
    private String eventType = "";
    /** In milliseconds. */
    private long lastUpdateTime;
    private String monitoredAttribute = "";
    private String notificationId = "";
    private String objectClass = "";
    private String objectName = "";
    private String predicate = "";
    private String probableCause = "";
    private String severity = "";
    private String specificProblem = "";
    private String trendIndication = "";
    private String reportId = "";
    private String parentFolderID = "";

    public Alarm copy()
    {
        try
        {
            return ( Alarm )clone();
        }
        catch( CloneNotSupportedException e )
        {
            throw new IllegalStateException( e );
        }
    }

    public int getAlarmId()
    {
        return alarmId;
    }

    public void setAlarmId( int alarmId )
    {
        this.alarmId = alarmId;
    }

    public boolean getAck()
    {
        return ack;
    }

    public void setAck( boolean ack )
    {
        this.ack = ack;
    }

    public String getAckComment()
    {
        return ackComment;
    }

    public void setAckComment( String ackComment )
    {
        this.ackComment = ackComment;
    }

    public String getAckUserId()
    {
        return ackUserId;
    }

    public void setAckUserId( String ackUserId )
    {
        this.ackUserId = ackUserId;
    }

    public String getAdditionalText()
    {
        return additionalText;
    }

    public void setAdditionalText( String additionalText )
    {
        this.additionalText = additionalText;
    }

    public String getEventSource()
    {
        return eventSource;
    }

    public void setEventSource( String eventSource )
    {
        this.eventSource = eventSource;
    }

    public long getEventTime()
    {
        return eventTime;
    }

    public void setEventTime( long eventTime )
    {
        this.eventTime = eventTime;
    }

    public String getEventType()
    {
        return eventType;
    }

    public void setEventType( String eventType )
    {
        this.eventType = eventType;
    }

    public long getLastUpdateTime()
    {
        return lastUpdateTime;
    }

    public void setLastUpdateTime( long lastUpdateTime )
    {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getMonitoredAttribute()
    {
        return monitoredAttribute;
    }

    public void setMonitoredAttribute( String monitoredAttribute )
    {
        this.monitoredAttribute = monitoredAttribute;
    }

    public String getNotificationId()
    {
        return notificationId;
    }

    public void setNotificationId( String notificationId )
    {
        this.notificationId = notificationId;
    }

    public String getObjectClass()
    {
        return objectClass;
    }

    public void setObjectClass( String objectClass )
    {
        this.objectClass = objectClass;
    }

    public String getObjectName()
    {
        return objectName;
    }

    public void setObjectName( String objectName )
    {
        this.objectName = objectName;
    }

    public String getPredicate()
    {
        return predicate;
    }

    public void setPredicate( String predicate )
    {
        this.predicate = predicate;
    }

    public String getProbableCause()
    {
        return probableCause;
    }

    public void setProbableCause( String probableCause )
    {
        this.probableCause = probableCause;
    }

    public String getSeverity()
    {
        return severity;
    }

    public void setSeverity( String severity )
    {
        this.severity = severity;
    }

    public String getSpecificProblem()
    {
        return specificProblem;
    }

    public void setSpecificProblem( String specificProblem )
    {
        this.specificProblem = specificProblem;
    }

    public String getTrendIndication()
    {
        return trendIndication;
    }

    public void setTrendIndication( String trendIndication )
    {
        this.trendIndication = trendIndication;
    }

    public String getReportId()
    {
        return reportId;
    }

    public void setReportId( String reportId )
    {
        this.reportId = reportId;
    }

    public String getParentFolderID()
    {
        return parentFolderID;
    }

    public void setParentFolderID( String parentFolderID )
    {
        this.parentFolderID = parentFolderID;
    }
}
