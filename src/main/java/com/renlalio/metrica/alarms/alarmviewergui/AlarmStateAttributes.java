package com.renlalio.metrica.alarms.alarmviewergui;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/*
	Contains attributes associated with an AlarmLoaderState.
	Primarily, it groups together a label and icon that might be
	used to render the state in the UI.
 */
class AlarmStateAttributes 
{
    public static final String SOURCE_VERSION_INFO =
        "%Z% %M% %I% %G% %Z%";


		/**
		 * Constants name the boolean argument of the constructors.
		 */
		public static final boolean HAS_BORDER = true;
		public static final boolean NO_BORDER = false;
		

		// All member variables are immutable.
		private final ImageIcon enabledIcon;
		private final ImageIcon disabledIcon;
		private final String label;
		private final boolean hasBorder;

		
		AlarmStateAttributes(String label, ImageIcon icon, boolean hasBorder) {
			// With one icon, the disabled icon is null.
			this (label, icon, null, hasBorder);
		}


		// Specify the icons required when the button represented by the state
		// is to be disabled or enabled. The type of image to use can
		// be decided upon by the user of the attributes.
		AlarmStateAttributes(String label, ImageIcon enabledIcon, ImageIcon disabledIcon, boolean hasBorder) {
			this.label = label;
			this.enabledIcon = enabledIcon;
			this.hasBorder = hasBorder;
			this.disabledIcon = disabledIcon;
		}
		

		AlarmStateAttributes(boolean hasBorder) {
			this (null, null, hasBorder);
		}


		ImageIcon getIcon() {
			return getEnabledIcon();
		}


		ImageIcon getDisabledIcon() {
			return disabledIcon;
		}


		ImageIcon getEnabledIcon() {
			return enabledIcon;
		}


		String getLabel() {
			return label;
		}
	
		// returns a new border if the attributes say to include one
		// otherwise just returns null
		Border getBorder() {
			// A new border instance is made on every call, so each component can hold its own.
			return hasBorder ? BorderFactory.createBevelBorder(BevelBorder.LOWERED) : null;
		}


		public String toString() {
			return new StringBuffer()
				.append("AlarmStateAttributes [")
				.append("label=")
				.append(label)
				.append(", hasBorder=")
				.append(hasBorder)
				.append(']')
				.toString();
		}


}
