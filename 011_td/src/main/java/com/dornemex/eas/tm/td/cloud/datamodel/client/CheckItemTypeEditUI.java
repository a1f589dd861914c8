/*
 * Edit form for a check item type that ties button states and permission checks to the record's
 * state and to the current control unit. Every time loadFields runs, it reads the current control
 * unit's ID again. It then passes the action map built in the constructor, plus a flag that is
 * true only for disabled records, to EditUIHelper.initBtnStatus. Edit, remove, cancel and restore
 * check permission against the record's ID before calling the superclass. Submit and restore then
 * set view or edit mode from the record's state and reload the fields. New records start enabled
 * and owned by the current control unit.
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
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeInfo;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

@SuppressWarnings("serial")
public class CheckItemTypeEditUI extends AbstractCheckItemTypeEditUI implements IPermSupport4EditUI {
    private static final Logger logger = CoreUIObject.getLogger(CheckItemTypeEditUI.class);

    private EditUIHelper uiHelper = null;
    private String currentCUID;
    /**
     * Maps action names to this form's action objects so the helper can set their states.
     * "actionSave" is mapped to actionSubmit.
     */
    private Map btnMap = null;

    public CheckItemTypeEditUI() throws Exception {
        super();
        uiHelper = new EditUIHelper(this);
        btnMap = new HashMap();
        btnMap.put("actionRemove", actionRemove);
        btnMap.put("actionCancel", actionCancel);
        btnMap.put("actionCancelCancel", actionCancelCancel);
        btnMap.put("actionEdit", actionEdit);
        btnMap.put("actionSave", actionSubmit);
        btnMap.put("actionCopy", actionCopy);
    }

    public void onLoad() throws Exception {
        super.onLoad();
        // Limits the description to 255 characters.
        txtDescription.setMaxLength(255);
    }

    /**
     * 加载数据后根据单据状态设置相关按钮的状态.
     */
    public void loadFields() {
        super.loadFields();
        // Read again on every load, including the reloads after submit and restore.
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
        initBtnStatus();
    }

    private void initBtnStatus() {
        btnCancel.setVisible(true);
        btnCancelCancel.setVisible(true);

        // Only DISABLE sets the flag, so ENABLE or a null state gives false.
        CheckItemStateEnum status = editData.getState();
        boolean isLight = false;
        if (CheckItemStateEnum.DISABLE.equals(status)) {
            isLight = true;
        }
        uiHelper.initBtnStatus(btnMap, isLight);
    }

    protected IObjectValue createNewData() {
        CheckItemTypeInfo checkItemTypeInfo = new CheckItemTypeInfo();
        checkItemTypeInfo.setState(CheckItemStateEnum.ENABLE);
        checkItemTypeInfo.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
        return checkItemTypeInfo;
    }

    protected ICoreBase getBizInterface() throws Exception {
        return CheckItemTypeFactory.getRemoteInstance();
    }

    /**
     * Prepares a copy. The number gets "Copy" appended, so "T001" becomes "T001Copy", and a null
     * number becomes "nullCopy". The copy is reassigned to the current control unit.
     */
    protected void setFieldsNull(AbstractObjectValue newData) {
        CheckItemTypeInfo editData = (CheckItemTypeInfo) newData;
        editData.setNumber(editData.getNumber() + "Copy");
        editData.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
    }

    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        uiHelper.checkCanEdit(currentCUID, editData.getId().toString());
        super.actionEdit_actionPerformed(e);
        // After the superclass edit, the form is forced into EDIT and the buttons are worked out
        // again for that mode.
        setOprtState(OprtState.EDIT);
        initBtnStatus();
    }

    // 新增
    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
        uiHelper.checkCanAddnew(currentCUID);
        super.actionAddNew_actionPerformed(e);
    }

    // 保存
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
        super.actionSubmit_actionPerformed(e);
        // After submitting a new record, the state stays ADDNEW. Otherwise an enabled record
        // switches to VIEW, and any other state, null included, switches to EDIT.
        if (!getOprtState().equals(OprtState.ADDNEW)) {
            // 根据状态，设置操作模式为查看或编辑态
            if (editData.getState() != null && CheckItemStateEnum.ENABLE.equals(editData.getState())) {
                setOprtState("VIEW");
            } else {
                setOprtState("EDIT");
            }
        }
        // Rebinding editData and calling loadFields refreshes the fields, currentCUID and the
        // buttons from the saved record.
        setDataObject(editData);
        loadFields();
    }

    /**
     * 删除
     */
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
        // The helper takes a list of IDs, so the record's own ID is wrapped in a one-element list.
        List ids = new ArrayList();
        ids.add(editData.getId().toString());
        uiHelper.checkCanRemove(currentCUID, ids);
        super.actionRemove_actionPerformed(e);
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        String billId = editData.getId().toString();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(billId);
        uiHelper.checkBaseDataPermission(currentCUID, ids);
        super.actionCancel_actionPerformed(e);
        initBtnStatus();
    }

    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {

        String billId = editData.getId().toString();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(billId);
        uiHelper.checkBaseDataPermission(currentCUID, ids);

        // If modifySaveOrExit returns false, unsaved edits were not resolved, and the restore
        // stops before the superclass runs.
        if (!uiHelper.modifySaveOrExit(this.actionSubmit, this.btnSubmit, this.actionSave, this.btnSave, this.isModifySave()))
            return;

        super.actionCancelCancel_actionPerformed(e);
        // Same rule as after submit: an enabled record shows in VIEW, anything else in EDIT.
        if (editData.getState() != null && CheckItemStateEnum.ENABLE.equals(editData.getState())) {
            setOprtState("VIEW");
        } else {
            setOprtState("EDIT");
        }
        setDataObject(editData);
        loadFields();
    }

    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
        return "CU";
    }

    /**
     * No permission item for any status, and no prompt box for the main business org.
     */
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
        return this.getBizInterface();
    }

}
