/*
 * Drives the edit form for a tax time table record: it creates new records in DISABLE state,
 * checks the required fields and the description length before save and submit, and switches a
 * record between enabled and disabled through the remote TaxTimeTableFactory interface. Each
 * action that changes data first asks uiHelper for permission with currentCUID, which loadFields
 * sets, so loadFields must have run before any action. After submit, cancel or cancelCancel,
 * refresh reloads the record by id and calls loadFields again, which sets the buttons from the
 * record's id and state.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.TaxTimeTableFactory;
import com.dornemex.eas.tm.td.cloud.TaxTimeTableInfo;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;

public class TaxTimeTableEditUI extends AbstractTaxTimeTableEditUI implements IPermSupport4EditUI {
    private static final Logger logger = CoreUIObject.getLogger(TaxTimeTableEditUI.class);

    private static final String TDRESOURCE = "com.dornemex.eas.tm.td.cloud.TDCloudResource";
    private EditUIHelper uiHelper = null;
    /**
     * Id of the current control unit, passed to every permission check; it stays null until
     * loadFields first runs.
     */
    private String currentCUID;

    public TaxTimeTableEditUI() throws Exception {
        super();
        //权限控制
        uiHelper = new EditUIHelper(this);
    }

    public void storeFields() {
        super.storeFields();

    }

    public void loadFields() {
        removeListeners();
        super.loadFields();
        //save 和submit按钮一直在
        initBtnStatus();
        initListeners();

        // Read on every load, so it holds the control unit that was active when the record was
        // last shown.
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }

    private void removeListeners() {

    }

    private void initListeners() {

    }

    /**
     * Replaces editData with the stored copy for pk and fills the controls again; loadFields also
     * resets the buttons, so after a state change they match the new state.
     */
    private void refresh(IObjectPK pk) throws Exception {
        setDataObject(getValue(pk));
        loadFields();
        initOldData(editData);
    }

    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
        uiHelper.checkCanAddnew(currentCUID);
        super.actionAddNew_actionPerformed(e);
    }

    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
        List ids = new ArrayList();
        // Requires a saved record, since getId() is null on a new one.
        ids.add(editData.getId().toString());
        uiHelper.checkCanRemove(currentCUID, ids);
        super.actionRemove_actionPerformed(e);

    }

    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        uiHelper.checkCanEdit(currentCUID, editData.getId().toString());
        super.actionEdit_actionPerformed(e);
        // Applies the state-based button rules again after the base class has switched to edit
        // mode.
        initBtnStatus();
    }

    /*
         * 根据实体的状态，初始化按钮的Enable状态。
         */
    private void initBtnStatus() {
        // For an unsaved record, enable and disable need a stored id, so both are turned off;
        // remove and edit are left as they were.
        if (editData.getId() == null) {
            btnCancel.setEnabled(false);
            btnCancelCancel.setEnabled(false);
            menuItemCancelCancel.setEnabled(false);
            menuItemCancel.setEnabled(false);
        } else if (editData.getState().equals(EnableStateEnum.ENABLE)) {
            // Enabled records can be disabled but not removed or edited; the list form also
            // refuses to edit them.
            btnRemove.setEnabled(false);
            btnCancel.setEnabled(true);
            btnCancelCancel.setEnabled(false);
            menuItemCancel.setEnabled(true);
            menuItemCancelCancel.setEnabled(false);
            btnEdit.setEnabled(false);
        } else {
            // Any other state, such as the DISABLE set by createNewData, allows remove, edit and
            // enable, but not disabling again.
            btnRemove.setEnabled(true);
            btnCancel.setEnabled(false);
            btnCancelCancel.setEnabled(true);
            menuItemCancel.setEnabled(false);
            menuItemCancelCancel.setEnabled(true);
            btnEdit.setEnabled(true);
        }
    }

    @Override
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
        // Validation runs first so that blank fields are caught before anything is sent; save and
        // then submit are both called, and the form then switches to VIEW mode.
        inputCheck();
        super.actionSave_actionPerformed(e);
        super.actionSubmit_actionPerformed(e);
        this.setOprtState("VIEW");
        // The record is reloaded only when the submit produced an id; the pk is rebuilt from the
        // id's string form.
        if (this.editData != null && this.editData.getId() != null) {
            String billId = this.editData.getId().toString();
            IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
            refresh(pk);
        }
    }

    private void inputCheck() {
        // Each missing field adds its label with a leading separator; for example, an empty number
        // and province give "、Number、Province", and substring(1) drops the first separator so the
        // warning reads "Number、Province" followed by the Data_NotNull text.
        StringBuffer sb = new StringBuffer();
        if (txtNumber.getText().isEmpty()) {
            sb.append("、" + txtNumber.getBoundLabelText());
        }
        if (prmtProvince.getValue() == null) {
            sb.append("、" + contProvince.getBoundLabelText());
        }
        if (prmtTaxNotes.getValue() == null) {
            sb.append("、" + contTaxNotes.getBoundLabelText());
        }
        if (txtRptPeriod.getText().isEmpty()) {
            sb.append("、" + txtRptPeriod.getBoundLabelText());
        }
        if (pkTaxDate.getText().isEmpty()) {
            sb.append("、" + contTaxDate.getBoundLabelText());
        }

        if (sb.length() > 0) {
            sb.append(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Data_NotNull", TDUtils.getLocale())).append("\r\n");
            MsgBox.showWarning(sb.substring(1));
            SysUtil.abort();
        }
        //控件控制长度255（不是255个字，255个字符）。
        try {
            // The limit counts UTF-8 bytes, not characters: 100 Chinese characters at 3 bytes each
            // come to 300 bytes and fail, even though 100 is below 255. An encoding exception is
            // only logged, and the check is skipped.
            if (txtDescription.getText().getBytes("utf8").length > 255) {
                sb.append(EASResource.getString(TDRESOURCE, "DESCRIPTION"));
            }
        } catch (Exception e) {
            logger.error(e);
        }
        if (sb.length() > 0) {
            sb.append(EASResource.getString(TDRESOURCE, "OVER_LENGTH"));
            MsgBox.showWarning(sb.substring(1));
            SysUtil.abort();
        }
    }

    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
        // Works on the current record only. cancelCancel returns error messages, and an empty list
        // means success, so at most the first message is shown.
        String billId = editData.getId().toString();
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(billId);
        uiHelper.checkBaseDataPermission(currentCUID, ids);
        ArrayList<String> errors = TaxTimeTableFactory.getRemoteInstance().cancelCancel(new HashSet(ids));
        if (errors.size() > 0) {
            MsgBox.showWarning(this, errors.get(0));
        } else {
            MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Startup_OK"));
            // The form returns to VIEW so the reloaded record is shown read-only.
            this.setOprtState("VIEW");
            IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
            refresh(pk);
        }
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        String billId = editData.getId().toString();
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(billId);
        uiHelper.checkBaseDataPermission(currentCUID, ids);
        // Same flow as actionCancelCancel, but the remote call is cancel and the operation state
        // is not changed before the refresh.
        ArrayList<String> errors = TaxTimeTableFactory.getRemoteInstance().cancel(new HashSet(ids));
        if (errors.size() > 0) {
            MsgBox.showWarning(this, errors.get(0));
        } else {
            MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Forbid _OK"));
            IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
            refresh(pk);
        }
    }

    protected void setFieldsNull(AbstractObjectValue newData) {
        // The local editData hides the field, so only the object passed in is changed: its number
        // is cleared and its state set to DISABLE, matching a freshly created record.
        TaxTimeTableInfo editData = (TaxTimeTableInfo) newData;
        editData.setNumber(null);
        editData.setState(EnableStateEnum.DISABLE);
    }

    protected ICoreBase getBizInterface() throws Exception {
        return TaxTimeTableFactory.getRemoteInstance();
    }

    protected IObjectValue createNewData() {
        // New records start as DISABLE, so once saved, initBtnStatus offers edit, remove and
        // enable. The creator and creation time come from the client session and the client clock.
        TaxTimeTableInfo info = new TaxTimeTableInfo();
        info.setState(EnableStateEnum.DISABLE);
        Date date = new Date();
        info.setCreateTime(new Timestamp(date.getTime()));
        info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
        return info;
    }

    @Override
    protected OrgType getMainBizOrgType() {
        return OrgType.ControlUnit;
    }

    @Override
    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
        // The same property is returned for any orgType passed in.
        return "CU";
    }

    @Override
    public String getPermItem(String status) {
        return null;
    }

    @Override
    public KDBizPromptBox getPermMainBizOrg() {
        return null;
    }

    @Override
    public IObjectValue getValueObject() {
        return this.editData;
    }

    @Override
    public ICoreBase getPermInterface() throws Exception {
        // Permission checks use the same remote interface as data access.
        return getBizInterface();
    }
}
