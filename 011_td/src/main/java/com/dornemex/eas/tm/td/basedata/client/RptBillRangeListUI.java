/*
 * A list screen for report bill range records. On load it hides toolbar buttons and menu items the
 * screen does not use and captures the current control unit id, which later actions need. Remove,
 * cancel, un-cancel, add and edit each check rights through ListUIHelper with that id before
 * calling the remote RptBillRangeFactory service or the base action. Batch calls return error
 * strings, which are joined into a detail message box before the list refreshes. Org filtering
 * skips the base control-unit filter and uses the helper's filter on the "CU" property instead.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.DraftItemStatus;
import com.dornemex.eas.tm.td.basedata.RptBillRangeFactory;
import com.dornemex.eas.tm.td.basedata.RptBillRangeInfo;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class RptBillRangeListUI extends AbstractRptBillRangeListUI implements IPermSupport4ListUI
{
	private static final Logger logger = CoreUIObject.getLogger(RptBillRangeListUI.class);
	/**
	 * Built in the constructor and shared by every action for permission checks and by
	 * getDefaultFilterForQuery for the org filter.
	 */
	private ListUIHelper uiHelper = null;
	/**
	 * Null until onLoad runs, so actions depend on onLoad having completed.
	 */
	private String currentCUID;

	public RptBillRangeListUI() throws Exception
	{
		super();
		uiHelper = new ListUIHelper(this);
	}	
	
	public void onLoad() throws Exception
	{
        super.onLoad();
        initBtnStatus();
        // Read after super.onLoad; each permission check below passes this id to uiHelper.
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
        
	}
	
//	设置合并列的字段ID
	public String[] getMergeColumnKeys() {
		String[] columns = {"number","name","recordType","taxType.name","status","isPreseted","CU.name","creator.name","createTime","lastUpdateUser","lastUpdateTime","id"};
		return columns;
	}
	
	/**
	 * 设置按钮状态
	 */
	protected void initBtnStatus()
	{
		// Called from onLoad after super.onLoad has run.
		btnCreateTo.setVisible(false);
		btnTraceUp.setVisible(false);	
		btnTraceDown.setVisible(false);
		btnWorkFlowG.setVisible(false);
		btnAuditResult.setVisible(false);
		btnAttachment.setVisible(false);
		MenuItemAttachment.setVisible(false);
		actionCopyTo.setVisible(false);
	}

    protected ICoreBase getBizInterface() throws Exception
    {

        // getPermInterface also returns this, so data calls and permission checks go through the
        // same remote service.
        return RptBillRangeFactory.getRemoteInstance();
    }

    
    protected boolean isIgnoreCUFilter() {
    	// Returning true skips the base control-unit filter, so org restriction comes only from
    	// getDefaultFilterForQuery.
    	return true;
    }
    
    protected String getEditUIName()
    {
        return  RptBillRangeEditUI.class.getName();
    }
    
	/**
	 * 设置界面开始===================================
	 */
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		// Confirmation comes before the selection and permission checks here, unlike cancel, where
		// the checks run first.
		if (confirmRemove()) {			
			this.checkSelected();
			uiHelper.checkCanRemove(currentCUID, this.getSelectedIdValues());
			this.getSelectedIdValues();
			// Wrapping the ids in a HashSet collapses duplicate ids before the batch call; a
			// non-empty result holds one error message per failure.
			ArrayList result = RptBillRangeFactory.getRemoteInstance().batchDelete (new HashSet(this.getSelectedIdValues()));
			String error = "";
			String errorDetail = "";
			if (result !=null && !result.isEmpty()) {
				//错误信息提示框
				error = EASResource.getString(
						"com.dornemex.eas.tm.td.basedata.TaxBaseResource",
						"REMOVE_ERROR");
				errorDetail = this.buildErrorMsg(result);	
				MsgBox.showDetailAndOK(null, error, errorDetail, 0);
			}
			// Runs whether or not errors came back, so rows that were deleted leave the list even
			// when others failed.
			refreshList();
		}
	}
	
	/**
	 * Appends "\r\n" after every item, including the last: ["a","b"] gives "a\r\nb\r\n", and an
	 * empty list gives "".
	 */
	public String buildErrorMsg(ArrayList msg) {
		StringBuffer retMsg = new StringBuffer();
		for(int i = 0; i < msg.size(); i++) {
			retMsg.append(msg.get(i)).append("\r\n");
		}	
		return retMsg.toString();
	}
	
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception
	{
		this.checkSelected();
		// Permission is checked before the confirmation dialog, so an unauthorised user never sees
		// the prompt.
		uiHelper.checkBaseDataPermission(currentCUID, this.getSelectedIdValues());
		String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
		String cancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelError");
		if(this.confirmDialog(cancelMsg))
		{
			// Each returned error string is shown on its own line, separated by "\n" rather than
			// the "\r\n" that buildErrorMsg uses.
			ArrayList<String> errorList = RptBillRangeFactory.getRemoteInstance().cancel(new HashSet(this.getSelectedIdValues()));
			if(errorList.size() > 0){
				StringBuffer errorDetailMSG = new StringBuffer();
				for(int i = 0; i < errorList.size(); i ++){
					errorDetailMSG.append(errorList.get(i)).append("\n");	
				}
				MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG.toString(), 8188);
			}
			refreshList();
		}
	}

	/**
	 * Unlike cancel, this asks for no confirmation and calls the server right after the checks.
	 */
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
	{
		this.checkSelected();
		uiHelper.checkBaseDataPermission(currentCUID, this.getSelectedIdValues());

		ArrayList<String> errorList =RptBillRangeFactory.getRemoteInstance().cancelCancel(new HashSet(this.getSelectedIdValues()));
		String cancelCancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelCancelError");
		if(errorList.size() > 0){
			StringBuffer errorDetailMSG = new StringBuffer();
			for(int i = 0; i < errorList.size(); i ++){
				errorDetailMSG.append(errorList.get(i)).append("\n");	
			}
			MsgBox.showDetailAndOK(this, cancelCancelError, errorDetailMSG.toString(), 8188);
		}
		refreshList();
	}
	
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception
	{
		// Only the current control unit is checked, since no row is involved in adding.
		uiHelper.checkCanAddnew(currentCUID);
		super.actionAddNew_actionPerformed(e);
	}
	
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception
	{
		this.checkSelected();
		String id = this.getSelectedKeyValue();
		// The record is loaded from the server to read its current status, not taken from the list
		// row.
		RptBillRangeInfo info = RptBillRangeFactory.getRemoteInstance().getRptBillRangeInfo(new ObjectUuidPK(id));
		// Records in AWAKEN status get a warning and return before the permission check and before
		// the edit UI opens.
		if(DraftItemStatus.AWAKEN.equals(info.getStatus())){
			MsgBox.showWarning(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Active_NotEdit", TDUtils.getLocale()));
			return;
		}
		uiHelper.checkCanEdit(currentCUID, this.getSelectedKeyValue());
		super.actionEdit_actionPerformed(e);
	}
	
	/**
	 * 设置只显示当前使用单位的数据
	 */
	protected OrgType getMainBizOrgType() {
		// Control unit is the main business org type, matching the "CU" property returned by
		// getBizOrgProperty.
		return OrgType.ControlUnit;
	}
	
	/**
	 * 设置组织过滤
	 */
	protected FilterInfo getDefaultFilterForQuery(){
		// Limits the query to orgs the helper reports the user has permission on.
		return uiHelper.getHasPermissionOrgFilterForQuery();
	}

	/**
	 * 设置界面结束===================================
	 */
	public String getBizOrgProperty(OrgType orgType)
			throws BOSException, EASBizException {
		return "CU";//使用单位
	}

	public void initPermActions() throws BOSException, EASBizException {}

	public void initPermMainOrgContext(String orgID) throws Exception {
	}

	public ICoreBase getPermInterface() throws Exception {
		return getBizInterface();
	}

}
