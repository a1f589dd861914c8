/*
 * Shows the archive URL records of a control unit as a list and works on them through the remote
 * ArchiveUrlFactory service. Remove, cancel and cancel-cancel each send the selected ids to the
 * server as a set. Any error messages the server returns are joined into the detail text of one
 * dialog, and the list is then reloaded. Edit reads the record's current state from the server
 * first and refuses to open records that are ENABLE.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.ArchiveUrlFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.ArchiveUrlInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class ArchiveUrlListUI extends AbstractArchiveUrlListUI {
    private static final Logger logger = CoreUIObject.getLogger(ArchiveUrlListUI.class);

    public ArchiveUrlListUI() throws Exception {
        super();
    }

    public void storeFields() {
        super.storeFields();
    }

    protected boolean isIgnoreCUFilter() {
        return false;
    }

    protected String getEditUIName() {
        return ArchiveUrlEditUI.class.getName();
    }

    protected ICoreBase getBizInterface() throws Exception {
        return ArchiveUrlFactory.getRemoteInstance();
    }

    protected OrgType getMainBizOrgType() {
        return OrgType.ControlUnit;
    }

    /**
     * Duplicate ids collapse in the HashSet before batchDelete runs. The server returns the
     * messages for rows it could not delete. The list is refreshed in every case, so rows that
     * were deleted disappear even when others failed.
     */
    public void actionRemove_actionPerformed(java.awt.event.ActionEvent e)
            throws Exception {
        this.checkSelected();
        ArrayList result = ArchiveUrlFactory.getRemoteInstance().batchDelete(new HashSet<>(getSelectedIdValues()));
        String error = "";
        String errorDetail = "";
        // A null or empty result counts as success, so no dialog appears and only the refresh
        // runs.
        if (result != null && !result.isEmpty()) {
            error = EASResource.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "REMOVE_ERROR");
            errorDetail = this.buildErrorMsg(result);
            MsgBox.showDetailAndOK(null, error, errorDetail, 1);
        }
        this.refreshList();
    }

    /**
     * Puts each entry on its own line with a CRLF ending. For example, ["a", "b"] gives
     * "a\r\nb\r\n", and an empty list gives an empty string.
     */
    public String buildErrorMsg(ArrayList msg) {
        StringBuffer retMsg = new StringBuffer();
        for (int i = 0; i < msg.size(); i++) {
            retMsg.append(msg.get(i)).append("\r\n");
        }
        return retMsg.toString();
    }

    /**
     * Nothing is sent to the server and the list is not refreshed unless the user confirms.
     */
    public void actionCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception {
        this.checkSelected();
        String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
        String cancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelError");
        if (this.confirmDialog(cancelMsg)) {
            ArrayList<String> errorList = ArchiveUrlFactory.getRemoteInstance().cancel(new HashSet(this.getSelectedIdValues()));
            // size() is called on the result directly, so the remote cancel is expected to return
            // a list, which is empty when every record was cancelled.
            if (errorList.size() > 0) {
                StringBuffer errorDetailMSG = new StringBuffer();
                for (int i = 0; i < errorList.size(); i++) {
                    errorDetailMSG.append(errorList.get(i)).append("\n");
                }
                MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG.toString(), 8188);
            }
            // The refresh runs even after errors, so records that were cancelled show their new
            // state.
            this.actionRefresh_actionPerformed(e);
        }
    }

    /**
     * Unlike cancel, this action asks for no confirmation. It follows the same
     * error-list-then-refresh pattern.
     */
    public void actionCancelCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception {
        this.checkSelected();
        ArrayList<String> errorList = ArchiveUrlFactory.getRemoteInstance().cancelCancel(new HashSet(this.getSelectedIdValues()));
        String cancelCancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelCancelError");
        if (errorList.size() > 0) {
            StringBuffer errorDetailMSG = new StringBuffer();
            for (int i = 0; i < errorList.size(); i++) {
                errorDetailMSG.append(errorList.get(i)).append("\n");
            }
            MsgBox.showDetailAndOK(this, cancelCancelError, errorDetailMSG.toString(), 8188);
        }
        this.actionRefresh_actionPerformed(e);
    }

    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
        super.actionAddNew_actionPerformed(e);
    }

    @Override
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        String id = this.getSelectedKeyValue();
        // The state is loaded fresh from the server by the selected key rather than read from the
        // table. An ENABLE record gets a warning and returns before the base edit screen opens.
        ArchiveUrlInfo info = ArchiveUrlFactory.getRemoteInstance().getArchiveUrlInfo(new ObjectUuidPK(id));
        if (EnableStateEnum.ENABLE.equals(info.getState())) {
            MsgBox.showWarning(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Active_Error", TDUtils.getLocale()));
            return;
        }
        super.actionEdit_actionPerformed(e);
    }
}
