package com.renlalio.metrica.alarms.alarmvieweraccess;

import com.renlalio.metrica.alarms.alarmservice.server.Alarm;
import com.renlalio.metrica.cs.propertyservice.common.Property;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * Stand-in for the business interface of the alarm viewer's server bean.
 */
public interface AlarmViewerAccess
{
    String[] getDefaultAvailableSeverities() throws RemoteException;

    String[] getDefaultAvailableColumnNames() throws RemoteException;

    String[] getAllSeverities() throws RemoteException;

    String[] getAllColumnNames() throws RemoteException;

    Vector getDefaultAvailableNetworkClasses() throws RemoteException;

    List getLatestAlarms( AlarmFilter filter ) throws RemoteException;

    Vector getPreviousAlarmBlock( AlarmFilter filter, Alarm alarm ) throws RemoteException;

    Vector getNextAlarmBlock( AlarmFilter filter, Alarm alarm ) throws RemoteException;

    void acknowledgeAlarmWithComment( int alarmId, String userName, String comment )
        throws MetricaBusinessException, RemoteException;

    void acknowledgeAlarmNoComment( int alarmId, String userName )
        throws MetricaBusinessException, RemoteException;

    void clearAlarm( Alarm alarm )
        throws MetricaSessionException, MetricaBusinessException, RemoteException;

    Properties getUserFilter( String userName, String filterName )
        throws MetricaBusinessException, RemoteException;

    void setUserFilter( String userName, String filterName, Properties filter )
        throws MetricaBusinessException, RemoteException;

    Property findProperty( String context, String name )
        throws MetricaBusinessException, RemoteException;

    Collection getProperties( String context ) throws MetricaBusinessException, RemoteException;

    Map getMessagesWithPrefix( String prefix ) throws RemoteException;
}
