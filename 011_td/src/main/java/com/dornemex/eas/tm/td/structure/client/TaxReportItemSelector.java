/*
 * Opens a report-item picker dialog for one tax report sheet and reads back what was picked.
 * show() hands the constructor's sheet, item dimension and current selection to
 * TaxReportItemSelectedUI through a UI context map, together with the multi-selection flag.
 * isCanceled() and getData() then read the dialog kept in selectUI, so show() must run first or
 * both throw NullPointerException.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.cloud.datamodel.client.TextAreaWizardUI;
import com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.util.client.ExceptionHandler;

import java.util.ArrayList;
import java.util.Map;

import org.apache.log4j.Logger;

public class TaxReportItemSelector implements KDPromptSelector {
	private static final Logger logger = CoreUIObject.getLogger(TextAreaWizardUI.class);

	private TaxReportSheetInfo sheetInfo = null;
	
	private ReportItemDimensionEnum itemDimension = null;

	private java.util.List rptItemSelected = null;
	
	private boolean enabledMultiSelection = false;
	
	private TaxReportItemSelectedUI selectUI = null;
	
	public TaxReportItemSelector(TaxReportSheetInfo sheetInfo,
			ReportItemDimensionEnum itemDimension, java.util.List rptItemSelected) {
		super();
		this.sheetInfo = sheetInfo;
		this.itemDimension = itemDimension;
		this.rptItemSelected = rptItemSelected;
	}

	public void show() {
		Map uiContext = new UIContext();
		uiContext.put("reportSheet", sheetInfo);
		uiContext.put("itemDimension", itemDimension);
		uiContext.put("rptItemSelected", rptItemSelected);
		// Call setEnabledMultiSelection before show(), because the flag is copied into the context
		// only here.
		uiContext.put("enabledMultiSelection", isEnabledMultiSelection());
		
		IUIWindow uiWindow = null;
		try {
			uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(
					TaxReportItemSelectedUI.class.getName(), uiContext);
			// Kept so isCanceled() and getData() can query this same dialog after it closes; if
			// creation fails, the exception goes to ExceptionHandler and selectUI stays unset.
			selectUI = (TaxReportItemSelectedUI) uiWindow.getUIObject();
			uiWindow.show();
		} catch (Exception e) {
			ExceptionHandler.handle(e);
		}
	}

	public boolean isEnabledMultiSelection() {
		return enabledMultiSelection;
	}

	public void setEnabledMultiSelection(boolean enabledMultiSelection) {
		this.enabledMultiSelection = enabledMultiSelection;
	}

	public boolean isCanceled() {
		return selectUI.isCanceled();
	}

	public Object getData() {

		ArrayList rptItemSelected = (ArrayList)selectUI.getData();
		// In single mode only the first chosen item is returned, not a list; an empty list makes
		// get(0) throw IndexOutOfBoundsException.
		if(!enabledMultiSelection){
			return rptItemSelected.get(0);
		}else{
		   return selectUI.getData();
		}

	}

}
