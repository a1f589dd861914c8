/*
 * Edit screen for a tax draft record in workflow, which shows most header fields read-only and
 * lets the user audit, unaudit or open the matching report. On load the operation state becomes
 * EDIT when none is given. After the data loads, the record's tax type and record type are turned
 * into flags that feed permission checks and the report UI name; for account records they also
 * pick a fixed account type, which is fetched from the server. loadFields turns the save, edit,
 * submit, audit and unaudit actions on or off by the draft status shown in selectStates. Audit and
 * unaudit call the server and then reload the record through refreshCurPage, which runs that
 * status check again.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTPropertyChangeListener;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.OwnerMenuEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.NullUtils;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.EventListener;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class TaxDraftWFEditUI extends AbstractTaxDraftWFEditUI {
    private static final Logger logger = CoreUIObject.getLogger(TaxDraftWFEditUI.class);

    public TaxDraftWFEditUI() throws Exception {
        super();

    }

    String taxFlag = null;
    String recordFlag = null;
    AccountTypeInfo accountTypeInfo = null;
    TaxItemTypeInfo taxItemTypeInfo = null;
    RecordTypeEnum recordTypeEnum = null;
    OwnerMenuEnum ownerMenuEnum = null;
    String taxDraftRptUI = null;
    @Override
    public void onLoad() throws Exception {
        // An opener that passes no state gets EDIT, which loadFields checks before it adjusts save
        // and edit.
        if(this.getOprtState()== null)
            this.setOprtState(OprtState.EDIT);
        super.onLoad();
    }
    /**
     * 描述：整个界面数据加载完后加载
     */
    @Override
    protected void afterLoad() {
        // initVariable runs before super.afterLoad, so the tax type, record type and flags held in
        // fields are already set when the parent's afterLoad runs.
        initVariable();
        super.afterLoad();
    }

    @Override
    protected void setF7Filter() {

    }

    @Override
    protected void initControl() {
        super.initControl();

        // 编辑界面默认组织为原单据中的组织
        if(prmtCompanyOrgUnit.getValue()==null)
        {
            // Only an empty org selector takes the record's company, so a value already set by the
            // caller is kept.
            prmtCompanyOrgUnit.setValue(editData.getCompanyOrgUnit());
        }


        // Header fields are read-only here, so the record's identity, scope and periods cannot be
        // changed on this screen.
        number.setEnabled(false);
        name.setEnabled(false);

        prmtCompanyOrgUnit.setEnabled(false);
        prmtOrgTree.setEnabled(false);
        startDate.setEnabled(false);
        endDate.setEnabled(false);
        selectStates.setEnabled(false);

        prmtPeriod.setEnabled(false);
        selectDraftRecordType.setEnabled(false);
        prmtTaxType.setEnabled(false);
        prmtRelateAccount.setEnabled(false);
        prmtRelateNextAccount.setEnabled(false);
        //业务组,财务组织
        prmtOrgTree.setEnabled(false);
        //起始期间，终止期间
        prmtPeriodTo.setEnabled(false);
        prmtPeriodFrom.setEnabled(false);
        //备注
        discription.setEnabled(false);
        //期间类型
        subPeriodType.setEnabled(false);
        //单据范围
        prmtBillRange.setEnabled(false);
        // Add, save, copy, remove, edit and submit are hidden as both buttons and menu items,
        // leaving audit, unaudit and report viewing as this screen's actions.
        btnAddNew.setVisible(false);
        btnSave.setVisible(false);
        btnCopy.setVisible(false);
        btnRemove.setVisible(false);
        btnEdit.setVisible(false);
        btnSubmit.setVisible(false);
        menuItemEdit.setVisible(false);
        menuItemSubmit.setVisible(false);
        menuItemAddNew.setVisible(false);
        menuItemCopy.setVisible(false);
        menuItemRemove.setVisible(false);
        menuEdit.setVisible(false);

        // 控制检查结果列表界面打开的修改界面无审核按钮
        if(this.getUIContext() != null && this.getUIContext().get("Owner") != null
            && this.getUIContext().get("Owner").toString().contains(
                "com.dornemex.eas.tm.td.cloud.datamodel.client.ItemCheckResultListUI"))
        {
            // 按钮
            btnAudit.setVisible(false);
            // The owner is matched on a substring of its string form, so any owner whose text
            // contains that check-result list class name hides audit, unaudit and the biz menu.
            btnUnAudit.setVisible(false);
            // 菜单
            menuBiz.setVisible(false);
        }
    }

    /**
     * Reads the tax type, record type and owner menu from editData and maps them to flags. A null
     * simName or record type name becomes an empty string, and every match ignores case.
     */
    private void initVariable() {
        taxItemTypeInfo = editData.getTaxType();
        taxFlag = NullUtils.isNull2Empty(taxItemTypeInfo.getSimName());
        recordTypeEnum = editData.getRecordType();
        ownerMenuEnum = editData.getOwnerMenu();
        String recordType = NullUtils.isNull2Empty(recordTypeEnum.getName());
        // recordFlag stays empty when the record type name matches none of the branches below.
        recordFlag = "";
        if ("account".equalsIgnoreCase(recordType)) {
            recordFlag = "taxaccount";
            try {
                String pk = null;
                // Account records map each known tax flag to a fixed account type key, and that
                // key is then loaded from the server. A failed load goes to handleException, and
                // accountTypeInfo keeps its earlier value.
                if(taxFlag.equalsIgnoreCase("vat")) {
                    pk = "lVIAAAB1FKk9mKD1";
                } else if(taxFlag.equalsIgnoreCase("ct")) {
                    pk = "lVIAAAB1FKo9mKD1";
                } else if(taxFlag.equalsIgnoreCase("eit")) {
                    pk = "lVIAAAB1FKs9mKD1";
                } else if(taxFlag.equalsIgnoreCase("st")) {
                    pk = "s4EWmCbvRA667dckoB/BWj2YoPU=";
                } else if(taxFlag.equalsIgnoreCase("at")) {
                    pk = "y0IwQQL/QU+khfcOuJESPj2YoPU=";
                } else if(taxFlag.equalsIgnoreCase("ert")) {
                    pk = "nJREYCMKQxixsNoL09ZUjT2YoPU=";
                } else if(taxFlag.equalsIgnoreCase("ot")) {
                    pk = "f+XgrM5ZRGiwQ+P5ab4WLj2YoPU=";
                } else if(taxFlag.equalsIgnoreCase("land")) {
                    pk = "km27JnkseY/gUzA/qMDnRj2YoPU=";
                }
                accountTypeInfo = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK(pk));
            } catch (Exception e) {
                this.handleException(e);
            }
        } else if ("taxdeclare".equalsIgnoreCase(recordType)) {
            recordFlag = "taxdeclare";
        } else if ("taxdraftitem".equalsIgnoreCase(recordType) || "draftitem".equalsIgnoreCase(recordType)) {
            // Both taxdraftitem and draftitem map to the same flag.
            recordFlag = "taxdraftitem";

        } else if ("quarterlytaxdeclare".equalsIgnoreCase(recordType)) {
            // Example: a record type named QuarterlyTaxDeclare matches here ignoring case and sets
            // recordFlag to mouthtaxdeclare.
            recordFlag = "mouthtaxdeclare";
        } else if ("quarterlydraftitem".equalsIgnoreCase(recordType)) {
            recordFlag = "mouthdeclaredraft";
        } else if ("annualdraftitem".equalsIgnoreCase(recordType)) {
            recordFlag = "sumdeclaredraft";
        } else if ("annualtaxdeclare".equalsIgnoreCase(recordType)) {
            recordFlag = "sumtaxdeclare";
        }
    }

    @Override
    public void loadFields() {
        super.loadFields();
        // Save and edit are only adjusted in EDIT state; in VIEW they keep whatever enabled state
        // they had before.
        if (getOprtState().equals(OprtState.EDIT)) {
            // Example: status SAVE enables both save and edit, while SUBMIT enables edit but not
            // save.
            btnSave.setEnabled(selectStates.getSelectedItem().equals(DraftStatusEnum.SAVE));
            actionSave.setEnabled(selectStates.getSelectedItem().equals(DraftStatusEnum.SAVE));
            actionEdit.setEnabled(selectStates.getSelectedItem().equals(DraftStatusEnum.SUBMIT)||selectStates.getSelectedItem().equals(DraftStatusEnum.SAVE));            
        }

        // Submit, audit and unaudit are set in every state: submit and audit need SUBMIT, and
        // unaudit needs AUDIT, so an audited draft can only be unaudited. The audit and unaudit
        // buttons are made visible here whatever the owner is.
        actionSubmit.setEnabled(selectStates.getSelectedItem().equals(DraftStatusEnum.SUBMIT));
        // 导航审核按钮的显隐
        btnAudit.setVisible(true);
        actionAudit.setEnabled(selectStates.getSelectedItem().equals(DraftStatusEnum.SUBMIT));
        // 导航反审核按钮的显隐
        btnUnAudit.setVisible(true);
        actionUnAudit.setEnabled(selectStates.getSelectedItem().equals(DraftStatusEnum.AUDIT));
    }

    /**
     * *权限点
     */
    @Override
    protected String getPermissionItem(String actionType){
        // The permission key combines the action type with the tax short name and recordFlag, so
        // it depends on initVariable having run; before that, recordFlag is null.
        return TDPermissionUtil.getTaxDraftPermissionItem(actionType
                ,NullUtils.isNull2Empty(taxItemTypeInfo.getSimName())
                ,recordFlag
        );
    }

    @Override
    protected AccountTypeInfo getAccountTypeInfo() throws Exception {
        // Filled only for account records and null for every other record type.
        return this.accountTypeInfo;
    }

    @Override
    protected TaxItemTypeInfo getTaxTypeInfo() throws Exception {
        return this.taxItemTypeInfo;
    }

    /**
     * description: 返回底稿类型
     */
    @Override
    protected RecordTypeEnum getRecordType() {
        return this.recordTypeEnum;
    }



    @Override
    protected OwnerMenuEnum getOwnerMenu() {
        return this.ownerMenuEnum;
    }

    @Override
    protected String getTaxDraftRptUI() {
        // Recomputed from the current tax type and record type on each call, with empty strings
        // for null names, and passed to TDUtils to get the report UI name.
        String taxFlag = NullUtils.isNull2Empty(taxItemTypeInfo.getSimName());
        String recordType = NullUtils.isNull2Empty(recordTypeEnum.getName());
        return TDUtils.getTaxDraftRptUI(taxFlag,recordType);
    }

    @Override
    protected void initDataStatus() {
        super.initDataStatus();
    }

    /**
     * 获取表字段
     */
    @Override
    public SelectorItemCollection getSelectors() {
        SelectorItemCollection sic = new SelectorItemCollection();
        // The star takes the record's own fields. Each path below loads a related object in full,
        // including the company's account period type two levels down.
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("companyOrgUnit.*"));
        sic.add(new SelectorItemInfo("companyOrgUnit.accountPeriodType.*"));
        sic.add(new SelectorItemInfo("rptPeriod.*"));
        sic.add(new SelectorItemInfo("rptPeriodFrom.*"));
        sic.add(new SelectorItemInfo("rptPeriodTo.*"));
        sic.add(new SelectorItemInfo("relateRecord.*"));
        sic.add(new SelectorItemInfo("taxType.*"));
        sic.add(new SelectorItemInfo("relateAccount.*"));
        sic.add(new SelectorItemInfo("relateRecordAccount.*"));
        sic.add(new SelectorItemInfo("orgTree.*"));
        sic.add(new SelectorItemInfo("accountType.*"));
        sic.add(new SelectorItemInfo("entry.*"));
        return sic;
    }

    /**
     * output actionViewReport_actionPerformed method
     */
    @Override
    public void actionViewReport_actionPerformed(ActionEvent e) throws Exception {
        // The record is reloaded from the server with the report selectors instead of reusing
        // editData, and handed to the report as InitDataObject under the same Owner.
        IObjectPK pk = new ObjectUuidPK(editData.getId().toString());
        TaxDraftRecordInfo taxDraftRecordInfo = TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordInfo(pk,
                TDSelectorFactory.getTaxDraftRecordSelectors());
        UIContext uiContext = new UIContext(this.getUIContext().get("Owner"));
        uiContext.put("InitDataObject", taxDraftRecordInfo);
        // The report opens with this screen's current operation state, and its window is shown
        // later on the Swing event thread.
        final IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory").create(getTaxDraftRptUI(), uiContext,
                null, oprtState);
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                uiWindow.show();
            }
        });
    }

    @Override
    protected void afterSaveOrSubmit(com.dornemex.bos.dao.IObjectPK createdPk, boolean isSubmit) throws Exception {
        
    }

    /**
     * 审核
     */
    @Override
    public void actionAudit_actionPerformed(ActionEvent e) throws Exception {       
        // Checks the status shown on screen, not the one on the server. Any status other than
        // SUBMIT shows a warning, and abort ends the action before the audit call.
        if (!selectStates.getSelectedItem().equals(DraftStatusEnum.SUBMIT))
        {
            MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource",
                "statesNoSubmit"));
            SysUtil.abort();
        }

        TaxDraftRecordFactory.getRemoteInstance().audit(new ObjectUuidPK(editData.getId()));
        // Reloading brings back the new status, so loadFields disables audit and enables unaudit.
        refreshCurPage();
    }

    /**
     * 反审核
     */
    @Override
    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception
    {
        if (!selectStates.getSelectedItem().equals(DraftStatusEnum.AUDIT))
        {
            MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource",
                "statesNoAudit"));
            SysUtil.abort();
        }
        
        // Only AUDIT status reaches this call. Afterward the screen switches to VIEW before
        // reloading, so loadFields skips the EDIT-only save and edit settings.
        TaxDraftRecordFactory.getRemoteInstance().unAudit(new ObjectUuidPK(editData.getId()));
        // 界面切换为查看状态
        setOprtState(OprtState.VIEW);
        refreshCurPage();   
    }
    
    /**
     * 刷新当前界面
     * @throws Exception
     */
    protected void refreshCurPage() throws Exception
    {
        // An unsaved record has no id and nothing to reload, so the call then does nothing.
        if (editData.getId() != null)
        {
            setInnerLoadFields(true);
            // Table property-change listeners are taken out while the reloaded value is loaded, so
            // filling the tables does not fire them. They are put back afterward from the same map
            // they were removed into.
            Map<KDTable, EventListener[]> allTableListeners = removeAllTableListener(KDTPropertyChangeListener.class);
            IObjectPK iObjectPk = new ObjectUuidPK(this.editData.getId());
            IObjectValue iObjectValue = getValue(iObjectPk);
            this.setDataObject(iObjectValue);
            loadFields();
            restoreAllTableListener(KDTPropertyChangeListener.class, allTableListeners);
            // Dependent table listeners are reset last, after the general listeners are back in
            // place.
            reSetDepTbListeners();
        }
    }
}
