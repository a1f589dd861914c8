package com.dornemex.eas.tm.im.client.comp;

/**
 * Work that reports progress to a monitor and can check for cancellation.
 */
public interface IRunnableWithProgress {
	public void run(IProgressMonitor monitor);
}
