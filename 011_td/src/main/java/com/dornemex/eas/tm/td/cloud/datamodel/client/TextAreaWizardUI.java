/*
 * Modal text editor that puts the context's "data" string into a text area. It records whether OK
 * or Cancel closed it and returns the edited text, which TextAreaWizardSelector reads after the
 * window closes.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ui.face.CoreUIObject;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class TextAreaWizardUI extends AbstractTextAreaWizardUI {

	private static final Logger logger = CoreUIObject
			.getLogger(TextAreaWizardUI.class);

	/**
	 * Starts as true, so closing the window without pressing OK counts as a cancel.
	 */
	private boolean isCanceled = true;

	public TextAreaWizardUI() throws Exception {
		super();
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		// getUIContext()里取出文本域中的内容。
		Object data = getUIContext().get("data");
		// The context value is cast to String, so the caller must supply a string or null.
		txtDescription.setText((String) data);
	}

	public void actionOk_actionPerformed(ActionEvent e) throws Exception {
		// The flag is set before closing so it is already correct when the caller reads it.
		isCanceled = false;
		getUIWindow().close();
	}

	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		isCanceled = true;
		getUIWindow().close();
	}

	/* 外部类使用该方法判断是否选取值，以确定此文本域有没有修改。 */
	public boolean isCanceled() {
		return isCanceled;
	}

	/* 返回选择器界面中的文本。 */
	public Object getData() {
		return this.txtDescription.getText();
	}

}
