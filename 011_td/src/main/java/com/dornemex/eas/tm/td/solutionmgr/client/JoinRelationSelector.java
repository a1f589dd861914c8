/*
 * Prompt selector that opens the relation editor as a dialog from the dialog factory and reports
 * its outcome. show passes the owner and the sub-table map through the UI context. Afterwards
 * isCanceled and getData read the confirm flag and the built expression from the editor kept in
 * selectUI.
 */
package com.dornemex.eas.tm.td.solutionmgr.client;

import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.util.client.ExceptionHandler;

import java.awt.Component;
import java.util.Map;

/**
 * 弹出关联关系编辑界面的选择器。
 * 
 */
public class JoinRelationSelector implements KDPromptSelector {

	private IUIWindow owner;

	private RelationEditUI selectUI = null;

	private Map subTableInfo = null;

	public JoinRelationSelector(IUIWindow owner, Map subTableInfo,String title) {
		this.owner = owner;
		this.subTableInfo = subTableInfo;
	}

	public void show() {
		Map uiContext = new UIContext(this.owner);
		// The selector is stored under "Owner", beside the sub-table map under RELATION_INFO,
		// which the editor reads in onLoad.
		uiContext.put("Owner", this);
		uiContext.put(RelationEditUI.RELATION_INFO, this.subTableInfo);
		IUIWindow uiWindow = null;
		try {
			uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(
					RelationEditUI.class.getName(), uiContext);
			// Kept so the result can be read after show returns; if creation fails before this, it
			// stays null.
			this.selectUI = (RelationEditUI) uiWindow.getUIObject();
			uiWindow.show();
		} catch (Exception e) {
			if (this.owner instanceof Component) {
				ExceptionHandler.handle((Component) this.owner, e);
			} else {
				ExceptionHandler.handle(e);
			}
		}
	}

	/**
	 * With no editor, or when the editor was not confirmed, the prompt counts as canceled.
	 */
	public boolean isCanceled() {
		if (this.selectUI != null) {
			return !this.selectUI.isConfirm();
		}
		return true;
	}

	public Object getData() {
		if (this.selectUI != null) {
			// Returns the expression built by storeFields on OK; null if OK was never pressed.
			return this.selectUI.getRelationStr();
		}
		return null;
	}
}
