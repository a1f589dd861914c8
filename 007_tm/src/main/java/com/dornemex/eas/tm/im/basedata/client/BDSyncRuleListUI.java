/*
 * Lists the sync rule records and runs cancel, cancel-cancel, add-new, edit and remove on them.
 * Each row action first requires a selection, then has ListUIHelper check permission against the
 * current control unit id, and then either hands off to the superclass or runs a helper batch
 * operation. Actions that change state refresh the list afterwards. The control unit id is read in
 * onLoad, so the permission checks see null if an action runs before the screen loads.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleFactory;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleInfo;
import com.dornemex.eas.tm.im.basedata.BaseDataStatusEnum;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class BDSyncRuleListUI extends AbstractBDSyncRuleListUI implements IPermSupport4ListUI {
	private static final Logger logger = CoreUIObject.getLogger(BDSyncRuleListUI.class);

	private ListUIHelper uiHelper = null;

	/**
	 * Id of the login control unit, set in onLoad and passed to every ListUIHelper permission
	 * check.
	 */
	private String currentCUID = null;

	public BDSyncRuleListUI() throws Exception {
		super();
		uiHelper = new ListUIHelper(this);
	}

	private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true, true);

	/**
	 * Switches on query-at-first on the shared instance each time it is fetched, so the list runs
	 * its query as soon as it opens.
	 */
	protected QuickFilteringSupportItems getQuickFilteringSupport() {
		qfsi.setMustQueryAtFirst(true);
		return qfsi;
	}

	public void onLoad() throws Exception {
		super.onLoad();
		currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
	}

	/**
	 * Shows and enables cancel, cancel-cancel and the business menu, and hides printing and
	 * attachments.
	 */
	protected void initWorkButton() {
		super.initWorkButton();
		actionCancel.setVisible(true);
		actionCancel.setEnabled(true);
		actionCancelCancel.setVisible(true);
		actionCancelCancel.setEnabled(true);
		menuBiz.setVisible(true);
		menuBiz.setEnabled(true);
		actionPrint.setVisible(false);
		actionPrintPreview.setVisible(false);
		btnAttachment.setVisible(false);
		MenuItemAttachment.setVisible(false);
	}

	/**
	 * Declining the confirm dialog does nothing. When a prepare step is registered, its handler
	 * runs before the batch cancel-cancel, and the list is reloaded last.
	 */
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());
		String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
		if (confirmDialog(cancelMsg)) {
			if (UtilRequest.isPrepare("ActionCancelCancel", this)) {
				prepareCancelCancel(null).callHandler();
			}
			cancelCancel();

			refreshList();
		}
	}

	/**
	 * Checks the selection and permission first, so the superclass cancel, which ends in cancel(),
	 * only runs on allowed rows.
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());
		super.actionCancel_actionPerformed(e);
		refreshList();
	}

	/**
	 * Chooses the org key in three steps. For any action other than add-new, it uses the CU of the
	 * selected record as read from the server. Otherwise it uses the main org context entry for
	 * ControlUnit, and if that is missing it falls back to the superclass.
	 */
	protected IObjectPK getOrgPK(ItemAction action) {
		IObjectPK pk = null;
		String billId = getSelectedKeyValue();
		if (isSupportedBatchActions() && !(uiHelper.isAddNew(action))) {
			BDSyncRuleInfo info = null;
			try {
				// Checking exists before getValue means a row deleted elsewhere leaves pk null and
				// falls through to the context lookup.
				if ((!StringUtils.isEmpty(billId)) && (getBizInterface().exists(new ObjectUuidPK(billId)))) {
					info = (BDSyncRuleInfo) getBizInterface().getValue(new ObjectUuidPK(billId));
					if ((info != null) && (info.getCU() != null)) {
						pk = new ObjectUuidPK(info.getCU().getId().toString());
					}
				}
			}

			catch (Exception e) {
				// A failed lookup is reported, and control still falls through to the next source,
				// not out of the method.
				handleException(e);
			}

			if (pk != null)
				return pk;
		}
		if ((getMainOrgContext() != null) && (getMainOrgContext().get(getMainBizOrgType()) != null)) {
			return new ObjectUuidPK(((OrgUnitInfo) getMainOrgContext().get(getMainBizOrgType())).getId()
					.toString());
		}
		return super.getOrgPK(action);
	}

	public boolean isSupportedBatchActions() {
		return true;
	}

	protected OrgType getMainBizOrgType() {
		return OrgType.ControlUnit;
	}

	protected boolean isIgnoreCUFilter() {
		return true;
	}

	/**
	 * The cancel, cancel-cancel and delete overrides all batch over tblMain by key field and name
	 * rows by "number", and differ only in the operation name.
	 */
	protected void cancel() throws Exception {
		uiHelper.batchOperation("cancel", tblMain, getKeyFieldName(), "number", "4B34C97F");
	}

	protected void cancelCancel() throws Exception {
		uiHelper.batchOperation("cancelCancel", tblMain, getKeyFieldName(), "number", "4B34C97F");
	}

	protected void Remove() throws Exception {
		uiHelper.batchOperation("delete", tblMain, getKeyFieldName(), "number", "4B34C97F");
	}

	protected String getEditUIName() {
		return BDSyncRuleEditUI.class.getName();
	}

	protected ICoreBase getBizInterface() throws Exception {
		return BDSyncRuleFactory.getRemoteInstance();
	}

	/**
	 * Runs in order: selection, edit permission, then a state check that can abort before the
	 * superclass opens the editor.
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
		checkStateEnableEdit();
		super.actionEdit_actionPerformed(e);
	}

	/**
	 * Reads the record from the server, so a row whose state changed to USING after the list
	 * loaded is still blocked. SysUtil.abort stops the calling action after the message.
	 */
	protected void checkStateEnableEdit() throws Exception {
		checkSelected();
		String billId = getSelectedKeyValue();
		BDSyncRuleInfo bdSyncRuleInfo = BDSyncRuleFactory.getRemoteInstance()
				.getBDSyncRuleInfo(new ObjectUuidPK(billId));
		if (BaseDataStatusEnum.USING.equals(bdSyncRuleInfo.getState())) {
			MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.basedata.BDSyncRuleResource", "MSG_CANNOT_EDIT"));
			SysUtil.abort();
		}
	}

	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		uiHelper.checkCanAddnew(currentCUID);
		super.actionAddNew_actionPerformed(e);
	}

	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkCanRemove(currentCUID, getSelectedIdValues());
		super.actionRemove_actionPerformed(e);
	}

	/**
	 * Row visibility comes from this permission-based org filter, since isIgnoreCUFilter turns off
	 * the default CU filter.
	 */
	protected FilterInfo getDefaultFilterForQuery() {
		return uiHelper.getHasPermissionOrgFilterForQuery();
	}

	/**
	 * Left empty, so permission actions are not set up here.
	 */
	public void initPermActions() throws BOSException, EASBizException {
	}

	public void initPermMainOrgContext(String orgID) throws Exception {
	}

	/**
	 * Returns "CU" for every org type.
	 */
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		return "CU";
	}

	public ICoreBase getPermInterface() throws Exception {
		return getBizInterface();
	}

	/**
	 * Counts are queried on id alone.
	 */
	protected String[] getCountQueryFields() {
		return new String[] { "id" };
	}

	protected String getOnloadPermItemName() {
		return null;
	}
}
