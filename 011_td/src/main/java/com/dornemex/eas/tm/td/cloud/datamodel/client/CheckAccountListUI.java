/*
 * Shows check-account records as a list and checks permissions against the control unit that is
 * current when the screen loads. Edit, remove, cancel and cancel-cancel first run ListUIHelper
 * checks with that control unit id and the selected ids, then pass control to the base list
 * behaviour. Removal warns when any selected record is still referenced in the CheckAccountView
 * data. The two view actions open CheckAccountViewListUI with the selection and a view type.
 * getOrgPK picks the organisation for a permission check: the selected record's CU first, then the
 * main org context, then the base class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.BizEnumValueDTO;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.base.uiframe.client.UINewFrame;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountViewFactory;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class CheckAccountListUI extends AbstractCheckAccountListUI implements IPermSupport4ListUI {
    private static final Logger logger = CoreUIObject.getLogger(CheckAccountListUI.class);
    /**
     * Key of the table column whose cell holds the record's state as a BizEnumValueDTO;
     * checkStateEnableEdit reads it.
     */
    public static final String TBL_STATE = "state";

    /**
     * Created in the constructor and bound to this screen; it runs all the permission checks.
     */
    private ListUIHelper uiHelper = null;
    /**
     * Set at the end of onLoad, so it is null for anything that runs before loading finishes.
     */
    private String currentCUID;

    public CheckAccountListUI() throws Exception {
        super();

        uiHelper = new ListUIHelper(this);
    }

    public void onLoad() throws Exception {
        // afterLoad and initBtnStatus run after super.onLoad, so their visibility and enable
        // settings are the last ones applied.
        super.onLoad();
        this.afterLoad();
        this.initBtnStatus();
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }

    /**
     * Shows and enables the cancel actions and assign. It then hangs the company and check-account
     * views as assist items under the multidimensional view button and sets matching icons on the
     * button and menu items.
     */
    protected void afterLoad() {
        this.btnAuditResult.setVisible(false);
        this.actionCancel.setEnabled(true);
        this.actionCancelCancel.setEnabled(true);
        this.actionCancel.setVisible(true);
        this.actionCancelCancel.setVisible(true);
        this.btnAssign.setEnabled(true);
        this.btnMultidimensionalView.setIcon(EASResource.getIcon("imgTbtn_find"));
        this.btnMultidimensionalView.addAssistMenuItem(this.actionViewCompany).setIcon(EASResource.getIcon("imgTbtn_fromorganize"));
        this.btnMultidimensionalView.addAssistMenuItem(this.actionViewCheckAccount).setIcon(EASResource.getIcon("imgTbtn_seeorganize"));
        this.menuMultidimensionalView.setIcon(EASResource.getIcon("imgTbtn_find"));
        this.menuItemViewCompany.setIcon(EASResource.getIcon("imgTbtn_fromorganize"));
        this.menuItemViewItem.setIcon(EASResource.getIcon("imgTbtn_seeorganize"));
    }

    /**
     * Hides the workflow, trace, copy-to and create-to controls.
     */
    protected void initBtnStatus() {
        this.btnTraceDown.setVisible(false);
        this.btnTraceUp.setVisible(false);
        this.btnAuditResult.setVisible(false);
        this.btnMultiapprove.setVisible(false);
        this.btnNextPerson.setVisible(false);
        this.btnWorkFlowG.setVisible(false);
        this.menuItemCreateTo.setVisible(false);
        this.menuWorkFlow.setVisible(false);
        this.menuItemTraceUp.setVisible(false);
        this.menuItemTraceDown.setVisible(false);
        this.menuItemCopyTo.setVisible(false);
        this.menuItemCreateTo.setVisible(false);
        this.btnCreateTo.setVisible(false);
    }

    public void storeFields() {
        super.storeFields();
    }

    protected String getEditUIName() {
        return "com.dornemex.eas.tm.td.cloud.datamodel.client.CheckAccountEditUI";
    }

    protected com.dornemex.eas.framework.ICoreBase getBizInterface() throws Exception {
        return com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountFactory.getRemoteInstance();
    }

    @Override
    public void actionCancelCancel_actionPerformed(ActionEvent e)
            throws Exception {
        // The permission check runs before the confirmation prompt. When UtilRequest.isPrepare
        // reports a prepare step, its handler is called before cancelCancel(). Declining the
        // prompt skips both and the refresh.
        checkSelected();
        uiHelper.checkBaseDataPermission(currentCUID,getSelectedIdValues());
        String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");

        if (confirmDialog(cancelMsg)) {
            if (UtilRequest.isPrepare("ActionCancelCancel", this))
                prepareCancelCancel(null).callHandler();
            cancelCancel();
            refresh(e);
        }
    }

    protected boolean isIgnoreCUFilter() {
        return true;
    }

    protected void checkStateEnableEdit() throws Exception {
        checkSelected();
        // State is taken from the selected table row, not reloaded from the server. For an enabled
        // row, the info message is followed by SysUtil.abort() to stop the edit.
        IRow row = KDTableUtil.getSelectedRow(getDetailTable());
        BizEnumValueDTO state = (BizEnumValueDTO) row.getCell(TBL_STATE).getValue();
        // 0 means the record is enabled
        if (state.getInt() == 0) {
            String msg = EASResource.getString("com.dornemex.eas.tm.td.TDResource", "EnableNotAllowEdit");
            MsgBox.showInfo(msg);
            SysUtil.abort();
        }
    }

    @Override
    public void actionEdit_actionPerformed(java.awt.event.ActionEvent e) throws Exception {
        // The order is the state check, then the edit permission for the selected key under
        // currentCUID, and only then the base edit.
        checkStateEnableEdit();
        uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
        super.actionEdit_actionPerformed(e);
    }

    @Override
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
        this.checkSelected();
        // The remove permission is checked for every selected id before the base remove runs.
        uiHelper.checkCanRemove(currentCUID, getSelectedIdValues());
        super.actionRemove_actionPerformed(e);
    }

    @Override
    protected boolean confirmRemove() {
        // Asks whether any CheckAccountView row links to one of the selected records, matching
        // checkAcct.id with an INCLUDE filter.
        ArrayList ids = this.getSelectedIdValues();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("checkAcct.id", new HashSet(ids), CompareType.INCLUDE));
        boolean isExists = false;
        try {
            isExists = CheckAccountViewFactory.getRemoteInstance().exists(filter);
        } catch (EASBizException e) {
            this.handleException(e);
        } catch (BOSException e) {
            this.handleException(e);
        }

        String confirmMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Delete");
        if (isExists)
            confirmMsg = "存在已分配的关系，" + confirmMsg;

        // Returns true only when the user answers Yes.
        if (MsgBox.isYes(MsgBox.showConfirm2(this, confirmMsg))) {
            return true;
        }
        return false;
    }

    public void actionCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception {
        // The permission check uses the selected ids directly, before the base cancel. The list is
        // refreshed again afterwards.
        uiHelper.checkBaseDataPermission(currentCUID, this.getSelectedIdValues());
        super.actionCancel_actionPerformed(e);
        refresh(e);
    }

    @Override
    public void actionAssign_actionPerformed(ActionEvent e) throws Exception {
        // The assign dialog opens with an empty context and does not depend on the current
        // selection.
        HashMap uiCtx = new HashMap();

        com.dornemex.bos.ui.face.IUIFactory uiFactory = com.dornemex.bos.ui.face.UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
        com.dornemex.bos.ui.face.IUIWindow assignDlg = uiFactory.create("com.dornemex.eas.tm.td.cloud.datamodel.client.CheckAccountAssignUI", uiCtx);
        assignDlg.show();
    }

    @Override
    public void actionViewCompany_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        // View type 0 opens the company view.
        openCheckAccountViewListUI(0);
    }

    @Override
    public void actionViewCheckAccount_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        // View type 1 opens the relationship view.
        openCheckAccountViewListUI(1);
    }

    /**
     * 服务使用关系/公司使用关系
     * @param viewType 1-关系 0-公司
     * @throws Exception
     */
    protected void openCheckAccountViewListUI(int viewType) throws Exception {
        UIContext uiContext = new UIContext(this);
        // The view receives the current FI unit, the selected record's key as billId, and the view
        // type.
        uiContext.put("company", SysContext.getSysContext().getCurrentFIUnit());
        uiContext.put("billId", this.getSelectedKeyValue());
        uiContext.put("viewType", viewType);

        // When this list sits in its own frame, the view opens in a new frame; otherwise it opens
        // in a new tab.
        String mode = this.getUIWindow() instanceof UINewFrame ? "com.dornemex.eas.base.uiframe.client.UINewFrameFactory" : "com.dornemex.eas.base.uiframe.client.UINewTabFactory";
        IUIWindow uiWindow = UIFactory.createUIFactory(mode).create("com.dornemex.eas.tm.td.cloud.datamodel.client.CheckAccountViewListUI", uiContext, null);
        uiWindow.show();

        // afterLoad is called on the view after show, with the same context, so the view can use
        // the values put above.
        CheckAccountViewListUI view = (CheckAccountViewListUI) uiWindow.getUIObject();
        view.afterLoad(uiContext);
    }

    @Override
    protected KDTable getDetailTable() {
        return tblMain;
    }

    @Override
    protected IObjectPK getOrgPK(ItemAction action) {
        // The selected record's CU is used only for actions that are not add-new and only when a
        // key is selected. For example, editing a record whose CU id is X gives a pk of X.
        // Add-new, no selection, a record without CU, or a failed lookup fall through to the
        // ControlUnit entry in the main org context, and then to the base class.
        IObjectPK pk = null;
        if(isSupportedBatchActions()){
            if(!uiHelper.isAddNew(action)){
                CheckAccountInfo info = null;
                try {
                    if(!StringUtils.isEmpty(getSelectedKeyValue())){
                    info = CheckAccountFactory.getRemoteInstance().getCheckAccountInfo(new ObjectUuidPK(getSelectedKeyValue()));
                    if(info != null && info.getCU() != null){
                        pk = new ObjectUuidPK(info.getCU().getId().toString());
                    }
                    }
                } catch (Exception e2) {
                    // Lookup errors are reported, and pk stays null so the fallbacks below are
                    // tried.
                    this.handUIException(e2);
                }
                if(pk != null){
                    return pk;
                }
            }
        }

        if(this.getMainOrgContext() != null && this.getMainOrgContext().get(this.getMainBizOrgType()) != null){
            pk = new ObjectUuidPK(((OrgUnitInfo)this.getMainOrgContext().get(this.getMainBizOrgType())).getId().toString());
            return pk;
        }

        return super.getOrgPK(action);
    }

    protected OrgType getMainBizOrgType() {
        return OrgType.ControlUnit;

    }

    public boolean isSupportedBatchActions() {
        return true;
    }


    /*************************************************************************
     * 权限处理机制
     *************************************************************************/
    @Override
    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
        // Permission checks read the organisation from the record's CU property, whatever the org
        // type.
        return "CU";
    }

    @Override
    public com.dornemex.eas.framework.ICoreBase getPermInterface() throws Exception {
        // Permission checks use the same remote CheckAccount interface as the list.
        return getBizInterface();
    }

    @Override
    public void initPermActions() throws BOSException, EASBizException {

    }

    @Override
    public void initPermMainOrgContext(String orgID) throws Exception {

    }
}
