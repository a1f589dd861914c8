/*
 * Opens the editor panel UI as a view-only window through the new-frame UI factory, passing the
 * caller's parameter map to it under the key params.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.utils;

import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.client.ShowEditorPanelUI;

import java.util.Map;

import javax.swing.JDialog;

//校验处理的工具类
public class CheckUtils {
	
	//弹出窗口
	public static void showEditorPanel(Map params) throws UIException{
		UIContext uiContext = new UIContext();
		uiContext.put("params", params);
		IUIFactory uiFactory = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory");
		IUIWindow window=uiFactory.create(ShowEditorPanelUI.class.getName(), uiContext, null,OprtState.VIEW);
		// A dialog is made non-modal so show() returns at once instead of blocking the caller.
		if(window instanceof JDialog){
			((JDialog) window).setModal(false);
		}
		window.show();
	}

	
	
}
