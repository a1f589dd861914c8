/*
 * Keeps static state for background tasks shown with one shared progress dialog: a set of task
 * entries, a BeanMonitor told the set size after each change, the dialog, its progress bar and the
 * hint text. addActionThread registers a MonitorInfo, opens the dialog if asked and starts the
 * worker. removeActionThread interrupts the worker, and destroyMonitor clears the monitor's dialog
 * flag. The dialog is shown from a separate SwingWorker, and the background-run button state is
 * stored so it is reapplied when the dialog appears.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.appframework.syncUI.BeanMonitor;
import com.dornemex.bos.appframework.syncUI.BeanPropertyChangeListener;
import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.appframework.syncUI.ProgressBarDialog;
import com.dornemex.bos.appframework.syncUI.SwingWorker;
import com.dornemex.bos.ctrl.swing.KDDialog;
import com.dornemex.bos.ctrl.swing.KDProgressBar;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JPanel;

/**
 * 描述：线程池的管理类,提供增加线程、移除线程等
 */
public class MyThreadPool {
	
	//线程池
	private static Set threadSet= new HashSet();
	//监听
	private static BeanMonitor beanMonitor = null;
	//进度条对话框
	private static KDDialog progressDialog=null;
	//进度条
	protected  static KDProgressBar kDProgressBar;
	//进度条上的提示
	private static String hint="";

	private static boolean enable = false;
	
	/**
	 * Every instance shares the static fields. This creates the dialog once and recentres it
	 * later, then resets the bar at content-pane index 1 to 0 on a 0 to 100 scale.
	 */
	public static MyThreadPool getInstance(){
		if(progressDialog==null){
			progressDialog = ProgressBarDialog.getDialogInstance(null);
		}else{
			progressDialog.setLocationRelativeTo(null);
		}
		JPanel contentPane = (JPanel)progressDialog.getContentPane();
		kDProgressBar = (KDProgressBar)contentPane.getComponent(1);
		kDProgressBar.setStringPainted(true);
		kDProgressBar.setMinimum(0);
		kDProgressBar.setMaximum(100);
		kDProgressBar.setIndeterminate(false);
		kDProgressBar.setValue(0);
		return new MyThreadPool();
	}
	
	/**
	 * 
	 * 描述：获取当前线程池
	 */
	public static Set getCurrentThread(){
		return threadSet;
	}
	
	/**
	 * 描述：获取弹出进度条上的显示内容
	 */
	public static String getHint(){
		return hint;
	}
	
	/**
	 * 描述：判断进度条对话框是否正在显示
	 */
	public static boolean isShowDialog(){
		if(beanMonitor!=null){
			return beanMonitor.isShowDialog();
		}
		return false;
	}
		
	/**
	 * 描述：向线程池中添加线程，并且启动
	 * @param info
	 */
	public static void addActionThread(MonitorInfo info){
		hint = info.getTitle();
		threadSet.add(info);
		createBeanMonitor();
		if(info.isDialog()){    //是进度条对话框
			showProgressDialog(info.getUi(),info.getTitle());
		}
		beanMonitor.setRefreshMonitor(getCurrentThread().size());
		if(info.getWorker()!=null){
			info.getWorker().start();
		}
	}
	
	/**
	 * 描述：移除任务子线程并中断
	 * @param obj
	 */
	public static void removeActionThread(Object obj){
		// Entries that are not MonitorInfo are treated as SwingWorker and interrupted directly;
		// objects not in the set are ignored.
		if(!getCurrentThread().contains(obj))
			return;
		getCurrentThread().remove(obj);
		beanMonitor.setRefreshMonitor(getCurrentThread().size());
		if(obj instanceof MonitorInfo){
			if(((MonitorInfo)obj).getWorker()!=null)
				((MonitorInfo)obj).getWorker().interrupt();
		}else{
			((SwingWorker)obj).interrupt();
		}
	}
	
	private static BeanMonitor createBeanMonitor() {
		if(beanMonitor == null)
        {
            beanMonitor = new BeanMonitor();
            beanMonitor.addPropertyChangeListener(new BeanPropertyChangeListener());
        }
        return beanMonitor;
	}
	
	/**
	 * 描述：销毁监听
	 */
	public static void destroyMonitor(){
		MyThreadPool.destroyMonitor(null);
	}
	
	/**
	 * 描述：销毁监听
	 * @param info 监听任务线程
	 */
	public static void destroyMonitor(MonitorInfo info){
		if(beanMonitor==null)
			return;
		// The dialog flag is cleared in every case; the entry is removed and the background-run
		// button re-enabled only when info is given.
		beanMonitor.setShowDialog(false);
		if(info!=null){
			getCurrentThread().remove(info);
			beanMonitor.setRefreshMonitor(getCurrentThread().size());
			setBackgroundRunButtonEnabled(true);
		}
	}
	
	/**
	 * 描述：进度条
	 * @param ui
	 * @param hint
	 */
	public static void showProgressDialog(Object ui,String hint) {
		if(progressDialog==null){
			progressDialog = ProgressBarDialog.getDialogInstance(ui);
		}else{
			progressDialog.setLocationRelativeTo(null);
		}
		// Nothing is shown while no monitor exists, while the monitor already reports a dialog, or
		// while the dialog is visible.
		if(beanMonitor==null||beanMonitor.isShowDialog()||progressDialog.isShowing()) {
			return ;
		}
		if(hint==null)
			hint="";
        progressDialog.setTitle(hint+"...");
        beanMonitor.setShowDialog(true);
        SwingWorker worker = getSwingWorker();
        worker.start();
    }
	
	/**
	 * 描述： 摧毁进度条对话框
	 */
	public static void destroyPorgressDialog(){
		if(progressDialog==null){
			return;
		}		
		progressDialog.dispose();
	}
	
	private static SwingWorker getSwingWorker() {
		SwingWorker dialogWorker = new SwingWorker() {
			public Object construct() {
				if(progressDialog == null){
					throw new NullPointerException("progressDialog is not initial!");
				}
				// The stored button state is applied just before showing, so a setting made
				// earlier still takes effect.
				MyThreadPool.setEnabled(enable);
				progressDialog.show();
				return null;
			}
		};
		return dialogWorker;
	}
	
	/**
	 * 描述：设置进度条对话框里的‘后台运行’是否可以按
	 * @param enabled
	 */
	public static void setBackgroundRunButtonEnabled(boolean enabled){
    	enable = enabled;
    	setEnabled(enabled);
    }
    
    private static void setEnabled(boolean enabled){
    	if(progressDialog!=null)
    	((ProgressBarDialog)progressDialog).setBackgroundRunButtonEnabled(enabled);
    }
    
    /**  
     * 描述：进度条刷新  
     * @param size 进度条的值
     */    
    public static void refreshProgress(int size){    	
    	if(kDProgressBar!=null)
    		kDProgressBar.setValue(size);
    }
}
