/*
 * Opens the field-selection dialog and hands back what the user chose. The constructors and
 * setters collect the data source, org unit, rule segment and entries. show packs them into a UI
 * context under the keys the dialog's onLoad reads, creates the dialog window and keeps its UI
 * object. Afterwards getData and isCanceled forward to that object.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.util.RuleSegementInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo;
import com.dornemex.eas.util.client.ExceptionHandler;

import java.util.Map;

/**
 * 取数程序选择器 配置页面选择界面
 *
 */
public class DataQueryFieldSelector implements KDPromptSelector {

	private DataQueryFieldSelectUI selectUI;
	private DataSourceInfo dataQuery;
	private CompanyOrgUnitInfo fieldModel;
	private RuleSegementInfo ruleSegInfo;
	private AccountConfigEntryInfo configEntry;
	private DataFetchEntryInfo entry;
	
	/**
	 * Each constructor fills only its own fields. The rest stay null and go into the context as
	 * null, and the dialog treats a null rule segment as a new one.
	 */
	public DataQueryFieldSelector(DataSourceInfo dataQuery,
			CompanyOrgUnitInfo fieldModel) {
		this.dataQuery = dataQuery;
		this.fieldModel = fieldModel;
	}
	
	public DataQueryFieldSelector(DataSourceInfo dataQuery,
			AccountConfigEntryInfo configEntry,
			RuleSegementInfo ruleSegInfo) {
		this.dataQuery = dataQuery;
		this.ruleSegInfo = ruleSegInfo;
		this.configEntry = configEntry;
	}
	
	public DataQueryFieldSelector(DataSourceInfo dataQuery,
			DataFetchEntryInfo entry,
			RuleSegementInfo ruleSegInfo) {
		this.dataQuery = dataQuery;
		this.ruleSegInfo = ruleSegInfo;
		this.entry = entry;
	}

	public DataQueryFieldSelector(DataSourceInfo dataQuery) {
		this.dataQuery = dataQuery;
	}

	public void setDataQuery(DataSourceInfo dataQuery) {
		this.dataQuery = dataQuery;
	}

	public void setFieldModel(CompanyOrgUnitInfo fieldModel) {
		this.fieldModel = fieldModel;
	}

	public void setRuleSegInfo(RuleSegementInfo ruleSegInfo) {
		this.ruleSegInfo = ruleSegInfo;
	}
	
	public void setConfigEntry(AccountConfigEntryInfo configEntry) {
		this.configEntry = configEntry;
	}

	/**
	 * Null until show has created a dialog. After that it is the dialog's copy of the segment,
	 * which holds the user's picks even when the user canceled.
	 */
	public Object getData() {
		if(selectUI != null){
			return selectUI.getData();
		}else{
			return null;
		}
	}

	/**
	 * With no dialog yet, for example when show failed before creating one, the selection counts
	 * as canceled.
	 */
	public boolean isCanceled() {
		if(selectUI!=null){
			return selectUI.isCancel();
		}
		return true;
	}

	public void show() {
		Map uiContext = new UIContext();
		uiContext.put("DataSource", dataQuery);
		uiContext.put("BalanceField", fieldModel);
		uiContext.put("RuleSegementInfo", ruleSegInfo);
		uiContext.put("configEntry", configEntry);
		uiContext.put("entry", entry);
		IUIWindow uiWindow = null;
		try{
			uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(this.getFieldSelectUIName(), uiContext);
			// The UI object is stored before the window is shown, so getData and isCanceled can
			// read it once show returns. A creation error goes to ExceptionHandler and leaves any
			// dialog from an earlier show in selectUI.
			this.selectUI = (DataQueryFieldSelectUI)uiWindow.getUIObject();
			uiWindow.show();
		}catch (Exception e){
			ExceptionHandler.handle(e);
		}
	}
    
    private String getFieldSelectUIName() {
    	// Both branches give the same class name, so configEntry does not change which dialog
    	// opens; show then casts that dialog's UI object to DataQueryFieldSelectUI.
    	String uiClassName =  DataQueryRefObjFieldSelectUI.class.getName();
    	if(this.configEntry == null){
    		uiClassName = DataQueryRefObjFieldSelectUI.class.getName();
		}
		return uiClassName;
	}

}
