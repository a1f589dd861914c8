/*
 * List screen for tax notes records that puts a permission check before each add, edit, remove,
 * cancel and cancelCancel action and then calls the remote interface from TaxNotesFactory. onLoad
 * keeps the current control unit id in currentCUID, which the helper checks receive, so the
 * actions expect onLoad to have run. Bulk remove, cancel and cancelCancel send the selected ids as
 * a set. Any error strings that come back are shown in one detail dialog before the list reloads.
 * TaxNotesEditUI is opened for add and edit, and rows are limited by the helper's permitted-org
 * filter.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.TaxNotesFactory;
import com.dornemex.eas.tm.td.cloud.TaxNotesInfo;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class TaxNotesListUI extends AbstractTaxNotesListUI implements IPermSupport4ListUI {

	private static final Logger logger = CoreUIObject.getLogger(TaxNotesListUI.class);
	
	/**
	 * Created in the constructor around this screen; every permission check and the default filter
	 * go through it.
	 */
	private ListUIHelper uiHelper = null;

	/**
	 * Null until onLoad; the helper checks get whatever value it holds.
	 */
	private String currentCUID;

	/**
	 * output class constructor
	 */
	public TaxNotesListUI() throws Exception {
		super();
		
		uiHelper = new ListUIHelper(this);
		
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();

		currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
	}

	@Override
	public void storeFields() {
		super.storeFields();
	}
	
	/**
	 * True skips the base control-unit restriction, so getDefaultFilterForQuery alone limits the
	 * rows.
	 */
	protected boolean isIgnoreCUFilter() {
		return true;
	}
	
	/**
	 * 编辑界面面板名
	 */
	protected String getEditUIName(){
		return TaxNotesEditUI.class.getName() ;
	} 
	
	protected com.dornemex.eas.framework.ICoreBase getBizInterface() throws Exception {
		return TaxNotesFactory.getRemoteInstance();
	}

	@Override
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkCanRemove(currentCUID,getSelectedIdValues());
		// The HashSet drops repeated ids. A non-empty result is read as a list of failure
		// messages, one per entry.
		ArrayList result = TaxNotesFactory.getRemoteInstance().batchDelete(new HashSet<String>(getSelectedIdValues()));
		String error = "" ;
		String errorDetail = ""; 
		// Nothing is shown for a null or empty result. refreshList still runs, so deleted rows
		// leave the list even after a partial failure.
		if( result != null && !result.isEmpty()){
			error = EASResource.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource","REMOVE_ERROR");
			errorDetail = buildErrorMsg(result);
			MsgBox.showDetailAndOK(null,error,errorDetail,1);
		}			
		refreshList();
	}
	
	/**
	 * Adds "\r\n" after every entry, so two messages "x" and "y" give "x\r\ny\r\n" and no entries
	 * give "".
	 */
	public String buildErrorMsg(ArrayList msg) {
		StringBuffer retMsg = new StringBuffer();
		for (int i = 0; i < msg.size(); i++) {
			retMsg.append(msg.get(i)).append("\r\n");
		}
		return retMsg.toString();
	}

	@Override
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());
		final String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
		final String cancelError = EASResource
				.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelError");
		// The server call happens only after the user confirms; refresh is also skipped when the
		// dialog is declined.
		if (confirmDialog(cancelMsg)) {
			ArrayList<String> errorList = TaxNotesFactory.getRemoteInstance().cancel(
					new HashSet(this.getSelectedIdValues()));
			if (errorList.size() > 0) {
				StringBuffer errorDetailMSG = new StringBuffer();
				for (int i = 0; i < errorList.size(); i++) {
					errorDetailMSG.append(errorList.get(i)).append("\n");
				}
				MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG.toString(), 8188);
			}
			this.actionRefresh_actionPerformed(e);
		}
	}

	@Override
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());
		// Unlike cancel, this path has no confirmation step and always refreshes afterwards.
		ArrayList<String> errorList = TaxNotesFactory.getRemoteInstance().cancelCancel(
				new HashSet(this.getSelectedIdValues()));
		final String cancelCancelError = EASResource
				.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelCancelError");
		if (errorList.size() > 0) {
			StringBuffer errorDetailMSG = new StringBuffer();
			for (int i = 0; i < errorList.size(); i++) {
				errorDetailMSG.append(errorList.get(i)).append("\n");
			}
			MsgBox.showDetailAndOK(this, cancelCancelError, errorDetailMSG.toString(), 8188);
		}
		this.actionRefresh_actionPerformed(e);
	}
	

	@Override
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		uiHelper.checkCanAddnew(currentCUID);

		super.actionAddNew_actionPerformed(e);
	}

	@Override
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
		String id = getSelectedKeyValue();
		// Loads the selected record from the server so the state check uses stored data, not the
		// grid row.
		TaxNotesInfo info = TaxNotesFactory.getRemoteInstance().getTaxNotesInfo(
				new ObjectUuidPK(id));
		// ENABLE records get a warning and the method returns early, so the base edit action never
		// runs for them.
		if (EnableStateEnum.ENABLE.equals(info.getState())) {
			MsgBox.showWarning(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Active_Error", TDUtils
					.getLocale()));
			return;

		}
		super.actionEdit_actionPerformed(e);
	}
	

	protected OrgType getMainBizOrgType() {
		return OrgType.ControlUnit;
	}
	
	@Override
	protected FilterInfo getDefaultFilterForQuery() {
		return uiHelper.getHasPermissionOrgFilterForQuery();
	}
	
	// ------------------------------------------------------
    // begin IPermSupport4ListUI method
    // ------------------------------------------------------
    public String getBizOrgProperty(OrgType orgType) throws BOSException,
            EASBizException {
        // Returns "CU" for every orgType.
        return "CU";
    }

    public ICoreBase getPermInterface() throws Exception {
        return getBizInterface();
    }

    /**
     * Has no body here, and neither does initPermMainOrgContext.
     */
    public void initPermActions() throws BOSException, EASBizException {

    }

    public void initPermMainOrgContext(String orgID) throws Exception {

    }

    // ------------------------------------------------------
    // end IPermSupport4ListUI method
    // ------------------------------------------------------
	

}
