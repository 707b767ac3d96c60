package com.renlalio.metrica.cs.viewer;

import java.util.Vector;

import javax.swing.DefaultListModel;

/**
 * Stand-in for the platform's list model of the items chosen in a filter dialog.
 */
public class ViewerSelectedListModel extends DefaultListModel
{
    /** Adds each item that the list does not hold yet. */
    public void addToList( Vector items )
    {
        for( int i = 0; i < items.size(); i++ )
        {
            if( !contains( items.get( i ) ) )
            {
                addElement( items.get( i ) );
            }
        }
    }

    public void removeFromList( Vector items )
    {
        for( int i = 0; i < items.size(); i++ )
        {
            removeElement( items.get( i ) );
        }
    }

    public void clearList()
    {
        clear();
    }

    /** The items, as a new Vector. */
    public Vector getList()
    {
        return new Vector( java.util.Collections.list( elements() ) );
    }
}
