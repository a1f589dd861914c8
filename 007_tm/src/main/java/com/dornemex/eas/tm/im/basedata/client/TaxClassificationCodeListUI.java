/*
 * List view pairing a tree of tax classification codes with a table of matching rows. Choosing a
 * tree node rebuilds the main query filter, with no filter for the root and a long-number prefix
 * for other nodes, then clears the table for a fresh fill. Import and export both go through a
 * DatataskCaller with the solution "taxClassificationCode", in mode 0 and mode 1. Removal checks
 * permission, asks for confirmation, then runs a background worker. That worker calls batchDelete
 * remotely, updates a progress value that refreshProgress reads, and shows the result and
 * refreshes the table on the event thread. The control unit id captured in the constructor is
 * passed to the helper checks for add, edit and remove.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.framework.client.tree.KDTreeNode;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.client.MySwingWork;
import com.dornemex.eas.tm.im.client.MyThreadPool;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.client.DatataskCaller;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultTreeModel;

import org.apache.log4j.Logger;

public class TaxClassificationCodeListUI extends AbstractTaxClassificationCodeListUI implements
        IPermSupport4ListUI {
    private static final Logger logger = CoreUIObject
            .getLogger(TaxClassificationCodeListUI.class);
    private ListUIHelper uiHelper = null;
    /**
     * Set once in the constructor and not updated afterwards, so all helper checks use the control
     * unit current when the list was opened.
     */
    private String currentCUID;
    /**
     * Number format applied to the taxRate column in onLoad; it allows up to ten fraction digits,
     * each marked optional with #.
     */
    public static final String strTakeOutZeroFormat = "%{0.##########}f";
    /**
     * Progress value written by the worker thread (0, then 10, then 100) and read by
     * refreshProgress.
     */
    private int invoicePercent = 0;

    private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true, true);

    protected QuickFilteringSupportItems getQuickFilteringSupport() {
        return this.qfsi;
    }

    public TaxClassificationCodeListUI() throws Exception {
        super();
        uiHelper = new ListUIHelper(this);
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }

    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
        this.uiHelper.checkCanAddnew(currentCUID);
        super.actionAddNew_actionPerformed(e);
    }

    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        // checkSelected runs first so the helper receives the key of an actually selected row.
        checkSelected();
        this.uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
        super.actionEdit_actionPerformed(e);
    }

    public void storeFields() {
        super.storeFields();
    }

    protected void treeMain_valueChanged(TreeSelectionEvent e) throws Exception {
        tblMainRefresh();
    }

    /**
     * 树节点选择事件触发后，刷新右边列表
     * 
     */
    private void tblMainRefresh() {
        // An empty filter adds no condition, so it is kept for the root node, for no selection,
        // and for a failed parse below.
        FilterInfo filterInfo = new FilterInfo();
        if (getSelectedTreeNode() != null && getSelectedTreeNode().getUserObject() != null) {
            // The root is recognised by its text matching the resource name that initTree also
            // uses for the root node.
            if (getSelectedTreeNode().getText().equals(getRootName())) {

                this.mainQuery.setFilter(filterInfo);
                this.setTheFirstFillData(true);
                this.tblMain.repaint();
                this.tblMain.removeRows();
            }
            else if (this.getSelectedTreeNode() != null) {
                TaxClassificationCodeInfo tcc = (TaxClassificationCodeInfo) getSelectedTreeNode()
                        .getUserObject();
                try {
                    // Prefix match on longnumber selects the node and everything below it, e.g.
                    // long number "0102" matches "0102" and "010203" but not "0103".
                    filterInfo = new FilterInfo("longnumber like '" + tcc.getLongNumber() + "%'");
                } catch (ParserException e) {
                    handUIException(e);
                }

                this.mainQuery.setFilter(filterInfo);
            }
            // Marks the table for a fresh first fill and drops the current rows, so rows filtered
            // for the previous node do not stay visible.
            this.setTheFirstFillData(true);
            this.tblMain.repaint();
            this.tblMain.removeRows();
        }
        else {
            this.mainQuery.setFilter(filterInfo);
            this.setTheFirstFillData(true);
            this.tblMain.repaint();
            this.tblMain.removeRows();
        }
    }

    protected int getTreeInitialLevel() {
        return 6;
    }

    protected void initTree() throws Exception {
        // Installs a root node built from getRootObject before the base class builds the tree, so
        // the loaded codes hang under that root.
        if (getRootName() != null) {
            KDTreeNode root = new KDTreeNode(getRootObject());

            DefaultTreeModel model = (DefaultTreeModel) this.treeMain.getModel();
            model.setRoot(root);
        }
        super.initTree();
    }

    protected String getRootName() {
        return EASResource.getString("com.dornemex.eas.tm.im.BaseDataResource",
                "TaxClassificationCode");
    }

    protected String getEditUIName() {
        return "com.dornemex.eas.tm.im.basedata.client.TaxClassificationCodeEditUI";
    }

    protected ITreeBase getTreeInterface() throws Exception {
        return TaxClassificationCodeFactory.getRemoteInstance();
    }

    public void actionImportData_actionPerformed(ActionEvent e) throws Exception {
        DatataskCaller task = new DatataskCaller();
        task.setParentComponent(this);
        task.setMainOrgContext(this.getMainOrgContext());
        if (getImportParam() != null) {
            // Mode 0 is import here, while actionExportData passes 1.
            task.invoke(getImportParam(), 0);
        }

        // Only when the import dialog was not cancelled are importComplete called on the server,
        // the tree rebuilt and the table refreshed.
        if (!task.isCanceld()) {
            TaxClassificationCodeFactory.getRemoteInstance().importComplete();
            initTree();
            tblMainRefresh();
        }
    }

    /**
     * Import needs only the solution name; the export parameter adds mode, alias and filter.
     */
    protected ArrayList getImportParam() {
        DatataskParameter param = new DatataskParameter();
        String solutionName = "taxClassificationCode";
        param.solutionName = solutionName;
        ArrayList paramList = new ArrayList();
        paramList.add(param);
        return paramList;
    }

    public void actionExportData_actionPerformed(ActionEvent e) throws Exception {
        ArrayList para = this.getExportParam();
        // A null or empty parameter list ends the export with a FrameWorkException instead of
        // opening the data task.
        if (para != null && para.size() > 0) {
            DatataskCaller task = new DatataskCaller();
            task.setParentComponent(this);
            task.setMainOrgContext(this.getMainOrgContext());
            task.invoke(para, 1);
        }
        else {
            throw new FrameWorkException(FrameWorkException.EXPORTDATAPARANULL);
        }
    }

    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        List ids = new ArrayList();
        ids.add(getSelectedIdValues());
        // The permission check runs before the confirmation dialog; a throw from it ends the
        // action with nothing deleted.
        this.uiHelper.checkCanRemove(currentCUID, ids);
        if (!confirmRemove()) {
            return;
        }
        // Deletion runs off the event thread, so this method returns while the worker is still
        // running.
        this.doInDeamon(e);

    }

    /**
     * Resets progress, then builds a monitor titled by the DeleteAction resource whose worker runs
     * removeCode. finished stops the timer and disposes of the monitor and the progress dialog,
     * and the pool's background-run button is disabled while the task is registered.
     */
    private void doInDeamon(ActionEvent e) {
        this.invoicePercent = 0;
        String parentTxt = IMUtils
                .getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "DeleteAction",
                        IMUtils.getLocale());
        final MonitorInfo info = new MonitorInfo(parentTxt, null, this, true);

        MySwingWork worker = new MySwingWork() {
            public Object construct() {
                // Exceptions and other Throwables are both passed to handUIException, and
                // construct always returns null.
                try {
                    TaxClassificationCodeListUI.this.removeCode();
                } catch (Exception ex) {
                    TaxClassificationCodeListUI.this.handUIException(ex);
                } catch (Throwable ex) {
                    TaxClassificationCodeListUI.this.handUIException(ex);
                }
                return null;
            }

            public void finished() {
                timerStop();
                MyThreadPool.destroyMonitor(info);
                MyThreadPool.destroyPorgressDialog();
            }

            public void refreshProgress() {
                MyThreadPool.refreshProgress(TaxClassificationCodeListUI.this.invoicePercent);
            }
        };
        info.setWorker(worker);
        MyThreadPool.getInstance();
        MyThreadPool.addActionThread(info);
        MyThreadPool.setBackgroundRunButtonEnabled(false);
    }

    /**
     * Progress jumps from 10 to 100 around the single remote call, with no steps in between.
     */
    private void removeCode() throws Exception {
        this.invoicePercent = 10;
        ArrayList result = TaxClassificationCodeFactory.getRemoteInstance()
                .batchDelete(getSelectedIdValues());
        this.invoicePercent = 100;
        String error = "";
        String errorDetail = "";
        // An empty result list means every selected code was deleted; otherwise
        // IMUtils.buildErrorMsg turns the returned entries into the detail text.
        if (result.isEmpty()) {
            error = EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource",
                    "REMOVE_SUCCESS");
        }
        else {
            error = EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource",
                    "REMOVE_ERROR");
            errorDetail = IMUtils.buildErrorMsg(result);
        }
        // Final copies so the anonymous Runnable can read the chosen messages.
        final String msg = error, detail = errorDetail;
        // The message and then the list refresh run on the event thread; the worker's construct
        // waits for both.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                MsgBox.showDetailAndOK(null, msg, detail, 1);
                tblMainRefresh();
            }
        });
    }

    /**
     * Export uses mode 1 and the root name as alias. Selected ids take priority over the current
     * query filter: with rows A and B selected, only A and B are exported, and with nothing
     * selected the tree-node filter is reused. If neither applies, or building the filter throws,
     * the parameter carries no filter entry.
     */
    protected ArrayList getExportParam() {
        DatataskParameter param = new DatataskParameter();
        String solutionName = "taxClassificationCode";

        param.solutionName = solutionName;
        param.datataskMode = 1;
        param.alias = getRootName();

        param.varList = new ArrayList();
        Hashtable hashtable = new Hashtable();
        // The HashSet removes repeated ids before they go into the INCLUDE condition.
        Set selectIds = new HashSet(getSelectedIdValues());
        try {
            if (selectIds.size() > 0) {

                FilterInfo filter = new FilterInfo();

                filter.getFilterItems().add(
                        new FilterItemInfo("id", selectIds, CompareType.INCLUDE));
                hashtable.put("filter", filter);
            }
            else if (this.mainQuery != null) {

                hashtable.put("filter", this.mainQuery.getFilter());
            }
        } catch (Exception e) {
        }
        param.setContextParam(hashtable);
        ArrayList paramList = new ArrayList();
        paramList.add(param);
        return paramList;
    }

    protected OrgType getMainBizOrgType() {
        return OrgType.ControlUnit;
    }

    /**
     * Resolves the organisation used for a permission check on an action. For actions other than
     * add-new with a selected row, it reads that record remotely and uses its CU. Otherwise it
     * uses the control unit in the main org context, and only then the base class result. A failed
     * read is reported and falls through to the later choices.
     */
    protected com.dornemex.bos.dao.IObjectPK getOrgPK(ItemAction actionType) {
        IObjectPK orgPK = null;
        if (isSupportedBatchActions()) {
            TaxClassificationCodeInfo info = null;
            try {
                // Add-new has no existing record to read, so it goes straight to the org context.
                if (!StringUtils.isEmpty(getSelectedKeyValue()) && !uiHelper.isAddNew(actionType)) {
                    info = TaxClassificationCodeFactory.getRemoteInstance()
                            .getTaxClassificationCodeInfo(new ObjectUuidPK(getSelectedKeyValue()));
                    if (info != null && info.getCU() != null) {
                        orgPK = new ObjectUuidPK(info.getCU().getId().toString());
                    }
                }
            } catch (Exception e) {
                handUIException(e);
            }
            if (orgPK != null) {
                return orgPK;
            }
        }
        if (this.getMainOrgContext() != null
                && this.getMainOrgContext().get(this.getMainBizOrgType()) != null) {
            orgPK = new ObjectUuidPK(
                    ((OrgUnitInfo) this.getMainOrgContext().get(this.getMainBizOrgType())).getId()
                            .toString());
            return orgPK;
        }
        return super.getOrgPK(actionType);
    }

    public boolean isSupportedBatchActions() {
        return true;
    }

    protected void initWorkButton() {
        // initPermActions is called after the base buttons are set up; an exception from it is
        // handled here rather than propagated.
        super.initWorkButton();
        try {
            initPermActions();
        } catch (Exception e) {
            handleException(e);
        }
    }

    public String getBizOrgProperty(OrgType objectOrgType) throws BOSException, EASBizException {
        return "CU";
    }

    protected FilterInfo getDefaultFilterForQuery() {
        // The helper supplies the default query filter, which limits rows to organisations the
        // user has permission for.
        return this.uiHelper.getHasPermissionOrgFilterForQuery();
    }

    public void initPermActions() throws BOSException, EASBizException {

    }

    public ICoreBase getPermInterface() throws Exception {
        return getBizInterface();
    }

    public void initPermMainOrgContext(String mainOrgID) throws Exception {
        // Delegates to the base UI's main org context setup with the given organisation id.
        initUIMainOrgContext(mainOrgID);

    }

    public void onLoad() throws Exception {
        super.onLoad();

        // Applies strTakeOutZeroFormat to the taxRate column once the base load has finished.
        this.tblMain.getColumn("taxRate").getStyleAttributes().setNumberFormat(strTakeOutZeroFormat);
    }

}
