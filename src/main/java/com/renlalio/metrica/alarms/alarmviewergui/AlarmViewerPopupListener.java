/*
 * Mouse handler for the alarm table that shows a context menu with Acknowledge, Acknowledge with
 * comment and Clear. On every press and release it enables each item by scanning the selected
 * rows. Acknowledging needs at least one alarm that is neither acknowledged nor of severity
 * "Cleared"; clearing needs one that is acknowledged and not "Cleared". The menu opens only on the
 * platform popup trigger over a JTable. When an item is chosen, actionPerformed identifies it by
 * its text, narrows the selection to eligible alarms, shows an information box if some were
 * dropped, and passes the rest to the table model or a ClearAlarmTask.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmservice.server.Alarm;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.MessageCatalogue;
import com.renlalio.metrica.alarms.gui.AlarmApplet;
import com.renlalio.metrica.cs.logservice.LogMessage;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

/** AlarmViewerPopupListener receives right mouse clicks and produce (pop up) context menu at the click point.
  *
  */
public class AlarmViewerPopupListener extends  MouseAdapter
implements ActionListener
{
	private final JPopupMenu _popupMenu;
	private final AlarmViewerTableModel _tableModel;
	private final JTable _table;
	/**
	 * _point holds the location of the last press or release; _selectedAlarm holds the alarm under
	 * that point when the menu last opened.
	 */
	private Point _point;
	private String _username;
	private Alarm _selectedAlarm;

	private JMenuItem _ackMenuItem;
	private JMenuItem _ackWithCommentItem;
	private JMenuItem _clearMenuItem;
	
	public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

	public AlarmViewerPopupListener( final JPopupMenu menu, final AlarmViewerTableModel tableModel, final JTable table, final String username )
	{
		this._tableModel = tableModel;
		this._table = table;
		this._popupMenu = menu;
		this._username = username;
		// The three items are built once and reused; populateMenu re-adds them each time the menu
		// opens.
		this._ackMenuItem = createMenuItem(message(AlarmViewerLog.ACKNOWLEDGE), message(AlarmViewerLog.ACKNOWLEDGE_MENU_MSG));
		this._ackWithCommentItem = createMenuItem(message(AlarmViewerLog.ACKNOWLEDGE_WITH_COMMENT), message(AlarmViewerLog.ACKNOWLEDGE_MENU_MSG));
		this._clearMenuItem = createMenuItem(message(AlarmViewerLog.CLEAR), message(AlarmViewerLog.CLEAR_MENU_MSG));
	}

	public Alarm getSelectedAlarm()
	{
		return _selectedAlarm;
	}

	public void mousePressed( final MouseEvent e )
	{
		maybeShowPopup( e );
	}

	public void mouseReleased( final MouseEvent e )
	{
		maybeShowPopup( e );
	}

	public void actionPerformed( final ActionEvent e )
	{
		// Only the items made by createMenuItem register this listener, so the source is a
		// JMenuItem.
		final JMenuItem source = (JMenuItem)e.getSource();
		// The action works on the table's current row selection, not on the row under the pointer
		// stored in _selectedAlarm.
		final int[] selectedRows = _table.getSelectedRows();

		if( selectedRows.length == 0 )
		{
			// ignore the event
			return;
		}

		// get selected alarm(s)
		final List selectedAlarms = _tableModel.getAlarms( selectedRows );
		// Ids for every selected row. They are replaced below by the eligible subset only when
		// some rows cannot be acknowledged.
		int[] alarmIds = _tableModel.alarmIdsFromRowIds( selectedRows );
		final String sourceText = source.getText();

		// ;--------------------------------------------------------
		// ; ********** ACKNOWLEDGE WITH COMMENT/ACKNOWLEDGE **********
		// ;--------------------------------------------------------
		if(  sourceText.equals( message(AlarmViewerLog.ACKNOWLEDGE_WITH_COMMENT)) ||
				sourceText.equals( message(AlarmViewerLog.ACKNOWLEDGE)))
		{
			// acknowledgeable alarms: alarm is not cleared and not acknowledged.
			final List activeAcknowledgeableAlarms = getNotAcknowledgedAlarms( selectedRows );

			// if selection contains alarms that cannot be acknowledged
			if( activeAcknowledgeableAlarms.size() != selectedAlarms.size() )
			{
				// info msg & only acknowledgeable alarms will be affected
				showInformation( message(AlarmViewerLog.ACKNOWLED_WARNING), message(AlarmViewerLog.ACKNOWLEDGE) );

				// Example: three rows selected, one already acknowledged. The filtered list has
				// two alarms, the sizes differ, the box is shown and only those two ids are
				// acknowledged.
				alarmIds = getAlarmIds( activeAcknowledgeableAlarms );
			}

			// with comment - ack comment dialog window:
			if( sourceText.equals( message(AlarmViewerLog.ACKNOWLEDGE_WITH_COMMENT)) )
			{
				// The comment text is read only when isCancel is false.
				final AckAlarm ack = new AckAlarm( _table );

				if ( !ack.isCancel() )
				{
					_tableModel.setAlarmAcknowledgementWithComment( alarmIds, _username, ack.getAckCommentText(), true );
				}
			}

			// without comment - ack is set directly:
			if( sourceText.equals( message(AlarmViewerLog.ACKNOWLEDGE)) )
			{
				_tableModel.setAlarmAcknowledgement( alarmIds, _username, true );
			}
		}

		// ;--------------------------------------------------------
		// ; ********** CLEAR **********
		// ;--------------------------------------------------------
		if( sourceText.equals( message(AlarmViewerLog.CLEAR) ) )
		{
			// The count is taken before getActiveAlarms runs, because that method removes
			// ineligible alarms from selectedAlarms itself; counted afterwards, both sizes would
			// always match. Example: four selected with one unacknowledged gives 4 against 3, so
			// the warning is shown and three alarms are cleared.
			final int selectedAlarmCount = selectedAlarms.size();
			final List activeAlarms = getActiveAlarms( selectedAlarms );
			final int finalAlarmCount = activeAlarms.size();

			// check if all selected alarms are acknowledged and not cleared.
			// Otherwise the other alarms are ignored and an info msg is given
			if( selectedAlarmCount != finalAlarmCount )
			{
				showInformation( message(AlarmViewerLog.CLEAR_WARNING), message(AlarmViewerLog.CLEAR_ALARM) );
			}

			if( activeAlarms.size() > 0 )
			{
				// Nothing is started when no selected alarm is eligible.
				new ClearAlarmTask(_tableModel, activeAlarms).execute();
			}

		}
	}

	/**
	 * Ids come out in list order, one per alarm.
	 */
	private int[] getAlarmIds( final List alarms )
	{
		final int[] ids = new int[alarms.size()];

		for ( int i = 0; i < alarms.size(); i++ )
		{
			final Alarm al = (Alarm)alarms.get( i );

			ids[i] = al.getAlarmId();
		}

		return ids;
	}

	/**
	 * True as soon as one selected alarm can be acknowledged. An empty selection gives false,
	 * which disables both acknowledge items.
	 */
	private boolean isAcknowledgeAvailable()
	{
		final int[] selectedRows = _table.getSelectedRows();
		final List selectedAlarms = _tableModel.getAlarms( selectedRows );
		final Iterator values = selectedAlarms.iterator();

		while( values.hasNext() )
		{
			final Alarm a = (Alarm)values.next();

			if( !a.getAck() && !a.getSeverity().equals( "Cleared" ) )
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * True when at least one selected alarm is acknowledged and not "Cleared". A mixed selection
	 * still enables Clear and is narrowed when the action runs.
	 */
	private boolean isClearAvailable()
	{
		final int[] selectedRows = _table.getSelectedRows();
		final List selectedAlarms = _tableModel.getAlarms( selectedRows );
		final Iterator values = selectedAlarms.iterator();

		while( values.hasNext() )
		{
			final Alarm a = (Alarm)values.next();

			if( a.getAck() && !a.getSeverity().equals( "Cleared" ) )
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Removes from the passed list, in place, every alarm that is "Cleared" or not acknowledged,
	 * and returns that same list. The removal happens in a second pass, so the list is not changed
	 * while its iterator is walking it; the java.util list types would throw
	 * ConcurrentModificationException in that case.
	 */
	private List getActiveAlarms( final List alarms )
	{
		Iterator it = alarms.iterator();
		final List toRemove = new LinkedList();
		Alarm a = null;

		// iterate original alarms:
		while( it.hasNext() )
		{
			a = (Alarm)it.next();

			// cleared or not acknowledged alarms cannot be cleared:
			if( a.getSeverity().equals( "Cleared" ) || !a.getAck() )
			{
				toRemove.add( a );
			}
		}

		// remove all inactive alarm ids from alarm list:
		it = toRemove.iterator();

		while( it.hasNext() )
		{
			alarms.remove( it.next() );
		}

		return alarms;
	}

	/**
	 * Same test as isAcknowledgeAvailable, but returns the matching alarms, read row by row from
	 * the model in selection order.
	 */
	private List getNotAcknowledgedAlarms( final int[] selectedRows )
	{
		final List filteredList = new ArrayList();
		Alarm a = null;

		for( int i=0; i<selectedRows.length; i++ )
		{
			final int selectedRow = selectedRows[i];
			a = _tableModel.getAlarm( selectedRow );

			if( !a.getAck() && !a.getSeverity().equals( "Cleared" ) )
			{
				filteredList.add( a );
			}
		}

		return filteredList;
	}

	private void populateMenu()
	{
		// The menu is rebuilt from scratch each time it opens, with the separator between the two
		// acknowledge items and Clear.
		_popupMenu.removeAll();

		_popupMenu.add( _ackMenuItem );
		_popupMenu.add( _ackWithCommentItem );
		_popupMenu.addSeparator();
		_popupMenu.add( _clearMenuItem );
	}

	/**
	 * Called on both press and release because platforms differ in which of the two reports
	 * isPopupTrigger. Item enabling runs on every such event, even a plain left click, so the
	 * enabled states follow the selection as it changes.
	 */
	private void maybeShowPopup( final MouseEvent e )
	{
		final Object source = e.getSource();

		_point = new Point( e.getX(), e.getY() );

		final boolean ack = isAcknowledgeAvailable();

		_ackMenuItem.setEnabled(ack);
		_ackWithCommentItem.setEnabled(ack);
		_clearMenuItem.setEnabled(isClearAvailable());


		if ( e.isPopupTrigger() && source instanceof JTable )
		{
			// get clicked row:
			_selectedAlarm = _tableModel.getAlarm( _table.rowAtPoint( _point ) );

			populateMenu();

			_popupMenu.show( e.getComponent(), e.getX(), e.getY() );
		}
	}

	private JMenuItem createMenuItem(final String label, final String toolTipText)
	{
		JMenuItem menuItem = new JMenuItem( label );
		// Registering this object as the item's listener is how actionPerformed receives all three
		// items.
		menuItem.addActionListener( this );
		menuItem.setToolTipText( toolTipText );
		return menuItem;
	}

	private static void showInformation( final String message, final String title )
	{
		JOptionPane.showMessageDialog(
				AlarmApplet.getParentFrame(), message, title, JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Turns a log message into its catalogue text. actionPerformed compares item labels against
	 * these same lookups, so the labels and the comparisons always use the same text.
	 */
	private static String message(final LogMessage message)
	{
		return MessageCatalogue.getMessage( message.getMessageName() );
	}
} // AlarmViewerPopupListener.
