/*
 * Base for background workers that also poll progress: construction starts a Swing timer calling
 * refreshProgress every delay milliseconds, 50 by default, which does nothing until a subclass
 * overrides it, and timerStop must be called to end the polling.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.appframework.syncUI.SwingWorker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.Timer;

public abstract class MySwingWork extends SwingWorker {

	private Timer timer;
	private Map msgParam;

	public Map getMsgParam() {
		return msgParam;
	}

	public void setMsgParam(Map msgParam) {
		this.msgParam = msgParam;
	}

	private int delay = 50;

	public MySwingWork() {
		timerStar();
	}

	public MySwingWork(int delay) {
		this.delay = delay;
		timerStar();
	}

	public void timerStar() {
		timer = new Timer(delay, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refreshProgress();
			}
		});
		timer.start();
	}

	public void refreshProgress() {
	}

	public void timerStop() {
		if (timer != null) {
			timer.stop();
		}
	}
}
