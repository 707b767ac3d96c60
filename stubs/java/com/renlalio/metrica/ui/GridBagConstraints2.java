package com.renlalio.metrica.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Stand-in for the platform Swing kit's grid bag constraints.
 */
public class GridBagConstraints2 extends GridBagConstraints
{
    public GridBagConstraints2( int gridx, int gridy, int gridwidth, int gridheight,
                                double weightx, double weighty, int anchor, int fill,
                                Insets insets, int ipadx, int ipady )
    {
        super( gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, ipadx,
               ipady );
    }
}
