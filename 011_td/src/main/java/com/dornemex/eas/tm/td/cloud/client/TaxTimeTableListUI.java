/*
 * Lists tax time table records and runs batch remove, disable and enable on the selected rows
 * through the remote TaxTimeTableFactory interface. Each action first checks that rows are
 * selected, then asks uiHelper for permission with currentCUID, which onLoad sets. The remote
 * batch calls return error messages for rows that failed; these are shown in a detail dialog and
 * the list is refreshed. Editing is refused for enabled records before the edit form opens.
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
import com.dornemex.eas.tm.td.cloud.TaxTimeTableFactory;
import com.dornemex.eas.tm.td.cloud.TaxTimeTableInfo;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class TaxTimeTableListUI extends AbstractTaxTimeTableListUI implements IPermSupport4ListUI {
    private static final Logger logger = CoreUIObject.getLogger(TaxTimeTableListUI.class);

    private ListUIHelper uiHelper = null;
    /**
     * Id of the current control unit, set in onLoad and passed to every permission check.
     */
    private String currentCUID;

    public TaxTimeTableListUI() throws Exception {
        super();
        uiHelper = new ListUIHelper(this);
    }

    @Override
    public void onLoad() throws Exception {
        super.onLoad();
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }

    public void storeFields() {
        super.storeFields();

    }

    /**
     * Turns off the base class's control-unit filter; getDefaultFilterForQuery supplies uiHelper's
     * permission-based org filter in its place.
     */
    protected boolean isIgnoreCUFilter() {
        return true;
    }

    protected String getEditUIName() {
        return TaxTimeTableEditUI.class.getName();
    }

    protected ICoreBase getBizInterface() throws Exception {
        return TaxTimeTableFactory.getRemoteInstance();
    }

    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        uiHelper.checkCanRemove(currentCUID, getSelectedIdValues());
        // batchDelete returns messages for the rows it could not delete; null or empty means all
        // were deleted. The list is refreshed either way, so deleted rows disappear even when
        // others failed.
        ArrayList result = TaxTimeTableFactory.getRemoteInstance().batchDelete(new HashSet(getSelectedIdValues()));
        String error = "";
        String errorDetail = "";
        if (result != null && !result.isEmpty()) {
            error = EASResource.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "REMOVE_ERROR");
            errorDetail = buildErrorMsg(result);
            MsgBox.showDetailAndOK(null, error, errorDetail, 1);
        }
        refreshList();
    }

    /**
     * Joins the messages with CRLF, including a trailing one: "a" and "b" give "a", CRLF, "b",
     * CRLF; an empty list gives an empty string.
     */
    public String buildErrorMsg(ArrayList msg) {
        StringBuffer retMsg = new StringBuffer();
        for (int i = 0; i < msg.size(); i++) {
            retMsg.append(msg.get(i)).append("\r\n");
        }
        return retMsg.toString();
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());
        String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
        String cancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelError");
        // Disabling asks for confirmation first; if it is refused, nothing is called and the list
        // is not refreshed.
        if (confirmDialog(cancelMsg)) {
            ArrayList<String> errorList = TaxTimeTableFactory.getRemoteInstance().cancel(new HashSet(getSelectedIdValues()));
            // Here messages are joined with LF rather than CRLF as in buildErrorMsg, and the list
            // is refreshed even when some rows failed.
            if (errorList.size() > 0) {
                StringBuffer errorDetailMSG = new StringBuffer();
                for (int i = 0; i < errorList.size(); i++) {
                    errorDetailMSG.append(errorList.get(i)).append("\n");
                }
                MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG.toString(), 8188);
            }
            actionRefresh_actionPerformed(e);
        }
    }

    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());
        // Enabling skips the confirmation step but otherwise works like actionCancel.
        ArrayList<String> errorList = TaxTimeTableFactory.getRemoteInstance().cancelCancel(new HashSet(getSelectedIdValues()));
        String cancelCancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelCancelError");
        if (errorList.size() > 0) {
            StringBuffer errorDetailMSG = new StringBuffer();
            for (int i = 0; i < errorList.size(); i++) {
                errorDetailMSG.append(errorList.get(i)).append("\n");
            }
            MsgBox.showDetailAndOK(this, cancelCancelError, errorDetailMSG.toString(), 8188);
        }
        actionRefresh_actionPerformed(e);
    }

    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
        uiHelper.checkCanAddnew(currentCUID);
        super.actionAddNew_actionPerformed(e);
    }

    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
        String id = getSelectedKeyValue();
        // The state is read from the server, not from the list row, so a record enabled since the
        // list loaded is still caught. Enabled records get a warning and the edit form does not
        // open, matching the edit form, which turns off Edit for them.
        TaxTimeTableInfo info = TaxTimeTableFactory.getRemoteInstance().getTaxTimeTableInfo(new ObjectUuidPK(id));
        if (EnableStateEnum.ENABLE.equals(info.getState())) {
            MsgBox.showWarning(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Active_Error",
                                                 TDUtils.getLocale()));
            return;
        }

        super.actionEdit_actionPerformed(e);
    }

    @Override
    protected OrgType getMainBizOrgType() {
        return OrgType.ControlUnit;
    }

    @Override
    protected FilterInfo getDefaultFilterForQuery() {
        return uiHelper.getHasPermissionOrgFilterForQuery();
    }

    @Override
    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
        // The same property is returned for any orgType passed in.
        return "CU";
    }

    @Override
    public ICoreBase getPermInterface() throws Exception {
        return getBizInterface();
    }

    @Override
    public void initPermActions() throws BOSException, EASBizException {

    }

    @Override
    public void initPermMainOrgContext(String orgID) throws Exception {

    }
}
