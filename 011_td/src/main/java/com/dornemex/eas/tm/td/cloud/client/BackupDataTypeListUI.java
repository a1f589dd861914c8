/*
 * List view of backup data type records that works on the selected rows. Edit reloads the selected
 * record from the remote service and opens the edit form only if it is neither preinstalled nor
 * enabled. Remove, cancel and cancel-cancel pass the selected ids as a set to the service's batch
 * calls. Each of them shows any returned error messages as detail text and then refreshes the
 * list.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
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

public class BackupDataTypeListUI extends AbstractBackupDataTypeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(BackupDataTypeListUI.class);
    
    public BackupDataTypeListUI() throws Exception
    {
        super();
    }

    public void onLoad() throws Exception
    {
        super.onLoad();
    }

    /**
     * 3、修改校验 actionEdit_actionPerformed(非 Javadoc)
     * 
     * @see com.dornemex.eas.tm.td.cloud.client.AbstractBackupDataTypeListUI#actionEdit_actionPerformed(java.awt.event.
     *      ActionEvent)
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
        // The record is fetched from the server rather than read from the row, so the checks use
        // its current preinstall flag and state.
        checkSelected();
        String id = getSelectedKeyValue();
        BackupDataTypeInfo info = BackupDataTypeFactory.getRemoteInstance()
                .getBackupDataTypeInfo(new ObjectUuidPK(id));
        // Preinstalled takes precedence over enabled; the inherited edit runs only when neither
        // holds.
        if (info.isIsPreinstall())
        {
            MsgBox.showInfo(
                    info.getNumber() + ":" + EASResource.getString(
                            "com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Preinstall_Not_Edit"));
            SysUtil.abort();
        }
        else if (EnableStateEnum.ENABLE.equals(info.getState()))
        {
            MsgBox.showInfo(
                    info.getNumber() + ":" + EASResource.getString(
                            "com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Active_NotEdit"));
            SysUtil.abort();
        }
        else
        {
            super.actionEdit_actionPerformed(e);
        }
    }

    /**
     * 2、删除的校验 actionRemove_actionPerformed(非 Javadoc)
     * 
     * @see com.dornemex.eas.tm.td.cloud.client.AbstractBackupDataTypeListUI#actionRemove_actionPerformed(java.awt.event.
     *      ActionEvent)
     */
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
        checkSelected();

        // All selected ids go to batchDelete in one call, without a confirmation dialog; a
        // non-null, non-empty result lists the records that failed.
        ArrayList result = BackupDataTypeFactory.getRemoteInstance().batchDelete(
                new HashSet<String>(getSelectedIdValues()));
        String error = "";
        String errorDetail = "";
        if (result != null && !result.isEmpty())
        {
            error = EASResource.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "REMOVE_ERROR");
            errorDetail = buildErrorMsg(result);
            MsgBox.showDetailAndOK(null, error, errorDetail, 1);
        }

        // The list is refreshed whether or not some deletions failed, so rows that were removed
        // disappear either way.
        refreshList();
    }

    /**
     * 删除结果信息 buildErrorMsg
     * 
     * @param msg
     */
    public String buildErrorMsg(ArrayList msg)
    {
        // Each entry is written on its own CRLF-terminated line, so ["a","b"] becomes
        // "a\r\nb\r\n"; an empty list gives an empty string.
        StringBuffer retMsg = new StringBuffer();
        for (int i = 0; i < msg.size(); i++)
        {
            retMsg.append(msg.get(i)).append("\r\n");
        }

        return retMsg.toString();
    }

    public void storeFields()
    {
        super.storeFields();

    }

    protected boolean isIgnoreCUFilter()
    {
        return true;
    }

    protected String getEditUIName()
    {
        // Edit and view actions from this list open BackupDataTypeEditUI.
        return BackupDataTypeEditUI.class.getName();
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        return BackupDataTypeFactory.getRemoteInstance();
    }

    @Override
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        checkSelected();
        
        String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
        String cancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelError");

        // The service is called only after the user confirms; if the user declines, nothing
        // happens and the list is not refreshed.
        if(confirmDialog(cancelMsg)){
            ArrayList<String> errorList = BackupDataTypeFactory.getRemoteInstance().cancel(new HashSet<String>(getSelectedIdValues()));
            // Messages are joined with "\n" here, unlike the CRLF used for remove errors; ids that
            // were not reported as errors are still processed.
            if(errorList.size() > 0){
                StringBuffer errorDetailMSG = new StringBuffer();
                for (int i = 0; i < errorList.size(); i++)
                    errorDetailMSG.append(errorList.get(i)).append("\n");
                MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG.toString(), 8188);
            }
            // The list is refreshed after partial failures too, so rows that succeeded show their
            // new state.
            actionRefresh_actionPerformed(e);
        }
    }
    
    @Override
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
    {
        checkSelected();

        // Unlike cancel, cancel-cancel runs without a confirmation dialog, right after the
        // selection check.
        ArrayList<String> errorList = BackupDataTypeFactory.getRemoteInstance().cancelCancel(new HashSet<String>(getSelectedIdValues()));
        
        String cancelCancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelCancelError");

            
        if(errorList.size() > 0){
            StringBuffer errorDetailMSG = new StringBuffer();
            for (int i = 0; i < errorList.size(); i++)
                errorDetailMSG.append(errorList.get(i)).append("\n");
            MsgBox.showDetailAndOK(this, cancelCancelError, errorDetailMSG.toString(), 8188);
        }
        actionRefresh_actionPerformed(e);
    }
    

}
