/*
 * Edits one index type record and guards each change with organization and permission checks. The
 * constructor maps action names to actions for EditUIHelper. loadFields sets button states from
 * whether the record is disabled and records the current control unit id, which the edit, remove,
 * cancel and cancel-cancel checks then use. Preinstalled records are refused for edit and remove.
 * Save and submit first copy the typed number into the record and ask the server whether it is
 * unique. After submit and cancel-cancel, the screen switches to view or edit mode by the record's
 * state and reloads.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.cloud.datamodel.IndexTypeFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.IndexTypeInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.IndexTypeStateEnum;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class IndexTypeEditUI extends AbstractIndexTypeEditUI implements IPermSupport4EditUI {
	private static final Logger logger = CoreUIObject.getLogger(IndexTypeEditUI.class);

	private EditUIHelper uiHelper = null;
	private String currentCUID;
	private Map btnMap;

	public IndexTypeEditUI() throws Exception {
		super();
		uiHelper = new EditUIHelper(this);
		// The helper looks buttons up by these keys; the key actionSave maps to actionSubmit, so
		// anything keyed as save acts on the submit action.
		btnMap = new HashMap();
		btnMap.put("actionRemove", actionRemove);
		btnMap.put("actionCancel", actionCancel);
		btnMap.put("actionCancelCancel", actionCancelCancel);
		btnMap.put("actionEdit", actionEdit);
		btnMap.put("actionSave", actionSubmit);
		btnMap.put("actionCopy", actionCopy);
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		// Caps the description field at 255 characters.
		txtDecription.setMaxLength(255);
	}

	protected IObjectValue createNewData() {
		IndexTypeInfo info = new IndexTypeInfo();
		// New index types start in the ENABLE state.
		info.setState(IndexTypeStateEnum.ENABLE);
		return info;
	}

	protected ICoreBase getBizInterface() throws Exception {
		return IndexTypeFactory.getRemoteInstance();
	}

	@Override
	public void loadFields() {
		super.loadFields();
		initBtnStatus();
		// Set on every load and null before the first one, so the organization checks compare
		// against the control unit current at the last load.
		currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
	}

	/**
	 * The preinstall checkbox is always disabled here. isLight is true only for the DISABLE state,
	 * so a null or enabled state gives false, and the helper sets the mapped buttons from that
	 * flag.
	 */
	private void initBtnStatus() {
		chkIsPreinstall.setEnabled(false);
		btnCancel.setVisible(true);
		btnCancelCancel.setVisible(true);
		IndexTypeStateEnum status = editData.getState();
		// 是否禁用
		boolean isLight = false;
		if (IndexTypeStateEnum.DISABLE.equals(status)) {
			isLight = true;
		}
		uiHelper.initBtnStatus(btnMap, isLight);
	}

	@Override
	protected void setFieldsNull(AbstractObjectValue newData) {
		IndexTypeInfo editData = (IndexTypeInfo) newData;
		// A copy gets Copy appended to its number, so IT01 becomes IT01Copy. It also loses the
		// preinstall flag, so the preinstall checks in edit and remove no longer stop it.
		editData.setNumber(editData.getNumber() + "Copy");
		editData.setIsPreinstall(false);
	}

	/**
	 * output actionEdit_actionPerformed
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		// Checks run in order: first the current control unit must be allowed to edit the record,
		// then the update permission is checked. A failed permission check returns quietly without
		// editing.
		if (editData != null && editData.getId() != null) {
			// 控制修改时，当前组织是否和单据归属组织一致。
			uiHelper.checkCanEdit(this.currentCUID, editData.getId().toString());
		}
		// 权限校验
		if (editData != null && editData.getId() != null) {
			if (!uiHelper.checkPermissionByBaseCU(editData.getId().toString(), "td_indextype_update")) {
				return;
			}
		}
		// A preinstalled record shows a message with its number, and SysUtil.abort is called
		// before the inherited edit.
		if (editData.isIsPreinstall()) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Preinstall_Not_Edit", new String[] { editData.getNumber() }));
			SysUtil.abort();
		}
		super.actionEdit_actionPerformed(e);
		// Edit mode is set after the inherited edit and before the button refresh, so the buttons
		// reflect the new mode.
		this.setOprtState(OprtState.EDIT);
		initBtnStatus();
	}

	/**
	 * output actionAddNew_actionPerformed 方法
	 */
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		// The add-new check against the current control unit runs before the inherited add-new.
		uiHelper.checkCanAddnew(this.currentCUID);
		super.actionAddNew_actionPerformed(e);
	}

	/**
	 * output actionRemove_actionPerformed
	 */
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		// The removal check takes a list, here holding only the current record's id.
		if (editData != null && editData.getId() != null) {
			List ids = new ArrayList();
			ids.add(editData.getId().toString());
			uiHelper.checkCanRemove(this.currentCUID, ids);
		}
		// 权限校验
		if (editData != null && editData.getId() != null) {
			if (!uiHelper.checkPermissionByBaseCU(editData.getId().toString(), "td_indextype_delete")) {
				return;
			}
		}
		// 系统预置
		if (editData.isIsPreinstall()) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Preinstall_Not_Remove", new String[] { editData.getNumber() }));
			SysUtil.abort();
		}
		super.actionRemove_actionPerformed(e);
	}

	/**
	 * output actionSave_actionPerformed 方法
	 */
	public void actionSave_actionPerformed(ActionEvent e) throws Exception {
		// The typed number is copied into the record first, so the server checks what the user
		// entered rather than the number loaded earlier.
		editData.setNumber(txtNumber.getText());
		// 编码重复校验
		boolean checkNumber = IndexTypeFactory.getRemoteInstance().checkNumber(editData);
		if (!checkNumber) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Number_Not_Repeat", new String[] { editData.getNumber() }));
			SysUtil.abort();
		}
		super.actionSave_actionPerformed(e);
	}

	/**
	 * output actionSubmit_actionPerformed 方法
	 */
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		editData.setNumber(txtNumber.getText());
		// 编码重复校验
		boolean checkNumber = IndexTypeFactory.getRemoteInstance().checkNumber(editData);
		if (!checkNumber) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Number_Not_Repeat", new String[] { editData.getNumber() }));
			SysUtil.abort();
		}
		super.actionSubmit_actionPerformed(e);

		// After an existing record is submitted, an ENABLE record goes to view mode and any other
		// state, including null, goes to edit mode; in add-new state the mode is left as it is.
		if (!getOprtState().equals(OprtState.ADDNEW)) {
			if (editData.getState() != null && IndexTypeStateEnum.ENABLE.equals(editData.getState())) {
				setOprtState("VIEW");
			} else {
				setOprtState("EDIT");
			}
		}
		// Rebinding and reloading refresh the fields, the button states and currentCUID from the
		// submitted record.
		setDataObject(editData);
		this.loadFields();
	}

	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		// Every organization type maps to the CU property.
		return "CU";
	}

	public String getPermItem(String status) {
		return null;
	}

	public KDBizPromptBox getPermMainBizOrg() {
		return null;
	}

	public IObjectValue getValueObject() {
		return editData;
	}

	public ICoreBase getPermInterface() throws Exception {
		// Permission checks use the same remote interface as the business operations.
		return this.getBizInterface();
	}

	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		if (editData != null && editData.getId() != null) {
			String billId = editData.getId().toString();
			ArrayList<String> ids = new ArrayList<String>();
			ids.add(billId);
			// Cancel checks base-data permission for this single record, then the cancel
			// permission, and refreshes the buttons after the inherited cancel.
			uiHelper.checkBaseDataPermission(this.currentCUID, ids);
		}
		// 权限校验
		if (editData != null && editData.getId() != null) {
			if (!uiHelper.checkPermissionByBaseCU(editData.getId().toString(), "td_indextype_cancel")) {
				return;
			}
		}
		super.actionCancel_actionPerformed(e);
		initBtnStatus();
	}

	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		if (editData != null && editData.getId() != null) {
			String billId = editData.getId().toString();
			ArrayList<String> ids = new ArrayList<String>();
			ids.add(billId);
			uiHelper.checkBaseDataPermission(this.currentCUID, ids);
		}
		// 权限校验
		if (editData != null && editData.getId() != null) {
			if (!uiHelper.checkPermissionByBaseCU(editData.getId().toString(), "td_indextype_cancelcancel")) {
				return;
			}
		}
		// Given the submit and save actions and buttons and whether the form has unsaved edits, a
		// false result from modifySaveOrExit skips the inherited cancel-cancel.
		if (!uiHelper.modifySaveOrExit(actionSubmit, btnSubmit, this.actionSave, btnSave, isModifySave())) {
			return;
		}
		super.actionCancelCancel_actionPerformed(e);

		// Same mode rule as after submit, but applied whatever the current operation state is.
		if (editData.getState() != null && IndexTypeStateEnum.ENABLE.equals(editData.getState())) {
			setOprtState("VIEW");
		} else {
			setOprtState("EDIT");
		}
		setDataObject(editData);
		this.loadFields();
	}

}
