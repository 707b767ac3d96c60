package com.renlalio.metrica.ui;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * Stand-in for the platform Swing kit's tool bar.
 */
public class ADCToolBar extends JToolBar
{
    /** One leading separator, then a button for each action in order. */
    public void addActions( ADCAction[] actions )
    {
        addSeparator();
        for( int i = 0; i < actions.length; i++ )
        {
            JButton button = add( actions[i] );
            button.setHideActionText( actions[i].iconOnly );
        }
    }

    public Component getComponentByIndex( int index )
    {
        return getComponentAtIndex( index );
    }
}
