/*
 * Hosts one multi-select list UI picked by BOS type and replaces it when refreshListUI is called
 * with another type. The container gives the inner list its own window and adopts the list's
 * toolbar, and it destroys the inner list together with itself. On load it sizes itself to the
 * screen, with a lower limit.
 */
package com.dornemex.eas.tm.im.client.comp;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.eas.base.uiframe.client.UIFactoryHelper;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class MultiSelectContainUI extends AbstractMultiSelectContainUI {
	private final static Logger logger = CoreUIObject
			.getLogger(MultiSelectContainUI.class);

	private MultiSelectListUI multiSelectListUI = null;
	private Map<String, String> dialogMap = null;
	private Map<String, String> bosTypeDialogMap = null;

	/**
	 * Maps keys to list UI class names. Only bosTypeDialogMap is read, by refreshListUI.
	 */
	private void registerPromptDialog() {
		dialogMap = new HashMap<String, String>();
		dialogMap.put("0",
				IncomeInvoiceMultiSelectListUI.class.getName());
		dialogMap.put("1",
				FullElecInvoiceMultiSelectListUI.class.getName());
		bosTypeDialogMap=new HashMap<String, String>();
		bosTypeDialogMap.put("1343913D",
				IncomeInvoiceMultiSelectListUI.class.getName());
		bosTypeDialogMap.put("AF83503C",
				FullElecInvoiceMultiSelectListUI.class.getName());
	}

	public MultiSelectContainUI() throws Exception {
		super();
		this.registerPromptDialog();
	}

	public void onLoad() throws Exception {
		super.onLoad();

		initContext();

		try {
			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
			// Leaves a margin around the screen but never drops below 950x650. For example, a
			// 1920x1080 screen gives 1800x745, and a 1280x800 screen gives 1160x650.
			int width = new Double(dim.getWidth()).intValue() -120;
			int heigth = new Double(dim.getHeight()).intValue() -335;
			width = width > 950 ? width : 950;
			heigth = heigth > 650 ? heigth : 650;
			this.setPreferredSize(new Dimension(width, heigth));
		} catch (Exception e) {
			logger.error("fail to set window's preferredSize;"
					+ e.getMessage(), e);
		}
	}

	private void initContext() {
	}

	public void onShow() throws Exception {
		super.onShow();
		refreshWindow();
	}
	
	/**
	 * Puts the BOS type and this container into the shared context, so the new list can reach
	 * both. It then disposes of any previous list and builds the list class registered for the
	 * type.
	 */
	public void refreshListUI(String bosType) throws Exception{
		Map uiContext=this.getUIContext();
		uiContext.put("srcBOSType", bosType);
		uiContext.put("containerUI", this);
		if (multiSelectListUI != null) {
			// It shares this container's window, which must stay open, so it is detached first.
			multiSelectListUI.setUIWindow(null);
			multiSelectListUI.destroyWindow();
		}
		// Clears the old list's components so only the new list fills the center.
		this.removeAll();
		multiSelectListUI = (MultiSelectListUI) UIFactoryHelper
				.initUIObject(bosTypeDialogMap.get(bosType),
						uiContext, null, this.getOprtState());
		multiSelectListUI.setSrcBosType(bosType);
		this.add(multiSelectListUI, "Center");
		this.validate();
		this.refreshWindow();
	}

	/**
	 * The inner list shares this container's window; its toolbar becomes the container's own.
	 */
	public void refreshWindow() throws UIException {
		// Before the window exists there is nothing to share. The toolbar is adopted later, from
		// onShow.
		if (uiWindow == null)
			return ;

		multiSelectListUI.setUIWindow(uiWindow);
		this.setUIToolBar(multiSelectListUI.getUIToolBar());
	}

	public boolean destroyWindow() {
		// The inner list is destroyed first, then the container's own window.
		if (multiSelectListUI != null)
			multiSelectListUI.destroyWindow();
		return super.destroyWindow();
	}
	public MultiSelectListUI getMultiSelectListUI() {
		return multiSelectListUI;
	}
	public void setMultiSelectListUI(MultiSelectListUI multiSelectListUI) {
		this.multiSelectListUI = multiSelectListUI;
	}

}
