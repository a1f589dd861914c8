package com.dornemex.eas.tm.im.client.comp;

/**
 * 进度条窗口
 */
public interface IProgressMonitor {
	public void beginTask(String title, int count);
	public void done();
	public boolean isCanceled();
	public void setCanceled(boolean canceled);
	public void setTaskName(String taskname);
	public void nextStep(String head);
	public void worked(int percent);
}
