package com.renlalio.metrica.alarms.alarmviewergui.utils;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.JToolTip;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolTipUI;

/**
 * A JToolTip subclass that uses MultiLineToolTipUI for its UI.
 * <p>
 * To use this tooltip, you must use setToolTipWidth( width ) to set the maximum with of the text.
 * This can be done at any time: you may use createToolTip() and just set the width, or you may set
 * the width when you actually return the tooltip.
 * <p>
 * Example:
 * 
 * <pre>
 * JButton b=new JButton() {
 *    public JToolTip createToolTip() {
 *       JMultiLineToolTip tip=new JMultiLineToolTip();
 *       tip.setComponent(this);
 *       tip.setToolTipWidth(250);
 *       return tip;
 *    }
 * }
 * </pre>
 * 
 * Or:
 * 
 * <pre>
 * JButton b=new JButton() {
 *    public String getToolTipText() {
 *       return &quot;Lots and lots of text here&quot;;
 *    }
 *    public JToolTip createToolTip() {
 *       JMultiLineToolTip tip=(JMultiLineToolTip)super.createToolTip();
 *       int width;
 *       if(getToolTipText().length() &gt; 50) width=250;
 *       else width=-1;
 *       tip.setToolTipWidth(width);
 *       return tip;
 *    }
 * }
 * </pre>
 * 
 * @see javax.swing.JToolTip
 * @see MultiLineToolTipUI
 */
public class JMultiLineToolTip extends JToolTip
{

    private static final long serialVersionUID = 6270521609058478260L;

    /**
     * A value of zero or less means single-line BasicToolTipUI. A positive value enables wrapping
     * at this width.
     */
    protected int toolTipWidth = 0;

    @Override
    public void updateUI()
    {
        // Use either BasicToolTipUI or MultiLineToolTipUI,
        // depending on whether or not we want line breaks.
        if (toolTipWidth > 0)
        {
            setUI(MultiLineToolTipUI.createUI(this));
        }
        else
        {
            setUI(BasicToolTipUI.createUI(this));
        }
    }

    /**
     * Sets the width of this tooltip. If less than or equal to zero, line breaks and the
     * component's height are ignored. If greater than zero, the height is set dynamically.
     */
    public void setToolTipWidth(int width)
    {
        // Switches the UI only when the kind changes, so calling this repeatedly with the same
        // sign does not reinstall the UI.
        if (width > 0)
        {
            if (!(getUI() instanceof MultiLineToolTipUI))
            {
                setUI(MultiLineToolTipUI.createUI(this));
            }
            toolTipWidth = width;
        }
        else
        {
            if (getUI() instanceof MultiLineToolTipUI)
            {
                setUI(BasicToolTipUI.createUI(this));
            }
            toolTipWidth = 0;
        }
    }

    /** Returns the tooltip width, or 0 if no positive width has been set. */
    public int getToolTipWidth()
    {
        return toolTipWidth;
    }

    /**
     * The UI of a JMultiLineToolTip Copy of BasicToolTipUI with added line breaks and dynamic
     * tooltip heights.
     */
    static final class MultiLineToolTipUI extends BasicToolTipUI
    {
        /* Only need one, since this doesn't contain per-component data. */
        private static final ComponentUI singleton = new MultiLineToolTipUI();

        /*
         * The renderer to write text into. It does this via a CellRendererPane. This could be set
         * to write directly to 'g', but this way is nicer, and could lead to eventual unifying of
         * tips and cell text.
         */
        private final CellRendererPane renderer;

        /*
         * The renderer component to hold the text.
         */
        private final JTextArea area = new JTextArea();

        /** @return "singleton" */
        public static ComponentUI createUI(JComponent c)
        {
            // One instance is shared by every tooltip. Its area and renderer are reused, so it
            // must only be used on the event dispatch thread.
            return singleton;
        }

        /** Set up renderer. */
        public MultiLineToolTipUI()
        {
            area.setWrapStyleWord(true);
            area.setLineWrap(true);
            renderer = new CellRendererPane();
            renderer.add(area);
        }

        /** @return getPreferredSize() */
        public Dimension getMaximumSize(JComponent c)
        {
            return getPreferredSize(c);
        }

        /** @return getPreferredSize() */
        public Dimension getMinimumSize(JComponent c)
        {
            return getPreferredSize(c);
        }

        /**
         * Return the appropriate render size, using area with the tooltip text in it.
         * 
         * @return a Dimension object
         */
        public Dimension getPreferredSize(JComponent c)
        {
            String text = ((JMultiLineToolTip) c).getTipText();
            // A null tip text gives a zero size, and nothing is shown.
            if (text == null) return new Dimension(0, 0);
            area.setFont(c.getFont());
            area.setText(text);
            // Pass one uses the unwrapped size only to get a height. Pass two fixes the width so
            // the wrapped height can be measured. For example, with width 250 a long line measures
            // 250 by 16, is sized to 250 by 17, and is then measured again as 251 by the wrapped
            // height plus 1.
            Dimension dim = area.getPreferredSize();
            // Specify that we can only be of the desired width...
            dim.width = ((JMultiLineToolTip) c).getToolTipWidth();
            dim.height++;
            // ...and then find the actual height necessary, given that width.
            area.setSize(dim);
            dim = area.getPreferredSize();
            dim.height++;
            dim.width++;
            return dim;
        }

        public void installUI(JComponent c)
        {
            super.installUI(c);
            // The CellRendererPane is added to each tooltip so the shared area can paint inside
            // it, and uninstallUI removes it again.
            c.add(renderer);
        }

        /** Paint the text in its renderer, constrained to our preferred size. */
        public void paint(Graphics g, JComponent c)
        {
            Dimension size = c.getSize();
            area.setBackground(c.getBackground());
            area.setForeground(c.getForeground());
            area.setFont(c.getFont());
            // The 1 pixel inset keeps the text clear of the tooltip border.
            renderer.paintComponent(g, area, c, 1, 1, size.width - 1, size.height - 1, true);
        }

        public void uninstallUI(JComponent c)
        {
            super.uninstallUI(c);
            c.remove(renderer);
        }
    }
}
