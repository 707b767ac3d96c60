package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmvieweraccess.AlarmFilter;
import com.renlalio.metrica.alarms.alarmviewergui.client.AlarmViewerAccessWrapper;
import com.renlalio.metrica.alarms.alarmviewergui.client.ColumnFilterListener;
import com.renlalio.metrica.alarms.alarmviewergui.helper.AlarmDateRenderer;
import com.renlalio.metrica.alarms.alarmviewergui.helper.AlarmViewerTableCellRenderer;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerHelpConstants;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerImageStore;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerUtils;
import com.renlalio.metrica.alarms.alarmviewergui.utils.JMultiLineToolTip;
import com.renlalio.metrica.alarms.alarmviewergui.utils.MessageCatalogue;
import com.renlalio.metrica.alarms.alarmviewergui.utils.TableSorter;
import com.renlalio.metrica.alarms.gui.AlarmApplet;
import com.renlalio.metrica.alarms.gui.AlarmPanel;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.util.help.ContextSensitiveHelp;
import com.renlalio.metrica.ui.ADCAction;
import com.renlalio.metrica.ui.ADCToolBar;
import com.renlalio.metrica.ui.GridBagConstraints2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.ColorUIResource;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
* Class: AlarmViewerPanel.java
* Description: This panel holds the alarm viewer's menu, toolbar and alarm tables.
*/

public class AlarmViewerPanel extends AlarmPanel {

    // Main table
    private JTable _table = null;
    // Detail Table
    private JTable _detailsTable = null;
    //Main Table model
    private AlarmViewerTableModel _tableModel = null;
    //Detail Table Model
    private AlarmViewerTableModel2 _detailsTableModel = null;
    // Alarm Loader used to load data to the model.
    AlarmLoaderManager _alarmLoader = null;
    //index of rewind alarm in the toolbar
    private int REWIND_INDEX_IN_TOOLBAR = 1;
    //index of pause in the toolbar
    private int PAUSE_INDEX_IN_TOOLBAR = 2;
    //index of forward in toolbar
    private int FORWARD_INDEX_IN_TOOLBAR = 3;
    //Rewind alarm Button
    JButton _rewindButton =null;
    //Pause / Resume Button
    private JButton _pauseButton = null;
    //Forward Alarm Button
    JButton _forwardButton = null;
    //Column Model manager for controlling the column model
    private TableColumnModel _columns = null;
    //DetailColumns tells which columns will be displayed in the detail table
    private TableColumnModel _detailTableColumns = null;
    //FONT_DIALOG: String indiciating what font dialog is
    private final String FONT_DIALOG = "Dialog";
    //PAUSE_CURRENT_TABLE: String containing information about pausing current table.
    private final String PAUSE_CURRENT_TABLE = "Pause current table";
    //COLUMN_ACK: String representing column heading for acknowledgment.
    private final String COLUMN_ACK = "Acknowledge";
    //COLUMN_SEVERITY: String representing column heading for severity.
    private final String COLUMN_SEVERITY = "Perceived Severity";
    //COLUMN_NETWORK_CLASS: String representing column heading for network class.
    private final String COLUMN_NETWORK_CLASS = "Object Class";
    //COLUMN_OBJECT_NAME: String representing column heading for object name.
    private final String COLUMN_OBJECT_NAME = "Object Name";
    //COLUMN_ALARM_TIME: String representing column heading for time of alarm.
    private final String COLUMN_ALARM_TIME = "Alarm Time";
    //COLUMN_ALARM_FIELD: String representing column heading for alarm field.
    private final String COLUMN_ALARM_FIELD = "Alarm Field";
    //COLUMN_VALUES: String representing column heading for alarm values.
    private final String COLUMN_VALUES = "Values";
      //Available Actions on the toolbar
    private ADCAction[] _action = null;
    //Representing action from the Options menu.
    ADCAction _rewindAction = null;
    //Representing action from the Options menu.
    ADCAction _forwardAction = null;
    //Representing action from the Options menu.
    private ADCAction _pauseAction = null;

    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

    private static final Color tableRenderColor = new Color(189, 215, 247);

    private JMenuBar menuBar = new JMenuBar();
    private ADCToolBar toolBar = new ADCToolBar();
    private JPanel mainPanel = new JPanel();
    private String username = null;
    private JMenuItem pauseItem = new JMenuItem();
    private JMenuItem rewindItem = new JMenuItem();
    private JMenuItem forwardItem = new JMenuItem();

    /**
    * AlarmViewerPanel
    *   Creates the viewer for the given user
    */
    public AlarmViewerPanel(String user) {
        username = user;
        // initialize the GUI components
        this.init();
    }

    /**
    * getMainPanel
    * Returns the main GUI component to the frame
    * so it can be added to the frame
    */
    public JComponent getMainPanel() {
        return mainPanel;
    }

    /**
    * getMenuBar
    * Returns the menu bar for the GUI
    * so it can be added to the frame
    */
    public JMenuBar getMenuBar() {
        return menuBar;
    }

    /**
    * getToolbar
    * Returns the toolbar for the GUI
    * so it can be added to the frame
    */
    public JComponent getToolbar() {
        return toolBar;
    }

    /**
    * setupAlarmViewerFrame
    *   Sets up the GUI for the alarm viewer.
    *   Sets up the menu, the toolbar actions and the table models.
    *  @param -  title -   The title for the top of the application window.
    */
    private void setupAlarmViewerFrame(String title) throws Exception{
        // Create the action for the toolbar
        // The order here is essential and must match the order
        // that the actions are added to the toolbar.
        _action = new ADCAction[] {
            new OnRewind(),
            new OnPause(),
            new OnForward()
        };

        // The toolbar buttons are fetched later by position, so the order of this array decides
        // which button each action drives.
        _rewindAction  = _action[0];
        _pauseAction   = _action[1];
        _forwardAction = _action[2];

        pauseItem = new JMenuItem(_pauseAction);
        rewindItem = new JMenuItem(_rewindAction);
        forwardItem = new JMenuItem(_forwardAction);

        JMenu option =          new JMenu(MessageCatalogue.getMessage(AlarmViewerLog.OPTIONS.getMessageName()));
        JMenu filter =          new JMenu(MessageCatalogue.getMessage(AlarmViewerLog.FILTER.getMessageName()));
        filter.add(new OnColumnVisibilityFilter());
        filter.add(new OnSeverityFilter());
        filter.add( new OnObjectClassFilter());
        filter.add( new OnClearAllFilters());
        option.add(filter);
        option.add(rewindItem);
        option.add(pauseItem);
        option.add(forwardItem);
        menuBar.add(option);

        // Creates The TableModel
        try {
            // create the table model
            _tableModel = new AlarmViewerTableModel(AlarmViewerAccessWrapper.getInstance().getColumnVisibilityFilter());
            // The details table has exactly two columns: field name and value.
            _detailsTableModel = new AlarmViewerTableModel2(getDetailsTableColumnHeadings());
            // Sets the models on the wrapper class
            AlarmViewerAccessWrapper.getInstance().setTableModel(_tableModel, _detailsTableModel );
        }
        catch (Exception ex) {
            AlarmViewerUtils.getLogger().log(AlarmViewerLog.MAIN_FRAME_NOT_INITIALIZED);
            AlarmViewerUtils.getLogger().log(AlarmViewerLog.FATAL_EXCEPTION, ex);
            // Rethrown after logging so init stops building on a missing model.
            throw ex;
        }
    }


    /**
     * Must run after the toolbar buttons are fetched, because setPauseStateGuiAttributes writes to
     * _pauseButton.
     */
    private void initializeAlarmLoader () {
        // =========================================================================================
        // Create the Request Alarm Loader to load data to the table model.
        // =========================================================================================
        _alarmLoader = new AlarmLoaderManager(_tableModel);
        // The loader loads one page backward, then switches to automatic mode; the pause button's
        // look is then synced to that state.
        _alarmLoader.backward();
        _alarmLoader.automatic();
        setPauseStateGuiAttributes();
    }

    /**
     * Only acts when the column is visible, since JTable.getColumn throws IllegalArgumentException
     * for a header it cannot find.
     */
    private void initializeAckColumn () {
        // Need to add a custom renderer to the acknowledge column
        if ( columnIsVisible(COLUMN_ACK)) {
            TableColumn _ackColumn = _table.getColumn(COLUMN_ACK);
            // Keeps the current renderer when it is already an AckRenderer, so repeated filter
            // changes do not replace it.
            if( !(_ackColumn.getCellRenderer()  instanceof AckRenderer)) {
                _ackColumn.setCellRenderer(new AckRenderer());
            }
            // Width range is 40 to 120 pixels, with 80 preferred.
            _ackColumn.setMaxWidth(120);
            _ackColumn.setMinWidth(40);
            _ackColumn.setPreferredWidth(80);
        }
    }

    private void initializeSeverityColumn () {
        if (columnIsVisible(COLUMN_SEVERITY)) {
            TableColumn severityColumn = _table.getColumn(COLUMN_SEVERITY);
            severityColumn.setMaxWidth(120);
            // Equal min and max fix the severity column at 120 pixels.
            severityColumn.setMinWidth(120);
            if( !(severityColumn.getCellRenderer()  instanceof AlarmViewerTableCellRenderer) ) {
                if (columnIsVisible(COLUMN_SEVERITY))
                _table.getColumn(COLUMN_SEVERITY).setCellRenderer(new AlarmViewerTableCellRenderer());
            }
        }
    }

    /**
     * Matches on the header value, which is the column name taken from the model. Hidden columns
     * are not in the column model, so they count as not visible.
     */
    private boolean columnIsVisible(String columnName) {
        JTableHeader header = _table.getTableHeader();
        Enumeration columns = header.getColumnModel().getColumns();
        TableColumn col = null;

        while(columns.hasMoreElements()) {
            col = (TableColumn)columns.nextElement();
            if( col.getHeaderValue().equals(columnName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resumes loading when the popup closes; paired with notifyDlgOnScreen.
     */
    private void notifyDlgDisappear() {
        _alarmLoader.resume();
    }

    /**
     * Suspends loading while the popup is shown, so rows do not change under the open menu.
     */
    private void notifyDlgOnScreen() {
        _alarmLoader.suspend();
    }

    private void setTablePreferences() {
        _table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        _table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        _table.setBackground(Color.WHITE);
        _table.setFont(new Font(FONT_DIALOG, Font.PLAIN, 12));
        _table.setGridColor(tableRenderColor);

        // adds the default table cell renderer
        if( columnIsVisible(COLUMN_SEVERITY) ){
            _table.getColumn(COLUMN_SEVERITY).setCellRenderer(new AlarmViewerTableCellRenderer());
        }
        // Both tables use a 22-pixel row height.
        _table.setRowHeight(22);
        _table.setShowHorizontalLines(true);
        _table.setShowVerticalLines(true);
    }

    private void setDisabledIcons() throws Exception{
        ImageIcon _rewindDisableIcon = AlarmViewerImageStore.getInstance().getCommonImage("rewindDisabled.png");
        ImageIcon _pauseDisableIcon = AlarmViewerImageStore.getInstance().getCommonImage("pauseDisabled.png");
        ImageIcon _forwardDisableIcon = AlarmViewerImageStore.getInstance().getCommonImage("forwardDisabled.png");
        _rewindButton.setDisabledIcon(_rewindDisableIcon);
        _pauseButton.setDisabledIcon(_pauseDisableIcon);
        _forwardButton.setDisabledIcon(_forwardDisableIcon);
        rewindItem.setDisabledIcon(_rewindDisableIcon);
        pauseItem.setDisabledIcon(_pauseDisableIcon);
        forwardItem.setDisabledIcon(_forwardDisableIcon);
    }

    /**
    * getDetailsTableColumnHeadings
    * Returns the column headings for the details table
    */
    private Vector getDetailsTableColumnHeadings() {
        Vector detailsColumnHeadings = new Vector();
        detailsColumnHeadings.addElement(COLUMN_ALARM_FIELD);
        detailsColumnHeadings.addElement(COLUMN_VALUES);
        return detailsColumnHeadings;
    } // end getDetailsTableColumnHeadings()

    /**
    * init
    * Initializes the components of this class
    */
    private void init() {
        try {
            mainPanel.setBackground(Color.WHITE);
            menuBar.setBackground(Color.WHITE);
            toolBar.setBackground(Color.WHITE);

            // The user name must be set before the listener and models are made, so the
            // constructor stores it before calling init.
            AlarmViewerAccessWrapper.getInstance().setUserName(username);

            // add a listener that filters can be changed on.
            AlarmViewerAccessWrapper.getInstance().addColumnFilterListener(
                new ColumnFilterListener() {
                    public void filterChanged(final AlarmFilter filter) {
                        // Filter changes may arrive on any thread, so the column work is moved
                        // onto the event dispatch thread.
                        SwingUtilities.invokeLater(
                            new Runnable() {
                                public void run() {
                                    // Hiding and showing columns can rebuild the columns without
                                    // the custom renderers and widths, so both are applied again
                                    // on each filter change.
                                    initializeAckColumn();
                                    initializeSeverityColumn();
                                }
                            }
                        );
                    }
                }
            );

            // Initialize the message catalogue for resource messages
            MessageCatalogue.init();
            AlarmViewerUtils.getLogger().log(AlarmViewerLog.APP_RUNNING);

            // pass the title to setupAlarmViewerFrame for information panel
            setupAlarmViewerFrame(MessageCatalogue.getMessage(AlarmViewerLog.APPLICATION_NAME.getMessageName()));

            //
            //=============================================================================================
            // Now Added the loaded Model to the table
            //=============================================================================================
            JPanel mainPane = new JPanel();
            JPanel tablePane = new JPanel();

            mainPane.setBackground(Color.WHITE);
            tablePane.setBackground(Color.WHITE);

            // formats the menu bar
            CTTheme.formatMenuBar(menuBar);

            // adds the action listeners to the toolbar
            toolBar.addActions(_action);

            // Positions 1, 2 and 3 must match the order of _action as added by addActions; a
            // different order would give each button the wrong action.
            _rewindButton = (JButton)toolBar.getComponentByIndex(REWIND_INDEX_IN_TOOLBAR);
            _pauseButton = (JButton)toolBar.getComponentByIndex(PAUSE_INDEX_IN_TOOLBAR);
            _forwardButton = (JButton)toolBar.getComponentByIndex(FORWARD_INDEX_IN_TOOLBAR);

            _rewindButton.setBackground(Color.WHITE);
            _pauseButton.setBackground(Color.WHITE);
            _forwardButton.setBackground(Color.WHITE);

            // Needs the buttons fetched just above and the menu items built in
            // setupAlarmViewerFrame, or this fails.
            setDisabledIcons();

            // Initialize the alarm loader.
            initializeAlarmLoader();

            // ********************************************************************************************
            // CREATE THE GUI COMPONENTS
            // Create new layout with constraints Object.
            // ********************************************************************************************
            mainPanel.setLayout(new GridBagLayout());
            mainPanel.add(new Separator(), new GridBagConstraints2(0, 0, 2, 1, 100.0, 0.01, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),1,1));

            // adds the columns to the main table model
            initColumnPreferences();

            // adds the table sorter to the table model
            TableSorter sorter = new TableSorter(_tableModel);

            // Create both of the tables that are used
            //-------------------------------------------------------------------------------------------
            _detailsTable = new JTable(_detailsTableModel, _detailTableColumns);
            // sets the main table component
            _table = new JTable(sorter){
                public JToolTip createToolTip(){
                    JMultiLineToolTip multiLineToolTip = new JMultiLineToolTip();
                    multiLineToolTip.setToolTipWidth(400);
                    return multiLineToolTip;
                }
            };
            // The columns with their preferred widths; a column filter change still rebuilds them.
            _table.setColumnModel(_columns);
            // Date cells use AlarmDateRenderer instead of the default toString form.
            _table.setDefaultRenderer(java.util.Date.class, new AlarmDateRenderer());
            _table.getTableHeader().setDefaultRenderer( new TableHeaderCellRenderer() );

            // Add the mouse listener to this table so that it can be sorted
            //-------------------------------------------------------------------------------------------
            sorter.addMouseListenerToHeaderInTable(_table,_tableModel, _detailsTableModel );

            // Initialise the custom acknowledgement and severity columns
            //-------------------------------------------------------------------------------------------
            initializeAckColumn(); // initialise the acknowledgement column
            initializeSeverityColumn(); // initialise the Severity Column

            // format the alarm table
            setTablePreferences();

            // creates a scrollpane for the table of alarms
            //-------------------------------------------------------------------------------------------
            JScrollPane tableScrollPane = new JScrollPane(_table);
            tableScrollPane.getViewport().setBackground(Color.WHITE);
            tableScrollPane.setBackground(tableRenderColor);
            tableScrollPane.setBorder(BorderFactory.createEmptyBorder());
            tableScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

            tablePane.setLayout(new BorderLayout());
            tablePane.add(tableScrollPane, BorderLayout.CENTER);
            tablePane.setBorder(BorderFactory.createEtchedBorder());

            // Creation and Initialization of the details Tables
            //=============================================================================================

            initDetailsTableColumnPreferences();
            _detailsTable.setColumnModel(_detailTableColumns);

            // sets the details table properties
            _detailsTable.setBackground(Color.WHITE);
            _detailsTable.setRowHeight(22);
            _detailsTable.setFont(new Font(FONT_DIALOG, Font.PLAIN, 12));
            _detailsTable.setForeground(Color.black);
            _detailsTable.setGridColor(Color.WHITE);
            _detailsTable.getTableHeader().setDefaultRenderer( new TableHeaderCellRenderer() );

            // create a scrollable pane
            //-------------------------------------------------------------------------------------------
            JScrollPane textScrollPane = new JScrollPane(_detailsTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            textScrollPane.setBackground(tableRenderColor);
            textScrollPane.getViewport().setBackground(Color.WHITE);


            JPanel textPane = new JPanel();
            textScrollPane.setBorder(BorderFactory.createEmptyBorder());
            textPane.setLayout(new BorderLayout());
            textPane.setBackground(Color.white);
            textPane.setBorder(BorderFactory.createEtchedBorder());
            textPane.add(textScrollPane, BorderLayout.CENTER);

            // Create the split pane, adding the JScrollPane and wrapper
            // JPanels to it
            UIDefaults uidefs = UIManager.getLookAndFeelDefaults();
            uidefs.put( "SplitPane.background", new ColorUIResource(Color.WHITE) );
            uidefs.put( "SplitPane.shadow", new ColorUIResource(Color.LIGHT_GRAY) );
            uidefs.put( "SplitPane.darkShadow", new ColorUIResource(Color.WHITE) );
            uidefs.put( "SplitPane.highlight", new ColorUIResource(Color.WHITE) );
            JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, tablePane, textPane);

            splitPane.setBorder(BorderFactory.createEmptyBorder());
            mainPanel.add(splitPane, new GridBagConstraints2(0, 1, 1, 1, 100.0, 100.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 1, 1));

            // The divider starts 300 pixels from the top, giving the alarm table that height at
            // first.
            splitPane.setDividerLocation(300);

            // With a 100x50 minimum on both panes, the divider cannot fully hide either table.
            Dimension minimumSize = new Dimension(100, 50);
            tablePane.setMinimumSize(minimumSize);
            textPane.setMinimumSize(minimumSize);

            // Setup the data to be displayed by the table
            //-------------------------------------------------------------------------------------------

            // listens for a user selecting a row on the table
            _table.getSelectionModel().addListSelectionListener(new AlarmViewerRowClickListener(_tableModel, _detailsTableModel));

            // sets up the right click popup menu for the table
            initialisePopupMenu(username);
            ToolTipManager.sharedInstance().registerComponent(_table);
        }
        catch(Exception ex) {
            // Any failure here is only printed. The constructor still returns normally, so the
            // panel may be only partly built.
            ex.printStackTrace();
        }
    } // end init()

    /**
    * initColumnPreferences
    * Set up the preferences for the table columns
    */
    private void initColumnPreferences() {
        // TableColumn(i) maps each view column to model index i, in model order.
        _columns = new DefaultTableColumnModel();
        int count = _tableModel.getColumnCount();
        for (int i = 0; i < count; i++) {
            // Preferred widths: 80 for object class and object name, 100 for alarm time, 60 for
            // the rest. AUTO_RESIZE_ALL_COLUMNS then scales them to fit.
            TableColumn c = new TableColumn(i);
            c.setHeaderValue(_tableModel.getColumnName(i));

            // Sets the general column width
            //-------------------------------------------------------------------------------------------
            if (c.getHeaderValue().equals(COLUMN_ACK)) {
                c.setHeaderRenderer(c.getHeaderRenderer());
            }
            else if (c.getHeaderValue().equals(COLUMN_NETWORK_CLASS)) {
                c.setPreferredWidth(80);
            }
            else if (c.getHeaderValue().equals(COLUMN_OBJECT_NAME)) {
                c.setPreferredWidth(80);
            }
            // sets the general alarm time column width
            //-------------------------------------------------------------------------------------------
            else if (c.getHeaderValue().equals(COLUMN_ALARM_TIME)) {
                c.setPreferredWidth(100);
            }
            else {
                // sets all other columns size
                c.setPreferredWidth(60);
            }
            _columns.addColumn(c);
        }
    }

    /**
    * initDetailsTableColumnPreferences
    * Set up the preferences for the table columns
    */
    private void initDetailsTableColumnPreferences() {
        _detailTableColumns = new DefaultTableColumnModel();

        int count = _detailsTableModel.getColumnCount();
        for (int i = 0; i < count; i++) {
            TableColumn c = new TableColumn(i);
            c.setHeaderValue(_detailsTableModel.getColumnName(i));

            // Sets the general column width
            //-------------------------------------------------------------------------------------------
            if (c.getHeaderValue().equals(COLUMN_ALARM_FIELD)) {
               c.setPreferredWidth(20);
            }
            else {
                // sets all other columns size
                c.setPreferredWidth(50);
            }
            _detailTableColumns.addColumn(c);
        }
    } // end initDetailsTableColumnPreferences()

    /**
    * initialisePopupMenu
    * Initialises the right mouse click popup menu for the table
    *   @param username - The user the popup listener acts for.
    */
    private void initialisePopupMenu(String username) {
        // creates the main popup menu
        //-------------------------------------------------------------------------------------------
        JPopupMenu popupMenu = new JPopupMenu();

        // create the popup menu listener
        //-------------------------------------------------------------------------------------------
        AlarmViewerPopupListener popUpListener = new AlarmViewerPopupListener(popupMenu, _tableModel, _table, username);

        // add popup menu listener - allows right click on the table
        //-------------------------------------------------------------------------------------------
        _table.addMouseListener(popUpListener);

        // add a popup listener to the menu to keep the alarm loader in sync
        //-------------------------------------------------------------------------------------------
        popupMenu.addPopupMenuListener(new PopupMenuListener() {
            // A cancelled popup still gets popupMenuWillBecomeInvisible, so the loader resumes
            // there.
            public void popupMenuCanceled(PopupMenuEvent e) {
                // do nothing
            }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                notifyDlgDisappear();
            }
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                notifyDlgOnScreen();
            }
        });
    } // end initialisePopupMenu()

    /**
     * Icon and border come from the loader's current state, so call this after every change to the
     * pause state.
     */
    private void setPauseStateGuiAttributes() {
        AlarmStateAttributes attribs = _alarmLoader.getStateAttributes();
        _pauseButton.setBorder(attribs.getBorder());
        ImageIcon icon = attribs.getIcon();
        _pauseButton.setIcon(icon);

        // Set the icon for the pause menu item
        setPauseMenuIcon(icon);

        // Enable / disable the Forward/Rewind Buttons
        boolean enable = _alarmLoader.isPaused();
        _rewindAction.setEnabled(enable);
        _forwardAction.setEnabled(enable);
    }

    private void setPauseMenuIcon(ImageIcon icon) {
        pauseItem.setIcon(icon);
    }


    /**
     * Returns the applet's parent frame, for dialogs that need an owner.
     */
    public static Frame getFrame() {
        return AlarmApplet.getParentFrame();
    }

    /**
     * <code>Separator</code> class
     */
    class Separator extends JComponent {
        /**
         * Draws a darker line over a brighter one, so the separator looks etched in the current
         * background colour.
         */
        public void paint(Graphics g) {
            super.paint(g);
            Color c = getBackground();
            Dimension d = getSize();
            g.setColor(c.darker());
            g.drawLine(0, 0, d.width, 0);
            g.setColor(c.brighter());
            g.drawLine(0, 1, d.width, 1);
        } // end paint
    } // end class Separator

    /**
     * OnForward - represents when the forward button is pressed.
     */
    class OnForward extends ADCAction {
        public OnForward() throws Exception {
            super(new Data(MessageCatalogue.getMessage(AlarmViewerLog.LOAD_NEXT_ALARMS.getMessageName()),
                          AlarmViewerImageStore.getInstance().getCommonImage("forwardEnabled.png"), true,
                         MessageCatalogue.getMessage(AlarmViewerLog.NEXT_TABLE.getMessageName()), MessageCatalogue.getMessage(AlarmViewerLog.LOAD_INFO.getMessageName()), true));
        }
        /**
         * Does nothing unless paused, which matches the enable rule set in
         * setPauseStateGuiAttributes.
         */
        public void actionPerformed(ActionEvent e) {
            if (_alarmLoader.isPaused()) {
                // Disabled until the load finishes, so a second click cannot start an overlapping
                // load.
                _forwardAction.setEnabled(false);
                _forwardButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.WHITE, Color.BLACK));

                // Run the forward in a new thread.
                Thread loaderThread = new Thread() {
                    public void run() {
                        _alarmLoader.forward();
                        Runnable r = new Runnable() {
                            public void run() {
                                _forwardAction.setEnabled(true);
                                _forwardButton.setBorder(null);
                            }
                        };
                        // Re-enabling is posted back to the event dispatch thread because Swing
                        // components must only be changed there.
                        SwingUtilities.invokeLater(r) ;
                    }
                };
                loaderThread.start();
            }
        }
    } // end OnForward


     /**
     * This class will toggle the pause button from paused to playing instances of alarms.
     */
    private class OnPause extends ADCAction {
        public OnPause() throws Exception{
            super(new Data( MessageCatalogue.getMessage(AlarmViewerLog.PAUSE_RESUME_ALARMS.getMessageName()),
                          AlarmViewerImageStore.getInstance().getCommonImage("pauseEnabled.png"), true,
                         PAUSE_CURRENT_TABLE, "", true));
        }
        /**
         * Flips between paused and automatic, then redraws the button and menu icon and sets
         * forward and rewind to match.
         */
        public void actionPerformed(ActionEvent e) {
            _alarmLoader.toggleAutomatic();
            setPauseStateGuiAttributes();
        }
    } // end OnPause

    /**
     * OnRewind - loads the previous alarms while paused
     */
    class OnRewind extends ADCAction {
        public OnRewind() throws Exception{
            super(new Data(MessageCatalogue.getMessage(AlarmViewerLog.LOAD_PREV_ALARMS.getMessageName()),
                AlarmViewerImageStore.getInstance().getCommonImage("rewindEnabled.png"), true,
                MessageCatalogue.getMessage(AlarmViewerLog.PREVIOUS_TABLE.getMessageName()), "", true));
        }
        /**
         * Same rule as OnForward: it acts only while paused, and the button stays disabled until
         * the backward load ends.
         */
        public void actionPerformed(ActionEvent e) {
            if (_alarmLoader.isPaused()) {
                _rewindAction.setEnabled(false);
                _rewindButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
                Thread loaderThread = new Thread() {
                    public void run() {
                        _alarmLoader.backward();
                        Runnable r = new Runnable() {
                            public void run() {
                                _rewindAction.setEnabled(true);
                                _rewindButton.setBorder(null);
                            }
                        };
                        SwingUtilities.invokeLater(r) ;
                    }
                };
                loaderThread.start();
            }
        }
    } //end OnRewind

    /**
    * Renders the table headers with the table colour as background
    */
    private class TableHeaderCellRenderer extends DefaultTableCellRenderer {

        private static final long serialVersionUID = 3256440317707301174L;

        public Component getTableCellRendererComponent(JTable table,
          Object value, boolean isSelected, boolean hasFocus, int row, int column) {

          // The colour is set after super, because super sets the background and would overwrite
          // it.
          super.getTableCellRendererComponent(table,  value, isSelected, hasFocus,  row, column);
          this.setBackground(tableRenderColor);
          return this;
        }
    } // end class { TableHeaderCellRenderer }

    private class OnClearAllFilters extends ADCAction {
        public OnClearAllFilters() throws MetricaSystemException {
            super(new Data( MessageCatalogue.getMessage("Clear All filters"),  null,  false, MessageCatalogue.getMessage("Clear All filters"), MessageCatalogue.getMessage("Clear All filters"), true));
        }
        public void actionPerformed(ActionEvent e) {
            AlarmViewerAccessWrapper.getInstance().resetFilters();
        }
    }

    /**
     * Configurable Object Class Filter
     * ('Filter -> Object Class')
     */
    private class OnObjectClassFilter extends ADCAction {
        AlarmViewerNetworkClassFilter dlg = null;

        public OnObjectClassFilter() throws MetricaSystemException {
            super(new Data(  MessageCatalogue.getMessage(AlarmViewerLog.OBJECTCLASS_FILTER_TITLE.getMessageName()), null,  false, MessageCatalogue.getMessage(AlarmViewerLog.OBJECTCLASS_FILTER_TITLE.getMessageName()), MessageCatalogue.getMessage(AlarmViewerLog.OBJECTCLASS_FILTER_INFO.getMessageName()), true));
        }
        public void actionPerformed(ActionEvent e) {
            // Each dialog is created once and then reused. If the help lookup throws after
            // creation, the dialog remains set, so the next click just shows it without help.
            if (dlg == null) {
                try {
                    dlg = new AlarmViewerNetworkClassFilter();
                }
                catch (Exception ex) {
                    AlarmViewerUtils.getLogger().log(AlarmViewerLog.FATAL_EXCEPTION);
                    throw new MetricaSystemException(MessageCatalogue.getMessage(AlarmViewerLog.OBJECTCLASS_VIS_FILTER_DLG_ERROR.getMessageName()));
                }
                // A null help page is treated as an error, and the dialog is not shown on that
                // click.
                String helpPage = AlarmViewerAccessWrapper.getInstance().getProperty(AlarmViewerHelpConstants.ALARM_VIEWER_HELP_CONTEXT, AlarmViewerHelpConstants.ALARM_TYPE_FILTER_HELP_PAGE);
                if (  helpPage == null ) {
                    throw new MetricaSystemException( MessageCatalogue.getMessage(AlarmViewerLog.OBJECTCLASS_FILTER_HELP_ERROR.getMessageName()));
                }
                // The help URL is the base help URL followed by the configured page name.
                StringBuffer f1helpURL = new StringBuffer().append(AlarmViewerUtils.getBaseHelpURL()).append(helpPage);
                ContextSensitiveHelp.set(dlg, f1helpURL.toString());
            }
            dlg.setVisible(true);
        }
    }

    /**
     * Configurable Severity Filter
     */
    private class OnSeverityFilter extends ADCAction {
        SeverityFilterDialog _dlg = null;

        public OnSeverityFilter() {
            super(new Data( MessageCatalogue.getMessage(AlarmViewerLog.SEVERITY_FILTER_TITLE.getMessageName()), null, false, MessageCatalogue.getMessage(AlarmViewerLog.SEVERITY_FILTER_TITLE.getMessageName()), MessageCatalogue.getMessage( AlarmViewerLog.SEVERITY_FILTER_INFO.getMessageName()), true));
        }
        public void actionPerformed(ActionEvent e) {
            if (_dlg == null) {
                try {
                    _dlg = new SeverityFilterDialog();
                } catch (Exception ex) {
                    AlarmViewerUtils.getLogger().log(AlarmViewerLog.FATAL_EXCEPTION);
                    throw new MetricaSystemException(MessageCatalogue.getMessage(AlarmViewerLog.SEVERITY_VIS_FILTER_DLG_ERROR.getMessageName()));
                }
                String helpPage = AlarmViewerAccessWrapper.getInstance().getProperty(AlarmViewerHelpConstants.ALARM_VIEWER_HELP_CONTEXT, AlarmViewerHelpConstants.SEVERITY_FILTER_HELP_PAGE);
                if (helpPage == null) {
                    throw new MetricaSystemException(MessageCatalogue.getMessage(AlarmViewerLog.SEVERITY_FILTER_HELP_ERROR.getMessageName()));
                }
                StringBuffer  f1helpURL = new StringBuffer().append(AlarmViewerUtils.getBaseHelpURL()).append(helpPage);
                ContextSensitiveHelp.set(_dlg, f1helpURL.toString());
            }
            _dlg.setVisible(true);
        }
    }

    private class OnColumnVisibilityFilter extends ADCAction {
        private ColumnVisibilityFilterDialog _dlg = null;

        public OnColumnVisibilityFilter() throws MetricaSystemException {
            super(new Data(MessageCatalogue.getMessage(AlarmViewerLog.COLUMN_VIS_FILTER.getMessageName()), null, false, MessageCatalogue.getMessage(AlarmViewerLog.COLUMN_VIS_FILTER.getMessageName()), MessageCatalogue.getMessage(AlarmViewerLog.COLUMN_VIS_FILTER_SET.getMessageName()), true));
        }

        public void actionPerformed(ActionEvent e) {
            if (_dlg == null) {
                try {
                    _dlg = new ColumnVisibilityFilterDialog();
                } catch (Exception ex) {
                    AlarmViewerUtils.getLogger().log(AlarmViewerLog.FATAL_EXCEPTION, ex);
                    AlarmViewerUtils.getLogger().log(AlarmViewerLog.FATAL_EXCEPTION);
                    throw new MetricaSystemException(ex.getMessage());
                }
                String helpPage = AlarmViewerAccessWrapper.getInstance().getProperty(AlarmViewerHelpConstants.ALARM_VIEWER_HELP_CONTEXT, AlarmViewerHelpConstants.COLUMN_FILTER_HELP_PAGE);
                if (helpPage == null) {
                    throw new MetricaSystemException(MessageCatalogue.getMessage(AlarmViewerLog.COLUMN_VIS_FILTER_HELP_ERROR.getMessageName()));
                }
                StringBuffer f1helpURL = new StringBuffer().append(AlarmViewerUtils.getBaseHelpURL()).append(helpPage);
                ContextSensitiveHelp.set(_dlg, f1helpURL.toString());
            }
            _dlg.setVisible(true);
        }
    }


    private class AckRenderer extends DefaultTableCellRenderer {

        private static final long serialVersionUID = 3546365037049755954L;

        private ImageIcon ack = null;
        private ImageIcon noAck = null;

        public AckRenderer() {
            ack = AlarmViewerImageStore.getInstance().getCommonImage("greenTick.png");
            noAck =  AlarmViewerImageStore.getInstance().getCommonImage("redCross.png");
            setHorizontalAlignment( SwingConstants.CENTER );
        }
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
        {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
            // The text is cleared so that only the tick or cross icon shows.
            setText("");
            // The icon is only set when the value is non-null.
            if ( value != null) {
                // Any non-Boolean value here throws ClassCastException.
                Boolean b = (Boolean ) value;
                setIcon( ( (b.booleanValue())? ack : noAck ) );
            }

            //Retrieves the acknowledgement of the current alarm
            TableSorter tableSorter = (TableSorter)table.getModel() ;
            AlarmViewerTableModel tm = (AlarmViewerTableModel)tableSorter.getModel();
            this.setToolTipText(tm.getAlarmAcknowledgement(row));
            return this;
        }
    }
} // end Class { AlarmViewerPanel }
