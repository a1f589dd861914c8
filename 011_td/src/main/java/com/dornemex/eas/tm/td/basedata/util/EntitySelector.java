/*
 * Lets a prompt control pick an entity through a SelectEntityUI dialog. show() packs the owner,
 * this selector, the type, title, entity and optional search settings into a UIContext, then
 * creates and shows the dialog through a UI factory. getData() and isCanceled() read the result
 * from the dialog instance kept in selectUI.
 */
package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.scm.util.string.StringUtil;
import com.dornemex.eas.tm.td.basedata.client.SelectEntityUI;
import com.dornemex.eas.util.client.ExceptionHandler;

import java.awt.Component;
import java.util.Map;

public class EntitySelector implements KDPromptSelector {
	private IUIWindow owner;

	private String title;

	private EntitySelectorType type;

	/**
	 * Set by show(). Until a dialog has been created it is null, so getData() returns null and
	 * isCanceled() returns true.
	 */
	private SelectEntityUI selectUI;
	
	private String searchStr;
	private String isSearchable;
	private EntityObjectInfo entity;

	public EntitySelector(IUIWindow owner, String title,
			EntitySelectorType type) {

		this.owner = owner;
		this.title = title;
		this.type = type;
	}

	public EntitySelector(IUIWindow owner, String title,
			EntitySelectorType type, EntityObjectInfo entity, String isSearchable) {

		this.owner = owner;
		this.title = title;
		this.type = type;
		this.entity=entity;
		this.isSearchable = isSearchable;
	}
	
	
	/**
	 * Chains to the three-argument constructor, so entity and isSearchable stay null here.
	 */
	public EntitySelector(IUIWindow owner, String title,
			EntitySelectorType type, String searchStr) {
		this(owner, title, type);
		this.searchStr = searchStr;
	}


	/**
	 * @return java.lang.Object
	 */
	public Object getData() {

		if (selectUI != null) {
			return selectUI.getData();
		}
		return null;
	}

	/**
	 * @return boolean
	 */
	public boolean isCanceled() {

		if (selectUI != null) {
			return selectUI.isCanceled();
		}
		return true;
	}

	public void show() {
		Map uiContext = new UIContext(owner);
		uiContext.put("Owner", this);
		uiContext.put("selectBizType", type);
		uiContext.put("UI_Title", title);
		uiContext.put("ENTITY", entity);
		// The search keys are added only when non-empty, while ENTITY is put even when it is null.
		if(!StringUtil.isEmpty(searchStr)){
			uiContext.put("searchStr", searchStr);
		}
		if(!StringUtil.isEmpty(isSearchable)){
			uiContext.put(SelectEntityUI.ISSEARCHABLE, isSearchable);
		}
		IUIWindow uiWindow = null;

		try {
			uiWindow = UIFactory.createUIFactory(
					"com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(SelectEntityUI.class.getName(),
					uiContext);
			// Kept before the window is shown so the selection can be read back from the dialog
			// afterwards.
			selectUI = (SelectEntityUI) uiWindow.getUIObject();
			uiWindow.show();
		} catch (Exception e) {
			// A failure is reported with the owner as parent when it is an AWT component, and
			// without a parent otherwise.
			if (owner instanceof java.awt.Component) {
				ExceptionHandler.handle((java.awt.Component) owner, e);
			} else {
				ExceptionHandler.handle(e);
			}
		}
	}
}
