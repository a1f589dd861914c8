/*
 * Static helpers that create a ProgressDialog for a CoreUI, run a task under it, and move it into
 * the platform thread pool when the user picks back-running. Without back-running the task runs on
 * a plain thread while the dialog is shown. With it, a data worker runs the task and switches
 * dialog.isLoading on and off. A second worker shows the dialog and, if back-run was chosen, hides
 * the owner and registers a MonitorInfo whose worker polls isLoading, then shows a WindowMessage
 * and later restores the owner. runBack4New goes through the dialog's IShowWindow delegate and
 * also records its MonitorInfo in a static set that destroyAllMonitorFromThreadPool() empties.
 */
package com.dornemex.eas.tm.im.client.comp;

import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.appframework.syncUI.SwingWorker;
import com.dornemex.bos.appframework.syncUI.ThreadPool;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.report.util.WindowMessage;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.SwingUtilities;

public class ProgressDialogHelper
{

	/**
	 * 创建progressDialog
	 */
    public static ProgressDialog createProgressDialog(CoreUI owner, boolean model)
    {
    	Window ance = null;
        if (owner != null) {
            ance = SwingUtilities.getWindowAncestor(owner);
        }
        // A parentless dialog is kept when there is no owner or its ancestor is neither a Dialog
        // nor a Frame.
        ProgressDialog dialog = new ProgressDialog();
        if (ance instanceof Dialog) {
            dialog = new ProgressDialog((Dialog) ance, model);
        } else if (ance instanceof Frame) {
            dialog = new ProgressDialog((Frame) ance, model);
        }
        // Assigned on every path; runBack and hideWindow dereference owner later.
        dialog.owner = owner;
        return dialog;
    }

    /**
     * 支持后台运行时通过后台线程执行；不支持时启动线程执行runable并显示对话框
     * 
     * @param runable
     * @param dialog
     * @param monitor
     * @param canBackRun
     *            是否支持后台运行
     */
    public static void run(final IRunnableWithProgress runable, final ProgressDialog dialog,
            final IProgressMonitor monitor, boolean canBackRun)
    {
        // The task thread is started before dialog.show(), so the task runs while the dialog is
        // open and can close it through monitor.done().
        if (!canBackRun) {
            // 模态运行，无法后台运行
            Thread runner = new Thread(new Runnable()
            {
                public void run()
                {
                    runable.run(monitor);
                }
            });
            runner.start();
            dialog.show();
        } else {
        	if(dialog.isSpecialShow()){
        		runBack4New(runable, dialog, monitor);
        	}else{
        		runBack(runable, dialog, monitor);
        	}
        }
    }

    private static void runBack(final IRunnableWithProgress runable,
            final ProgressDialog dialog, final IProgressMonitor monitor) {
    	// The title joins the window message title and the UI title; the worker is left null here
    	// and set only once back-run is chosen.
    	final MonitorInfo info = new MonitorInfo(dialog
                .getWindowMsgTitle()
                + ": "
                + dialog.getUiTitle(), null, dialog, false);
    	final SwingWorker worker = new SwingWorker() {
            private boolean stop = false;

            public Object construct() {
                // Polls once a second until the data worker clears isLoading; interruptions are
                // swallowed and polling goes on.
                while (dialog.isLoading) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {

                    }
                }
                return null;
            }

            // Shows a completion message and re-registers the monitor in the thread pool under a
            // bracketed title.
            public void finished() {
                if (!stop) {
                    new WindowMessage("250", "150", dialog
                            .getWindowMsgTitle(), dialog.getUiTitle()
                            + " " + dialog.getMsg(), info);
                    ThreadPool.destroyMonitor(info);
                    info.setTitle("【" + dialog.getUiTitle() + "】");
                    ThreadPool.addActionThread(info);
                }
            }

            // Removes the monitor, closes the dialog if it is still visible and shows the owner UI
            // again; exceptions go to the owner's handler.
            public void finishedLater() {
                ThreadPool.destroyMonitor(info);
                if (dialog.isShowing())
                    dialog.dispose();
                try {
                    hideWindow(dialog, false);
                    dialog.owner.onShow();
                } catch (Exception e) {
                    dialog.owner.handUIException(e);
                }
            }
        };
        final SwingWorker dataWorker = new SwingWorker() {
            public Object construct() {
                // The flag is raised on the worker thread and lowered once the task returns, which
                // ends the waiting worker's loop.
                dialog.isLoading = true;
                runable.run(monitor);
                dialog.isLoading = false;
                return null;
            }

            public void finished() {
                if (dialog.isShowing()){
                	dialog.dispose();
                }
                    
            }
        };

        // Here the data worker starts before the progress worker; runBack4New starts them in the
        // opposite order.
        dataWorker.start();

        final SwingWorker processBarWorker = new SwingWorker() {
            public Object construct() {
                // Skips showing the dialog if the task already finished before this worker ran.
                if(monitor instanceof ProgressDialog.ProgressMonitor &&
                		((ProgressDialog.ProgressMonitor)monitor).isEnd())
                	return null;
                // show() returns true only when the user pressed back-run; only then is the owner
                // hidden and the monitor handed to the thread pool.
                if (show(dialog)) {
                    hideWindow(dialog, true);
                    info.setWorker(worker);
                    ThreadPool.addActionThread(info);
                }
                return null;
            }
        };
        processBarWorker.start();
    }
    
    /**
     * Static and shared by all dialogs; only runBack4New adds entries, and its finishedLater()
     * removes them.
     */
    private static Set<MonitorInfo> monitors = new HashSet<MonitorInfo>();
    
    public static boolean addMonitor(MonitorInfo m){
    	return monitors.add(m);
    }
    
    public static boolean removeMonitor(MonitorInfo m){
    	return monitors.remove(m);
    }
    
    public static void destroyMonitorFromThreadPool(MonitorInfo m){
    	ThreadPool.destroyMonitor(m);
    }
    
    /**
     * Destroys every registered monitor in the thread pool, then empties the set; an empty set
     * does nothing.
     */
    public static void destroyAllMonitorFromThreadPool(){
    	if (monitors.size() > 0){
    		Iterator<MonitorInfo> it = monitors.iterator();
    		while(it.hasNext()){
    			destroyMonitorFromThreadPool(it.next());
    		}
    		monitors.clear();
    	}
    }
    
	private static void runBack4New(final IRunnableWithProgress runable,
            final ProgressDialog dialog, final IProgressMonitor monitor) {
    	final MonitorInfo info = new MonitorInfo(dialog
                .getWindowMsgTitle()
                + ": "
                + dialog.getUiTitle(), null, dialog, false);
    	final SwingWorker worker = new SwingWorker() {
            private boolean stop = false;

            public Object construct() {
                while (dialog.isLoading) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {

                    }
                }
                return null;
            }

            public void finished() {
                if (!stop) {
                    new WindowMessage("250", "150", dialog
                            .getWindowMsgTitle(), dialog.getUiTitle()
                            + " " + dialog.getMsg(), info);
                    ThreadPool.destroyMonitor(info);
                    info.setTitle("【" + dialog.getUiTitle() + "】");
                    ThreadPool.addActionThread(info);
                }
            }

            public void finishedLater() {
            	ProgressDialogHelper.removeMonitor(info);
                ThreadPool.destroyMonitor(info);
                if (dialog.isShowing())
                    dialog.dispose();
                try {
                    dialog.showParentWindow();
                } catch (Exception e) {
                    dialog.owner.handUIException(e);
                }
            }
        };
        final SwingWorker processBarWorker = new SwingWorker() {
            public Object construct() {
                if(monitor instanceof ProgressDialog.ProgressMonitor &&
                		((ProgressDialog.ProgressMonitor)monitor).isEnd())
                	return null;
                if (show(dialog)) {
                	System.out.println("========processBarWorker runback and add to ThreadPool========");
                    dialog.hideParentWindow();
                    info.setWorker(worker);
                    ThreadPool.addActionThread(info);
                    ProgressDialogHelper.addMonitor(info);
                }
                return null;
            }
        };
        processBarWorker.start();
        final SwingWorker dataWorker = new SwingWorker() {
            public Object construct() {
                dialog.isLoading = true;
                System.out.println("==============data worker isLoading============");
                runable.run(monitor);
                System.out.println("==============data worker isLoaded============");
                dialog.isLoading = false;
                return null;
            }

            public void finished() {
                if (dialog.isShowing()){
                    dialog.dispose();
                    System.out.println("==============data worker dispose dialog============");
                }
            }
        };
        dataWorker.start();
    }
    
    /**
     * 显示对话框，返回是否选择了后台运行
     * @param dialog
     * @return
     */
    private static boolean show(ProgressDialog dialog)
    {
        if (dialog != null) {
            dialog.show();
            return dialog.goBackRunning();
        }
        return false;
    }

    private static void hideWindow(ProgressDialog dialog, boolean hide)
    {
        if (hide) {
            dialog.owner.getUIWindow().hide();
        } else {
            dialog.owner.getUIWindow().show();
            dialog.owner.requestFocus();
        }
    }
    
    /**
     * 将window显示在屏幕中央
     * 
     * @param window
     * @see java.awt.Window
     */
    public static void setToScreenCenter(final Window window) {
        // The size is clamped to the screen so that the computed location is never negative.
        // Example: a 350x163 window on a 1920x1080 screen lands at (785, 458).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension windowSize = window.getSize();
        if( windowSize.height > screenSize.height )
            windowSize.height = screenSize.height;
        if( windowSize.width > screenSize.width )
            windowSize.width = screenSize.width;
        window.setLocation(
            ( screenSize.width - windowSize.width ) / 2,
            ( screenSize.height - windowSize.height ) / 2
        );
    }
    
    /**
     * 
     * @param time time的时间差
     * @return 转换后的时间显示样式 时：分：秒
     */
    public static String formatTime(long time){
    	// Converts milliseconds to whole seconds, dropping the remainder. Example: 3725000 ms
    	// gives 3725 s, which is shown as "01:02:05".
    	time = time/1000;
    	StringBuffer sb = new StringBuffer();
    	sb.append(formatNumber(time/60/60%60)).append(':')
    		.append(formatNumber(time/60%60)).append(':')
    		.append(formatNumber(time%60));
    	return sb.toString();
    }
    
    private static String formatNumber(long t){
    	// Pads values 0 to 9 with a leading zero; larger values are printed as they are.
    	return t>9?""+t:"0"+t;
    }
}
