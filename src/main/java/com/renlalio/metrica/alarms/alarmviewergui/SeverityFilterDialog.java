package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmviewergui.client.AlarmViewerAccessWrapper;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.MessageCatalogue;
import com.renlalio.metrica.cs.viewer.ViewerSelectedListModel;

import java.util.Vector;

/**
 * This class contains the implementation of the perceived severity filtering dialog.
 */
public class SeverityFilterDialog  extends AlarmViewerFilterDialog
{
	/**
	 * Creates a dialog for setting perceived severity filters in the alarm view table.
	 */
	public SeverityFilterDialog() throws Exception
	{
		super( 
			MessageCatalogue.getMessage(AlarmViewerLog.ALARM_PERCEIVED_SEVERITY_FILTER_DLG_TITLE.getMessageName()),
			MessageCatalogue.getMessage(AlarmViewerLog.ALARM_PERCEIVED_SEVERITY_FILTER_DLG_HEADING.getMessageName())
			);
	}

	/**
	 * Called when the OK button is pressed.
	 */
	@Override
	public void onOkPressed()
	{
		try
		{
			// The selected severities become the new filter, and the details table is cleared so
			// it shows no rows filtered the old way.
			AlarmViewerAccessWrapper.getInstance().setSeverityFilter(
					_selectedListModel.getList());

			AlarmViewerAccessWrapper.getInstance().clearDetailsTable();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		// Hiding through the overridden setVisible also empties both models.
		this.setVisible(false);
	}
	/**
	 * Called when the apply button is pressed.
	 */
	@Override
	public void onApplyPressed()
	{
		try
		{
			AlarmViewerAccessWrapper.getInstance().setSeverityFilter(
					_selectedListModel.getList());

			AlarmViewerAccessWrapper.getInstance().clearDetailsTable();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	
	/**
	 * Called when the CANCEL button is pressed.
	 */	
	@Override
	public void onCancelPressed()
	{
		try
		{
			// Failures are swallowed so that Cancel always hides the dialog.
			_availableListModel.clearList();
			_selectedListModel.clearList();
		}
		catch (Exception ex)
		{
		}
		super.setVisible(false);
	}

	/**
	 * Initialises lists models: the objects of which contain data for the JLists
	 * of the dialog.
	 */
	@Override
	protected void initModels() 
	{

		_availableListModel = new AvailableAlarmSeverityListModel();
		_selectedListModel = new ViewerSelectedListModel();
	}

	/**
	 * On show, the available list is refreshed and the current filter is moved from the available
	 * side to the selected side; on hide, both models are emptied.
	 */
	@Override
	public void setVisible(boolean visible) {
		
		try
		{
			if (visible)
			{
				_availableListModel.refreshList();
				Vector list  = AlarmViewerAccessWrapper.getInstance().getSeverityFilter();

				// With no stored severity filter, the default severities are shown as selected, so
				// a first-time dialog does not start empty.
				if (null == list)
				{
					list  = AlarmViewerAccessWrapper.getInstance().getDefaultAvailableSeverities();
				}
				
				_selectedListModel.addToList(list);
				_availableListModel.removeFromList(list);								
			}
			else
			{
				_availableListModel.clearList();
				_selectedListModel.clearList();
			}

			super.setVisible(visible);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();			
		}		
	}
}
