package com.renlalio.metrica.cs.util.ui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Stand-in for the platform's size-limited text document: it takes no text past its maximum
 * length.
 */
public class CTSizeDocument extends PlainDocument
{
    private final int _max;

    public CTSizeDocument( int max )
    {
        _max = max;
    }

    public void insertString( int offset, String text, AttributeSet attributes )
        throws BadLocationException
    {
        int room = _max - getLength();
        if( text != null && room > 0 )
        {
            super.insertString( offset, text.length() > room ? text.substring( 0, room ) : text,
                                attributes );
        }
    }
}
