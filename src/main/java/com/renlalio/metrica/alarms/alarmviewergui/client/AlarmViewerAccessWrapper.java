package com.renlalio.metrica.alarms.alarmviewergui.client;

import com.renlalio.metrica.alarms.alarmservice.server.Alarm;
import com.renlalio.metrica.alarms.alarmvieweraccess.AlarmFilter;
import com.renlalio.metrica.alarms.alarmvieweraccess.AlarmViewerAccess;
import com.renlalio.metrica.alarms.alarmvieweraccess.AlarmViewerAccessLocator;
import com.renlalio.metrica.alarms.alarmvieweraccess.MetricaSessionException;
import com.renlalio.metrica.alarms.alarmviewergui.AlarmViewerPanel;
import com.renlalio.metrica.alarms.alarmviewergui.AlarmViewerTableModel;
import com.renlalio.metrica.alarms.alarmviewergui.AlarmViewerTableModel2;
import com.renlalio.metrica.alarms.alarmviewergui.SetUserFilterTask;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerImageStore;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerUtils;
import com.renlalio.metrica.alarms.alarmviewergui.utils.MessageCatalogue;
import com.renlalio.metrica.cs.propertyservice.common.Property;
import com.renlalio.metrica.cs.util.MetricaBusinessException;
import com.renlalio.metrica.cs.util.MetricaSystemException;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Process-wide singleton wrapping the remote alarm viewer bean; it holds the current AlarmFilter,
 * the table models and the per-user filter cache. Filter fields are swapped under the instance
 * lock, while table model updates and listener notification happen outside it.
 */
public class      AlarmViewerAccessWrapper
{
    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

    private AlarmFilter _filter                = new AlarmFilter();
        public static String SEVERITY_FILTER_NAME = "severityfilter";
        public static String OBJECT_CLASS_FILTER_NAME = "objectclassfilter";
        public static String COLUMN_HEADING_FILTER_NAME = "columnheadingfilter";

    private String		   _userName               = null;
    private AlarmViewerTableModel _alarmListModel     = null;
    private AlarmViewerTableModel2 _alarmDetailsModel = null;

    // cache for metrica system properties
    Map _properties = new HashMap();

    /**
     * Built eagerly at class load, so the constructor's remote calls run the first time this class
     * is touched.
     */
    private static AlarmViewerAccessWrapper _instance = new AlarmViewerAccessWrapper();

    private Set    columnVisibilityListeners;

    private Vector _defaultSeverityFilter = null;
    private String[] _defaultColumnHeadingFilter = new String[0];

    /**
     * Seeds the filter with the server default severities and columns. A null object class filter
     * means no filtering. If the remote call fails, the error dialog is shown and the defaults may
     * stay empty.
     */
    private AlarmViewerAccessWrapper()
    {
      try {
        // these are the server defaults
        _defaultSeverityFilter = new Vector();

        String[] s = getAlarmViewerAccessBean().getDefaultAvailableSeverities();
        for (int i=0; i<s.length; i++) {
          _defaultSeverityFilter.add(s[i]);
        }

        _defaultColumnHeadingFilter =
          getAlarmViewerAccessBean().getDefaultAvailableColumnNames();

        _filter.setSeverityFilter(_defaultSeverityFilter);
        _filter.setVisibleColumnFilter(_defaultColumnHeadingFilter);

        _filter.setManagedObjectClassFilter(null);  // indicates no  filtering
      } catch (RemoteException ex) {
        handleRemoteException(ex);
      }
    }

    public Vector getDefaultAvailableSeverities(){
      return _defaultSeverityFilter;
    }

    /**
     * Overlays the user's saved filters on the defaults. Each saved filter is a Properties object
     * whose keys are the selected values. An empty set leaves the current filter untouched, and
     * any failure is only logged.
     */
    public void setUserName(String userName){

      this._userName = userName;

      Properties p = null;

      try {
        // initialise the filter from what was saved for the user;
        // an empty saved filter leaves the current one in place

        Vector objectClasses = new Vector();

        p =
          this.getAlarmViewerAccessBean().getUserFilter(userName,
            OBJECT_CLASS_FILTER_NAME);

        // A saved set of size 0 means nothing was saved, so the default or previous value is kept
        // rather than filtering everything out.
        if (0!=p.size()) {
          Iterator it = p.keySet().iterator();
          while (it.hasNext()){
            objectClasses.add(it.next());
          }
          _filter.setManagedObjectClassFilter(objectClasses);
        }

        Vector severities = new Vector();

        p =
          this.getAlarmViewerAccessBean().getUserFilter(userName,
            SEVERITY_FILTER_NAME);

        if (0!=p.size()) {
          Iterator it = p.keySet().iterator();
          while (it.hasNext()){
            severities.add(it.next());
          }
          _filter.setSeverityFilter(severities);
        }

        String []columnHeadings = null;

        p =
          this.getAlarmViewerAccessBean().getUserFilter(userName,
            COLUMN_HEADING_FILTER_NAME);

        if (0!=p.size()) {
          // Key order from Properties is hash order, so the saved column order is not preserved
          // here.
          Object[] o = p.keySet().toArray();

          columnHeadings = new String[o.length];

          for (int i=0; i<o.length; i++) {
            columnHeadings[i] = (String)o[i];
          }

          _filter.setVisibleColumnFilter(columnHeadings);
        }
      } catch (Exception ex) {
        AlarmViewerUtils.getLogger().log(
          AlarmViewerLog.FATAL_EXCEPTION, ex);
      }
    }

      /**
       * This supplies a reference to the AlarmViewerTableModel so that the
       * AlarmViewerAccessWrapper can manipulate the tableModel directly.
       * @param tableModel
       * @param detailsTableModel
       */
      public void setTableModel(AlarmViewerTableModel tableModel,
                                AlarmViewerTableModel2 detailsTableModel)
          throws Exception
      {
          synchronized(this)
          {
              _alarmListModel =  tableModel;
              _alarmDetailsModel = detailsTableModel;
          }
      }


      /**
     * Overwrite the column visibility filter with new filter;
     * null restores the defaults without saving them.
     *
     * @param columns
     */
    public void setColumnVisibilityFilter(Vector columns)
    {
      boolean usingDefaults = false;

      String []cols;

      if (null == columns) {
        usingDefaults = true;
        cols = _defaultColumnHeadingFilter;

        columns = new Vector();

        // If the constructor could not load the defaults, this array is empty.
        for (int i=0; i<_defaultColumnHeadingFilter.length; i++) {
          columns.add(i, _defaultColumnHeadingFilter[i]);
        }
      } else {
        cols = new String[columns.size()];

        for (int i=0; i<columns.size(); i++)
          cols[i]=(String)columns.get(i);
      }

      synchronized(this) {
          _filter.setVisibleColumnFilter(cols);
      }

      // update the table model
      _alarmListModel.setColumnNames(columns);

      if (!usingDefaults) {
        _alarmListModel.fireTableStructureChanged();
        fireColumnFilterChanged(_filter);

          // Runs as a task, so persisting does not happen on the calling thread.
          new SetUserFilterTask(COLUMN_HEADING_FILTER_NAME, _userName,
            toProperties(columns)).execute();
      }
    }

    /**
     * Null restores the server defaults without persisting. Otherwise the table is cleared and the
     * choice is saved for the user. The listener gets null because columns did not change.
     */
    public void setSeverityFilter(Vector severities)
    {
      boolean usingDefaults = false;

      synchronized(this) {
          if (null == severities) {
            // the alarm viewer is asking us to use the defaults
            usingDefaults = true;
            _filter.setSeverityFilter(_defaultSeverityFilter);
          } else
            _filter.setSeverityFilter(severities);
      }

      if (!usingDefaults) {
          // clear current table data
          _alarmListModel.clearTable();
          _alarmListModel.fireTableDataChanged();
          fireColumnFilterChanged(null);

          new SetUserFilterTask(SEVERITY_FILTER_NAME, _userName, toProperties(severities)).execute();
      }
    }

    /**
     * Null removes object class filtering entirely, which is not the same as an empty Vector. Only
     * a non-null value is saved for the user.
     */
    public void setNetworkClassFilter(Vector networkClasses)
    {
      boolean usingDefaults = false;

      synchronized(this) {
          if (null == networkClasses) {
            try {
              usingDefaults = true;
              _filter.setManagedObjectClassFilter(null);
            } catch (Exception ex){
              AlarmViewerUtils.getLogger().log(
                AlarmViewerLog.FATAL_EXCEPTION, ex);
            }
          } else {
            _filter.setManagedObjectClassFilter(networkClasses);
          }
      }

      if (!usingDefaults) {
        _alarmListModel.clearTable();
        _alarmListModel.fireTableDataChanged();
        fireColumnFilterChanged(null);

        new SetUserFilterTask(OBJECT_CLASS_FILTER_NAME, _userName,
          toProperties(networkClasses)).execute();
      }
    }

    /**
     * The three setters are called with null, so they neither fire nor save. This method fires
     * once and overwrites each saved filter with an empty Properties, which setUserName later
     * treats as "keep defaults".
     */
    public void resetFilters() {

      setColumnVisibilityFilter(null);
      setSeverityFilter(null);
      setNetworkClassFilter(null);
      fireColumnFilterChanged(_filter);

      _alarmListModel.clearTable();
      _alarmListModel.fireTableStructureChanged();
      _alarmListModel.fireTableDataChanged();

      new SetUserFilterTask (OBJECT_CLASS_FILTER_NAME, _userName,
        new Properties()).execute();

      new SetUserFilterTask (SEVERITY_FILTER_NAME, _userName,
        new Properties()).execute();

      new SetUserFilterTask (COLUMN_HEADING_FILTER_NAME, _userName,
        new Properties()).execute();
    }

    /**
     * The age filter is never saved per user and fires no filter event; only the table data is
     * cleared.
     */
    public void setAgeFilter(Vector timescope)
    {
      synchronized(this)
      {
          _filter.setAgeFilter(timescope);
      }
      _alarmListModel.clearTable();
      _alarmListModel.fireTableDataChanged();
    }

    public Vector getAllAvailableSeverities() throws Exception
    {
      Vector severities = new Vector();

      String[] severitiesArray =
        getAlarmViewerAccessBean().getAllSeverities();

      for (int i=0; i<severitiesArray.length; i++) {
        severities.addElement(severitiesArray[i]);
      }
      return severities;
    }

    public Vector getAllAvailableColumnNames() throws Exception
    {
      Vector columnNames = new Vector();

      String[] headingsArray =
        getAlarmViewerAccessBean().getAllColumnNames();

      for (int i=0; i<headingsArray.length; i++){
        columnNames.addElement(headingsArray[i]);
      }
      return columnNames;
    }

    public Vector getAllAvailableNetworkClasses() throws Exception
    {
      return
        getAlarmViewerAccessBean().getDefaultAvailableNetworkClasses();
    }

    /**
     *
     * @param lastRetrievedAlarm
     * @return Vector of alarms, or null if the request failed
     */
    public Vector getNextAlarmBlock(Alarm lastRetrievedAlarm)
    {
      Vector alarms = null;
      try {
            alarms = getAlarmViewerAccessBean().getNextAlarmBlock(getFilter(), lastRetrievedAlarm);
      } catch (MetricaSystemException sysEx) {
            handleMetricaSystemException(sysEx);
      } catch (RemoteException ex) {
        handleRemoteException(ex);
      }
      return alarms;
    }

    public Vector getPreviousAlarmBlock(Alarm lastRetrievedAlarm)
    {
      Vector alarms = null;
      try {
        alarms = getAlarmViewerAccessBean().getPreviousAlarmBlock(getFilter(), lastRetrievedAlarm);
      } catch (MetricaSystemException sysEx) {
        handleMetricaSystemException(sysEx);
      } catch (RemoteException ex) {
        handleRemoteException(ex);
      }
      return alarms;
    }

    public List getLatestAlarms()
    {
      List alarms = null;
      try {
        alarms = getAlarmViewerAccessBean().getLatestAlarms(getFilter());
      } catch (MetricaSystemException sysEx) {
        handleMetricaSystemException(sysEx);
      } catch (RemoteException e) {
        handleRemoteException(e);
      }
      return alarms;
    }

    /**
     * @return visible columns, or an empty Vector if no column filter is set
     */
    public Vector getColumnVisibilityFilter()
    {
      Vector columnVisibilityFilter = null;

      String[] columns = getFilter().getVisibleColumnFilter();
      if (columns == null || columns.length == 0){
        return new Vector(0);
      }
      columnVisibilityFilter = new Vector(columns.length);
      for (int i=0; i<columns.length; i++){
        columnVisibilityFilter.add(columns[i]);
      }
      return columnVisibilityFilter;
    }

    public Vector getSeverityFilter()
    {
      return getFilter().getSeverityFilter();
    }

    public Vector getNetworkClassFilter()
    {
      return getFilter().getManagedObjectClassFilter();
    }

    /**
     * @return Locale of the Alarm Viewer GUI user
     */
    public Locale getUserLocale()
    {
      return null;
    }

    /**
     * Returns a Map of message key to message value for all messages
     * with given prefix
     */
    public Map getMessagesWithPrefix(String prefix)
    {
      Map messages = null;
      try
      {
        messages = getAlarmViewerAccessBean().getMessagesWithPrefix(prefix);
      }
      catch (RemoteException re)
      {
        handleRemoteException(re);
      }
      return messages;
    }


    /**
     * @return business interface instance for Alarm Viewer
     * @throws MetricaSystemException
     */
    private AlarmViewerAccess getAlarmViewerAccessBean()
    {
        try
        {
            return AlarmViewerAccessLocator.getAlarmViewerAccess();
        }
        catch (MetricaSystemException ex)
        {
            ex.printStackTrace();
            AlarmViewerUtils.getLogger().log(AlarmViewerLog.FATAL_EXCEPTION, ex);
            throw ex;
        }
    }

    /**
     * Returns Property object for specified context and property name
     */
    public Property findProperty(String context, String propertyName)
    {
        Property p = null;

        try
        {
            p = getAlarmViewerAccessBean().findProperty(context, propertyName);
        }
        catch (Exception ex)
        {
            throw new MetricaSystemException("Error in getting property '" + propertyName +
                "' under context '" + context + "'. " + ex.getMessage());
        }

        return p;
    }

    /**
     * @param propertyName
     * @return
     * @throws MetricaSystemException
     */
    public String getProperty(String context, String propertyName)
       throws MetricaSystemException
    {
      Object property = null;
      String key = context + "." + propertyName;

      // Keyed by context and name. The key is checked before loading, so one absent property
      // causes a reload of the context on every call.
      if ( !_properties.containsKey(key) )
      {
        try
        {
          Iterator i = getAlarmViewerAccessBean().getProperties(context).iterator();
          while(i.hasNext()){
              Property prop = (Property)i.next();
            _properties.put(context + "." + prop.getName(), prop.getValue());
          }
        }
        catch ( MetricaBusinessException ex)
        {
          throw new MetricaSystemException(ex.getMessage());
        }
        catch (Exception ex)
        {
          throw new MetricaSystemException("Error in getting property '" + propertyName +
              "' under context '" + context + "'. " + ex.getMessage());
        }
      }
      property =  _properties.get(key);

      if ( property == null )
          throw new MetricaSystemException("Property '" + propertyName + "' is not found under context '" + context + "'");

      return (String)property;
    }

   /**
   * Acknowlelge the alarm
   *
   * @param alarmId
   * @param userName
   * @param commentText
   * @throws MetricaBusinessException
   * @throws RemoteException
   */
    public void acknowledgeAlarmWithComment(
      int alarmId, String userName, String commentText)
      throws MetricaBusinessException, RemoteException {
      getAlarmViewerAccessBean().acknowledgeAlarmWithComment(
        alarmId, userName, commentText);
    }

    /**
     * @param alarmId
     * @param userName
     * @throws MetricaBusinessException
     * @throws RemoteException
     */
    public void acknowledgeAlarmNoComment(int alarmId, String userName)
      throws MetricaBusinessException, RemoteException
    {
      getAlarmViewerAccessBean().acknowledgeAlarmNoComment(alarmId, userName);
    }

    /**
     * @param alarm
     * @throws MetricaSessionException
     * @throws MetricaBusinessException
     * @throws RemoteException
     */
    public void clearAlarm(Alarm alarm)
      throws MetricaSessionException, MetricaBusinessException, RemoteException
    {
      getAlarmViewerAccessBean().clearAlarm(alarm);
    }

    /**
     * @param filterName
     * @param userName
     * @param filterProperties
     * @throws MetricaBusinessException
     * @throws RemoteException
     */
    public void setUserFilter(String filterName, String userName, Properties filterProperties)
      throws MetricaBusinessException, RemoteException
    {
      getAlarmViewerAccessBean().setUserFilter(userName, filterName, filterProperties);
    }

    /**
     * Clears the details table model
     */
    public void clearDetailsTable()
    {
        _alarmDetailsModel.clearTable();
    }

    /**
     * Use this method to notify the user of the Metrica Business Exception.
     * @param ex  Metrica Business exception that is handled
     */
    public void handleMetricaBusinessException(MetricaBusinessException ex)
    {
      JOptionPane.showMessageDialog(AlarmViewerPanel.getFrame(),
        ex.getMessage(),
        MessageCatalogue.getMessage(AlarmViewerLog.ERROR.getMessageName()),
        JOptionPane.ERROR_MESSAGE, AlarmViewerImageStore.getInstance().getCommonImage("error.png"));
    }

    /**
     * Use this method to notify the user of the Metrica Business Exception.
     * @param ex  Metrica Business exception that is handled
     * @param message that will be shown instead of exception's default one
     */
    public void handleMetricaBusinessException(MetricaBusinessException ex, String message)
    {
      JOptionPane.showMessageDialog(AlarmViewerPanel.getFrame(),
        message,
        MessageCatalogue.getMessage(AlarmViewerLog.ERROR.getMessageName()),
        JOptionPane.ERROR_MESSAGE, AlarmViewerImageStore.getInstance().getCommonImage("error.png"));
    }

    /**
     * Use this method to notify the user of generic exceptions/errors.
     * It also logs the actual exception.
     * @param ex  The RemoteException that provided the catch point.
     */
    public void handleRemoteException(RemoteException ex)
    {
      AlarmViewerUtils.getLogger().log(AlarmViewerLog.FATAL_EXCEPTION, ex);
      JOptionPane.showMessageDialog(AlarmViewerPanel.getFrame(),
          ex.getMessage(),
          MessageCatalogue.getMessage(AlarmViewerLog.ERROR.getMessageName()),
          JOptionPane.ERROR_MESSAGE,
          AlarmViewerImageStore.getInstance().getCommonImage("error.png"));
    }

     /**
     * Use this method to notify the user of internal exceptions/errors.
     * It also logs that a recoverable exception occurred.
     * @param ex
     */
    private void handleMetricaSystemException(MetricaSystemException ex)
    {
      // Only logs that a recoverable error happened; the exception itself is not logged.
      AlarmViewerUtils.getLogger().log(AlarmViewerLog.RECOVERABLE_EXCEPTION);
      JOptionPane.showMessageDialog(AlarmViewerPanel.getFrame(),
        ex.getMessage(),
        MessageCatalogue.getMessage(AlarmViewerLog.ERROR.getMessageName()),
        JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Returns the live filter object, so the lock only covers reading the reference, not later use
     * of it.
     */
    private AlarmFilter getFilter()
    {
      synchronized(this){
        return _filter;
      }
    }

   /**
     * Accessor method to retrieve the only instance of AlarmViewerAccessWrapper.
     * @return AlarmViewerAccessWrapper - the only instance of _instance.
     */
    public static AlarmViewerAccessWrapper getInstance()
    {
      return _instance;
    }

    /**
     * Add a column filter listener
     *
     * @param l
     */
    public void addColumnFilterListener(ColumnFilterListener l)
    {
      if (columnVisibilityListeners == null){
        columnVisibilityListeners = new HashSet();
      }
      columnVisibilityListeners.add(l);
    }

    /**
     * @param l
     */
    public void removeColumnFilterListener(ColumnFilterListener l)
    {
      if  (columnVisibilityListeners == null ||
           columnVisibilityListeners.isEmpty()) return;
      columnVisibilityListeners.remove(l);
    }

    /**
     * A null argument signals that the data filter changed. A non-null one carries the filter
     * after the columns changed.
     */
    protected void fireColumnFilterChanged(AlarmFilter filter)
    {
      if  (columnVisibilityListeners == null ||
           columnVisibilityListeners.isEmpty()) return;

      for (Iterator it = columnVisibilityListeners.iterator(); it.hasNext(); )
      {
        ((ColumnFilterListener)it.next()).filterChanged(filter);
      }
    }

    /**
     * Converts vector to Properties object
     * @param v vector to be converted
     * @return new <code>Properties</code> object
     */
    private Properties toProperties(Vector v)
    {
      Properties p = new Properties();
      if (null != v) {
        Iterator it = v.iterator();
        while (it.hasNext()) {
          p.put(it.next(), "TRUE");
        }
      }
      return p;
    }

}
