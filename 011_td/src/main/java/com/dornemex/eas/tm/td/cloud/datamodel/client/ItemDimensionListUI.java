/*
 * Runs the item dimension list screen and follows the index type list in most checks, with a few
 * differences. Edit compares the first row's state with a localized ACTIVE text, and remove blocks
 * only preinstalled rows. There is no extra permission-code check. Cancel and restore call the
 * remote business instance with the selected ids, show any returned errors in a detail box and
 * always refresh. onLoad sets the buttons first, then records the current control unit used by the
 * helper checks.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.framework.util.KDTableUtil;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionFactory;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class ItemDimensionListUI extends AbstractItemDimensionListUI implements IPermSupport4ListUI {
	/**
	 * Serial version id for the serialized form of this screen.
	 */
	private static final long serialVersionUID = -3218756054005808629L;
	private static final Logger logger = CoreUIObject.getLogger(ItemDimensionListUI.class);
	private ListUIHelper uiHelper = null;
	/**
	 * Set in onLoad from the system context and passed to the helper's edit, remove and add
	 * checks.
	 */
	private String currentCUID;

	public ItemDimensionListUI() throws Exception {
		super();
		uiHelper = new ListUIHelper(this);
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		afterLoad();
		this.initBtnStatus();
		// The control unit is read after the buttons are set, so it is null while afterLoad and
		// initBtnStatus run.
		currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
	}

	/**
	 * Cancel and restore are shown and enabled, and the audit-result button is hidden.
	 */
	protected void afterLoad() {
		this.btnAuditResult.setVisible(false);
		this.btnCancel.setEnabled(true);
		this.btnCancelCancel.setEnabled(true);
		this.btnCancel.setVisible(true);
		this.btnCancelCancel.setVisible(true);
	}

	/**
	 * 初始化菜单和按钮
	 */
	protected void initBtnStatus() {
		/** 追溯下查 */
		this.btnTraceDown.setVisible(false);
		/** 追溯上查 */
		this.btnTraceUp.setVisible(false);
		/** 审批结果 */
		this.btnAuditResult.setVisible(false);
		/** 多级审批 */
		this.btnMultiapprove.setVisible(false);

		this.btnNextPerson.setVisible(false);

		this.btnWorkFlowG.setVisible(false);

		/** 创建到 */
		this.menuItemCreateTo.setVisible(false);

		this.menuWorkFlow.setVisible(false);
		/** 追溯上查 */
		this.menuItemTraceUp.setVisible(false);
		/** 追溯下查 */
		this.menuItemTraceDown.setVisible(false);

		/** 复制到 */
		this.menuItemCopyTo.setVisible(false);
		/** 创建到 */
		this.menuItemCreateTo.setVisible(false);

		/** 创建到 */
		this.btnCreateTo.setVisible(false);
	}

	@Override
	protected String getEditUIName() {
		return ItemDimensionEditUI.class.getName();
	}

	@Override
	protected ICoreBase getBizInterface() throws Exception {
		return ItemDimensionFactory.getRemoteInstance();
	}
	
	/**
	 * Returning true turns off the inherited control-unit filter; visibility comes from
	 * getDefaultFilterForQuery.
	 */
	protected boolean isIgnoreCUFilter() {
        return true;
    }

	@Override
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkCanEdit(this.currentCUID, this.getSelectedKeyValue());
		// Each call returns one string per selected row, in matching order; only the first row is
		// checked below.
		String[] number = KDTableUtil.getSelectRowFieldValue(this.tblMain, "number");
		String[] isPreinstall = KDTableUtil.getSelectRowFieldValue(this.tblMain, "isPreinstall");
		String[] state = KDTableUtil.getSelectRowFieldValue(this.tblMain, "state");
		if (number.length == 0)
			return;

		if ("true".equals(isPreinstall[0])) {
			// 预装的维度不允许修改
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Preinstall_Not_Edit",
					new String[] { number[0] }));
			SysUtil.abort();
		}
		// The state cell is compared with the localized text under the ACTIVE resource key, not
		// with an enum alias. So a state showing that text blocks editing, and the message carries
		// no number.
		if (EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "ACTIVE").equals(state[0])) {
			// 已启用的维度不允许修改
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Active_Not_Edit"));
			SysUtil.abort();
		}
		super.actionEdit_actionPerformed(e);
	}

	@Override
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkCanRemove(this.currentCUID, this.getSelectedIdValues());
		String[] number = KDTableUtil.getSelectRowFieldValue(this.tblMain, "number");
		String[] isPreinstall = KDTableUtil.getSelectRowFieldValue(this.tblMain, "isPreinstall");
		if (number.length == 0)
			return;

		// Every selected preinstalled row adds one message line. Enabled rows are not checked
		// here, unlike the index type list.
		StringBuffer msg = new StringBuffer();
		for (int i = 0; i < number.length; i++) {
			if ("true".equals(isPreinstall[i])) {
				// 预装的维度不允许删除
				msg.append(
						EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Preinstall_Not_Remove",
								new String[] { number[i] }))
						.append("\r\n");

			}
		}
		if (msg.length() > 0) {
			MsgBox.showInfo(msg.toString());
			SysUtil.abort();
		}
		super.actionRemove_actionPerformed(e);
	}

	@Override
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
		String cancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelError");
		if (confirmDialog(cancelMsg)) {
			// The selected ids go into a set, so duplicate ids are sent only once. Each string in
			// the returned list is one error.
			ArrayList<String> errorList = ItemDimensionFactory.getRemoteInstance()
					.cancel(new HashSet(getSelectedIdValues()));
			if (errorList.size() > 0) {
				StringBuffer errorDetailMSG = new StringBuffer();
				for (int i = 0; i < errorList.size(); i++) {
					errorDetailMSG.append(errorList.get(i)).append("\n");
				}
				MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG.toString(), 8188);
			}
			// The list is refreshed whether or not errors came back, so rows that were cancelled
			// show their new state.
			this.actionRefresh_actionPerformed(e);
		}

	}

	@Override
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		// Restore runs at once without a confirmation dialog, unlike cancel. Errors are shown in
		// the same way and the list is always refreshed.
		ArrayList<String> errorList = ItemDimensionFactory.getRemoteInstance()
				.cancelCancel(new HashSet(getSelectedIdValues()));
		String cancelCancelError = EASResource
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
		uiHelper.checkCanAddnew(this.currentCUID);
		super.actionAddNew_actionPerformed(e);
	}

	protected OrgType getMainBizOrgType() {
		return com.dornemex.eas.basedata.org.OrgType.ControlUnit;
	}

	@Override
	protected FilterInfo getDefaultFilterForQuery() {
		return this.uiHelper.getHasPermissionOrgFilterForQuery();
	}

	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		// Returns "CU" whatever the orgType, so permission checks use the control-unit property.
		return "CU";
	}

	// 权限校验使用的业务接口
	public ICoreBase getPermInterface() throws Exception {
		// Permission checks use the same remote instance that the list uses for its data.
		return getBizInterface();
	}

	// 初始化权限
	public void initPermActions() throws BOSException, EASBizException {

	}

	// 设置组织上下文
	public void initPermMainOrgContext(String orgID) throws Exception {
	}

}
