package com.renlalio.metrica.alarms.alarmviewergui.utils;

import com.renlalio.metrica.alarms.alarmviewergui.AlarmViewerTableModel;
import com.renlalio.metrica.alarms.alarmviewergui.AlarmViewerTableModel2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Hands the wrapped model's rows, columns and change events on to the table. A click on a column
 * header sorts by that column, ascending, and a second click on the same header descending. The
 * renderers and listeners read view rows straight from the wrapped model, so the sort reorders
 * the wrapped model itself.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener
{
    private final TableModel _model;
    /**
     * -1 means nothing is sorted yet, so the first click on any header sorts ascending.
     */
    private int _sortedColumn = -1;
    private boolean _ascending = true;

    public TableSorter( TableModel model )
    {
        _model = model;
        // Every change in the wrapped model is refired to the table through tableChanged.
        _model.addTableModelListener( this );
    }

    public TableModel getModel()
    {
        return _model;
    }

    public int getRowCount()
    {
        return _model.getRowCount();
    }

    public int getColumnCount()
    {
        return _model.getColumnCount();
    }

    public String getColumnName( int column )
    {
        return _model.getColumnName( column );
    }

    public Class getColumnClass( int column )
    {
        return _model.getColumnClass( column );
    }

    public Object getValueAt( int row, int column )
    {
        return _model.getValueAt( row, column );
    }

    /**
     * The event is passed on as it is, since this class keeps no row mapping of its own.
     */
    public void tableChanged( TableModelEvent e )
    {
        fireTableChanged( e );
    }

    /**
     * Sorts the alarm model by the clicked header's column and empties the details model, whose
     * alarm is no longer the selected row.
     */
    public void addMouseListenerToHeaderInTable( final JTable table,
                                                 final AlarmViewerTableModel model,
                                                 final AlarmViewerTableModel2 detailsModel )
    {
        table.getTableHeader().addMouseListener( new MouseAdapter()
        {
            public void mouseClicked( MouseEvent e )
            {
                // Maps the clicked view column to the model column, so sorting follows the data
                // after columns are moved. A click outside any column gives -1 and is ignored.
                int column = table.convertColumnIndexToModel( table.columnAtPoint( e.getPoint() ) );
                if( column < 0 )
                {
                    return;
                }
                // The same column as last time flips the direction; any other column starts
                // ascending.
                _ascending = column != _sortedColumn || !_ascending;
                _sortedColumn = column;
                sort( model, column, _ascending );
                // The details belong to a row index that now holds another alarm, so they are
                // emptied.
                detailsModel.clearTable();
            }
        } );
    }

    private static void sort( final AlarmViewerTableModel model, final int column,
                              final boolean ascending )
    {
        // Holding the model's lock keeps other holders of it from changing the rows between
        // reading the values and reordering them.
        synchronized( model )
        {
            // Sorts row indexes, not rows: values C, A, B at rows 0, 1, 2 sort ascending to 1, 2,
            // 0, which the model takes as the new order. Arrays.sort on objects is stable, so
            // equal values keep their relative order.
            Integer[] rows = new Integer[model.getRowCount()];
            for( int i = 0; i < rows.length; i++ )
            {
                rows[i] = Integer.valueOf( i );
            }
            Arrays.sort( rows, new Comparator()
            {
                public int compare( Object a, Object b )
                {
                    Object x = model.getValueAt( ( ( Integer )a ).intValue(), column );
                    Object y = model.getValueAt( ( ( Integer )b ).intValue(), column );
                    // Values of one Comparable class compare naturally, e.g. dates by time; mixed
                    // classes or non-Comparable values fall back to text order.
                    int order = x.getClass() == y.getClass() && x instanceof Comparable
                        ? ( ( Comparable )x ).compareTo( y )
                        : x.toString().compareTo( y.toString() );
                    return ascending ? order : -order;
                }
            } );
            int[] indexes = new int[rows.length];
            for( int i = 0; i < rows.length; i++ )
            {
                indexes[i] = rows[i].intValue();
            }
            model.reallocateIndexesOnTableModel( indexes );
        }
    }
}
