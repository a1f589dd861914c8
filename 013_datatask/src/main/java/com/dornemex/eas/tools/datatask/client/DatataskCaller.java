/*
 * Opens the import and export dialogs for datatask modes and records whether the user confirmed.
 * Each invoke first turns away, with a message, any mode that is not an import mode or one of the
 * values 1 and 64. A parameter list with at most one entry runs in a modal DlgEASDatatask parented
 * to the nearest Frame or Dialog, while longer lists open MultiTaskIEUI through the modal dialog
 * factory. After the window closes, the outcome is kept for isCanceld. Parent component and main
 * organisation context are set beforehand through the setters and apply to later calls.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.swing.KDDialog;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tools.datatask.DatataskMode;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.SwingUtilities;

public class DatataskCaller {
	/**
	 * The component used to find the owner window for dialogs and, when it is a ListUI, to refresh
	 * it after an import.
	 */
	private Component parentComponent = null;
	private boolean isDebug = false;
	/**
	 * Set by each invoke that opens a window; a rejected mode leaves the previous value unchanged.
	 */
	private boolean canceled = false;

	public DatataskCaller() {
	}

	public void setParentComponent(Component parent) {
		this.parentComponent = parent;
	}

	public void setIsDebug(boolean isDebug) {
		this.isDebug = isDebug;
	}

	public void setMainOrgContext(Context ctx) {
		this.mainOrgContext = ctx;
	}

	public Context getMainOrgContext() {
		return this.mainOrgContext;
	}

	private Context mainOrgContext = null;

	public void invoke(ArrayList params, int mode) throws Exception {
		// Import modes run with sheet selection turned on; every other mode runs with it turned
		// off.
		if (DatataskMode.isImpMode(mode)) {
			invoke(params, mode, true);
		} else {
			invoke(params, mode, false);
		}
	}

	public void invoke(ArrayList params, int mode, boolean isSltSheet)
			throws Exception {
		if (!DatataskMode.isImpMode(mode) && mode != 1
				&& mode != 64) {
			MsgBox.showInfo(this.getParentComponent(), EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"notsupportMode"));
			return;
		}

		int size = params.size();
		// Example: an empty list or a single entry uses the single-task dialog; two or more
		// entries go to the multi-task UI.
		if (size <= 1) {
			DlgEASDatatask dlgFacade = null;
			if (this.parentComponent != null) {
				// The owner is chosen in this order: the component itself as a Frame, its window
				// ancestor as a Frame, the component as a Dialog, its ancestor as a Dialog, and
				// otherwise a new KDDialog.
				if (this.parentComponent instanceof Frame) {
					dlgFacade = new DlgEASDatatask((Frame) this.parentComponent,
							params, mode, isSltSheet);
				} else if (SwingUtilities
						.getWindowAncestor(this.parentComponent) instanceof Frame) {
					dlgFacade = new DlgEASDatatask((Frame) SwingUtilities
							.getWindowAncestor(this.parentComponent), params,
							mode, isSltSheet);
				} else if (this.parentComponent instanceof Dialog) {
					dlgFacade = new DlgEASDatatask(
							(Dialog) this.parentComponent, params, mode,
							isSltSheet);
				} else if (SwingUtilities
						.getWindowAncestor(this.parentComponent) instanceof Dialog) {
					dlgFacade = new DlgEASDatatask((Dialog) SwingUtilities
							.getWindowAncestor(this.parentComponent), params,
							mode, isSltSheet);
				} else {
					dlgFacade = new DlgEASDatatask(new KDDialog(), params, mode,
							isSltSheet);
				}
			} else {
				dlgFacade = new DlgEASDatatask(new KDDialog(), params, mode,
						isSltSheet);
			}
			dlgFacade.setModal(true);
			dlgFacade.setMainOrgContext(getMainOrgContext());
			dlgFacade.show();
			// setModal(true) makes show return only after the dialog closes, so isOK is read after
			// the user has made a choice.
			canceled = !dlgFacade.isOK;
			dlgFacade.dispose();
		} else {
			UIContext context = new UIContext(this);
			// The parameters and the boxed mode are handed over under the keys "params" and
			// "mode".
			context.put("params", params);
			context.put("mode", new Integer(mode));
			IUIWindow window = showDialog(MultiTaskIEUI.class.getName(),
					context);
			MultiTaskIEUI ui = (MultiTaskIEUI) window.getUIObject();
			// An unconfirmed multi-task UI counts as cancelled.
			canceled = !ui.isConFirm();
			window.close();
		}

		// after a confirmed import, refresh the calling list
		if (DatataskMode.isImpMode(mode) && this.parentComponent instanceof ListUI) {
			// The refresh action is called with a null event.
			if (!canceled) {
				((ListUI) this.parentComponent).actionRefresh_actionPerformed(null);
			}
		}
	}

	/**
	 * Follows the same flow as the three-argument overload, but forwards the extra flag to the
	 * single-task dialog through setHideOverBox. Unlike that overload, it does not refresh a
	 * ListUI parent afterwards. The flag is not passed on when the multi-task UI is used.
	 */
	public void invoke(ArrayList params, int mode, boolean isSltSheet,
			boolean isHideUpdateBox) throws Exception {
		if (!DatataskMode.isImpMode(mode) && mode != 1
				&& mode != 64) {
			MsgBox.showInfo(this.getParentComponent(), EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"notsupportMode"));
			return;
		}

		int size = params.size();
		if (size <= 1) {
			DlgEASDatatask dlgFacade = null;
			if (this.parentComponent != null) {
				if (this.parentComponent instanceof Frame) {
					dlgFacade = new DlgEASDatatask((Frame) this.parentComponent,
							params, mode, isSltSheet);
				} else if (SwingUtilities
						.getWindowAncestor(this.parentComponent) instanceof Frame) {
					dlgFacade = new DlgEASDatatask((Frame) SwingUtilities
							.getWindowAncestor(this.parentComponent), params,
							mode, isSltSheet);
				} else if (this.parentComponent instanceof Dialog) {
					dlgFacade = new DlgEASDatatask(
							(Dialog) this.parentComponent, params, mode,
							isSltSheet);
				} else if (SwingUtilities
						.getWindowAncestor(this.parentComponent) instanceof Dialog) {
					dlgFacade = new DlgEASDatatask((Dialog) SwingUtilities
							.getWindowAncestor(this.parentComponent), params,
							mode, isSltSheet);
				} else {
					dlgFacade = new DlgEASDatatask(new KDDialog(), params, mode,
							isSltSheet);
				}
			} else {
				dlgFacade = new DlgEASDatatask(new KDDialog(), params, mode,
						isSltSheet);
			}
			dlgFacade.setModal(true);
			if (isHideUpdateBox) {
				dlgFacade.setHideOverBox(true);
			} else {
				dlgFacade.setHideOverBox(false);
			}
			dlgFacade.setMainOrgContext(getMainOrgContext());
			dlgFacade.show();
			canceled = !dlgFacade.isOK;
			dlgFacade.dispose();
		} else {
			UIContext context = new UIContext(this);
			context.put("params", params);
			context.put("mode", new Integer(mode));
			IUIWindow window = showDialog(MultiTaskIEUI.class.getName(),
					context);
			MultiTaskIEUI ui = (MultiTaskIEUI) window.getUIObject();
			canceled = !ui.isConFirm();
			window.close();
		}
	}

	private IUIWindow showDialog(String strUI, Map map) throws Exception {
		// This changes the caller's map: the window ancestor of the parent, or null, is stored
		// under "Owner".
		map.put("Owner", this.getParentComponent());
		IUIFactory uiFactory = null;
		uiFactory = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
		// The dialog is created in ADDNEW state and shown before it is returned.
		IUIWindow curDialog = uiFactory.create(strUI, map, null,
				OprtState.ADDNEW);
		curDialog.show();

		return curDialog;
	}

	private Component getParentComponent() {
		if (this.parentComponent != null) {
			// Returns the window that contains the parent component, not the component itself.
			return SwingUtilities.getWindowAncestor(this.parentComponent);
		}
		return null;
	}

	public boolean isCanceld() {
		return canceled;
	}

}
