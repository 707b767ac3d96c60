package com.renlalio.metrica.cs.util.help;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.net.URI;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Stand-in for the platform's context sensitive help: F1 in a dialog opens its help page in the
 * browser, or logs the page's URL to standard error where no browser can be opened.
 */
public class ContextSensitiveHelp
{
    public static void set( JDialog dialog, final String url )
    {
        dialog.getRootPane().getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW )
            .put( KeyStroke.getKeyStroke( KeyEvent.VK_F1, 0 ), "help" );
        dialog.getRootPane().getActionMap().put( "help", new AbstractAction()
        {
            public void actionPerformed( ActionEvent e )
            {
                try
                {
                    if( Desktop.isDesktopSupported()
                        && Desktop.getDesktop().isSupported( Desktop.Action.BROWSE ) )
                    {
                        Desktop.getDesktop().browse( new URI( url ) );
                        return;
                    }
                }
                catch( Exception ex )
                {
                    System.err.println( "Help: cannot open browser: " + ex );
                }
                System.err.println( "Help: " + url );
            }
        } );
    }
}
