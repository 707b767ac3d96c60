package com.renlalio.metrica.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Stand-in for the platform Swing kit's dialog: a body (getContentPane()) above a row of buttons
 * chosen by the bits of buttons: 1 OK, 2 Apply, 4 Cancel. Closing the window cancels.
 */
public abstract class ADCDialog extends JDialog
{
    private final JPanel _body = new JPanel();
    private final JPanel _buttons = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );

    public ADCDialog( Frame owner, String title, int buttons )
    {
        super( owner, title );
        addButton( buttons & 1, "OK" );
        addButton( buttons & 2, "Apply" );
        addButton( buttons & 4, "Cancel" );
        JPanel whole = new JPanel( new BorderLayout() );
        whole.add( _body, BorderLayout.CENTER );
        whole.add( _buttons, BorderLayout.SOUTH );
        setContentPane( whole );
        setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
        addWindowListener( new WindowAdapter()
        {
            public void windowClosing( WindowEvent e )
            {
                onCancelPressed();
            }
        } );
    }

    private void addButton( int bit, final String label )
    {
        if( bit != 0 )
        {
            JButton button = new JButton( label );
            button.addActionListener( new ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    if( label.equals( "OK" ) )
                        onOkPressed();
                    else if( label.equals( "Apply" ) )
                        onApplyPressed();
                    else
                        onCancelPressed();
                }
            } );
            _buttons.add( button );
        }
    }

    /** The body of the dialog, apart from its row of buttons. */
    public Container getContentPane()
    {
        return _body == null ? super.getContentPane() : _body;
    }

    public Container getButtonPanel()
    {
        return _buttons;
    }

    public abstract void onOkPressed();

    public abstract void onApplyPressed();

    public abstract void onCancelPressed();
}
