/*
 * Drives the list screen for export solution records and is the entry point to the export and
 * import dialogs. The edit, remove, export and import actions first ask the ListUIHelper whether
 * the user holds a given permission on the selected record's control unit, and return quietly if
 * not. Remove also refuses rows flagged as scheduled. Export passes the ids of the selected rows
 * to ExportSolutionToolsUI, while import opens ImportSolutionToolsUI; both then refresh the list.
 * onLoad sets up merged grouping columns before the base load and adds the two actions to the
 * table's context menu. getOrgPK works out which organization a permission check applies to.
 */
package com.dornemex.eas.tm.td.solutionmgr.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTMenuManager;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.ListUiHelper;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrFactory;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrInfo;
import com.dornemex.eas.tm.td.solutionmgr.tools.SolutionMgrActionUI;
import com.dornemex.eas.tm.td.solutionmgr.tools.SolutionMgrUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

public class ExportSolutionMgrListUI extends AbstractExportSolutionMgrListUI implements IPermSupport {
    private static final long serialVersionUID = 1L;

    /**
     * Built in the constructor from the toolbar, tblMain, the field names "number" and "FNumber"
     * and a key string, and held for the life of the screen.
     */
    private SolutionMgrActionUI solutionMgrActionUI = null;

    /**
     * Column key in tblMain whose cell holds the Boolean flag read by both scheduled checks.
     */
    private static final String COL_ISSCHEDULED = "isScheduled";

    private ListUIHelper uiHelper;

    public ExportSolutionMgrListUI() throws Exception {
        super();

        // Created after super() so the toolbar and tblMain it receives already exist.
        this.solutionMgrActionUI = new SolutionMgrActionUI(this, this.toolBar, this.tblMain, "number", "FNumber",
                "EXP_ExportSolutionMgr");

        // Wraps this list for the permission checks in each action, the add-new test in getOrgPK
        // and the default query filter.
        this.uiHelper = new ListUIHelper(this);

    }

    public void initUIToolBarLayout() {
        super.initUIToolBarLayout();
    }

    public void storeFields() {
        super.storeFields();
    }

    protected String getEditUIName() {
        return ExportSolutionMgrEditUI.class.getName();
    }

    protected ICoreBase getBizInterface() throws Exception {
        return ExportSolutionMgrFactory.getRemoteInstance();
    }

    /**
     * 屏蔽org过滤
     */
    protected boolean isIgnoreCUFilter() {
        // Returning true turns off the base control-unit filter, so which rows are visible comes
        // from getDefaultFilterForQuery.
        return true;
    }

    @Override
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        // Permission is checked with the update key against the selected record; on false the
        // method returns without calling super, so no edit window opens.
        if (!this.uiHelper.checkPermissionByBaseCU(this.getSelectedKeyValue(), "td_exportsolutionmgr_update")) {
            return;
        }
        super.actionEdit_actionPerformed(e);

    }

    @Override
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
        if (!this.uiHelper.checkPermissionByBaseCU(this.getSelectedKeyValue(), "td_exportsolutionmgr_delete")) {
            return;
        }
        // Runs after the permission check and before super; on a scheduled row it shows a message
        // and calls SysUtil.abort before the base removal.
        this.checkScheduledEnableRemove();
        super.actionRemove_actionPerformed(e);
    }

    /**
     * 描述：选择单据列表是否允许修改
     *
     * @throws Exception
     */
    protected void checkScheduledEnableEdit() throws Exception {

        // checkSelected runs first so that a row is selected before getSelectedRow is read.
        checkSelected();

        IRow row = KDTableUtil.getSelectedRow(this.tblMain);
        // The cell value is cast to Boolean and unboxed; a value of true shows
        // NotEditScheduledData and calls SysUtil.abort.
        boolean isScheduled = ((Boolean) row.getCell(ExportSolutionMgrListUI.COL_ISSCHEDULED).getValue()).booleanValue();
        if (isScheduled) {
            MsgBox.showInfo(SolutionMgrUtil.getResInfo("NotEditScheduledData"));
            SysUtil.abort();
        }

    }

    /**
     * 描述：选择单据列表是否允许删除
     *
     * @throws Exception
     */
    protected void checkScheduledEnableRemove() throws Exception {
        // 得到当前列表行对象
        checkSelected();
        IRow row = KDTableUtil.getSelectedRow(this.tblMain);
        // Same test as the edit check, but it shows the NotDelScheduledData message instead.
        Boolean isScheduled = ((Boolean) row.getCell(ExportSolutionMgrListUI.COL_ISSCHEDULED).getValue()).booleanValue();
        if (isScheduled.booleanValue()) {

            MsgBox.showInfo(SolutionMgrUtil.getResInfo("NotDelScheduledData"));

            SysUtil.abort();

        }
    }

    public void actionOpenSoluExpTools_actionPerformed(ActionEvent e) throws Exception {
        if (!this.uiHelper.checkPermissionByBaseCU(this.getSelectedKeyValue(), "td_exportsolutionmgr_export")) {
            return;
        }
        UIContext uiContext = new UIContext(this);
        // 获取选中的list单据ID
        List selectedIds = ListUiHelper.getSelectedIdValues(this.tblMain, "id", new ArrayList(), new ArrayList());
        uiContext.put("solutionIds", selectedIds);
        // The dialog is created through the factory class named in mode. The list refreshes after
        // show() returns, so changes made in the dialog appear.
        String mode = "com.dornemex.eas.base.uiframe.client.UIModelDialogFactory";
        IUIWindow uiWindow = null;
        uiWindow = UIFactory.createUIFactory(mode).create(ExportSolutionToolsUI.class.getName(), uiContext, null);
        uiWindow.show();
        this.actionRefresh_actionPerformed(e);
    }

    public void actionImportSoluData_actionPerformed(ActionEvent e) throws Exception {
        if (!this.uiHelper.checkPermissionByBaseCU(this.getSelectedKeyValue(), "td_exportsolutionmgr_import")) {
            return;
        }
        UIContext uiContext = new UIContext(this);
        // Passes "ALL_SCHEMA" under the key "--SchemaNumber:". Unlike export, no selected ids are
        // sent.
        uiContext.put("--SchemaNumber:", "ALL_SCHEMA");
        String mode = "com.dornemex.eas.base.uiframe.client.UIModelDialogFactory";
        IUIWindow uiWindow = null;
        uiWindow = UIFactory.createUIFactory(mode).create(ImportSolutionToolsUI.class.getName(), uiContext, null);
        uiWindow.show();
        // 刷新list单据
        this.actionRefresh_actionPerformed(e);
    }

    protected void initWorkButton() {
        super.initWorkButton();
        // The export and import buttons are enabled whatever the base work-button setup did.
        this.btnOpenExpTools.setEnabled(true);
        this.btnImportSoluData.setEnabled(true);
    }

    public void onLoad() throws Exception {
        // Grouping is configured on tblMain before super.onLoad, so it is in place when the base
        // load runs.
        this.setMergeColumn();
        super.onLoad();
        // 增加菜单
        KDTMenuManager menuManager = this.getMenuManager(this.tblMain);

        KDMenuItem item = new KDMenuItem();
        this.actionOpenSoluExpTools.setEnabled(true);
        this.actionOpenSoluExpTools.putValue("Name", SolutionMgrUtil.getResInfo("Name_Export"));
        item.setAction(this.actionOpenSoluExpTools);
        // The items go in at positions 1 and 2 of the table's context menu, so export sits just
        // above import. Their labels come from the resource keys Name_Export and Name_Import.
        menuManager.getMenu().add(item, 1);

        item = new KDMenuItem();
        this.actionImportSoluData.setEnabled(true);
        this.actionImportSoluData.putValue("Name", SolutionMgrUtil.getResInfo("Name_Import"));
        item.setAction(this.actionImportSoluData);
        menuManager.getMenu().add(item, 2);

        // 隐藏 test按钮
        this.actionTest.setVisible(false);

    }

    public String[] getMergeColumnKeys() {
        // Cells with equal adjacent values in these columns are merged. The keys must match
        // tblMain's column keys as spelled, including "defautCondition".
        String[] mergeColumnKeys = { "id", "number", "name", "mainTable", "remark", "defautCondition", "CU.name" };
        return mergeColumnKeys;
    }

    private void setMergeColumn() {
        String[] mergeColumnKeys = this.getMergeColumnKeys();
        // A null or empty key array leaves the table's grouping untouched.
        if ((mergeColumnKeys == null) || (mergeColumnKeys.length <= 0)) {
            return;
        }

        // checkParsed is called before columns are looked up by key. Grouping is then switched on
        // for the table as a whole, and each listed column is made groupable and mergeable.
        this.tblMain.checkParsed();
        this.tblMain.getGroupManager().setGroup(true);
        for (int i = 0; i < mergeColumnKeys.length; i++) {
            this.tblMain.getColumn(mergeColumnKeys[i]).setGroup(true);
            this.tblMain.getColumn(mergeColumnKeys[i]).setMergeable(true);
        }
    }

    @Override
    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
        // The record's business organization is its "CU" property, which is the same field
        // getOrgPK reads through info.getCU().
        return "CU";
    }

    @Override
    public ICoreBase getPermInterface() throws Exception {
        // Permission checks go through the same remote service the list uses.
        return this.getBizInterface();
    }

    /**
     * 
     * 描述：重写getOrgPK返回正确的组织PK
     *
     * @param action
     * @return
     */
    @Override
    protected IObjectPK getOrgPK(ItemAction action) {

        IObjectPK pk = null;

        // For any action except add-new, the record selected in the list is loaded by its id and
        // its CU id becomes the organization. Load errors go to handUIException and fall through
        // to the context fallback.
        if (this.isSupportedBatchActions() && !this.uiHelper.isAddNew(action)) {

            ExportSolutionMgrInfo info = null;

            try {

                if (!StringUtils.isEmpty(this.getSelectedKeyValue())) {

                    info = ExportSolutionMgrFactory.getRemoteInstance().getExportSolutionMgrInfo(
                            new ObjectUuidPK(this.getSelectedKeyValue()));

                    if ((info != null) && (info.getCU() != null)) {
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

        // Fallback: the ControlUnit entry of the main org context, since getMainBizOrgType returns
        // ControlUnit. If that is absent, the base implementation decides.
        if ((this.getMainOrgContext() != null) && (this.getMainOrgContext().get(this.getMainBizOrgType()) != null)) {

            pk = new ObjectUuidPK(((OrgUnitInfo) this.getMainOrgContext().get(this.getMainBizOrgType()))
                    .getId().toString());

            return pk;
        }

        return super.getOrgPK(action);
    }

    /**
     * LIST支持
     */
    public boolean isSupportedBatchActions() {
        // true makes getOrgPK take the selected-record branch for non-add actions.
        return true;
    }

    /**
     * 返回主业务组织类型
     *
     * @return
     */
    protected OrgType getMainBizOrgType() {
        return OrgType.ControlUnit;
    }

    @Override
    protected FilterInfo getDefaultFilterForQuery() {
        // 调用组织过滤的函数
        return this.uiHelper.getHasPermissionOrgFilterForQuery();
    }
}
