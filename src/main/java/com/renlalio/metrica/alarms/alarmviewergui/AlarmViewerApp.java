package com.renlalio.metrica.alarms.alarmviewergui;

import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.MessageCatalogue;
import com.renlalio.metrica.alarms.gui.AlarmApplet;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Starts the alarm viewer for an operator: the panel's menu, toolbar and tables in the
 * application's frame.
 */
public class AlarmViewerApp {

	public AlarmViewerApp() {
	}

	/**
	 * @param args the operator's user name (default: the user.name system property)
	 */
	public static void main(String[] args) {
		final String user = args.length > 0 ? args[0] : System.getProperty("user.name");
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				AlarmViewerPanel panel = new AlarmViewerPanel(user);
				JFrame frame = AlarmApplet.getParentFrame();
				frame.setJMenuBar(panel.getMenuBar());
				frame.getContentPane().add(panel.getToolbar(), BorderLayout.NORTH);
				frame.getContentPane().add(panel.getMainPanel(), BorderLayout.CENTER);
				frame.setTitle(MessageCatalogue.getMessage(AlarmViewerLog.APPLICATION_NAME.getMessageName()));
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.setSize(1100, 700);
				frame.setVisible(true);
			}
		});
	}
}
