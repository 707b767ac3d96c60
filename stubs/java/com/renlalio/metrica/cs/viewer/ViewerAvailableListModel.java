package com.renlalio.metrica.cs.viewer;

import java.util.Vector;

/**
 * Stand-in for the platform's list model of the items a filter dialog offers; subclasses say
 * where the full list comes from.
 */
public abstract class ViewerAvailableListModel extends ViewerSelectedListModel
{
    private Vector _available = new Vector();

    protected abstract Vector refreshAvailableList() throws Exception;

    /** Fills the model with the full available list, read anew. */
    public void refreshList() throws Exception
    {
        _available = refreshAvailableList();
        resetList();
    }

    /** Puts the full available list, as last read, back. */
    public void resetList()
    {
        clear();
        addToList( _available );
    }
}
