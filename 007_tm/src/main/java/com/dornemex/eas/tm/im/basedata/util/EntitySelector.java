/*
 * Lets a prompt box open a modal SelectEntityUI dialog and read back the entity the user picked.
 * show() passes the owner, title, selector type and optional search text to the dialog through a
 * UIContext, creates it through the model dialog factory and keeps its UI object. getData and
 * isCanceled read from that object, so before show succeeds they return null and true.
 */
package com.dornemex.eas.tm.im.basedata.util;

import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.scm.util.string.StringUtil;
import com.dornemex.eas.tm.im.basedata.client.SelectEntityUI;
import com.dornemex.eas.util.client.ExceptionHandler;

import java.awt.Component;
import java.util.Map;

/**
 * 实体选择器
 * 
 */
public class EntitySelector implements KDPromptSelector {
	private IUIWindow owner;

	private String title;

	private EntitySelectorType type;

	private SelectEntityUI selectUI;
	
	private String searchStr;

	public EntitySelector(IUIWindow owner, String title, EntitySelectorType type) {
		this.owner = owner;
		this.title = title;
		this.type = type;
	}
	
	public EntitySelector(IUIWindow owner, String title, EntitySelectorType type,String searchStr) {
		this(owner, title, type);
		this.searchStr = searchStr;
	}

	@Override
	public Object getData() {
		if (selectUI != null) {
			return selectUI.getData();
		}
		return null;
	}

	@Override
	public boolean isCanceled() {
		if (selectUI != null) {
			return selectUI.isCanceled();
		}
		return true;
	}

	@Override
	public void show() {
		// The selector puts itself under "Owner" so that the dialog can reach it; "searchStr" is
		// added only when non-empty.
		Map uiContext = new UIContext(owner);
		uiContext.put("Owner", this);
		uiContext.put("selectBizType", type);
		uiContext.put("UI_Title", title);
		if (!StringUtil.isEmpty(searchStr)) {
			uiContext.put("searchStr", searchStr);
		}
		IUIWindow uiWindow = null;
		try {
			uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(SelectEntityUI.class.getName(), uiContext);
			selectUI = (SelectEntityUI) uiWindow.getUIObject();
			uiWindow.show();
		} catch (Exception e) {
			// An error is reported against the owner when the owner is a Component, and otherwise
			// with no parent. If it happens before selectUI is set on the first call, the
			// selection counts as cancelled.
			if (owner instanceof Component) {
				ExceptionHandler.handle((Component) owner, e);
			} else {
				ExceptionHandler.handle(e);
			}
		}
	}

}
