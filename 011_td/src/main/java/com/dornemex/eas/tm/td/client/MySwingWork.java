/*
 * Background worker base that starts a 50 ms Swing timer on construction. The timer calls
 * refreshProgress, which is empty here for subclasses to override, until timerStop is called.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.appframework.syncUI.SwingWorker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public abstract class MySwingWork extends SwingWorker{
	
	private Timer timer;
	public MySwingWork(){
		timerStar();
	}
	
	public void timerStar(){
		//启动刷新进度条
		timer = new Timer(50, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				refreshProgress();
			}
		});
		timer.start();
	}

	public void refreshProgress(){
		
	}
	
	public void timerStop(){
		if(timer!=null){
			timer.stop();
		}
	}
}
