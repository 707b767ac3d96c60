/*
 * Supplies a fixed set of static colours and applies white backgrounds to Swing containers and
 * menus by walking their children recursively. formatContainer descends into nested JPanels and
 * restyles scroll panes, while formatMenuBar passes each menu to formatMenu, which recurses into
 * submenus.
 */
package com.renlalio.metrica.alarms.alarmviewergui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CTTheme
{
	private static final Color startHeaderColor    = new Color( 202, 224, 247 );
	private static final Color endHeaderColor      = Color.WHITE;
	
	private static final Color outterBackground					= new Color( 201, 218, 255 );
	private static final Color containerBackground			= Color.white;
	private static final Color borderColor = Color.lightGray;

	public static Color getOutterBackground()
	{
		return outterBackground;
	}

	public static Color getBackground()
	{
		return containerBackground;
	}

	public static Color getStartHeaderColor()
	{
		return startHeaderColor;
	}

	public static Color getBorderColor()
	{
		return borderColor;
	}

	public static Color getEndHeaderColor()
	{
		return endHeaderColor;
	}

	public static void formatContainer( Container c )
	{
		c.setBackground( getBackground() );

		// Only JPanel children are descended into, so the children of other containers keep their
		// own backgrounds. A JScrollPane is not recursed into either; instead its viewport is set
		// to white and it gets a one-pixel light grey border.
		int total = c.getComponentCount();
		for( int i = 0; i < total; ++i )
		{
			Component tmp = c.getComponent( i );
			if( tmp instanceof JPanel )
			{
				formatContainer( ( Container )tmp );
			}
			else if( tmp instanceof JScrollPane )
			{
				( ( JScrollPane )tmp ).getViewport().setBackground( Color.white );
				( ( JScrollPane )tmp ).setBorder( BorderFactory.createLineBorder( Color.lightGray, 1 ) );
			}
		}
	}

	public static void formatMenuBar( JMenuBar bar )
	{
		int c = bar.getMenuCount();
		for( int i = 0 ; i < c; ++i )
		{
			formatMenu( bar.getMenu( i ) );
		}
	}

	public static void formatMenu( JMenu menu )
	{
		menu.setBackground( Color.WHITE );
		int c = menu.getMenuComponentCount();
		for( int i = 0 ; i < c; ++i )
		{
			// A submenu is formatted recursively first, and its own background is then set again
			// here to the same white, which does no harm.
			Component cp = menu.getMenuComponent( i );
			if( cp instanceof JMenu )
				formatMenu( ( JMenu )cp );
			cp.setBackground( Color.WHITE );
		}
	}
}
