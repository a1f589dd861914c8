/*
 * Builds the shared parts of a tree-and-table list screen for TaxOtherReportInfo records: nine
 * named actions, an export button, a move-tree button, an include-children check box, a
 * report-type prompt box and six menu items. The constructor runs the superclass setup, then
 * jbInit, then initUIP; jbInit sets the resource bundle first because every action constructor
 * reads its caption through it. Each action is an inner ItemAction that forwards to an empty
 * actionX_actionPerformed hook on the outer screen and sends exceptions to handUIException.
 * createNewData supplies a fresh TaxOtherReportInfo, and the layout puts the tree and table in a
 * split pane under a row of extra controls.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDSplitPane;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.TreeListUI;
import com.dornemex.eas.tm.td.TaxOtherReportInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxOtherReportListUI (list): the controls, actions and event hooks the screen uses,
 * on top of TreeListUI.
 */
public abstract class AbstractTaxOtherReportListUI extends TreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxOtherReportListUI.class);
    /**
     * The only control bound to an action here, actionExportReport; the other eight actions are
     * registered but attached to no control in this class.
     */
    protected KDWorkButton btnExportReport;
    /**
     * A plain button that only gets bundle text and no action; it comes first in the north panel.
     */
    protected KDButton btnMoveTree;
    protected KDCheckBox chkIncludeChild;
    /**
     * Six menu items that only get a name and a bundle caption; this class neither binds them to
     * actions nor adds them to a menu.
     */
    protected KDMenuItem menuItemGroupAddNew;
    protected KDMenuItem menuItemGroupEdit;
    protected KDMenuItem menuItemGroupMoveTree;
    protected KDMenuItem menuItemGroupRemove;
    protected KDMenuItem menuItemGroupView;
    protected KDMenuItem menuItemMoveTree;
    /**
     * Placed last in the north panel at 150 by 19; this class only creates and names it.
     */
    protected KDBizPromptBox prmtReportType;
    /**
     * Each action field is null until jbInit; these initializers run after super() returns, so
     * jbInit is where the real instances are assigned.
     */
    protected ActionEditHead actionEditHead = null;
    /**
     * The registered name actionSumbit, the hook actionSumbit_actionPerformed, the inner class and
     * the bundle key ActionSumbit.NAME all come from this one name, so a rename must touch all of
     * them together.
     */
    protected ActionSumbit actionSumbit = null;
    protected ActionAudit actionAudit = null;
    protected ActionUnAudit actionUnAudit = null;
    protected ActionBatchCalc actionBatchCalc = null;
    protected ActionGenVoucher actionGenVoucher = null;
    protected ActionBatchSave actionBatchSave = null;
    protected ActionExportReport actionExportReport = null;
    protected ActionImportReport actionImportReport = null;

    /**
     * jbInit needs the inherited action manager, so it follows super(), and initUIP runs only
     * after all controls exist.
     */
    public AbstractTaxOtherReportListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must precede the first action constructor, since each one reads its caption through
        // resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractTaxOtherReportListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Each action is registered under a name equal to its field name, for example
        // actionEditHead under "actionEditHead".
        this.actionEditHead = new ActionEditHead(this);
        getActionManager().registerAction("actionEditHead", actionEditHead);
        this.actionSumbit = new ActionSumbit(this);
        getActionManager().registerAction("actionSumbit", actionSumbit);
        this.actionAudit = new ActionAudit(this);
        getActionManager().registerAction("actionAudit", actionAudit);
        this.actionUnAudit = new ActionUnAudit(this);
        getActionManager().registerAction("actionUnAudit", actionUnAudit);
        this.actionBatchCalc = new ActionBatchCalc(this);
        getActionManager().registerAction("actionBatchCalc", actionBatchCalc);
        this.actionGenVoucher = new ActionGenVoucher(this);
        getActionManager().registerAction("actionGenVoucher", actionGenVoucher);
        this.actionBatchSave = new ActionBatchSave(this);
        getActionManager().registerAction("actionBatchSave", actionBatchSave);
        this.actionExportReport = new ActionExportReport(this);
        getActionManager().registerAction("actionExportReport", actionExportReport);
        this.actionImportReport = new ActionImportReport(this);
        getActionManager().registerAction("actionImportReport", actionImportReport);
        // Controls are created and named before any of them is bound or captioned.
        this.btnExportReport = new KDWorkButton();
        this.btnExportReport.setName("btnExportReport");
        this.btnMoveTree = new KDButton();
        this.btnMoveTree.setName("btnMoveTree");
        this.chkIncludeChild = new KDCheckBox();
        this.chkIncludeChild.setName("chkIncludeChild");
        this.menuItemGroupAddNew = new KDMenuItem();
        this.menuItemGroupAddNew.setName("menuItemGroupAddNew");
        this.menuItemGroupEdit = new KDMenuItem();
        this.menuItemGroupEdit.setName("menuItemGroupEdit");
        this.menuItemGroupMoveTree = new KDMenuItem();
        this.menuItemGroupMoveTree.setName("menuItemGroupMoveTree");
        this.menuItemGroupRemove = new KDMenuItem();
        this.menuItemGroupRemove.setName("menuItemGroupRemove");
        this.menuItemGroupView = new KDMenuItem();
        this.menuItemGroupView.setName("menuItemGroupView");
        this.menuItemMoveTree = new KDMenuItem();
        this.menuItemMoveTree.setName("menuItemMoveTree");
        this.prmtReportType = new KDBizPromptBox();
        this.prmtReportType.setName("prmtReportType");
        // The action already exists here, so the button gets a live action and its press runs
        // actionExportReport.
        this.btnExportReport.setAction(actionExportReport);
        // Captions for controls without an action come from the bundle key made of the control's
        // name plus .text.
        this.btnMoveTree.setText(resHelper.getString("btnMoveTree.text"));
        this.chkIncludeChild.setText(resHelper.getString("chkIncludeChild.text"));
        this.menuItemGroupAddNew.setText(resHelper.getString("menuItemGroupAddNew.text"));
        this.menuItemGroupEdit.setText(resHelper.getString("menuItemGroupEdit.text"));
        this.menuItemGroupMoveTree.setText(resHelper.getString("menuItemGroupMoveTree.text"));
        this.menuItemGroupRemove.setText(resHelper.getString("menuItemGroupRemove.text"));
        this.menuItemGroupView.setText(resHelper.getString("menuItemGroupView.text"));
        this.menuItemMoveTree.setText(resHelper.getString("menuItemMoveTree.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // Border layout with no gaps, placed at (10, 10) with a size of 1013 by 629.
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // The inherited treeView on the left and tblMain in a scroll pane on the right, with the
        // divider 240 pixels from the left edge.
        KDSplitPane pnlMainSplit = new KDSplitPane(KDSplitPane.HORIZONTAL_SPLIT, treeView, new KDScrollPane(tblMain));
        pnlMainSplit.setDividerLocation(240);
        this.add(pnlMainSplit, BorderLayout.CENTER);
        // Left-aligned row along the north edge holding, in order, btnMoveTree, chkIncludeChild
        // and prmtReportType, each at 150 by 19.
        KDPanel pnlExtra = new KDPanel();
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        btnMoveTree.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(btnMoveTree);
        chkIncludeChild.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(chkIncludeChild);
        prmtReportType.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(prmtReportType);
        this.add(pnlExtra, BorderLayout.NORTH);
    }

    public void initUIToolBarLayout()
    {
        // Calls super first, so the export button is added after all inherited toolbar items.
        super.initUIToolBarLayout();
        this.toolBar.add(btnExportReport);
    }

    private void registerBindings()
    {
    }

    protected IObjectValue createNewData()
    {
        // Returns a new, empty TaxOtherReportInfo on every call, so two new records never share
        // one instance.
        return new TaxOtherReportInfo();
    }

    public String getUIHandlerClassName()
    {
        // Returns the handler's class name as plain text that nothing here checks, so a rename has
        // to be copied here by hand.
        return "com.dornemex.eas.tm.td.app.TaxOtherReportListUIHandler";
    }

    /**
     * Does nothing here; overriding it is how actionEditHead gets its behavior, and its exceptions
     * go to handUIException through the wrapper.
     */
    public void actionEditHead_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Reached through the registered actionSumbit; bound to no control in this class.
     */
    public void actionSumbit_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionAudit_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionBatchCalc_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionGenVoucher_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionBatchSave_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Reached from btnExportReport, the one toolbar button this class adds.
     */
    public void actionExportReport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Reached only through the registered actionImportReport; like the other hooks it may throw,
     * since its wrapper catches Exception.
     */
    public void actionImportReport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Pairs this package with the name TaxOtherReportListUI, not with this abstract class.
        return new MetaDataPK("com.dornemex.eas.tm.td.client", "TaxOtherReportListUI");
    }

    /**
     * Inner class, so its caption lookup and exception handling use the enclosing screen's
     * resHelper and handUIException.
     */
    protected class ActionEditHead extends ItemAction
    {
        public ActionEditHead()
        {
            // Passes a null IUIObject, yet still needs an enclosing screen whose resHelper is
            // already set, because the caption is read from it.
            this(null);
        }

        public ActionEditHead(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionEditHead.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Catches Exception only: checked exceptions from the hook stop here, while an Error
            // still propagates.
            try {
                AbstractTaxOtherReportListUI.this.actionEditHead_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Caption key ActionSumbit.NAME; forwards to actionSumbit_actionPerformed in the same way as
     * the other actions.
     */
    protected class ActionSumbit extends ItemAction
    {
        public ActionSumbit()
        {
            this(null);
        }

        public ActionSumbit(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionSumbit.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxOtherReportListUI.this.actionSumbit_actionPerformed(e);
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
                AbstractTaxOtherReportListUI.this.actionAudit_actionPerformed(e);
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
                AbstractTaxOtherReportListUI.this.actionUnAudit_actionPerformed(e);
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
                AbstractTaxOtherReportListUI.this.actionBatchCalc_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionGenVoucher extends ItemAction
    {
        public ActionGenVoucher()
        {
            this(null);
        }

        public ActionGenVoucher(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionGenVoucher.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxOtherReportListUI.this.actionGenVoucher_actionPerformed(e);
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
                AbstractTaxOtherReportListUI.this.actionBatchSave_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Bound to btnExportReport in jbInit, so its caption is the one that button shows.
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
                AbstractTaxOtherReportListUI.this.actionExportReport_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Last action registered in jbInit; its caption key is ActionImportReport.NAME.
     */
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
                AbstractTaxOtherReportListUI.this.actionImportReport_actionPerformed(e);
            } catch (Exception exc) {
                // Passes the failure to the screen's handler instead of letting it escape
                // actionPerformed.
                handUIException(exc);
            }
        }
    }
}
