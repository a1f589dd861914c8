/*
 * List screen for tax lead time records that puts a permission check before each add, edit,
 * remove, cancel and cancelCancel action and then calls the remote business interface from
 * TaxLeadTimeFactory. onLoad stores the current control unit id in currentCUID, and the helper's
 * checks receive that value, so those actions expect onLoad to have run. Remove, cancel and
 * cancelCancel send the selected ids to the server as a set. They gather any returned error
 * strings into one detail dialog and then reload the list. The rows shown come from the helper's
 * permitted-org filter rather than the base control-unit filter.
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
import com.dornemex.eas.tm.td.cloud.TaxLeadTimeFactory;
import com.dornemex.eas.tm.td.cloud.TaxLeadTimeInfo;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class TaxLeadTimeListUI extends AbstractTaxLeadTimeListUI implements IPermSupport4ListUI {

	private static final Logger logger = CoreUIObject.getLogger(TaxLeadTimeListUI.class);
	
	/**
	 * Bound to this screen in the constructor; holds the permission checks and the query filter
	 * that the actions below use.
	 */
	private ListUIHelper uiHelper = null;

	/**
	 * Stays null until onLoad runs, so any action that passes it to the helper before then passes
	 * null.
	 */
	private String currentCUID;

	/**
	 * output class constructor
	 */
	public TaxLeadTimeListUI() throws Exception {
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
	 * Returning true turns off the base list's own control-unit restriction, which leaves
	 * getDefaultFilterForQuery to decide which rows appear.
	 */
	protected boolean isIgnoreCUFilter() {
		return true;
	}
	
	/**
	 * 编辑界面面板名
	 */
	protected String getEditUIName(){
		return TaxLeadTimeEditUI.class.getName() ;
	} 
	
	protected com.dornemex.eas.framework.ICoreBase getBizInterface() throws Exception {
		return TaxLeadTimeFactory.getRemoteInstance();
	}

	@Override
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkCanRemove(currentCUID,getSelectedIdValues());
		// Wrapping the selection in a HashSet sends each id once even if it is repeated. Each
		// entry of the returned list is treated as one failure message.
		ArrayList result = TaxLeadTimeFactory.getRemoteInstance().batchDelete(new HashSet<String>(getSelectedIdValues()));
		String error = "" ;
		String errorDetail = ""; 
		// A null or empty result means there is nothing to report. The list reloads in both cases,
		// so rows that were deleted vanish even when others failed.
		if( result != null && !result.isEmpty()){
			error = EASResource.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource","REMOVE_ERROR");
			errorDetail = buildErrorMsg(result);
			MsgBox.showDetailAndOK(null,error,errorDetail,1);
		}			
		refreshList();
	}
	
	/**
	 * Puts each entry on its own line with a trailing CRLF, e.g. ["a","b"] gives "a\r\nb\r\n"; an
	 * empty list gives "".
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
		// Only cancel asks for confirmation first; cancelCancel below goes straight to the server.
		if (confirmDialog(cancelMsg)) {
			ArrayList<String> errorList = TaxLeadTimeFactory.getRemoteInstance().cancel(
					new HashSet(this.getSelectedIdValues()));
			if (errorList.size() > 0) {
				StringBuffer errorDetailMSG = new StringBuffer();
				for (int i = 0; i < errorList.size(); i++) {
					errorDetailMSG.append(errorList.get(i)).append("\n");
				}
				// Error lines are joined with "\n" here, while buildErrorMsg uses "\r\n".
				MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG.toString(), 8188);
			}
			this.actionRefresh_actionPerformed(e);
		}
	}

	@Override
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());
		ArrayList<String> errorList = TaxLeadTimeFactory.getRemoteInstance().cancelCancel(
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
		// Reads the record by the single selected key so its current state on the server decides
		// whether editing may start.
		String id = getSelectedKeyValue();
		TaxLeadTimeInfo info = TaxLeadTimeFactory.getRemoteInstance().getTaxLeadTimeInfo(
				new ObjectUuidPK(id));
		// A record in ENABLE state shows a warning and returns before the base edit action, so the
		// editor never opens for it.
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
        // Gives "CU" as the org property whatever orgType is passed.
        return "CU";
    }

    public ICoreBase getPermInterface() throws Exception {
        return getBizInterface();
    }

    /**
     * Does nothing for this screen.
     */
    public void initPermActions() throws BOSException, EASBizException {

    }

    public void initPermMainOrgContext(String orgID) throws Exception {

    }

    // ------------------------------------------------------
    // end IPermSupport4ListUI method
    // ------------------------------------------------------
	

}
