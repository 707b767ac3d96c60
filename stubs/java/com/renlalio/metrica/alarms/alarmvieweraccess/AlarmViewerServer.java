package com.renlalio.metrica.alarms.alarmvieweraccess;

import com.renlalio.metrica.alarms.alarmservice.server.Alarm;
import com.renlalio.metrica.cs.propertyservice.common.Property;
import com.renlalio.metrica.cs.util.MetricaBusinessException;
import com.renlalio.metrica.cs.util.MetricaSystemException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Stand-in for the alarm viewer's server, run in the viewer's own process. It holds the alarms of
 * an alarm file (system property alarmviewer.alarmFile), read again when the file changes; keeps
 * each user's saved filters in files under a folder (alarmviewer.filterDir); hands out alarms in
 * blocks of alarmviewer.blockSize; and serves the settings and messages in the classpath's
 * .properties files, a system property of the same name overriding a setting.
 */
class AlarmViewerServer implements AlarmViewerAccess
{
    private static final String[] SEVERITIES =
        { "Critical", "Major", "Minor", "Warning", "Indeterminate", "Cleared" };
    private static final String[] COLUMNS =
        { "Acknowledge", "Perceived Severity", "Alarm Time", "Object Class", "Object Name",
          "Probable Cause", "Specific Problem", "Alarm Id", "Alarm Type", "Notification Identifier",
          "Event Time", "Monitored Attribute", "Additional Text", "Alarm Predicate",
          "Trend Indication", "Type Name", "Associated Report Id", "Folder Id" };
    /** The first seven columns are shown by default. */
    private static final int DEFAULT_COLUMN_COUNT = 7;

    private final Path _alarmFile =
        Paths.get( System.getProperty( "alarmviewer.alarmFile", "stubs/example-alarms.txt" ) );
    private final File _filterDir = new File( System.getProperty( "alarmviewer.filterDir",
        System.getProperty( "user.home" ) + File.separator + ".alarmviewer" ) );
    private final int _blockSize = Integer.getInteger( "alarmviewer.blockSize", 100 ).intValue();

    /** Alarms by id, in file order. */
    private Map _alarms = new TreeMap();
    private FileTime _readTime = null;
    private long _readSize = -1;

    AlarmViewerServer()
    {
        refresh();
    }

    /** Reads the alarm file again when it changed; held alarms keep their ack and clear state. */
    private synchronized void refresh()
    {
        try
        {
            FileTime time = Files.getLastModifiedTime( _alarmFile );
            long size = Files.size( _alarmFile );
            if( time.equals( _readTime ) && size == _readSize )
            {
                return;
            }
            Map read = new TreeMap();
            List lines = Files.readAllLines( _alarmFile );
            for( int i = 0; i < lines.size(); i++ )
            {
                String line = ( ( String )lines.get( i ) ).trim();
                if( line.length() > 0 && !line.startsWith( "#" ) )
                {
                    Alarm alarm = parse( line, i + 1 );
                    Alarm held = ( Alarm )_alarms.get( Integer.valueOf( alarm.getAlarmId() ) );
                    if( held != null && held.getAck() )
                    {
                        alarm.setAck( true );
                        alarm.setAckUserId( held.getAckUserId() );
                        alarm.setAckComment( held.getAckComment() );
                    }
                    if( held != null && "Cleared".equals( held.getSeverity() ) )
                    {
                        alarm.setSeverity( "Cleared" );
                    }
                    read.put( Integer.valueOf( alarm.getAlarmId() ), alarm );
                }
            }
            _alarms = read;
            _readTime = time;
            _readSize = size;
        }
        catch( IOException ex )
        {
            throw new MetricaSystemException( "Cannot read the alarm file " + _alarmFile + ": " + ex );
        }
    }

    /**
     * One alarm from fields such as "alarmId=7; severity=Major"; the id is the line number unless
     * given.
     */
    private static Alarm parse( String line, int lineNumber )
    {
        Alarm alarm = new Alarm();
        alarm.setAlarmId( lineNumber );
        String[] fields = line.split( ";" );
        Method[] methods = Alarm.class.getMethods();
        for( int i = 0; i < fields.length; i++ )
        {
            int eq = fields[i].indexOf( '=' );
            String name = eq < 0 ? fields[i].trim() : fields[i].substring( 0, eq ).trim();
            String value = eq < 0 ? "" : fields[i].substring( eq + 1 ).trim();
            if( name.length() == 0 )
            {
                continue;
            }
            Method setter = null;
            for( int m = 0; m < methods.length; m++ )
            {
                if( methods[m].getName().equalsIgnoreCase( "set" + name )
                    && methods[m].getParameterTypes().length == 1 )
                {
                    setter = methods[m];
                }
            }
            if( setter == null )
            {
                throw new MetricaSystemException( "Alarm file line " + lineNumber + ": unknown field '"
                    + name + "'" );
            }
            try
            {
                Class type = setter.getParameterTypes()[0];
                setter.invoke( alarm, type == int.class ? Integer.valueOf( value )
                    : type == long.class ? Long.valueOf( value )
                    : type == boolean.class ? Boolean.valueOf( value ) : ( Object )value );
            }
            catch( Exception ex )
            {
                throw new MetricaSystemException( "Alarm file line " + lineNumber + ": bad value of '"
                    + name + "': " + value );
            }
        }
        return alarm;
    }

    /** Copies of the alarms that pass the filter, newest first. */
    private synchronized List passing( AlarmFilter filter )
    {
        refresh();
        List result = new ArrayList();
        for( Iterator it = _alarms.values().iterator(); it.hasNext(); )
        {
            Alarm alarm = ( Alarm )it.next();
            Vector severities = filter.getSeverityFilter();
            Vector classes = filter.getManagedObjectClassFilter();
            if( ( severities == null || severities.contains( alarm.getSeverity() ) )
                && ( classes == null || classes.contains( alarm.getObjectClass() ) ) )
            {
                result.add( alarm.copy() );
            }
        }
        result.sort( new Comparator()
        {
            public int compare( Object a, Object b )
            {
                return Long.compare( ( ( Alarm )b ).getLastUpdateTime(),
                                     ( ( Alarm )a ).getLastUpdateTime() );
            }
        } );
        return result;
    }

    public List getLatestAlarms( AlarmFilter filter )
    {
        List alarms = passing( filter );
        return new Vector( alarms.subList( 0, Math.min( _blockSize, alarms.size() ) ) );
    }

    /** The block of passing alarms just older than the given alarm. */
    public Vector getPreviousAlarmBlock( AlarmFilter filter, Alarm alarm )
    {
        Vector older = new Vector();
        for( Iterator it = passing( filter ).iterator(); it.hasNext() && older.size() < _blockSize; )
        {
            Alarm a = ( Alarm )it.next();
            if( a.getLastUpdateTime() < alarm.getLastUpdateTime() )
            {
                older.add( a );
            }
        }
        return older;
    }

    /** The block of passing alarms just newer than the given alarm. */
    public Vector getNextAlarmBlock( AlarmFilter filter, Alarm alarm )
    {
        Vector newer = new Vector();
        for( Iterator it = passing( filter ).iterator(); it.hasNext(); )
        {
            Alarm a = ( Alarm )it.next();
            if( a.getLastUpdateTime() > alarm.getLastUpdateTime() )
            {
                newer.add( a );
            }
        }
        return new Vector( newer.subList( Math.max( 0, newer.size() - _blockSize ), newer.size() ) );
    }

    private Alarm held( int alarmId ) throws MetricaBusinessException
    {
        refresh();
        Alarm alarm = ( Alarm )_alarms.get( Integer.valueOf( alarmId ) );
        if( alarm == null )
        {
            throw new MetricaBusinessException( "Unknown alarm id " + alarmId );
        }
        return alarm;
    }

    public synchronized void acknowledgeAlarmWithComment( int alarmId, String userName,
                                                          String comment )
        throws MetricaBusinessException
    {
        Alarm alarm = held( alarmId );
        alarm.setAck( true );
        alarm.setAckUserId( userName );
        alarm.setAckComment( comment );
    }

    public void acknowledgeAlarmNoComment( int alarmId, String userName )
        throws MetricaBusinessException
    {
        acknowledgeAlarmWithComment( alarmId, userName, null );
    }

    public synchronized void clearAlarm( Alarm alarm ) throws MetricaBusinessException
    {
        held( alarm.getAlarmId() ).setSeverity( "Cleared" );
    }

    public String[] getAllSeverities()
    {
        return SEVERITIES.clone();
    }

    public String[] getDefaultAvailableSeverities()
    {
        String[] severities = new String[SEVERITIES.length - 1];
        System.arraycopy( SEVERITIES, 0, severities, 0, severities.length );
        return severities;
    }

    public String[] getAllColumnNames()
    {
        return COLUMNS.clone();
    }

    public String[] getDefaultAvailableColumnNames()
    {
        String[] columns = new String[DEFAULT_COLUMN_COUNT];
        System.arraycopy( COLUMNS, 0, columns, 0, columns.length );
        return columns;
    }

    /** The distinct object classes of the alarms held. */
    public synchronized Vector getDefaultAvailableNetworkClasses()
    {
        refresh();
        TreeSet classes = new TreeSet();
        for( Iterator it = _alarms.values().iterator(); it.hasNext(); )
        {
            String objectClass = ( ( Alarm )it.next() ).getObjectClass();
            if( objectClass.length() > 0 )
            {
                classes.add( objectClass );
            }
        }
        return new Vector( classes );
    }

    private File filterFile( String userName, String filterName )
    {
        return new File( _filterDir, userName + "." + filterName + ".properties" );
    }

    /** The saved filter, empty when nothing was saved. */
    public synchronized Properties getUserFilter( String userName, String filterName )
        throws MetricaBusinessException
    {
        Properties filter = new Properties();
        File file = filterFile( userName, filterName );
        if( file.exists() )
        {
            try( InputStream in = new FileInputStream( file ) )
            {
                filter.load( in );
            }
            catch( IOException ex )
            {
                throw new MetricaBusinessException( "Cannot read filter " + file + ": " + ex );
            }
        }
        return filter;
    }

    public synchronized void setUserFilter( String userName, String filterName, Properties filter )
        throws MetricaBusinessException
    {
        File file = filterFile( userName, filterName );
        _filterDir.mkdirs();
        try( OutputStream out = new FileOutputStream( file ) )
        {
            filter.store( out, filterName + " of " + userName );
        }
        catch( IOException ex )
        {
            throw new MetricaBusinessException( "Cannot save filter " + file + ": " + ex );
        }
    }

    /** The classpath's resource of that name, empty when there is none. */
    private static Properties load( String resource )
    {
        Properties properties = new Properties();
        try( InputStream in = AlarmViewerServer.class.getClassLoader().getResourceAsStream( resource ) )
        {
            if( in != null )
            {
                properties.load( in );
            }
        }
        catch( IOException ex )
        {
            throw new MetricaSystemException( "Cannot read " + resource + ": " + ex );
        }
        return properties;
    }

    /** The settings of a context, each overridden by a system property of the same name. */
    public Collection getProperties( String context )
    {
        Properties settings = load( context + ".properties" );
        List result = new ArrayList();
        for( Iterator it = settings.stringPropertyNames().iterator(); it.hasNext(); )
        {
            String name = ( String )it.next();
            result.add( new Property( name, System.getProperty( name, settings.getProperty( name ) ) ) );
        }
        return result;
    }

    /** The setting, or null when the context does not have it. */
    public Property findProperty( String context, String name )
    {
        for( Iterator it = getProperties( context ).iterator(); it.hasNext(); )
        {
            Property p = ( Property )it.next();
            if( p.getName().equals( name ) )
            {
                return p;
            }
        }
        return null;
    }

    /** The messages of the catalogue whose key starts with the prefix. */
    public Map getMessagesWithPrefix( String prefix )
    {
        Properties messages = load( "messages.properties" );
        Map result = new HashMap();
        for( Iterator it = messages.stringPropertyNames().iterator(); it.hasNext(); )
        {
            String key = ( String )it.next();
            if( key.startsWith( prefix ) )
            {
                result.put( key, messages.getProperty( key ) );
            }
        }
        return result;
    }
}
