/*
 * Edit form for one backup data type record. New records start enabled and not preinstalled. Save
 * and submit first run inputCheck. Edit and remove are refused for preinstalled records or records
 * whose state value is 0. After every field load, initDataStatus puts saved enabled records into
 * view mode and switches the remove, edit, cancel and cancel-cancel controls by state. Cancel and
 * cancel-cancel send the current id to the remote BackupDataType service, show the first returned
 * error or a success message, then reload the record through refresh, whose loadFields call
 * re-runs initDataStatus.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.BackupDataTypeFactory;
import com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class BackupDataTypeEditUI extends AbstractBackupDataTypeEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(BackupDataTypeEditUI.class);
    private static final String TDRESOURCE = "com.dornemex.eas.tm.td.cloud.TDCloudResource";

    public BackupDataTypeEditUI() throws Exception
    {
        super();
    }

    public void storeFields()
    {
        super.storeFields();

    }

    protected IObjectValue createNewData()
    {
        // A fresh record is enabled but has no id, so initDataStatus does not force it into view
        // mode and it stays editable until it is first saved.
        BackupDataTypeInfo objectValue = new com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo();
        objectValue.setState(EnableStateEnum.ENABLE);
        objectValue.setIsPreinstall(false);
        return objectValue;
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        return BackupDataTypeFactory.getRemoteInstance();
    }

    public void loadFields()
    {
        super.loadFields();
        initDataStatus();

    }

    /**
     * 编码置空 setFieldsNull
     */
    protected void setFieldsNull(AbstractObjectValue arg0)
    {
        // Only the number is cleared; the cast fails with a ClassCastException if the value is not
        // a BackupDataTypeInfo.
        BackupDataTypeInfo editData = (BackupDataTypeInfo) arg0;
        editData.setNumber(null);
    }

    /**
     * 实体类非空校验 inputCheck
     */
    private void inputCheck()
    {
        // Each missing field adds "、" plus its label, and substring(1) drops the first separator;
        // with both fields empty the warning reads "labelA、labelB" followed by the not-null text.
        StringBuffer sb = new StringBuffer();
        if (txtNumber.getText().isEmpty())
        {
            sb.append("、" + txtNumber.getBoundLabelText());
        }
        if (txtName.getText().isEmpty())
        {
            sb.append("、" + txtName.getBoundLabelText());
        }
        if (sb.length() > 0)
        {
            sb.append(TDUtils
                    .getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Data_NotNull", TDUtils.getLocale()))
                    .append("\r\n");
            MsgBox.showWarning(sb.substring(1));
            // abort ends the action here, so the description check and the inherited save or
            // submit are not reached while a required field is empty.
            com.dornemex.eas.util.SysUtil.abort();
        }
        try
        {
            // The limit is counted in UTF-8 bytes, not characters: 100 CJK characters take 300
            // bytes and exceed 255 even though the text is short.
            if (txtDesription.getText().getBytes("utf8").length > 255)
            {
                sb.append(EASResource.getString(TDRESOURCE, "DESCRIPTION"));
            }
        }
        catch (Exception e)
        {
            // If encoding fails, the error is only logged and the length check is skipped, so the
            // save goes on.
            logger.error(e);
        }
        if (sb.length() > 0)
        {
            sb.append(EASResource.getString(TDRESOURCE, "OVER_LENGTH"));
            MsgBox.showWarning(sb.substring(1));
            com.dornemex.eas.util.SysUtil.abort();
        }
    }

    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionAddNew_actionPerformed(e);
    }

    /**
     * 修改校验 actionEdit_actionPerformed(非 Javadoc)
     * 
     * @see com.dornemex.eas.tm.td.cloud.client.AbstractBackupDataTypeEditUI#actionEdit_actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
        // Preinstalled is checked before state, so a preinstalled record always gets the
        // preinstall message; both messages are prefixed with the record number.
        if (editData.isIsPreinstall())
        {
            MsgBox.showInfo(
                    editData.getNumber() + ":" + EASResource.getString(
                            "com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Preinstall_Not_Edit"));
            SysUtil.abort();
        }
        if (editData.getState().getValue() == 0)
        {
            MsgBox.showInfo(
                    editData.getNumber() + ":" + EASResource.getString(
                            "com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Active_NotEdit"));
            SysUtil.abort();
        }
        super.actionEdit_actionPerformed(e);
    }

    /**
     * 删除校验 actionRemove_actionPerformed(非 Javadoc)
     * 
     * @see com.dornemex.eas.tm.td.cloud.client.AbstractBackupDataTypeEditUI#actionRemove_actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {

        if (editData.isIsPreinstall())
        {
            MsgBox.showInfo(editData.getNumber() + ":" + EASResource.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Preinstall_Not_Remove"));
            SysUtil.abort();
        }
        // Same two guards as edit, in the same order, but with the remove-specific messages.
        if (editData.getState().getValue() == 0)
        {
            MsgBox.showInfo(
                    editData.getNumber() + ":" + EASResource.getString(
                            "com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Active_NotDelete"));
            SysUtil.abort();
        }
        super.actionRemove_actionPerformed(e);
    }

    /**
     * 保存校验 actionSave_actionPerformed(非 Javadoc)
     * 
     * @see com.dornemex.eas.tm.td.cloud.client.AbstractBackupDataTypeEditUI#actionSave_actionPerformed(java.awt.event.
     *      ActionEvent)
     */
    public void actionSave_actionPerformed(ActionEvent e) throws Exception
    {
        // inputCheck must run first: it aborts before the inherited save when validation fails.
        inputCheck();
        super.actionSave_actionPerformed(e);
    }

    /**
     * 提交校验 actionSubmit_actionPerformed(非 Javadoc)
     * 
     * @see com.dornemex.eas.tm.td.cloud.client.AbstractBackupDataTypeEditUI#actionSubmit_actionPerformed(java.awt.event.
     *      ActionEvent)
     */
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception
    {
        inputCheck();
        super.actionSubmit_actionPerformed(e);
    }
    
    protected void initDataStatus()
    {
        super.initDataStatus();        
        // Outside view mode the number stays editable; this runs after the inherited status setup
        // so it overrides it.
        if (OprtState.VIEW.equals(getOprtState()))
        {
            txtNumber.setEditable(false);
        }
        if (this.editData == null)
        {
            return;
        }
        // A saved enabled record is forced into view mode, so it cannot be edited until it is
        // disabled.
        if (this.editData.getId() != null && EnableStateEnum.ENABLE.equals(this.editData.getState()))
        {
            this.setOprtState("VIEW");
        }
        
        // An unsaved record has no id for the cancel service calls, so both cancel actions are
        // disabled, and the method returns before the state-based toggling below.
        if (editData.getId() == null)
        {
            this.btnCancel.setEnabled(false);
            this.btnCancelCancel.setEnabled(false);
            this.menuItemCancelCancel.setEnabled(false);
            this.menuItemCancel.setEnabled(false);
            return;
        }

        // Enabled: only cancel is offered, and edit and remove are off. Otherwise the reverse:
        // remove, edit and cancel-cancel are on and cancel is off.
        if (editData.getState().equals(EnableStateEnum.ENABLE))
        {
            this.btnRemove.setEnabled(false);
            this.btnCancel.setEnabled(true);
            this.btnCancelCancel.setEnabled(false);
            this.menuItemCancel.setEnabled(true);
            this.menuItemCancelCancel.setEnabled(false);
            this.btnEdit.setEnabled(false);
        }
        else
        {
            this.btnRemove.setEnabled(true);
            this.btnCancel.setEnabled(false);
            this.btnCancelCancel.setEnabled(true);
            this.menuItemCancel.setEnabled(false);
            this.menuItemCancelCancel.setEnabled(true);
            this.btnEdit.setEnabled(true);
        }
    }
    
    @Override
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
    {
        // Relies on the record having an id; initDataStatus disables these controls when it does
        // not.
        String billId = editData.getId().toString();
        ArrayList<String> ids = new ArrayList<String>();

        ids.add(billId);
        // The single id is wrapped in a set to match the batch service signature; a non-empty
        // result means failure, and only its first message is shown.
        ArrayList<String> errors = BackupDataTypeFactory.getRemoteInstance()
                .cancelCancel(new HashSet(ids));
        if (errors.size() > 0)
            MsgBox.showWarning(this, errors.get(0));
        else
        {
            MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Startup_OK"));
            // View mode is set before the reload, so the refreshed form opens read-only; refresh
            // then re-applies the button states for the new enabled state.
            setOprtState("VIEW");
            IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
            refresh(pk);
        }
    }
    
    @Override
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        String billId = editData.getId().toString();
        ArrayList<String> ids = new ArrayList<String>();

        ids.add(billId);
        ArrayList<String> errors = BackupDataTypeFactory.getRemoteInstance()
                .cancel(new HashSet(ids));
        if (errors.size() > 0)
            MsgBox.showWarning(this, errors.get(0));
        else
        {
            // Unlike cancel-cancel, no view mode is set here; initDataStatus decides the mode from
            // the reloaded state.
            MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Forbid _OK"));
            IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
            refresh(pk);
        }
    }
    
    /**
     * Reloads the record from the server, installs it as the data object and repopulates the
     * fields; loadFields also re-runs initDataStatus. Finally the reloaded editData is passed to
     * initOldData.
     */
    private void refresh(IObjectPK pk) throws Exception
    {
        IObjectValue newValue = getValue(pk);
        setDataObject(newValue);
        loadFields();
        initOldData(this.editData);
    }

}
