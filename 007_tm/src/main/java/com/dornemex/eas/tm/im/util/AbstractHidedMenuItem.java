/*
 * Builds a menu item whose action binds the accelerator parsed from the constructor's key-stroke
 * string and, when fired, calls action_actionPerformed, which is empty here, so any behavior comes
 * from an override.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

public class AbstractHidedMenuItem extends KDMenuItem {
	private String keyStroke = null;

	public AbstractHidedMenuItem(String keyStroke) {
		this.keyStroke = keyStroke;
		// keyStroke is assigned first because the action's constructor reads it to build its
		// accelerator.
		this.setAction(new ActionChangeSource());
		this.setPreferredSize(new Dimension(100, 0));
	}

	protected class ActionChangeSource extends ItemAction {
		public ActionChangeSource() {
			this(null);
		}

		public ActionChangeSource(IUIObject uiObject) {
			super(uiObject);
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(keyStroke));
		}

		public void actionPerformed(ActionEvent e) {
			action_actionPerformed();
		}
	}

	public void action_actionPerformed() {

	}
}
