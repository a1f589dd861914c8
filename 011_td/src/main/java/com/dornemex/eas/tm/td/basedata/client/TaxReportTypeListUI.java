/*
 * Tax report type list screen: it runs a permission check for the current control unit before each
 * add, edit, cancel, remove and cancel-cancel action, then calls the inherited action or the
 * remote TaxReportTypeFactory service. The control unit id is stored in onLoad, and every check
 * uses that stored id. Remove and cancel-cancel lock the selected ids through TDUtils and release
 * them in a finally block. Cancel-type operations gather the error strings the server returns into
 * one detail dialog and then refresh the list.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeFactory;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class TaxReportTypeListUI extends AbstractTaxReportTypeListUI implements IPermSupport4ListUI{
	private static final Logger logger = CoreUIObject.getLogger(TaxReportTypeListUI.class);
	private ListUIHelper uiHelper = null;
	/**
	 * Null until onLoad runs; each permission check below passes this value, not a fresh read of
	 * the system context.
	 */
	private String currentCUID; 
	public TaxReportTypeListUI() throws Exception{
		uiHelper = new ListUIHelper(this);
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		// Read once per load, so later actions check against the control unit that was current
		// when the list opened.
		currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
	}

	@Override
	public void storeFields() {
		super.storeFields();
	}
	@Override
	protected String getEditUIName() {
		return TaxReportTypeEditUI.class.getName();
	}
	
	@Override
	protected OrgType getMainBizOrgType() {
		return OrgType.ControlUnit;
	}
	
	// 基础资料按钮权限集成
	@Override
	protected ICoreBase getBizInterface() throws Exception {
		// The remote service is bound to the main org context; getPermInterface returns this same
		// instance, so button permissions and data calls share one service.
		return TaxReportTypeFactory.getRemoteInstanceWithObjectContext(getMainOrgContext());
	}
	
	public void actionAddNew_actionPerformed(java.awt.event.ActionEvent e)throws Exception{
		// Any exception thrown by the check propagates before the inherited add-new runs, so no
		// edit form opens.
		uiHelper.checkCanAddnew(currentCUID);
		super.actionAddNew_actionPerformed(e);
	}
	
	public void actionEdit_actionPerformed(java.awt.event.ActionEvent e) throws Exception {
		uiHelper.checkCanEdit(currentCUID, this.getSelectedKeyValue());
		super.actionEdit_actionPerformed(e);
	}
	
	public void actionCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception { 
    	checkSelected(); 
    	// The permission check runs before the confirmation dialog, so a user without rights never
    	// sees the prompt.
    	uiHelper.checkBaseDataPermission(currentCUID, this.getSelectedIdValues());
    	String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
    	String cancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelError");						
		if(confirmDialog(cancelMsg)) {
    		// Wrapping the ids in a HashSet drops duplicate selections. Each string in the
    		// returned list becomes one line in the detail dialog.
    		ArrayList<String> errorList = TaxReportTypeFactory.getRemoteInstance().cancel(new HashSet(this.getSelectedIdValues()));
    		if(errorList.size() > 0) {
    			StringBuffer errorDetailMSG = new StringBuffer();
    			for(int i = 0; i < errorList.size(); i++) {
    				errorDetailMSG.append(errorList.get(i)).append("\n");
    			}
    			MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG.toString(), 8188);
    		}
    		// The list refreshes whether or not any errors came back, so rows that were cancelled
    		// show their new state.
    		actionRefresh_actionPerformed(e);
    	}

    }
    
    public void actionRemove_actionPerformed(ActionEvent e) {
    	// Ids are read before the try block so the finally block releases exactly the ids this
    	// call worked with.
    	java.util.ArrayList ids = this.getSelectedIdValues();
		try {
			if(confirmRemove()){
			this.checkSelected();
			uiHelper.checkCanRemove(currentCUID, this.getSelectedIdValues());
			TDUtils.tryLock(ids);
			ArrayList result = TaxReportTypeFactory.getRemoteInstance().batchDelete(new HashSet<String>(ids));
			String error = "";
			StringBuffer errorDetail = new StringBuffer();
			// A null or empty result shows no dialog. Otherwise each entry becomes one
			// CRLF-separated line of the detail text.
			if (result != null && !result.isEmpty()) {
				error =EASResource.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "REMOVE_ERROR");
				for (int i = 0; i < result.size(); i++) {
					errorDetail.append(result.get(i)).append("\r\n");
				}
				MsgBox.showDetailAndOK(null, error, errorDetail.toString(), 1);
			}
			this.refreshList();
		}
		} catch (Exception e2) {
			// The method declares no checked exceptions, so every failure, including a failed
			// permission check, is routed to the UI handler.
			this.handUIException(e2);
		}finally{
			TDUtils.releaseLock(ids);
		}
    }

    public void actionCancelCancel_actionPerformed(ActionEvent e) {
    	java.util.ArrayList ids = this.getSelectedIdValues();
		try {
			this.checkSelected();
			uiHelper.checkBaseDataPermission(currentCUID, ids);
			// The lock is taken before the confirmation dialog, so the rows stay locked while the
			// user decides. The finally block releases them on every path.
			TDUtils.tryLock(ids);
			String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
			String cancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelCancelError");						
			if(confirmDialog(cancelMsg)) {
	    		ArrayList<String> errorList = TaxReportTypeFactory.getRemoteInstance().cancelCancel(new HashSet(ids));
	    		if(errorList.size() > 0) {
	    			StringBuffer errorDetailMSG = new StringBuffer();
	    			for(int i = 0; i < errorList.size(); i++) {
	    				errorDetailMSG.append(errorList.get(i)).append("\n");
	    			}
	    			MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG.toString(), 8188);
	    		}
	    		actionRefresh_actionPerformed(e);
	       	}
		} catch (Exception e2) {
			this.handUIException(e2);
		}finally{
			TDUtils.releaseLock(ids);
		}
    }

	@Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		// The same property name is returned for every org type.
		return "CU";
	}

	@Override
	public ICoreBase getPermInterface() throws Exception {
		return this.getBizInterface();
	}

	/**
	 * Left empty: no extra org context is needed for permission handling.
	 */
	@Override
	public void initPermMainOrgContext(String orgID) throws Exception {
		
	}

	/**
	 * Left empty: no actions are registered for permission handling here.
	 */
	@Override
	public void initPermActions() throws BOSException, EASBizException {
		
	}
}
