/*
 * One listener instance serves every registered component and tracks one current component, the
 * last pointer point and at most one open popup. Two one-shot Swing timers drive it: entering or
 * moving restarts the show delay, and leaving starts the hide delay. The tip's own listener stops
 * that hide delay while the pointer is over it. Listener callbacks and Swing timers both fire on
 * the event dispatch thread, so these fields are only touched there.
 */
package com.dornemex.eas.tm.common.help.tipHelp.client;

import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Shows the custom tooltips that TMToolTipUtil stores on components as JSON (client property
 * "ToolTipText"): the tip (a TMToolTip with its help link) opens when the mouse rests on the
 * component and closes a moment after the mouse has left both the component and the tip, so the
 * link in the tip can be clicked.
 */
public class TMToolTipManager extends MouseAdapter {
	private static final TMToolTipManager INSTANCE = new TMToolTipManager();
	private final Timer showTimer;
	private final Timer hideTimer;
	private JComponent current;
	private Point mouse;
	private Popup popup;
	private JToolTip tip;

	private TMToolTipManager() {
		showTimer = new Timer(750, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				show();
			}
		});
		// Without setRepeats(false) the timer would fire every 750 ms and call show() again while
		// a tip is open.
		showTimer.setRepeats(false);
		hideTimer = new Timer(500, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				hide();
			}
		});
		hideTimer.setRepeats(false);
	}

	public static TMToolTipManager sharedInstance() {
		return INSTANCE;
	}

	/**
	 * Removing first keeps a second registration from adding the same listener twice, which would
	 * deliver every event twice.
	 */
	public void registerComponent(JComponent component) {
		unregisterComponent(component);
		component.addMouseListener(this);
		component.addMouseMotionListener(this);
	}

	public void unregisterComponent(JComponent component) {
		component.removeMouseListener(this);
		component.removeMouseMotionListener(this);
		if (component == current) {
			hide();
		}
	}

	/**
	 * Stopping the hide timer first lets the pointer move from the tip back onto its component
	 * without the tip closing; entering a different component closes the old tip before that
	 * component becomes current.
	 */
	public void mouseEntered(MouseEvent e) {
		hideTimer.stop();
		if (e.getSource() != current) {
			hide();
			current = (JComponent) e.getSource();
		}
		mouse = e.getPoint();
		if (popup == null) {
			showTimer.restart();
		}
	}

	/**
	 * Each move while no tip is open restarts the delay, so the tip appears only after the pointer
	 * has rested for 750 ms.
	 */
	public void mouseMoved(MouseEvent e) {
		mouse = e.getPoint();
		if (popup == null && e.getSource() == current) {
			showTimer.restart();
		}
	}

	public void mouseExited(MouseEvent e) {
		showTimer.stop();
		hideTimer.restart();
	}

	/**
	 * A click cancels a pending show and closes an open tip on the clicked component.
	 */
	public void mousePressed(MouseEvent e) {
		showTimer.stop();
		if (e.getSource() == current) {
			hide();
		}
	}

	/**
	 * Returns quietly when the component is no longer on screen or its stored JSON yields no text,
	 * so a missing or empty tip never opens a popup.
	 */
	private void show() {
		if (current == null || !current.isShowing()) {
			return;
		}
		Object json = current.getClientProperty("ToolTipText");
		TMToolTipInfo info = json == null ? null : TMToolTipUtil.getToolTipInfo(json.toString());
		if (info == null || info.getText() == null || info.getText().length() == 0) {
			return;
		}
		tip = TMToolTipUtil.createToolTip(current, info.getText(), info.getUrl());
		tip.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				hideTimer.stop();
			}

			public void mouseExited(MouseEvent e) {
				hideTimer.restart();
			}
		});
		// The tip is placed 20 pixels below the pointer; with no recorded point it falls back to
		// (0, 20) in component coordinates.
		Point p = new Point(mouse == null ? 0 : mouse.x, (mouse == null ? 0 : mouse.y) + 20);
		// PopupFactory takes screen positions, so the component-relative point must be converted
		// first.
		SwingUtilities.convertPointToScreen(p, current);
		popup = PopupFactory.getSharedInstance().getPopup(current, tip, p.x, p.y);
		popup.show();
	}

	/**
	 * Clearing popup is what lets the next mouseEntered or mouseMoved start the show timer again.
	 */
	private void hide() {
		showTimer.stop();
		if (popup != null) {
			popup.hide();
			popup = null;
			tip = null;
		}
	}
}
