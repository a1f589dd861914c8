/*
 * Runs the index type list screen. Edit, remove, cancel and restore first pass the current control
 * unit and a permission code to a ListUIHelper. Edit and remove then read number, isPreinstall and
 * state from the selected table rows before calling the inherited action. The control unit id is
 * captured in onLoad and every guarded action passes it to the helper, so those actions need
 * onLoad to have run. The list query uses the helper's permitted-organization filter instead of
 * the inherited control-unit filter.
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
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.tm.td.cloud.datamodel.IndexTypeFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.IndexTypeStateEnum;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class IndexTypeListUI extends AbstractIndexTypeListUI implements IPermSupport4ListUI {

	private static final Logger logger = CoreUIObject.getLogger(IndexTypeListUI.class);
	private ListUIHelper uiHelper = null;
	/**
	 * Id of the current control unit from the system context. It is null until onLoad sets it, and
	 * it is handed to every helper check in this class.
	 */
	private String currentCUID;

	public IndexTypeListUI() throws Exception {
		super();
		uiHelper = new ListUIHelper(this);
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
		this.menuBiz.setVisible(true);
		this.menuBiz.setEnabled(true);
	}

	@Override
	protected String getEditUIName() {
		return IndexTypeEditUI.class.getName();
	}

	@Override
	protected ICoreBase getBizInterface() throws Exception {
		return IndexTypeFactory.getRemoteInstance();
	}
	
	/**
	 * Returning true turns off the inherited control-unit filter, so which rows are visible
	 * depends on getDefaultFilterForQuery.
	 */
	protected boolean isIgnoreCUFilter() {
        return true;
    }

	@Override
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkCanEdit(this.currentCUID, this.getSelectedKeyValue());
		// The permission is checked against the base control unit of the first selected key with
		// code td_indextype_update. If the check fails, the action just returns without a message
		// here.
		if (!this.uiHelper.checkPermissionByBaseCU(this.getSelectedKeyValue(), "td_indextype_update")) {
			return;
		}
		// Each call returns one string per selected row, in the same order, so index i refers to
		// the same row in all three arrays.
		String[] number = KDTableUtil.getSelectRowFieldValue(this.tblMain, "number");
		String[] isPreinstall = KDTableUtil.getSelectRowFieldValue(this.tblMain, "isPreinstall");
		String[] state = KDTableUtil.getSelectRowFieldValue(this.tblMain, "state");
		if (number.length == 0)
			return;

		// Only the first selected row is checked here, and the flag is compared as the text "true"
		// because table values come back as strings.
		if ("true".equals(isPreinstall[0])) {
			// 预装的指标类型不允许修改
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Preinstall_Not_Edit",
					new String[] { number[0] }));
			SysUtil.abort();
		}

		// The state cell holds the enum alias, so it is compared with the ENABLE alias rather than
		// with the enum itself.
		if (IndexTypeStateEnum.ENABLE.getAlias().equals(state[0])) {
			// 已启用的指标类型不允许修改
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource",
					"ActiveIndexType_Not_Edit", new String[] { number[0] }));
			SysUtil.abort();
		}
		super.actionEdit_actionPerformed(e);
	}

	@Override
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkCanRemove(this.currentCUID, this.getSelectedIdValues());
		if (!this.uiHelper.checkPermissionByBaseCU(this.getSelectedKeyValue(), "td_indextype_delete")) {
			return;
		}
		String[] number = KDTableUtil.getSelectRowFieldValue(this.tblMain, "number");
		String[] isPreinstall = KDTableUtil.getSelectRowFieldValue(this.tblMain, "isPreinstall");
		String[] state = KDTableUtil.getSelectRowFieldValue(this.tblMain, "state");
		if (number.length == 0)
			return;

		// Rules are checked in two passes and the first failing pass aborts. For example, if row A
		// is preinstalled and row B is enabled, only A's message is shown; B's message appears
		// only after A is no longer selected.
		StringBuffer msg = new StringBuffer();
		for (int i = 0; i < number.length; i++) {
			if ("true".equals(isPreinstall[i])) {
				// 预装的指标类型不允许删除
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

		// The buffer is reset so the second pass reports only enabled rows, one message per line.
		msg = new StringBuffer();
		for (int i = 0; i < number.length; i++) {
			if (IndexTypeStateEnum.ENABLE.getAlias().equals(state[i])) {
				// 已启用的指标类型不允许删除
				msg.append(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource",
						"ActiveIndexType_Not_Remove", new String[] { number[i] })).append("\r\n");

			}
		}
		if (msg.length() > 0) {
			MsgBox.showInfo(msg.toString());
			SysUtil.abort();
		}
		super.actionRemove_actionPerformed(e);
	}

	@Override
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		uiHelper.checkCanAddnew(this.currentCUID);
		super.actionAddNew_actionPerformed(e);
	}

	/**
	 * The base-data permission is checked over all selected ids, then the td_indextype_cancel code
	 * is checked on the first key. The list is refreshed after the inherited cancel so row states
	 * update.
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkBaseDataPermission(this.currentCUID, getSelectedIdValues());
		if (!this.uiHelper.checkPermissionByBaseCU(this.getSelectedKeyValue(), "td_indextype_cancel")) {
			return;
		}
		super.actionCancel_actionPerformed(e);
		this.refresh(e);
	}

	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkBaseDataPermission(this.currentCUID, getSelectedIdValues());
		if (!this.uiHelper.checkPermissionByBaseCU(this.getSelectedKeyValue(), "td_indextype_cancelcancel")) {
			return;
		}
		// Nothing happens unless the user confirms; after a confirmed restore the list is
		// refreshed.
		String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
		if (confirmDialog(cancelMsg)) {
			// If the request framework marks ActionCancelCancel as prepared, the prepared handler
			// is called before cancelCancel runs.
			if (UtilRequest.isPrepare("ActionCancelCancel", this)) {
				prepareCancelCancel(null).callHandler();
			}
			cancelCancel();
			this.refresh(e);
		}
	}
	
	protected OrgType getMainBizOrgType() {
		return com.dornemex.eas.basedata.org.OrgType.ControlUnit;
	}

	@Override
	protected FilterInfo getDefaultFilterForQuery() {
		return this.uiHelper.getHasPermissionOrgFilterForQuery();
	}

	/**
	 * Returns "CU" whatever the orgType, so permission checks always use the control-unit
	 * property.
	 */
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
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
