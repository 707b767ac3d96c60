/*
 * Network-class filter built on the two-list dialog. Showing it refreshes the available classes
 * and moves the stored filter, or every class when none is stored, into the selected list. Hiding
 * it through setVisible empties both lists. OK and Apply refuse an empty selection with an error
 * box. Otherwise they store the selected list as the new filter, clear the details table and hide
 * the dialog.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmviewergui.client.AlarmViewerAccessWrapper;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.MessageCatalogue;
import com.renlalio.metrica.alarms.gui.AlarmApplet;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.viewer.ViewerSelectedListModel;

import java.util.Vector;

import javax.swing.JOptionPane;

public class AlarmViewerNetworkClassFilter extends AlarmViewerFilterDialog
{

	public static final String 	SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

	public AlarmViewerNetworkClassFilter()  throws MetricaSystemException, Exception
	{
		super( MessageCatalogue.getMessage(AlarmViewerLog.ALARM_NETWORK_CLASS_FILTER_DLG_TITLE.getMessageName()),
			   MessageCatalogue.getMessage(AlarmViewerLog.ALARM_NETWORK_CLASS_FILTER_DLG_HEADING.getMessageName()) );
	}

	/* (non-Javadoc)
	 * @see java.awt.Component#setVisible(boolean)
	 */
	public void setVisible(boolean b)
	{
		try
		{
			if ( b == true )
			{
				// The refresh runs before the stored filter is moved across, so the removal below
				// works against the freshly loaded classes.
				_availableListModel.refreshList();

				Vector list = AlarmViewerAccessWrapper.getInstance().getNetworkClassFilter();

				// A null filter means none is stored; in that case every class starts out
				// selected.
				if ( null == list )
				{
					list = AlarmViewerAccessWrapper.getInstance().getAllAvailableNetworkClasses();
				}


				// Add, then remove. With available {A, B, C} and stored filter {B}, selected
				// becomes {B} and available becomes {A, C}.
				_selectedListModel.addToList( list );
				_availableListModel.removeFromList( list );
			}
			else
			{
				// Hiding discards both lists, so each showing rebuilds them from the stored
				// filter.
				_availableListModel.clearList();
				_selectedListModel.clearList();
			}

			// Inside the try, so if any earlier step throws, the visibility change is skipped and
			// the error is printed.
			super.setVisible(b);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void onOkPressed()
	{
		// If no selections flag as error and do not continue.
		if ( 0 == _selectedListModel.size() )
		{
			// An empty selection is rejected and the dialog stays open for the user to pick at
			// least one class.
			JOptionPane.showMessageDialog(
					AlarmApplet.getParentFrame(),
					MessageCatalogue.getMessage( AlarmViewerLog.OBJECTCLASS_WARNING.getMessageName()) ,
					MessageCatalogue.getMessage( AlarmViewerLog.ALARM_NETWORK_CLASS_FILTER_DLG_TITLE.getMessageName()),
					JOptionPane.ERROR_MESSAGE );
		}
		else
		{
			try
			{
				AlarmViewerAccessWrapper.getInstance().setNetworkClassFilter( _selectedListModel.getList() );
				AlarmViewerAccessWrapper.getInstance().clearDetailsTable();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

			// This calls the override above, so both lists are emptied after the filter has been
			// handed to the wrapper. It runs even if storing the filter threw.
			setVisible( false );
		}
	} // onOkPressed.

	public void onApplyPressed()
	{
		// If no selections flag as error and do not continue.
		if ( 0 == _selectedListModel.size() )
		{
			JOptionPane.showMessageDialog(
					AlarmApplet.getParentFrame(),
					MessageCatalogue.getMessage( AlarmViewerLog.OBJECTCLASS_WARNING.getMessageName()) ,
					MessageCatalogue.getMessage( AlarmViewerLog.ALARM_NETWORK_CLASS_FILTER_DLG_TITLE.getMessageName()),
					JOptionPane.ERROR_MESSAGE );
		}
		else
		{
			try
			{
				AlarmViewerAccessWrapper.getInstance().setNetworkClassFilter( _selectedListModel.getList() );
				AlarmViewerAccessWrapper.getInstance().clearDetailsTable();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

			setVisible( false );
		}
	} // onApplyPressed.

	/**
	 * Calls super.setVisible directly, skipping this class's override; the clearing done here is
	 * the same work that override would have done.
	 */
	public void onCancelPressed()
	{
		// Discard any changes to selection.
		try
		{
			_availableListModel.clearList();
			_selectedListModel.clearList();
		}
		catch (Exception e){}

		super.setVisible( false );
	} // onCancelPressed.


	@Override
	protected void initModels()
	{
		// Called from the base constructor before init, which then wraps these two models in the
		// dialog's lists.
		_availableListModel = new AvailableAlarmNetworkClassListModel();
		_selectedListModel = new ViewerSelectedListModel();

	} // initModels.

}
