/*
 * Tracks running background tasks and one shared progress dialog through static state only, so
 * every object getInstance returns sees the same set, monitor, dialog and bar. addActionThread
 * records a MonitorInfo, creates the BeanMonitor on first use, optionally shows the dialog and
 * starts the task's worker; removeActionThread and destroyMonitor take tasks out and report the
 * new count to the monitor. The dialog is shown from a separate SwingWorker, and refreshProgress
 * moves the bar, which getInstance resets to a 0 to 100 range.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.appframework.syncUI.BeanMonitor;
import com.dornemex.bos.appframework.syncUI.BeanPropertyChangeListener;
import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.appframework.syncUI.ProgressBarDialog;
import com.dornemex.bos.appframework.syncUI.SwingWorker;
import com.dornemex.bos.ctrl.swing.KDDialog;
import com.dornemex.bos.ctrl.swing.KDProgressBar;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class MyThreadPool {

	/**
	 * Entries added by addActionThread are MonitorInfo objects; the set's size is pushed to the
	 * monitor after each change.
	 */
	private static Set threadSet = new HashSet();
	private static BeanMonitor beanMonitor = null;
	private static KDDialog progressDialog = null;
	protected static KDProgressBar kDProgressBar;
	private static String hint = "";
	/**
	 * Last value given to setBackgroundRunButtonEnabled, applied again each time the dialog is
	 * shown.
	 */
	private static boolean enable;

	public static MyThreadPool getInstance() {
		if (progressDialog == null) {
			progressDialog = ProgressBarDialog.getDialogInstance(null);
		} else {
			progressDialog.setLocationRelativeTo(null);
		}
		
		JPanel contentPane = (JPanel) progressDialog.getContentPane();
		// Hides the second component of the dialog's first panel and takes the bar from the
		// content pane's second child; both positions depend on ProgressBarDialog's layout.
		JPanel panel1 = (JPanel) contentPane.getComponent(0);
		panel1.getComponent(1).setVisible(false);

		kDProgressBar = (KDProgressBar) contentPane.getComponent(1);
		kDProgressBar.setStringPainted(true);
		kDProgressBar.setMinimum(0);
		kDProgressBar.setMaximum(100);
		kDProgressBar.setIndeterminate(false);
		kDProgressBar.setValue(0);

		// A new object is returned on each call although all state is static.
		return new MyThreadPool();
	}

	public static Set getCurrentThread() {
		return threadSet;
	}

	public static String getHint() {
		return hint;
	}

	public static boolean isShowDialog() {
		if (beanMonitor != null) {
			return beanMonitor.isShowDialog();
		} else {
			return false;
		}
	}

	public static void addActionThread(MonitorInfo info) {
		hint = info.getTitle();
		threadSet.add(info);
		// The monitor must exist before showProgressDialog, which returns early while it is null.
		createBeanMonitor();
		if(info.isDialog())
		{
			showProgressDialog(info.getUi(),info.getTitle());
		}
		beanMonitor.setRefreshMonitor(getCurrentThread().size());
		if(info.getWorker()!=null)
			info.getWorker().start();
	}

	public static void removeActionThread(Object obj) {
		if (!getCurrentThread().contains(obj)) {
			return;
		}
		getCurrentThread().remove(obj);
		beanMonitor.setRefreshMonitor(getCurrentThread().size());
		// obj may be a MonitorInfo, whose worker is interrupted, or the SwingWorker itself.
		SwingWorker worker = obj instanceof MonitorInfo ? (SwingWorker) ((MonitorInfo) obj).getWorker() : (SwingWorker) obj;
		if (worker != null)
			worker.interrupt();
	}

	private static BeanMonitor createBeanMonitor() {
		if (beanMonitor == null) {
			beanMonitor = new BeanMonitor();
			beanMonitor.addPropertyChangeListener(new BeanPropertyChangeListener());
		}
		return beanMonitor;
	}

	public static void destroyMonitor() {
		destroyMonitor(null);
	}

	public static void destroyMonitor(MonitorInfo info) {
		if (beanMonitor == null) {
			return;
		}
		// When a monitor exists its dialog flag is cleared; given an info, that task is also
		// dropped and the background-run button re-enabled.
		beanMonitor.setShowDialog(false);
		if (info != null) {
			getCurrentThread().remove(info);
			beanMonitor.setRefreshMonitor(getCurrentThread().size());
			setBackgroundRunButtonEnabled(true);
		}
	}

	public static void showProgressDialog(Object ui, String hint) {
		if (progressDialog == null) {
			progressDialog = ProgressBarDialog.getDialogInstance(ui);
		} else {
			progressDialog.setLocationRelativeTo(null);
		}
		// Does nothing without a monitor or when the dialog is already flagged or showing, so
		// overlapping tasks share one dialog.
		if (beanMonitor == null || (beanMonitor.isShowDialog() || progressDialog.isShowing()))
			return;
		if (hint == null)
			hint = "";
		progressDialog.setTitle(hint + "...");
		beanMonitor.setShowDialog(true);
		SwingWorker worker = getSwingWorker(ui);
		worker.start();
	}

	public static void destroyPorgressDialog() {
		if (progressDialog == null) {
			return;
		}
		progressDialog.dispose();
	}

	/**
	 * The worker's construct reapplies the stored button state and shows the dialog; for a
	 * CustomerQueryPanel whose grandparent is null it shows nothing.
	 */
	private static SwingWorker getSwingWorker(Object ui) {
		SwingWorker dialogWorker = new SwingWorker() {
			public Object construct() {
				if (progressDialog == null) {
					return null;
				}
				if (ui != null && CustomerQueryPanel.class.isAssignableFrom(ui.getClass())) {
					if (((JComponent) ui).getParent().getParent() == null) {
						return null;
					}
				}
				setEnabled(enable);
				progressDialog.show();
				return null;
			}
		};
		return dialogWorker;
	}

	public static void setBackgroundRunButtonEnabled(boolean b) {
		enable = b;
		setEnabled(b);
	}

	private static void setEnabled(boolean b) {
		if (progressDialog != null) {
			((ProgressBarDialog) (Object) progressDialog).setBackgroundRunButtonEnabled(b);
		}
	}

	public static void refreshProgress(MonitorInfo info, int size) {
		if (progressDialog == null) {
			return;
		}
		// Re-shows a hidden dialog before moving the bar; size is read on the 0 to 100 scale set
		// in getInstance.
		if (!progressDialog.isVisible()) {
			SwingWorker worker = getSwingWorker(info.getUi());
			worker.start();
		}
		kDProgressBar.setValue(size);
	}

	public static void refreshProgress(int size) {
		if (kDProgressBar != null) {
			kDProgressBar.setValue(size);
		}
	}
}
