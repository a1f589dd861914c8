/*
 * Prompt selector that opens TextAreaWizardUI as a modal dialog, passing the starting text under
 * the context key "data". It keeps the dialog object, and isCanceled and getData read it, so they
 * are only usable after show has created it.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.util.client.ExceptionHandler;

import java.util.Map;

/**
 * 文本域选择器，选择后的结果将显示在一个文本框中。
 * 
 */
public class TextAreaWizardSelector implements KDPromptSelector{

	private String data=null;
	public TextAreaWizardSelector(String data){
		this.data=data;
	}
	
	private TextAreaWizardUI selectUI=null;
	public void show() {
		Map uiContext = new UIContext();
		uiContext.put("data",data);
		IUIWindow uiWindow = null;
		try {
			uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(
					TextAreaWizardUI.class.getName(), uiContext);
			// The dialog is kept before it is shown so its result can be read after it closes.
			selectUI=(TextAreaWizardUI)uiWindow.getUIObject();
			uiWindow.show();
		} catch (Exception e) {
			// If creating the dialog fails, the error is shown and selectUI stays null.
			ExceptionHandler.handle(e);
		}

	}

	public boolean isCanceled() {
		return selectUI.isCanceled();
	}

	public Object getData() {
		return selectUI.getData();
	}

}
