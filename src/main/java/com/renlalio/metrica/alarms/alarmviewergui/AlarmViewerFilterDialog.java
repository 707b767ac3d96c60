/*
 * Abstract modal dialog for choosing a subset of items by moving them between an available list
 * and a selected list with four arrow buttons. The constructor picks the two column labels by
 * matching the title against three catalogue titles. It then calls initModels so the subclass can
 * create both protected models, and only after that calls init, which wraps those models in JLists
 * and lays out the panes. The button handlers change only the models, and the JLists redraw from
 * them. Cancel empties both models before hiding the dialog.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerImageStore;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.MessageCatalogue;
import com.renlalio.metrica.alarms.gui.AlarmApplet;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.viewer.ViewerAvailableListModel;
import com.renlalio.metrica.cs.viewer.ViewerSelectedListModel;
import com.renlalio.metrica.ui.ADCDialog;
import com.renlalio.metrica.ui.GridBagConstraints2;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

abstract public class AlarmViewerFilterDialog extends ADCDialog
{
	protected ViewerSelectedListModel  _selectedListModel  = null;
	protected ViewerAvailableListModel _availableListModel = null;

	JLabel selectedLabel = null;
	JLabel availLabel = null;

	// List components.
	private JList				_availableList = null;
	private JList				_selectedList = null;
	/**
	 * Used as the prototype cell value of both lists, so every cell takes the width and height
	 * this string renders at instead of being measured item by item. Each list column therefore
	 * keeps this width whatever items it holds.
	 */
	private final Object DEFAULT_CELL_WIDTH = "Cell can store up to 35 characters ";

	//Buttons
	private static final String SELECT_ALL_ICON = ">>";
	private static final String SELECT_ONE_ICON = ">";
	private static final String DESELECT_ALL_ICON = "<<";
	private static final String DESELECT_ONE_ICON = "<";

	public static final String 	SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

	/**
	 * The labels are set only when the title equals one of the three catalogue titles tested
	 * below; otherwise both stay null when init adds them to the panes. Any exception from the
	 * label lookup, model setup or layout reaches the caller.
	 */
	public AlarmViewerFilterDialog( final String title,  final String infoString ) throws MetricaSystemException, Exception
	{
		super( AlarmApplet.getParentFrame(), title, 7 );

		// Being modal, setVisible(true) blocks the caller until the dialog is hidden again.
		setModal( true );

		if ( title.equals(
				MessageCatalogue.getMessage( AlarmViewerLog.ALARM_PERCEIVED_SEVERITY_FILTER_DLG_TITLE.getMessageName())))
		{
			selectedLabel = new JLabel( MessageCatalogue.getMessage( AlarmViewerLog.ALARM_PERCEIVED_SEVERITY_FILTER_SELECTED_COL_NAME.getMessageName() ));
			availLabel = new JLabel( MessageCatalogue.getMessage( AlarmViewerLog.ALARM_PERCEIVED_SEVERITY_FILTER_UNSELECTED_COL_NAME.getMessageName() ));
		}
		else if ( title.equals(
				MessageCatalogue.getMessage( AlarmViewerLog.ALARM_NETWORK_CLASS_FILTER_DLG_TITLE.getMessageName())))
		{
			selectedLabel = new JLabel( MessageCatalogue.getMessage( AlarmViewerLog.ALARM_NETWORK_CLASS_FILTER_SELECTED_COL_NAME.getMessageName() ));
			availLabel = new JLabel( MessageCatalogue.getMessage( AlarmViewerLog.ALARM_NETWORK_CLASS_FILTER_UNSELECTED_COL_NAME.getMessageName() ));
		}
		else if ( title.equals(
				MessageCatalogue.getMessage( AlarmViewerLog.ALARM_COLUMN_VISIBILITY_FILTER_DLG_TITLE.getMessageName())))
		{
			selectedLabel = new JLabel( MessageCatalogue.getMessage( AlarmViewerLog.ALARM_COLUMN_VISIBILITY_FILTER_SELECTED_COL_NAME.getMessageName() ));
			availLabel = new JLabel( MessageCatalogue.getMessage( AlarmViewerLog.ALARM_COLUMN_VISIBILITY_FILTER_UNSELECTED_COL_NAME.getMessageName() ));
		}

		// initModels runs inside this constructor, before any field initializers of the subclass
		// have run, so it must not depend on subclass fields. It has to assign both models,
		// because init throws if either is still null.
		initModels();
		init( infoString );
	} // AlarmViewerFilterDialog.

	/**
	 * Emptying both models drops whatever was moved during this showing. Errors from clearing are
	 * ignored, so the dialog is still hidden, and super.setVisible is called directly so no
	 * subclass override runs.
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

	abstract protected void initModels();

	/**
	 * The order matters: both lists must exist before the arrow buttons are created, because
	 * OnSelect and OnUnselect capture a list and its model in their constructors.
	 */
	private void init( final String infoString ) throws MetricaSystemException, Exception
	{
		final ImageIcon icon;

		icon = AlarmViewerImageStore.getInstance().getCommonImage( "info.png" );
		final JLabel info = new JLabel( infoString, icon, SwingConstants.LEFT );

		final JPanel availablePane = new JPanel();
		availablePane.setLayout( new GridBagLayout() );

		if ( _availableListModel != null )
		{
			_availableList = new JList<>( _availableListModel );
		}
		else
		{
			throw new MetricaSystemException( "The available list model is not initialised." );
		}

		_availableList.setPrototypeCellValue( DEFAULT_CELL_WIDTH );

		// The vertical scrollbar is always shown, so the pane width does not change when the list
		// grows past its visible height.
		final JScrollPane availListPane = new JScrollPane( _availableList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
		availablePane.add( availLabel, new GridBagConstraints2(0, 0, 1, 1, 10.0, 10.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets( 5, 10, 5, 10), 1, 1) );
		availablePane.add( availListPane, new GridBagConstraints2(0, 1, 1, 1, 10.0, 10.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 0, 10, 2, 10), 1, 1) );


		final JPanel selectedPane = new JPanel();
		selectedPane.setLayout( new GridBagLayout() );

		if ( _selectedListModel != null )
		{
			_selectedList = new JList<>( _selectedListModel );
		}
		else
		{
			throw new MetricaSystemException( "The selected list model is not initialised." );
		}
		_selectedList.setPrototypeCellValue( DEFAULT_CELL_WIDTH );

		final JScrollPane selectedListPane = new JScrollPane( _selectedList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
		selectedPane.add( selectedLabel, new GridBagConstraints2( 0, 0, 1, 1, 10.0, 10.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets( 5, 10, 5, 10), 1, 1) );
		selectedPane.add( selectedListPane, new GridBagConstraints2( 0, 1, 1, 1, 10.0, 10.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 0, 10, 2, 10), 1, 1) );


		// Create the arrow buttons
		final JButton selectAllButton   = new JButton( SELECT_ALL_ICON );

		selectAllButton.addActionListener( new OnSelectAll() );

		final JButton selectButton   = new JButton( SELECT_ONE_ICON );

		selectButton.addActionListener( new OnSelect() );

		final JButton unselectButton = new JButton( DESELECT_ONE_ICON );

		unselectButton.addActionListener( new OnUnselect() );

		final JButton clearAllButton = new JButton( DESELECT_ALL_ICON );

		clearAllButton.addActionListener( new OnClearAll() );

		final JPanel selectionPane = new JPanel();
		// Four rows, one per button, from top to bottom: select all, select, deselect, deselect
		// all.
		final GridLayout gridLayout = new GridLayout( 4, 1 );

		gridLayout.setVgap( 15 );
		selectionPane.setLayout( gridLayout );
		selectionPane.setBorder( BorderFactory.createEmptyBorder( 20, 10, 20, 10 ) );
		selectionPane.add( selectAllButton );
		selectionPane.add( selectButton );
		selectionPane.add( unselectButton );
		selectionPane.add( clearAllButton );

		// Finally create the dialog...
		final JPanel p = (JPanel) getContentPane();

		p.setLayout( new GridBagLayout() );
		// Content grid: the info line spans all five columns of row 0. Below it, the available
		// pane takes columns 0 to 1, the buttons column 2 and the selected pane columns 3 to 4,
		// each spanning six rows.
		p.add( info,           		new GridBagConstraints2(0, 0, 5, 1, 10.0, 10.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets( 10, 10, 5, 10), 1, 1) );
		p.add( availablePane,       new GridBagConstraints2(0, 1, 2, 6, 0.5, 0.5, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets( 3, 5, 3, 2), 1, 1) );
		p.add( selectionPane, 	    new GridBagConstraints2(2, 1, 1, 6, 0.5, 0.5, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 3, 2, 3, 5), 1, 1) );
		p.add( selectedPane, 		new GridBagConstraints2(3, 1, 2, 6, 0.5, 0.5, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 3, 2, 3, 5), 1, 1) );

		CTTheme.formatContainer( getContentPane() );
		CTTheme.formatContainer( getButtonPanel() );

		// pack sizes the dialog from the preferred sizes, which for the two lists come from the
		// prototype cell value.
		pack();
	} // init.


	// Inner classes.
	private class OnSelectAll implements ActionListener
	{
		public OnSelectAll()
		{
		}

		/**
		 * Moves every available item to the selected list. The vector is fetched before clearList
		 * so the items can still be passed on. Exceptions from either model are ignored, leaving
		 * whatever state the failing call produced.
		 */
		public void actionPerformed( final ActionEvent e )
		{
			try
			{
				final Vector list = _availableListModel.getList();

				_availableListModel.clearList();
				_selectedListModel.addToList( list );
			}
			catch( Exception ex )
			{
			}
		}
	} // OnSelectAll.

	private class OnSelect implements ActionListener
	{
		SelectionListener listener = null;

		public OnSelect()
		{
			// Created during init after _availableList is assigned, so the helper holds the live
			// list. A listener built before that point would hold null, and getSelectedItems would
			// throw.
			listener = new SelectionListener( _availableList, _availableListModel );
		}

		/**
		 * Moves the highlighted available items to the selected list in ascending index order.
		 * With nothing highlighted, the vector is empty and both calls receive an empty list.
		 */
		public void actionPerformed( final ActionEvent e )
		{
			try
			{
				final Vector list = listener.getSelectedItems();

				_availableListModel.removeFromList( list );
				_selectedListModel.addToList( list );
			}
			catch( Exception ex )
			{
			}
		}
	} // OnSelect.

	private class OnUnselect implements ActionListener
	{
		SelectionListener listener = null;

		public OnUnselect()
		{
			listener = new SelectionListener( _selectedList, _selectedListModel );
		}

		/**
		 * Mirror of OnSelect: the highlighted selected items go back to the available model.
		 */
		public void actionPerformed( final ActionEvent e )
		{
			try
			{
				final Vector list = listener.getSelectedItems();

				_selectedListModel.removeFromList( list );
				_availableListModel.addToList( list );
			}
			catch( Exception ex )
			{
			}
		}
	} // OnUnselect.

	private class OnClearAll implements ActionListener
	{
		public OnClearAll()
		{
		}

		/**
		 * Empties the selected list. Unlike OnUnselect, the items are not handed back; instead the
		 * available model is asked to resetList on its own.
		 */
		public void actionPerformed( final ActionEvent e )
		{
			try
			{
				_selectedListModel.clearList();
				_availableListModel.resetList();
			}
			catch( Exception ex )
			{
			}
		}
	} // OnClearAll.

	/**
	 * Not a Swing listener despite its name: it only pairs a JList with the model that list
	 * displays, so the highlighted rows can be read back as model items.
	 */
	private class SelectionListener
	{
		JList _list = null;
		DefaultListModel _model = null;

		public SelectionListener( final JList list, final DefaultListModel model )
		{
			_list = list;
			_model = model;
		}		
		
		/** Gets the selected items within the JList object passed in.
		 * 
		 * @return Vector containing selected object references.
		 * @throws MetricaSystemException
		 */		
		private Vector getSelectedItems() throws MetricaSystemException
		{
			int[] selectedIndices = null;
			final Vector tmp = new Vector();
			Object selectedItem = null;
			
			// Both are the fields passed in by OnSelect or OnUnselect, so a null here means init
			// had not yet created that list.
			if ( _list != null
				&& _model != null )
			{
				// getSelectedIndices returns indices in ascending order. With rows 4 and 1
				// highlighted, the vector holds item 1 then item 4; an empty selection yields an
				// empty vector.
				selectedIndices = _list.getSelectedIndices();
				
				for ( int i = 0; i < selectedIndices.length; i++ )
				{
					// Need it in a vector so that can be added to selected list via arrow buttons.
					selectedItem = _model.get( selectedIndices[ i ] );
					tmp.add( selectedItem );
				}
			}
			else
			{
				throw new MetricaSystemException( "No list available. " );
			}
						
			return tmp;
		} // getSelectedItems.
	} // SelectionListener.
	

}
