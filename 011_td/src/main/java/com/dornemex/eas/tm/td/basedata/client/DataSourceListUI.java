/*
 * Lists data source records limited to the set of IDs that one remote service returns for the
 * current context. onLoad copies the caller's context values into fields, and each query rebuilds
 * an ID filter from them and ANDs it with the dialog filter. The same fields are handed to child
 * windows through prepareUIContext. Editing, removing and reversing a cancel are guarded by
 * selection and state checks that abort the action with a warning.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.BizEnumValueDTO;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.tm.td.basedata.DSTypeEnum;
import com.dornemex.eas.tm.td.basedata.DataSourceFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceStastusEnum;
import com.dornemex.eas.tm.td.basedata.DataSourceToAccountFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceToCalcFormulaFactory;
import com.dornemex.eas.tm.td.basedata.DraftItemToDataSourceFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFactory;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisFacadeFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class DataSourceListUI extends AbstractDataSourceListUI
{
    private static final Logger logger = CoreUIObject.getLogger(DataSourceListUI.class);
    
    /**
     * 数据来源ID的集合
     */
    private Set dataSourceIds;
    
    /**
     * 组织ID
     */
    private String orgUnitId;

    /**
     * 当前所属公司ID
     */
    private String companyOrgUnitID;
    
    /**
     * 草稿项目ID
     */
    private String draftItemId;
    
    /**
     * 数据来源类型
     */
    private DSTypeEnum dsType;
    
    /**
     * 科目ID
     */
    private String accountId;
    
    /**
     * 分析项目ID
     */
    private String taxAnlsItemID;
    
    /**
     * 数据模型Id
     */
    private String dataFetchId;
      
    /**
     * Starts as true and is reset from the context in onLoad; when false, add, edit and remove are
     * disabled.
     */
    private boolean isCanModify = true;
    
    /**
     * Key of the table column whose cell holds the row's state enum, read by
     * checkStateEnableRemove.
     */
    private final static String COL_STATE = "state";

    public DataSourceListUI() throws Exception
    {
        super();
    }

    /**
     * The selection checks below read rows and the selection through this method, so they all act
     * on tblMain.
     */
    protected KDTable getDetailTable()
    {
        return tblMain;
    }

    /**
     * Passes every context field on to the window being opened; dataSourceIds holds whatever the
     * most recent query fetched.
     */
    protected void prepareUIContext(UIContext uiContext, ActionEvent e)
    {
    	super.prepareUIContext(uiContext, e);
        uiContext.put("dataSourceIds", this.dataSourceIds);
        uiContext.put("draftItemId", this.draftItemId);
        uiContext.put("orgUnitId", this.orgUnitId);
        uiContext.put("dsType", this.dsType);
        uiContext.put("accountId", this.accountId);
        uiContext.put("companyOrgUnitID", this.companyOrgUnitID);
        uiContext.put("taxAnlsItemID", this.taxAnlsItemID);
        uiContext.put("dataFetchId", this.dataFetchId);
        uiContext.put("isCanModify", this.isCanModify);
    }
    
    public void onLoad() throws Exception
    {
        // The fields are set before super.onLoad runs, so any loading work the base does already
        // sees them; the empty set avoids a null before the first query.
        this.dataSourceIds = new HashSet();
        this.orgUnitId = (String)getUIContext().get("orgUnitId");
        this.companyOrgUnitID = (String)getUIContext().get("companyOrgUnitID");
        this.draftItemId = (String)getUIContext().get("draftItemId");
        this.dsType = (DSTypeEnum)getUIContext().get("dsType");
        this.accountId = (String)getUIContext().get("accountId");
        this.taxAnlsItemID = (String)getUIContext().get("taxAnlsItemID");
        this.dataFetchId = (String)getUIContext().get("dataFetchId");
        // An absent isCanModify key means the list is editable; a present value is unboxed from
        // Boolean.
        this.isCanModify = getUIContext().get("isCanModify") == null ? true : (Boolean)getUIContext().get("isCanModify");
        super.onLoad();
        btnPrint.setVisible(false);
        btnPrintPreview.setVisible(false);
        
        btnCancel.setVisible(true);
        btnCancelCancel.setVisible(true);
        
        // Read-only mode disables the three changing actions but leaves cancel and reverse-cancel
        // visible.
        if(!this.isCanModify){
        	actionAddNew.setEnabled(false);
        	actionEdit.setEnabled(false);
        	actionRemove.setEnabled(false);
        }
    }
  
    
    protected String getEditUIName()
    {
        return "com.dornemex.eas.tm.td.basedata.client.DataSourceEditUI";
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        return DataSourceFactory.getRemoteInstance();
    }

    protected String getEditUIModal() {
		return "com.dornemex.eas.base.uiframe.client.UIModelDialogFactory";
    }

    /**
     * Replaces the filter on every run, so conditions from an earlier query never pile up; if
     * building it throws, the error is handled and the base query still runs.
     */
    protected void execQuery() {
		try {
			mainQuery.clearExtendedProperties();
			mainQuery.setFilter(getDefaultFilterForQuery());
            mainQuery.getFilter().mergeFilter(getDialogViewFilterForQuery(), "AND");
			
		} catch (BOSException e) {
			handleException(e);
		}
		super.execQuery();		
	}
    
    /**
     * When the dialog has no entity view result, an empty FilterInfo is returned, and merging it
     * adds no condition.
     */
    protected FilterInfo getDialogViewFilterForQuery() throws BOSException {
        FilterInfo filterInfo = new FilterInfo();
        if (getDialog().getEntityViewInfoResult() != null){
            filterInfo = getDialog().getCommonFilter();
        }
        return filterInfo;
    }

    protected FilterInfo getDefaultFilterForQuery()
    {
    	try {
			// The source of IDs is chosen by dsType; any other value, including null, falls to the
			// draft-item lookup, since equals is called on the enum constant. Formula passes null
			// as the first lookup argument.
			if(DSTypeEnum.Account.equals(dsType)){
				this.dataSourceIds = DataSourceToAccountFactory.getRemoteInstance().getDataSourceByAccount(this.accountId, this.orgUnitId, this.companyOrgUnitID);
			}else if(DSTypeEnum.DataAnalysis.equals(this.dsType)){
				this.dataSourceIds= TaxAnalysisFacadeFactory.getRemoteInstance().getDataSourceByID(this.taxAnlsItemID);
			}else if(DSTypeEnum.DataFetch.equals(this.dsType)){
				this.dataSourceIds = DataFetchFactory.getRemoteInstance().getDataSourceByID(dataFetchId);
			}else if(DSTypeEnum.Formula.equals(this.dsType)){
				this.dataSourceIds = DataSourceToCalcFormulaFactory.getRemoteInstance().getDataSourceByCalcFormula(null,this.orgUnitId, this.companyOrgUnitID);
			}else{
				this.dataSourceIds = DraftItemToDataSourceFactory.getRemoteInstance().getDataSourceByParam(this.orgUnitId, this.draftItemId, this.companyOrgUnitID);
			}
	    } catch (EASBizException e) {
		    handUIException(e);
	    } catch (BOSException e) {
		    handUIException(e);
	    }
        FilterInfo filter = new FilterInfo();
        // For example, IDs {A, B} give the condition id INCLUDE {A, B}, and a null or empty set
        // takes the branch below.
        if ((this.dataSourceIds != null) && (this.dataSourceIds.size() > 0)) {
            filter.getFilterItems().add(new FilterItemInfo("id", this.dataSourceIds, CompareType.INCLUDE));
        } else {
        	// 无数据来源时用不存在的ID过滤，使列表为空
        	filter.getFilterItems().add(new FilterItemInfo("id", "1111111111111", CompareType.EQUALS));
        }
        return filter;

    }
    
    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception
    {
    	// Puts the current context fields into this window's own context before the base add-new
    	// handler runs.
    	getUIContext().put("draftItemId", this.draftItemId);
    	getUIContext().put("accountId", this.accountId);
    	getUIContext().put("orgUnitId", this.orgUnitId);
    	getUIContext().put("taxAnlsItemID", this.taxAnlsItemID);
    	getUIContext().put("dataFetchId", this.dataFetchId);
    	getUIContext().put("dsType", this.dsType);
    	super.actionAddNew_actionPerformed(e);
    }
    /*
     * 反取消
     */
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
    {
    	// Aborts when nothing is selected; after the user confirms, a prepared handler is called
    	// first only if UtilRequest reports one, then cancelCancel runs and the list is refreshed
    	// to show the new state.
    	checkSelected();
		String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");

		if (confirmDialog(cancelMsg)) {
			if (UtilRequest.isPrepare("ActionCancelCancel",this)) {
				prepareCancelCancel(null).callHandler();
			}
			cancelCancel();
			refresh(e);
		} 
    }
    /*
     * 取消
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    	// Refreshes after the base cancel so the rows show their changed state.
    	super.actionCancel_actionPerformed(e);
    	refresh(e);
    }
//    判断是否至少选中一行并且表格中至少有一行
    public void checkSelected(){
    	// Warns and calls SysUtil.abort when the table is empty or no row is selected, so no later
    	// step of the calling action runs.
    	if(this.getDetailTable().getRowCount() == 0 || this.getDetailTable().getSelectManager().size() == 0){
			MsgBox.showWarning(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_MustSelected"));
			SysUtil.abort();
		}
    }
    //修改
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {    	 
		    // The key of the selected row; a null or empty key shows a warning and aborts before
		    // any server call.
		    String getRowId = getSelectedKeyValue();
	
			   if(getRowId == null|| getRowId.length()<=0  )
			   {			   
					MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource", "select_oneRow"));
					SysUtil.abort();
			   }
			   
				   DataSourceInfo info=new DataSourceInfo();
				   // Loads the record from the server so the state check uses its stored state,
				   // not the table's copy.
				   info=DataSourceFactory.getRemoteInstance().getDataSourceInfo(new ObjectUuidPK(BOSUuid.read(getRowId)));
			   
			   // An ACTIVE record cannot be edited; the warning is shown and the base edit handler
			   // is never reached.
			   if(info.getState().equals(DataSourceStastusEnum.ACTIVE))
			   {   
			   
				   MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource", "state_saveBanEdit"));
				   SysUtil.abort();
			   }
		    super.actionEdit_actionPerformed(e);
	}	 
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {    	 
		    // The state check runs before the base remove, so a single blocked row stops the whole
		    // removal.
		    checkStateEnableRemove();
		    super.actionRemove_actionPerformed(e);
    }
    /**
     * 判断是否允许删除状态判断.
     */
    protected void checkStateEnableRemove(){
    	this.checkSelected();
    	// Walks every selected row; the first whose state cell has the string value "2" triggers a
    	// warning and aborts, leaving every selected row in place.
    	int rowsIndex[] = KDTableUtil.getSelectedRows(getDetailTable());
    	IRow row = null;
    	for (int i = 0, length = rowsIndex.length; i < length; i++) {
			row = getDetailTable().getRow(rowsIndex[i]);
			BizEnumValueDTO state = (BizEnumValueDTO)(row.getCell(COL_STATE).getValue());
			if(state.getString().equals("2")){
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource", "select_activeDelete"));
				SysUtil.abort();
			}
		}
    }
    
    /**
     * Answers true to the base hook of this name.
     */
    protected boolean isIgnoreCUFilter() {
		return true;
	}

}
