/*
 * A list of take-data conditions, one row per data source, filtered to the data-source ids passed
 * in through the UI context. Each row action treats the selected key as a data-source id and asks
 * the remote TakeDataContditionFactory for the matching condition id. It then branches on whether
 * that id exists: view and edit open the edit form, switching to add-new when there is none;
 * add-new refuses when one exists; remove, cancel and uncancel act only on existing ones. Values
 * read from the context in onLoad are put back in prepareUIContext for the screens opened from
 * here. A state column value of "1" blocks edit and remove.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.BizEnumValueDTO;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.IIDList;
import com.dornemex.eas.tm.td.basedata.DSTypeEnum;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionFactory;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.util.SysUtil;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

public class TakeDataContditionListUI extends AbstractTakeDataContditionListUI
{
    private String orgUnitId;
    private String draftItemId;
    private DSTypeEnum dsType;
    private String accountId;
    /**
     * Data-source ids used by getDefaultFilterForQuery to limit the list. It is read from context
     * key "dataSourceSet" and passed onward under "dataSourceIds".
     */
    private Set dataSource = null;
    // 附加编辑权限控制: true 表示可以编辑; false 表示不可编辑
    private Boolean isCanModify = true;
    
    /**
     * Column holding a BizEnumValueDTO; checkStateEnableEdit and checkStateEnableRemove compare
     * its string form with "1".
     */
    private static final String COL_STATE = "takeDataStatus";

    public TakeDataContditionListUI() throws Exception
    {
        super();
    }
    
    @Override 
    protected void prepareUIContext(UIContext uiContext, ActionEvent e) { 
        super.prepareUIContext(uiContext, e); 
        uiContext.put("dataSourceIds", dataSource); 
        uiContext.put("draftItemId", draftItemId); 
        uiContext.put("orgUnitId", orgUnitId); 
        uiContext.put("dsType", dsType); 
        uiContext.put("accountId", accountId); 
        uiContext.put("isCanModify", isCanModify);

    } 
    
    @Override
    public void onLoad() throws Exception {
    	// The fields are filled before super.onLoad, so getDefaultFilterForQuery already sees
    	// dataSource if the base loading runs execQuery.
    	orgUnitId = (String) getUIContext().get("orgUnitId");
    	draftItemId = (String) getUIContext().get("draftItemId");
    	dsType = (DSTypeEnum) getUIContext().get("dsType");
    	accountId = (String)getUIContext().get("accountId");
    	dataSource = (Set) getUIContext().get("dataSourceSet");
        // A caller that passes no "isCanModify" gets an editable list, because a missing flag
        // defaults to true.
        isCanModify = getUIContext().get("isCanModify")==null? true: (Boolean) getUIContext().get("isCanModify");
    	
        super.onLoad();
        
        btnPrint.setVisible(false);
        btnPrintPreview.setVisible(false);
    	btnCancel.setVisible(true);
    	btnCancelCancel.setVisible(true);
        
    	// Only add, edit and remove are disabled; view, cancel and uncancel stay available.
    	if(isCanModify==false){//取数条件不允许编辑
    		this.actionAddNew.setEnabled(false);
    		this.actionEdit.setEnabled(false);
    		this.actionRemove.setEnabled(false);
    	}
    }

    /**
     * output getBizInterface method
     */
    protected ICoreBase getBizInterface() throws Exception
    {
        return TakeDataContditionFactory.getRemoteInstance();
    }

    /**
     * output execQuery method
     */
    protected void execQuery() {
    	try {
			// The filter is rebuilt on every query: the id filter ANDed with the query dialog's
			// filter. Replacing it, rather than adding to it, stops earlier conditions from piling
			// up.
			mainQuery.clearExtendedProperties();
	        mainQuery.setFilter(getDefaultFilterForQuery());	        
	        mainQuery.getFilter().mergeFilter(getDialogViewFilterForQuery(), "AND");
		} catch (BOSException e) {
			// A BOSException here is handled, but super.execQuery still runs with whatever filter
			// was set before the failure.
			handleException(e);
		}
    	super.execQuery();
    }
    
    protected FilterInfo getDialogViewFilterForQuery() throws BOSException{
    	FilterInfo filterInfo = new FilterInfo();
    	// With no dialog result an empty filter is returned, so the AND merge leaves the id filter
    	// as it is.
    	if(getDialog().getEntityViewInfoResult() != null){
    		filterInfo = getDialog().getCommonFilter();
    	}
		return filterInfo;   	
    }
    
    /**
     * output getEditUIName method
     */
    protected String getEditUIName() {
        return TakeDataContditionUI.class.getName();
    }
    
    @Override
    public void actionView_actionPerformed(ActionEvent e) throws Exception {
        // The selected key is the data-source id, not the condition id; the condition id is looked
        // up next.
        String dsId = this.getSelectedKeyValue();
        if (dsId == null) {
        	com.dornemex.eas.util.client.MsgBox.showWarning(com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource",
                    "select_oneRow"));
            return;
        }
        Map uiContext = this.getUIContext();
        String contditionID = getIdByDataSourceID(dsId);//通过数据源id获取取数条件
        uiContext.put("dsId", dsId);
        // "ID" carries the condition id to the form, and "dsId" lets it tie a new condition to the
        // data source.
        uiContext.put("ID", contditionID);
        // Example: a data source with no condition yet (null or "") opens the form in ADDNEW
        // instead of VIEW.
        String uistate = OprtState.VIEW;
        if (contditionID == null || "".equals(contditionID)) {
            // 不存在取数条件，点取数按钮后新增
            uistate = OprtState.ADDNEW;
        }
        
        this.openEditUI(uiContext, uistate);
    }

    @Override
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        String dsId = this.getSelectedKeyValue();
        if (dsId == null) {
        	com.dornemex.eas.util.client.MsgBox.showWarning(com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource",
                    "select_oneRow"));
            return;
        }
        Map uiContext = this.getUIContext();
        String contditionID = getIdByDataSourceID(dsId);//通过数据源id获取取数条件
        uiContext.put("dsId", dsId);
        uiContext.put("ID", contditionID);
        String uistate = OprtState.EDIT;
        // An existing condition goes through checkStateEnableEdit first. If its state is "1", that
        // check aborts, and openEditUI is never reached.
        if (contditionID == null || "".equals(contditionID)) {
            // 不存在取数条件，点取数按钮后新增
            uistate = OprtState.ADDNEW;
        } else {
            // 已存在的取数条件，点取数按钮后编辑
            // Judging the state is "save"?
            checkStateEnableEdit();
        }
        
        this.openEditUI(uiContext, uistate);
    }

    /**
     * output actionAddNew_actionPerformed method
     */
    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception
    {
        String dsId = this.getSelectedKeyValue();
        if (dsId == null) {
        	com.dornemex.eas.util.client.MsgBox.showWarning(com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource",
                    "select_oneRow"));
            return;
        }
        // Add-new is allowed only when the data source has no condition yet; otherwise it warns
        // and returns.
        String contditionID = getIdByDataSourceID(dsId);//通过数据源id获取取数条件
        
        // Judging that the takeDataCondition is not exists?
        if (contditionID != null && !contditionID.equals("")) {
        	com.dornemex.eas.util.client.MsgBox.showWarning(com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource",
                    "takeDataCondition_Exist"));
            return;
        }
        
    	// dsId is stored in this list's own context before the base add-new runs, so the new form
    	// can bind to the selected data source.
    	getUIContext().put("dsId", dsId);
    	super.actionAddNew_actionPerformed(e);
    	// The list is refreshed after the base add-new returns, to show the new condition.
    	refresh(null);
    }
    
    private String getIdByDataSourceID(String dataSourceID) throws EASBizException, BOSException {
        // Callers treat both a null and an empty result as "no condition for this data source".
        return TakeDataContditionFactory.getRemoteInstance().getIdBySourceId(dataSourceID);
    }
    
    private void openEditUI(Map uiContext, String oprtState) throws UIException {
        IUIWindow uiWindow = null;
        // When this list sits inside a JDialog, the form is opened through the modal dialog
        // factory. Otherwise the factory from getEditUIModal() is used.
        if (SwingUtilities.getWindowAncestor(this) != null && SwingUtilities.getWindowAncestor(this) instanceof JDialog){
            uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(this.getEditUIName(), uiContext, null,oprtState);
        }else{
            uiWindow = UIFactory.createUIFactory(this.getEditUIModal()).create(this.getEditUIName(), uiContext, null,
                    oprtState);
        }
            // The list is refreshed after show() returns; a refresh failure is handled here and
            // does not reach the calling action.
            uiWindow.show();
            try {
                this.refresh(null);
            } catch (Exception e) {
                handleException(e);
            }
    }
    
    /**
     * 检查是否可以编辑
     * 如果“取数状态”栏位为 "1"，则提示用户并中止操作
     */
    protected void checkStateEnableEdit() {
        // checkSelected runs before the selected row is read.
        checkSelected();

        IRow row = KDTableUtil.getSelectedRow(getDetailTable());
        BizEnumValueDTO state = (BizEnumValueDTO)row.getCell(COL_STATE).getValue();
        if (state.getString().equals("1")) {
        	com.dornemex.eas.util.client.MsgBox.showWarning(com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource",
                "state_saveBanEdit"));
            // SysUtil.abort stops the calling action, so the steps after the check in actionEdit
            // or actionRemove do not run.
            SysUtil.abort();
        }
    }

    /**
     * Same state check as checkStateEnableEdit, with the delete warning; actionRemove uses it.
     */
    protected void checkStateEnableRemove() {
        checkSelected();

        IRow row = KDTableUtil.getSelectedRow(getDetailTable());
        BizEnumValueDTO state = (BizEnumValueDTO)row.getCell(COL_STATE).getValue();
        if (state.getString().equals("1")) {
        	com.dornemex.eas.util.client.MsgBox.showWarning(com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource",
                "select_activeDelete"));
            SysUtil.abort();
        }
    }

    /**
     * output actionRemove_actionPerformed method
     */
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
        // The remove path needs an existing condition, a state other than "1" and the user's
        // confirmation, in that order.
        String dsId = this.getSelectedKeyValue();
        if (dsId == null) {
        	com.dornemex.eas.util.client.MsgBox.showWarning(com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource",
                    "select_oneRow"));
            return;
        }
        String contditionID = getIdByDataSourceID(dsId);//通过数据源id获取取数条件
        
        // Judging that the takeDataCondition is exists?
        if (contditionID == null || "".equals(contditionID)) {
        	com.dornemex.eas.util.client.MsgBox.showWarning(com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource",
            "takeDataCondition_Not_Exist"));
            return ;
        }
        
        // check this record state = "save" ?
        checkStateEnableRemove();   //检查是否可以删除
        
        if (confirmRemove()) {
            // The condition is deleted by its own id; the data-source row itself is not deleted.
            TakeDataContditionFactory.getRemoteInstance().delete(new ObjectUuidPK(contditionID));
            this.refresh(null);
        }
    }
    
    /**
     * output actionCancelCancel_actionPerformed method
     */
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
       // Processes every selected id: each existing condition is loaded and passed with its pk to
       // cancelCancel. A missing one only warns, and the loop goes on. Example: with three rows
       // selected and one lacking a condition, two are processed and one warning appears.
       checkSelected();//先判断有数据被选中
       ArrayList ids = this.getSelectedIdValues();
       if(ids != null && ids.size()>0){
    	   for(int i=0;i<ids.size();i++){
    		   String dsId = ids.get(i).toString();
    		   String contditionID = getIdByDataSourceID(dsId);
    	        // Judging that the takeDataCondition is exists?
	        if (contditionID != null && !contditionID.equals("")) {
		        	IObjectPK pk = new ObjectUuidPK(BOSUuid.read(contditionID));
		        	TakeDataContditionInfo conditionInfo = TakeDataContditionFactory.getRemoteInstance().getTakeDataContditionInfo(pk);
		        	TakeDataContditionFactory.getRemoteInstance().cancelCancel(pk,conditionInfo);
	        } else{
		        	com.dornemex.eas.util.client.MsgBox.showWarning(com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource",
		            "takeDataCondition_Not_Exist"));
	            }
	       }
         // Only the table is refreshed here, not this.refresh(null) as after remove.
         tblMain.refresh();//执行反取消操作后刷新表格
       }
    }

    /**
     * output actionCancel_actionPerformed method
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
       // Same loop as actionCancelCancel_actionPerformed, but each existing condition is passed to
       // cancel.
       checkSelected();//先判断有数据被选中
       ArrayList ids = this.getSelectedIdValues();
       if(ids != null && ids.size()>0){
    	   for(int i=0;i<ids.size();i++){
    		   String dsId = ids.get(i).toString();
    		   String contditionID = getIdByDataSourceID(dsId);
    	        // Judging that the takeDataCondition is exists?
	        if (contditionID != null && !contditionID.equals("")) {
		        	IObjectPK pk = new ObjectUuidPK(BOSUuid.read(contditionID));
		        	TakeDataContditionInfo conditionInfo = TakeDataContditionFactory.getRemoteInstance().getTakeDataContditionInfo(pk);
		        	TakeDataContditionFactory.getRemoteInstance().cancel(pk,conditionInfo);
	        } else{
		        	com.dornemex.eas.util.client.MsgBox.showWarning(com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource",
		            "takeDataCondition_Not_Exist"));
	            }
	       }
         tblMain.refresh();//执行取消操作后刷新表格
       }
    }
    
    /**
     * output getSelectedKeyValues method
     */
    protected IIDList getSelectedKeyValues()
    {
        // Delegates unchanged to the base selection lookup.
        return super.getSelectedKeyValues();
    }

    
	@Override
	protected FilterInfo getDefaultFilterForQuery() {
		FilterInfo filter = new FilterInfo();
		// INCLUDE on "id" keeps only the rows whose id is in dataSource, which are the same ids
		// the actions use as dsId.
		filter.getFilterItems().add(new FilterItemInfo("id", this.dataSource, CompareType.INCLUDE));
		return filter;
	}
    
    @Override
	protected KDTable getDetailTable() {
		// The state checks read the selected row from this table.
		return this.tblMain;
	}

}
