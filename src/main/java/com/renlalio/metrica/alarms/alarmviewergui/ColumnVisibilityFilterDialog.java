package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmviewergui.client.AlarmViewerAccessWrapper;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.MessageCatalogue;
import com.renlalio.metrica.cs.viewer.ViewerSelectedListModel;

import java.util.Vector;

/**
 * This class contains the implementation of the column visibility filtering dialog.
 */
public class ColumnVisibilityFilterDialog  extends AlarmViewerFilterDialog
{
	
	/**
	 * Version string containing Source Code Control revision and date info.
	 */
	public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%"; 

	/**
	 * Creates a dialog for setting column visibility filters in the alarm view table.
	 */
	public ColumnVisibilityFilterDialog() throws Exception
	{
		super( 
				MessageCatalogue.getMessage(AlarmViewerLog.ALARM_COLUMN_VISIBILITY_FILTER_DLG_TITLE.getMessageName()),
				MessageCatalogue.getMessage(AlarmViewerLog.ALARM_COLUMN_VISIBILITY_FILTER_DLG_HEADING.getMessageName())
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
			// The selected list becomes the new column filter, and the details table is cleared so
			// no rows keep the old column layout.
			AlarmViewerAccessWrapper.getInstance().setColumnVisibilityFilter(
					_selectedListModel.getList());

			AlarmViewerAccessWrapper.getInstance().clearDetailsTable();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		// Hiding goes through this class's setVisible, which also empties both list models.
		this.setVisible(false);
	}

	/**
	 * Called when the APPLY button is pressed.
	 */
	@Override
	public void onApplyPressed()
	{
		try
		{
			AlarmViewerAccessWrapper.getInstance().setColumnVisibilityFilter(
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
			// Failures here are swallowed so that Cancel always hides the dialog.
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
		_availableListModel = new AvailableColumnListModel();
		_selectedListModel = new ViewerSelectedListModel();
	}

	/**
	 * On show, both lists are rebuilt from the stored filter: every column is loaded as available,
	 * then the filtered ones are moved to selected. Any exception, including one from the
	 * superclass, is printed, and the dialog stays in its previous state.
	 */
	@Override
	public void setVisible(boolean visible) {
		
		try
		{
			if (visible)
			{
				_availableListModel.refreshList();
				Vector list  = AlarmViewerAccessWrapper.getInstance().getColumnVisibilityFilter();
            
				_selectedListModel.addToList(list);
				_availableListModel.removeFromList(list);
			}
			else
			{
				// Emptying both models on hide means the next show starts from scratch and never
				// adds duplicates.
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
