/*
 * Builds the shared parts of a tree-and-table list screen: sixteen named actions, four toolbar
 * buttons, four menu items, an include-children check box and the column setup of tblMain. The
 * constructor runs the superclass setup, then jbInit to create, register and bind every action and
 * control, then initUIP. Each action is an inner ItemAction whose actionPerformed forwards to a
 * matching actionX_actionPerformed hook on the outer screen and sends any exception to
 * handUIException. The hooks do nothing at this level, so a subclass gives an action its behavior
 * by overriding the hook. Captions come from a resource bundle named after this class, and the two
 * layout methods place the tree, the table, the check box and the buttons.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDSplitPane;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.TreeDetailListUI;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxDraftListUI (list): the controls, actions and event hooks the screen uses,
 * on top of TreeDetailListUI.
 */
public abstract class AbstractTaxDraftListUI extends TreeDetailListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxDraftListUI.class);
    /**
     * Toolbar buttons: jbInit binds each to its action, and initUIToolBarLayout appends them after
     * the inherited toolbar items.
     */
    protected KDWorkButton btnBatchTakeData;
    protected KDWorkButton btnConfirmDeclare;
    protected KDWorkButton btnExportReport;
    protected KDWorkButton btnGenVoucher;
    /**
     * Sits alone in the panel along the north edge, with its caption taken from the bundle key
     * chkIncludeChild.text.
     */
    protected KDCheckBox chkIncludeChild;
    /**
     * Menu items created and named in jbInit; menuItemBatchCopy takes its caption and behavior
     * from actionBatchCopy, and the other three only get a caption from the bundle.
     */
    protected KDMenuItem menuCancelConfirmDeclare;
    protected KDMenuItem menuItemBatchCopy;
    protected KDMenuItem menuItemBatchImport;
    protected KDMenuItem menuItemBatchTD;
    /**
     * Each action field is null until jbInit runs; these = null initializers run after super()
     * returns, so anything stored here during the superclass constructor is reset before jbInit
     * assigns the real instances.
     */
    protected ActionGenVoucher actionGenVoucher = null;
    protected ActionConfirmDeclare actionConfirmDeclare = null;
    protected ActionCancelConfirmDeclare actionCancelConfirmDeclare = null;
    protected ActionEditHead actionEditHead = null;
    protected ActionAudit actionAudit = null;
    protected ActionUnAudit actionUnAudit = null;
    protected ActionBatchTakeData actionBatchTakeData = null;
    protected ActionBatchCalc actionBatchCalc = null;
    protected ActionBatchSave actionBatchSave = null;
    protected ActionExportReport actionExportReport = null;
    protected ActionImportReport actionImportReport = null;
    protected ActionBatchCopy actionBatchCopy = null;
    protected ActionCheckResult actionCheckResult = null;
    protected ActionDirectDeclare actionDirectDeclare = null;
    protected ActionSyncTeState actionSyncTeState = null;
    protected ActionModifyStatus actionModifyStatus = null;

    /**
     * The order is required: jbInit uses the inherited tblMain and getActionManager(), so it must
     * follow super(), and initUIP runs only once every action and control exists.
     */
    public AbstractTaxDraftListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must come before any action is built, because every Action* constructor reads its
        // caption through resHelper; building an action first would not read from this class's
        // bundle.
        this.resHelper = new ResourceBundleHelper(AbstractTaxDraftListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Each action gets this screen as its IUIObject and is registered under a name equal to
        // its field name, for example actionGenVoucher under "actionGenVoucher"; the same pattern
        // repeats for all sixteen.
        this.actionGenVoucher = new ActionGenVoucher(this);
        getActionManager().registerAction("actionGenVoucher", actionGenVoucher);
        this.actionConfirmDeclare = new ActionConfirmDeclare(this);
        getActionManager().registerAction("actionConfirmDeclare", actionConfirmDeclare);
        this.actionCancelConfirmDeclare = new ActionCancelConfirmDeclare(this);
        getActionManager().registerAction("actionCancelConfirmDeclare", actionCancelConfirmDeclare);
        this.actionEditHead = new ActionEditHead(this);
        getActionManager().registerAction("actionEditHead", actionEditHead);
        this.actionAudit = new ActionAudit(this);
        getActionManager().registerAction("actionAudit", actionAudit);
        this.actionUnAudit = new ActionUnAudit(this);
        getActionManager().registerAction("actionUnAudit", actionUnAudit);
        this.actionBatchTakeData = new ActionBatchTakeData(this);
        getActionManager().registerAction("actionBatchTakeData", actionBatchTakeData);
        this.actionBatchCalc = new ActionBatchCalc(this);
        getActionManager().registerAction("actionBatchCalc", actionBatchCalc);
        this.actionBatchSave = new ActionBatchSave(this);
        getActionManager().registerAction("actionBatchSave", actionBatchSave);
        this.actionExportReport = new ActionExportReport(this);
        getActionManager().registerAction("actionExportReport", actionExportReport);
        this.actionImportReport = new ActionImportReport(this);
        getActionManager().registerAction("actionImportReport", actionImportReport);
        this.actionBatchCopy = new ActionBatchCopy(this);
        getActionManager().registerAction("actionBatchCopy", actionBatchCopy);
        this.actionCheckResult = new ActionCheckResult(this);
        getActionManager().registerAction("actionCheckResult", actionCheckResult);
        this.actionDirectDeclare = new ActionDirectDeclare(this);
        getActionManager().registerAction("actionDirectDeclare", actionDirectDeclare);
        this.actionSyncTeState = new ActionSyncTeState(this);
        getActionManager().registerAction("actionSyncTeState", actionSyncTeState);
        this.actionModifyStatus = new ActionModifyStatus(this);
        getActionManager().registerAction("actionModifyStatus", actionModifyStatus);
        // Controls are created and named before anything is bound to them; each name matches its
        // field name.
        this.btnBatchTakeData = new KDWorkButton();
        this.btnBatchTakeData.setName("btnBatchTakeData");
        this.btnConfirmDeclare = new KDWorkButton();
        this.btnConfirmDeclare.setName("btnConfirmDeclare");
        this.btnExportReport = new KDWorkButton();
        this.btnExportReport.setName("btnExportReport");
        this.btnGenVoucher = new KDWorkButton();
        this.btnGenVoucher.setName("btnGenVoucher");
        this.chkIncludeChild = new KDCheckBox();
        this.chkIncludeChild.setName("chkIncludeChild");
        this.menuCancelConfirmDeclare = new KDMenuItem();
        this.menuCancelConfirmDeclare.setName("menuCancelConfirmDeclare");
        this.menuItemBatchCopy = new KDMenuItem();
        this.menuItemBatchCopy.setName("menuItemBatchCopy");
        this.menuItemBatchImport = new KDMenuItem();
        this.menuItemBatchImport.setName("menuItemBatchImport");
        this.menuItemBatchTD = new KDMenuItem();
        this.menuItemBatchTD.setName("menuItemBatchTD");
        // The actions already exist at this point, so each binding gets a live action, and
        // pressing the button runs that action's actionPerformed.
        this.btnBatchTakeData.setAction(actionBatchTakeData);
        this.btnConfirmDeclare.setAction(actionConfirmDeclare);
        this.btnExportReport.setAction(actionExportReport);
        this.btnGenVoucher.setAction(actionGenVoucher);
        this.menuItemBatchCopy.setAction(actionBatchCopy);
        // Controls without an action get their text straight from the bundle, keyed by the
        // control's name plus .text.
        this.chkIncludeChild.setText(resHelper.getString("chkIncludeChild.text"));
        this.menuCancelConfirmDeclare.setText(resHelper.getString("menuCancelConfirmDeclare.text"));
        this.menuItemBatchImport.setText(resHelper.getString("menuItemBatchImport.text"));
        this.menuItemBatchTD.setText(resHelper.getString("menuItemBatchTD.text"));
        // Adds one column per entry of TBLMAIN_COLUMNS in array order, keyed by the entry, so the
        // table ends with 24 columns from id to auditTime. The static arrays are set when the
        // class is initialized, before any constructor runs, so their place further down in the
        // class does not matter.
        for (String key : TBLMAIN_COLUMNS) this.tblMain.addColumn().setKey(key);
        // Walks TBLMAIN_QUERY_COLUMNS two entries at a time: i=0 gives column company.id the field
        // companyOrgUnit.id, i=2 and i=4 do the same for number and name, and i=6 gives auditor
        // the field auditor.name. The array must keep an even length, or reading i + 1 on the last
        // pass throws ArrayIndexOutOfBoundsException, and each even entry is one of the keys added
        // by the loop above.
        for (int i = 0; i < TBLMAIN_QUERY_COLUMNS.length; i += 2) this.tblMain.getColumn(TBLMAIN_QUERY_COLUMNS[i]).setFieldName(TBLMAIN_QUERY_COLUMNS[i + 1]);
        // Hides company.id from view; the column is found by its key, so this step has to follow
        // the column loop.
        this.tblMain.getColumn("company.id").getStyleAttributes().setHided(true);
        this.registerBindings();
    }

    /** tblMain's columns: the fields of the draft query. */
    private static final String[] TBLMAIN_COLUMNS = {
        "id", "number", "name", "company.id", "company.number", "company.name", "taxType.name", "rptPeriod.number",
        "rptPeriodFrom", "rptPeriodTo", "recordType", "draftStatus", "relateAccount.number", "relateAccount.name",
        "isVoucher", "voucherNumber", "payAmount", "srcSystem", "creator.name", "createTime", "lastUpdateUser.name",
        "lastUpdateTime", "auditor", "auditTime" };
    /** The query's names of the columns the screens read (key, then the draft's field it shows). */
    private static final String[] TBLMAIN_QUERY_COLUMNS = {
        "company.id", "companyOrgUnit.id", "company.number", "companyOrgUnit.number", "company.name", "companyOrgUnit.name",
        "auditor", "auditor.name" };

    public void initUIContentLayout()
    {
        // Border layout with no gaps, placed at (10, 10) with a size of 1013 by 629.
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // Horizontal split: the inherited treeView on the left and tblMain in a scroll pane on the
        // right, with the divider 240 pixels from the left edge.
        KDSplitPane pnlMainSplit = new KDSplitPane(KDSplitPane.HORIZONTAL_SPLIT, treeView, new KDScrollPane(tblMain));
        pnlMainSplit.setDividerLocation(240);
        this.add(pnlMainSplit, BorderLayout.CENTER);
        // The extra panel lays its controls out left to right from the left edge and takes the
        // north edge above the split pane.
        KDPanel pnlExtra = new KDPanel();
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        chkIncludeChild.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(chkIncludeChild);
        this.add(pnlExtra, BorderLayout.NORTH);
    }

    public void initUIToolBarLayout()
    {
        // Calls super first, so the inherited items come first and the four buttons follow in this
        // order: take data, confirm declare, export report, voucher.
        super.initUIToolBarLayout();
        this.toolBar.add(btnBatchTakeData);
        this.toolBar.add(btnConfirmDeclare);
        this.toolBar.add(btnExportReport);
        this.toolBar.add(btnGenVoucher);
    }

    private void registerBindings()
    {
    }

    /**
     * Returns the handler's class name only as a string; nothing here loads or checks it, so
     * renaming that class means changing this text by hand.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.app.TaxDraftListUIHandler";
    }

    /**
     * Called by ActionGenVoucher.actionPerformed; it does nothing here, so overriding it is how
     * the voucher button gets behavior, and anything it throws is caught by the wrapper and passed
     * to handUIException.
     */
    public void actionGenVoucher_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Reached from btnConfirmDeclare through actionConfirmDeclare.
     */
    public void actionConfirmDeclare_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Reached through the registered actionCancelConfirmDeclare; no control in this class is bound
     * to it.
     */
    public void actionCancelConfirmDeclare_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionEditHead_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionAudit_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Reached from btnBatchTakeData, the first of the four toolbar buttons this class appends.
     */
    public void actionBatchTakeData_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionBatchCalc_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionBatchSave_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Reached from btnExportReport through actionExportReport.
     */
    public void actionExportReport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionImportReport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Reached from menuItemBatchCopy, the only menu item bound to an action here.
     */
    public void actionBatchCopy_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionCheckResult_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionDirectDeclare_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionSyncTeState_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Last of the sixteen hooks; like the others it may throw, because its wrapper catches
     * Exception.
     */
    public void actionModifyStatus_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // The key pairs this package with the name TaxDraftListUI, not with this abstract class.
        return new MetaDataPK("com.dornemex.eas.tm.td.client", "TaxDraftListUI");
    }

    /**
     * Inner class, so each instance belongs to an enclosing screen: the resHelper and
     * handUIException used below are that screen's.
     */
    protected class ActionGenVoucher extends ItemAction
    {
        public ActionGenVoucher()
        {
            // Passes a null IUIObject; the caption is still read through the enclosing screen's
            // resHelper, so that screen's jbInit must already have set it.
            this(null);
        }

        public ActionGenVoucher(IUIObject uiObject)
        {
            super(uiObject);
            // The bundle key is the class name plus .NAME, here ActionGenVoucher.NAME, and it is
            // stored as the action's name.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionGenVoucher.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Catches Exception only, so the hook's checked exceptions stop here while an Error
            // still propagates to the caller.
            try {
                AbstractTaxDraftListUI.this.actionGenVoucher_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same forwarding pattern as ActionGenVoucher; jbInit binds it to btnConfirmDeclare.
     */
    protected class ActionConfirmDeclare extends ItemAction
    {
        public ActionConfirmDeclare()
        {
            this(null);
        }

        public ActionConfirmDeclare(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionConfirmDeclare.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxDraftListUI.this.actionConfirmDeclare_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Registered as actionCancelConfirmDeclare; menuCancelConfirmDeclare only gets a caption and
     * is not bound to it.
     */
    protected class ActionCancelConfirmDeclare extends ItemAction
    {
        public ActionCancelConfirmDeclare()
        {
            this(null);
        }

        public ActionCancelConfirmDeclare(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCancelConfirmDeclare.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxDraftListUI.this.actionCancelConfirmDeclare_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Registered as actionEditHead and bound to no control in this class.
     */
    protected class ActionEditHead extends ItemAction
    {
        public ActionEditHead()
        {
            this(null);
        }

        public ActionEditHead(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionEditHead.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxDraftListUI.this.actionEditHead_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionAudit extends ItemAction
    {
        public ActionAudit()
        {
            this(null);
        }

        public ActionAudit(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAudit.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxDraftListUI.this.actionAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionUnAudit extends ItemAction
    {
        public ActionUnAudit()
        {
            this(null);
        }

        public ActionUnAudit(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionUnAudit.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxDraftListUI.this.actionUnAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Bound to btnBatchTakeData, so that button's presses end in
     * actionBatchTakeData_actionPerformed.
     */
    protected class ActionBatchTakeData extends ItemAction
    {
        public ActionBatchTakeData()
        {
            this(null);
        }

        public ActionBatchTakeData(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionBatchTakeData.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxDraftListUI.this.actionBatchTakeData_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionBatchCalc extends ItemAction
    {
        public ActionBatchCalc()
        {
            this(null);
        }

        public ActionBatchCalc(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionBatchCalc.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxDraftListUI.this.actionBatchCalc_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionBatchSave extends ItemAction
    {
        public ActionBatchSave()
        {
            this(null);
        }

        public ActionBatchSave(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionBatchSave.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxDraftListUI.this.actionBatchSave_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Bound to btnExportReport; its caption comes from ActionExportReport.NAME.
     */
    protected class ActionExportReport extends ItemAction
    {
        public ActionExportReport()
        {
            this(null);
        }

        public ActionExportReport(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionExportReport.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxDraftListUI.this.actionExportReport_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionImportReport extends ItemAction
    {
        public ActionImportReport()
        {
            this(null);
        }

        public ActionImportReport(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionImportReport.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxDraftListUI.this.actionImportReport_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Bound to menuItemBatchCopy, which takes this action's caption.
     */
    protected class ActionBatchCopy extends ItemAction
    {
        public ActionBatchCopy()
        {
            this(null);
        }

        public ActionBatchCopy(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionBatchCopy.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxDraftListUI.this.actionBatchCopy_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionCheckResult extends ItemAction
    {
        public ActionCheckResult()
        {
            this(null);
        }

        public ActionCheckResult(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCheckResult.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxDraftListUI.this.actionCheckResult_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionDirectDeclare extends ItemAction
    {
        public ActionDirectDeclare()
        {
            this(null);
        }

        public ActionDirectDeclare(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDirectDeclare.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxDraftListUI.this.actionDirectDeclare_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionSyncTeState extends ItemAction
    {
        public ActionSyncTeState()
        {
            this(null);
        }

        public ActionSyncTeState(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionSyncTeState.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxDraftListUI.this.actionSyncTeState_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Last action registered in jbInit; its caption key is ActionModifyStatus.NAME.
     */
    protected class ActionModifyStatus extends ItemAction
    {
        public ActionModifyStatus()
        {
            this(null);
        }

        public ActionModifyStatus(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionModifyStatus.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxDraftListUI.this.actionModifyStatus_actionPerformed(e);
            } catch (Exception exc) {
                // Hands the failure to the screen's handler instead of letting it leave
                // actionPerformed.
                handUIException(exc);
            }
        }
    }
}
