/*
 * Lists tax report templates of one template type, which a subclass supplies through
 * getTemplateType, and gates each list action behind function-permission checks. onLoad must run
 * first, because it creates uiHelper and stores the current control-unit id that the action
 * handlers pass to it. Edit and view open the subclass's process UI in a new frame. Sync opens
 * TaxReportTemplateSynchUI as a modal dialog, reads its OK flag and parameter map, adds the report
 * id and hands the map to the structure facade, then shows the success and error messages it
 * returns.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateFactory;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.structure.TaxStructureFacadeFactory;
import com.dornemex.eas.tm.td.structure.TaxTemplateTypeEnum;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class TaxReportTemplateListUI extends AbstractTaxReportTemplateListUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxReportTemplateListUI.class);
    
    /**
     * Set in onLoad; every action that calls uiHelper relies on onLoad having run first.
     */
    private ListUIHelper uiHelper = null;
    private String currentCUID;
    public static final String TBL_STATE = "state";
    
    public TaxReportTemplateListUI() throws Exception
    {
        super();
    }

    protected String getEditUIName()
    {
        return null;
    }
    
    protected ICoreBase getBizInterface() throws Exception
    {
        return TaxReportTemplateFactory.getRemoteInstance();
    }
    
    public void onLoad() throws Exception
    {
        super.onLoad();
        uiHelper = new ListUIHelper(this);
        // The control-unit id passed to each uiHelper edit, remove and base-data permission check.
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
        afterLoad();
    }
    
    protected String getEditUIModal()
    {
    	return "com.dornemex.eas.base.uiframe.client.UIModelDialogFactory" ;
   }
    
    /**
     * A single shared instance; every call to getQuickFilteringSupport sets must-query-at-first on
     * it again and returns it.
     */
    private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true, true);
    protected QuickFilteringSupportItems getQuickFilteringSupport() {
        qfsi.setMustQueryAtFirst(true);
        return qfsi;
    }
    
    protected void afterLoad()
    {
        
        // Enables and shows the cancel, cancel-cancel and head-edit controls once loading has
        // finished.
        btnCancel.setEnabled(true);
        btnCancelCancel.setEnabled(true);
        
        btnCancel.setVisible(true);
        btnCancelCancel.setVisible(true);
        
        btnEditHead.setEnabled(true);
        menuItemEditHead.setEnabled(true);
    }
    /**
     * Chooses the view permission from the template type value (0, 1 or 2) and checks it for the
     * current user and org. A failed check shows the exception message and calls abort. The base
     * default filter then gets a templateType equality item, so the list holds only rows of the
     * subclass's type.
     */
    protected FilterInfo getDefaultFilterForQuery(){
    	int templateType = getTemplateType().getValue();
    	String permissionName = "";
    	if(0 == templateType){
    		permissionName = "td_accounttemplate_view";
    	}else if(1 == templateType){
    		permissionName = "td_draftitemtemplate_view";
    	}else if(2 == templateType){
    		permissionName = "td_taxdeclaretemplate_view";
    	}
    	BOSUuid orgId = getOrgUnitInfo().getId();
    	BOSUuid userId = getUserInfo().getId();
    	try {
			PermissionFactory.getRemoteInstance().checkFunctionPermission(new ObjectUuidPK(userId),new ObjectUuidPK(orgId),permissionName);
		} catch (Exception e) {
			MsgBox.showWarning(e.getMessage());
			abort();
		} 
        FilterInfo filter = super.getDefaultFilterForQuery();
        filter.getFilterItems().add(new FilterItemInfo("templateType",getTemplateType().getValue(),CompareType.EQUALS));
        return filter;
    }
    /**
     * Merges the default filter into the existing main-query filter with AND, which also runs the
     * view-permission check again.
     */
    protected void tempMergeMainQuery() throws BOSException, Exception {
        mainQuery.getFilter().mergeFilter(getDefaultFilterForQuery(), "AND");
    }
    protected boolean isIgnoreCUFilter() {
        return true;
    }
    protected OrgType getMainBizOrgType() {
        return OrgType.ControlUnit;
    }
    
    /**
     * Loads the selected template from the server. If its state is Enable, it shows the no-edit
     * message and aborts, so enabled templates can't be edited through either edit action.
     */
    protected void checkStateEnableEdit() throws Exception
    {
        checkSelected();
        String id = getSelectedKeyValue();
        TaxReportTemplateInfo info = TaxReportTemplateFactory.getRemoteInstance().getTaxReportTemplateInfo(new ObjectUuidPK(id));
        if (StatusEnum.Enable.equals(info.getState()))
        {
            MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "ENABLENOEDIT", SysContext.getSysContext().getLocale()));
            SysUtil.abort();
        }
    }
    /**
     * The "td_<name>_new" check runs only when a subclass returns a type name; with the base
     * getTemplateTypeName returning null, no extra check is made.
     */
    public void actionAddNew_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        if(getTemplateTypeName() != null){
        	checkPermission("td_" + getTemplateTypeName() + "_new");
        }
        super.actionAddNew_actionPerformed(e);
    }
    /**
     * Checks run in this order: enabled state, control-unit ownership, update permission. Only
     * then does it open the process UI in EDIT state with the selected ID and the OpenTemplate
     * flag, rather than going through the base edit path.
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
        checkStateEnableEdit();
        
        uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
        if(getTemplateTypeName() != null){
        	checkPermission("td_" + getTemplateTypeName() + "_update");
        }
        UIContext uiContext = new UIContext(this);
		uiContext.put("ID", getSelectedKeyValue());
		uiContext.put("OpenTemplate", true);
		IUIWindow window = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory").create(getProcessUIName(),uiContext,null,OprtState.EDIT);
		window.show();
        
    }
    /**
     * Same checks as actionEdit_actionPerformed, but it then delegates to the base edit action,
     * which opens the head edit UI instead of the process UI.
     */
    public void actionEditHead_actionPerformed(ActionEvent e) throws Exception
    {
        checkStateEnableEdit();
        
        uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
        if(getTemplateTypeName() != null){
        	checkPermission("td_" + getTemplateTypeName() + "_update");
        }
        super.actionEdit_actionPerformed(e);
    }
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
        // Checks every selected id, not only the focused row, before the delete permission is
        // tested.
        uiHelper.checkCanRemove(currentCUID, getSelectedIdValues());
        //增加权限控制
        if(getTemplateTypeName() != null){
        	checkPermission("td_" + getTemplateTypeName() + "_delete");
        }
        
        super.actionRemove_actionPerformed(e);
    }
    abstract protected String getProcessUIName() throws Exception;
    /**
     * Needs only a selection and no function permission; opens the same process UI as
     * actionEdit_actionPerformed, but in VIEW state.
     */
    public void actionView_actionPerformed(ActionEvent e) throws Exception
    {
        checkSelected();
        
        UIContext uiContext = new UIContext(this);
		uiContext.put("ID", getSelectedKeyValue());
		uiContext.put("OpenTemplate", true);
		IUIWindow window = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory").create(getProcessUIName(),uiContext,null,OprtState.VIEW);
		window.show();
        
    }
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
    {
        checkSelected();
        
        uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());
        if(getTemplateTypeName() != null){
        	checkPermission("td_" + getTemplateTypeName() + "_cancelcancel");
        }
        String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
        // Nothing runs unless the user confirms. When UtilRequest reports a prepared request, the
        // prepared cancel-cancel handler is called before cancelCancel, and the list is then
        // reloaded.
        if(confirmDialog(cancelMsg))
        {
            if (UtilRequest.isPrepare("ActionCancelCancel", this))
                prepareCancelCancel(null).callHandler();
               
            cancelCancel();
            
            refreshList();
        }
    }
    protected KDTable getDetailTable(){
		return tblMain;
	}
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());
        if(getTemplateTypeName() != null){
        	checkPermission("td_" + getTemplateTypeName() + "_cancel");
        }
        // The base cancel runs first; the reload afterwards keeps the row position through
        // refreshList.
        super.actionCancel_actionPerformed(e);
        
        refreshList();
    }
    abstract protected TaxTemplateTypeEnum getTemplateType();
    /**
     * 同步明细
     */
    public void actionSynch_actionPerformed(ActionEvent e) throws Exception
    {
    	// Each guard stops the action through SysUtil.abort. The guards require one selected row,
    	// base-data and sync permission, and an Enable state. A template without item data goes
    	// ahead only if the user confirms.
    	checkSelected();
    	List ids = getSelectedIdValues();
    	uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());
    	if(getTemplateTypeName() != null){
    		checkPermission("td_" + getTemplateTypeName() + "_sync");
    	}
    	// Batch sync is refused: two or more selected ids give the not-supported message.
    	if(ids.size() > 1){
    		MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "SynchNotSupportBatch", null));
    		SysUtil.abort();
    	}
		String reportId = getSelectedKeyValue();
		TaxReportTemplateInfo templateInfo = TaxReportTemplateFactory.getRemoteInstance().getTaxReportTemplateInfo(new ObjectUuidPK(reportId));
		if(!StatusEnum.Enable.equals(templateInfo.getState())){
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "SynchStatusError", null));
    		SysUtil.abort();
		}
        boolean isHasItemData = TaxReportTemplateFactory.getRemoteInstance().isHasItemData(reportId);
	    if (!isHasItemData) {
				int confirm = MsgBox.showConfirm2(this, EASResource.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource","ItemData_Is_Null"));
				if (!MsgBox.isYes(confirm)) {
					SysUtil.abort();
				}
		}
		// TaxReportTemplateSynchUI.initControl reads these two keys to build its company-selector
		// permission name.
		UIContext uiContext=new UIContext(this);
		uiContext.put("taxType", templateInfo.getTaxType().getId().toString());
		uiContext.put("recordType", templateInfo.getRecordType().getValue());
		String uiClass = "com.dornemex.eas.tm.td.structure.client.TaxReportTemplateSynchUI" ;
		IUIWindow  uiWindow=UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(uiClass, uiContext, null, OprtState.EDIT);//通过工厂类创建IUIWindow界面实例
		uiWindow.show();//显示出来
		// Read only after show returns from the modal dialog factory; isOk is true only when the
		// dialog's OK action completed.
		TaxReportTemplateSynchUI ui = (TaxReportTemplateSynchUI)uiWindow.getUIObject();
		if(ui.isOk()){
			HashMap params = ui.getRetMap();
			// The map then holds company, yearFrom, monthFrom, yearTo, monthTo, isSynch and
			// reportId for synchFormulaData.
			params.put("reportId", reportId);
			Map retMap = TaxStructureFacadeFactory.getRemoteInstance().synchFormulaData(params);
			List errorMsg = (List)retMap.get("errorMsg");
			List successMsg = (List)retMap.get("successMsg");
			// The summary uses the success and error counts, so 3 successes and 1 error fill the
			// message with 3 and 1. The detail text lists success entries first, then errors.
			String msg = TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "SynchItemData", null, new Object[]{successMsg.size(),errorMsg.size()});
			List detailMsg = new ArrayList() ;
			detailMsg.addAll(successMsg);
			detailMsg.addAll(errorMsg);
			MsgBox.showDetailAndOK(this, msg, TDUtils.buildErrorMsg(detailMsg), 1);
    	}
    }
    /**
     * 用于确认权限子功能
     */
    public String getTemplateTypeName(){
    	return null;
    }
    /**
     * 权限控制
     * @param permItemName
     */
    private void checkPermission(String permItemName){
    	BOSUuid orgId = getOrgUnitInfo().getId();
    	BOSUuid userId = getUserInfo().getId();
    	try {
			PermissionFactory.getRemoteInstance().checkFunctionPermission(new ObjectUuidPK(userId),new ObjectUuidPK(orgId),permItemName);
		} catch (Exception e) {
			MsgBox.showWarning(e.getMessage());
			abort();
		} 
    }
    //	刷新列表
    public void refreshList() throws Exception {
        // Saves the current location before the base reload and restores it afterwards, so the
        // table position survives the refresh.
        saveCurrentLocation();

        super.refreshList();

        restoreCurrentLocation();
    }	
}
