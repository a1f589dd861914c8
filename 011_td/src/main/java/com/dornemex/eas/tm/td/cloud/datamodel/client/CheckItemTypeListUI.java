/*
 * Shows the list of check item types and guards each action with the same permission checks used
 * by the check item list. onLoad stores the current control unit's ID, and every check in the
 * handlers uses it. Edit and remove also have the helper compare the "state" column of the
 * selected rows with 1. Cancel and restore need a selection and refresh the list afterwards.
 * getOrgPK finds the permission org from the selected record's control unit, then from the main
 * org context, and last from the superclass.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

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
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeInfo;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

@SuppressWarnings("serial")
public class CheckItemTypeListUI extends AbstractCheckItemTypeListUI implements IPermSupport4ListUI {
    private static final Logger logger = CoreUIObject.getLogger(CheckItemTypeListUI.class);
    private ListUIHelper uiHelper = null;
    /**
     * Null until onLoad sets it from SysContext.
     */
    private String currentCUID;

    /**
     * output class constructor
     */
    public CheckItemTypeListUI() throws Exception {
        super();
        uiHelper = new ListUIHelper(this);
    }

    /**
     * output onLoad method
     */
    public void onLoad() throws Exception {
        super.onLoad();
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }

    protected boolean isIgnoreCUFilter() {
        return true;
    }

    protected String getEditUIName() {
        // Opened by its class-name string, so the string must match CheckItemTypeEditUI's package
        // and name exactly.
        return "com.dornemex.eas.tm.td.cloud.datamodel.client.CheckItemTypeEditUI";
    }

    /**
     * output getBizInterface method
     */
    protected com.dornemex.eas.framework.ICoreBase getBizInterface() throws Exception {
        return CheckItemTypeFactory.getRemoteInstance();
    }

    /**
     * 修改
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        uiHelper.checkCanEdit(currentCUID, this.getSelectedKeyValue());
        // Runs after the edit permission check. It passes tblMain, the "state" column and the
        // value 1 to the helper, which decides whether the selected rows may be edited.
        uiHelper.checkStatusCanEdit(this.tblMain, "state", 1);
        super.actionEdit_actionPerformed(e);
    }

    /**
     * 删除
     */
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        uiHelper.checkCanRemove(currentCUID, getSelectedIdValues());
        // Same state check as edit, done on the rows selected for removal.
        uiHelper.checkStatusCanRemove(this.tblMain, "state", 1);
        super.actionRemove_actionPerformed(e);
    }

    /**
     * 新增
     */
    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
        uiHelper.checkCanAddnew(currentCUID);
        super.actionAddNew_actionPerformed(e);
    }

    /**
     * Unlike the check item list, cancel here first requires a selection.
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());
        super.actionCancel_actionPerformed(e);
        refresh(e);
    }

    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());
        final String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
        if (confirmDialog(cancelMsg)) {
            // When the batch framework needs it, the prepared handler runs before cancelCancel.
            // Declining the confirmation skips both steps and the refresh.
            if (UtilRequest.isPrepare("ActionCancelCancel", this)) {
                prepareCancelCancel(null).callHandler();
            }
            cancelCancel();
            refresh(e);
        }
    }

    protected OrgType getMainBizOrgType() {
        return OrgType.ControlUnit;
    }

    /**
     * The permission-based org filter from the helper replaces the control-unit filter, which
     * isIgnoreCUFilter turns off.
     */
    protected FilterInfo getDefaultFilterForQuery() {
        return uiHelper.getHasPermissionOrgFilterForQuery();
    }

    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
        return "CU";
    }

    public ICoreBase getPermInterface() throws Exception {
        return this.getBizInterface();
    }

    public void initPermActions() throws BOSException, EASBizException {

    }

    public void initPermMainOrgContext(String orgID) throws Exception {

    }

    /**
     * For any action except add-new, uses the selected type's control unit, loaded remotely. Load
     * errors go to handUIException and fall through to the ControlUnit entry of the main org
     * context, then to the superclass.
     */
    protected IObjectPK getOrgPK(ItemAction action) {
        IObjectPK pk = null;
        if (isSupportedBatchActions() && !uiHelper.isAddNew(action)) {
            CheckItemTypeInfo info = null;
            try {
                if (!StringUtils.isEmpty(getSelectedKeyValue())) {
                    info = CheckItemTypeFactory.getRemoteInstance().getCheckItemTypeInfo(new ObjectUuidPK(getSelectedKeyValue()));
                    if (info != null && info.getCU() != null) {
                        pk = new ObjectUuidPK(info.getCU().getId().toString());
                    }
                }
            } catch (Exception e) {
                this.handUIException(e);
            }
            if (pk != null) {
                return pk;
            }
        }
        if (getMainOrgContext() != null && getMainOrgContext().get(getMainBizOrgType()) != null) {
            pk = new ObjectUuidPK(((OrgUnitInfo) getMainOrgContext().get(getMainBizOrgType())).getId().toString());
            return pk;
        }
        return super.getOrgPK(action);
    }

    /**
     * Always true, so the selected-record lookup in getOrgPK runs for every action except add-new.
     */
    public boolean isSupportedBatchActions() {
        return true;
    }

}
