package com.renlalio.metrica.ui;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Stand-in for the platform Swing kit's action: name and icon label its menu item or button, the
 * short description is the tooltip.
 */
public abstract class ADCAction extends AbstractAction
{
    /** Set when the action's tool bar button shows its icon alone. */
    final boolean iconOnly;

    public ADCAction( Data data )
    {
        super( data.name, data.icon );
        putValue( SHORT_DESCRIPTION, data.shortDescription );
        putValue( LONG_DESCRIPTION, data.longDescription );
        setEnabled( data.enabled );
        iconOnly = data.iconOnly;
    }

    public static class Data
    {
        final String name;
        final Icon icon;
        final boolean iconOnly;
        final String shortDescription;
        final String longDescription;
        final boolean enabled;

        public Data( String name, Icon icon, boolean iconOnly, String shortDescription,
                     String longDescription, boolean enabled )
        {
            this.name = name;
            this.icon = icon;
            this.iconOnly = iconOnly;
            this.shortDescription = shortDescription;
            this.longDescription = longDescription;
            this.enabled = enabled;
        }
    }
}
