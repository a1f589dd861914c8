/*
 * Extends the income invoice list with a screen for full electronic invoices. Construction runs
 * IncomeInvoiceListUI's setup, then jbInit, then initUIP. jbInit loads this class's bundle and
 * builds eleven ItemActions, each registered with the action manager under its field name. It then
 * creates the buttons, the tab combo box and the menu items, binds btnAcceptInv to actionAcceptInv
 * and appends the TBLMAIN_COLUMNS keys to the inherited tblMain. Each action's actionPerformed
 * calls the matching action..._actionPerformed hook and passes any exception to handUIException,
 * so all list commands share one error path.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDLayout;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.xml.impl.MapStateManager;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.framework.query.QuickFilteringSupportManager;
import com.dornemex.eas.scm.common.client.ISCMFilter;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.InvoiceTypeTabEnum;
import com.dornemex.eas.tm.common.invoicePool.TMSourceType;
import com.dornemex.eas.tm.im.IncomeInvoiceActionEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.client.comp.PwyInvoiceHelper;
import com.dornemex.eas.tm.im.common.IMCommonProcessor;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.InvoiceHelperParam;
import com.dornemex.eas.tm.im.util.ExplorerUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.rim.RIMUtil;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.client.DatataskCaller;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;

public abstract class AbstractFullElecInvoiceListUI extends com.dornemex.eas.tm.im.client.IncomeInvoiceListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractFullElecInvoiceListUI.class);
    /**
     * Toolbar buttons; only btnAcceptInv receives an action in this class, and btnDelVoucher and
     * btnVoucher have none assigned here.
     */
    protected KDWorkButton btnAcceptInv;
    protected KDWorkButton btnDelVoucher;
    protected KDWorkButton btnVoucher;
    /**
     * Combo box for the invoice type tab; cbInvoiceTypeTabChange_Change is the hook for its
     * changes, but this class attaches no ItemListener that calls it.
     */
    protected KDComboBox cbInvoiceTypeTab;
    protected KDLabelContainer kDLabelContainer1;
    /**
     * Menu items created and named here; none of them is given an action in this class.
     */
    protected KDMenuItem menuAcceptInv;
    protected KDMenuItem menuCancelAcceptInv;
    protected KDMenuItem menuItemDelVoucher;
    protected KDMenuItem menuPwyAccept;
    /**
     * One ItemAction per list command; each is built in jbInit and calls the hook with the
     * matching name.
     */
    protected ActionDownLoadInvoice actionDownLoadInvoice = null;
    protected ActionViewInvoice actionViewInvoice = null;
    protected ActionClaimInvoice actionClaimInvoice = null;
    protected ActionAcceptInv actionAcceptInv = null;
    protected ActionCancelAcceptInv actionCancelAcceptInv = null;
    protected ActionPwyAccept actionPwyAccept = null;
    protected ActionUseing actionUseing = null;
    protected ActionSupplier actionSupplier = null;
    protected ActionSetProject actionSetProject = null;
    protected ActionDeduct actionDeduct = null;
    protected ActionTaxTransfer actionTaxTransfer = null;

    public AbstractFullElecInvoiceListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Loaded before any action is created, because every action constructor reads its NAME
        // entry through resHelper; building an action earlier would read another bundle or none.
        this.resHelper = new ResourceBundleHelper(AbstractFullElecInvoiceListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Each action is created and registered straight away under the same string as its field,
        // so the action manager and the field hold the same instance.
        this.actionDownLoadInvoice = new ActionDownLoadInvoice(this);
        getActionManager().registerAction("actionDownLoadInvoice", actionDownLoadInvoice);
        this.actionViewInvoice = new ActionViewInvoice(this);
        getActionManager().registerAction("actionViewInvoice", actionViewInvoice);
        this.actionClaimInvoice = new ActionClaimInvoice(this);
        getActionManager().registerAction("actionClaimInvoice", actionClaimInvoice);
        this.actionAcceptInv = new ActionAcceptInv(this);
        getActionManager().registerAction("actionAcceptInv", actionAcceptInv);
        this.actionCancelAcceptInv = new ActionCancelAcceptInv(this);
        getActionManager().registerAction("actionCancelAcceptInv", actionCancelAcceptInv);
        this.actionPwyAccept = new ActionPwyAccept(this);
        getActionManager().registerAction("actionPwyAccept", actionPwyAccept);
        this.actionUseing = new ActionUseing(this);
        getActionManager().registerAction("actionUseing", actionUseing);
        this.actionSupplier = new ActionSupplier(this);
        getActionManager().registerAction("actionSupplier", actionSupplier);
        this.actionSetProject = new ActionSetProject(this);
        getActionManager().registerAction("actionSetProject", actionSetProject);
        this.actionDeduct = new ActionDeduct(this);
        getActionManager().registerAction("actionDeduct", actionDeduct);
        this.actionTaxTransfer = new ActionTaxTransfer(this);
        getActionManager().registerAction("actionTaxTransfer", actionTaxTransfer);
        // Controls are created only after all actions exist, so the binding below can hand
        // btnAcceptInv an action that is already registered.
        this.btnAcceptInv = new KDWorkButton();
        this.btnAcceptInv.setName("btnAcceptInv");
        this.btnDelVoucher = new KDWorkButton();
        this.btnDelVoucher.setName("btnDelVoucher");
        this.btnVoucher = new KDWorkButton();
        this.btnVoucher.setName("btnVoucher");
        this.cbInvoiceTypeTab = new KDComboBox();
        this.cbInvoiceTypeTab.setName("cbInvoiceTypeTab");
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.menuAcceptInv = new KDMenuItem();
        this.menuAcceptInv.setName("menuAcceptInv");
        this.menuCancelAcceptInv = new KDMenuItem();
        this.menuCancelAcceptInv.setName("menuCancelAcceptInv");
        this.menuItemDelVoucher = new KDMenuItem();
        this.menuItemDelVoucher.setName("menuItemDelVoucher");
        this.menuPwyAccept = new KDMenuItem();
        this.menuPwyAccept.setName("menuPwyAccept");
        // A click on btnAcceptInv therefore runs ActionAcceptInv.actionPerformed and then
        // actionAcceptInv_actionPerformed, the same path as the registered action.
        this.btnAcceptInv.setAction(actionAcceptInv);
        // Adds one column per key, 38 in all, in array order, to the table inherited from the
        // income invoice list; keys are used verbatim, dots included, so each must match the
        // query's field name exactly.
        for (String key : TBLMAIN_COLUMNS) this.tblMain.addColumn().setKey(key);
        registerBindings();
    }

    /** tblMain's columns added to the income invoice list's: the fields of the full e-invoice query (header, then entries). */
    private static final String[] TBLMAIN_COLUMNS = {
        "number", "createTime", "invoiceNo", "invoiceDate", "invoiceAmount", "totalTaxAmount", "checkAbs.effectiveTaxAmt",
        "totalAmount", "invoiceStatus", "salerName", "salerTaxNo", "fiDeduct", "taxTransferItem.number", "type",
        "originalInvoiceCode", "originalInvoiceNo", "ownVoucherType.name", "ownVoucherNumber", "isBusiness",
        "voucherPeriod.number", "checkAbs.checkState", "checkAbs.checkTime", "checkAbs.checkWay", "checkAbs.checkPurpose",
        "checkAbs.confirmState", "checkAbs.confirmTime", "checkAbs.checkType", "remark", "sourceType", "downloadUrl",
        "bizBillType.webViewUrl", "bizBillID", "entry.unitPrice", "entry.num", "entry.amount", "entry.taxRate",
        "entry.taxAmount", "entry.detailAmount" };

    public void initUIContentLayout()
    {
        // Replaces the container's layout with a BorderLayout: the control grid goes to the top
        // and the table fills the rest.
        this.setLayout(new java.awt.BorderLayout());
        // Five controls in three columns make two rows: label container, tab combo and accept
        // button on the first, then the delete-voucher and voucher buttons, with the last cell
        // empty.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(kDLabelContainer1);
        head.add(cbInvoiceTypeTab);
        head.add(btnAcceptInv);
        head.add(btnDelVoucher);
        head.add(btnVoucher);
        this.add(head, java.awt.BorderLayout.NORTH);
        // tblMain is wrapped in a scroll pane so that the 38 added columns and any number of rows
        // stay reachable inside the center area.
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.FullElecInvoiceListUIHandler";
    }

    /**
     * Takes an ItemEvent from cbInvoiceTypeTab changes; it is empty here and nothing in this class
     * calls it, so switching tabs has no effect at this level.
     */
    protected void cbInvoiceTypeTabChange_Change(ItemEvent e) throws Exception
    {
        
    }

    /**
     * Hooks from here down are each called only by their own action class, are empty at this level
     * and may throw, because the action catches and forwards to handUIException.
     */
    public void actionDownLoadInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionViewInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionClaimInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Reached both from the registered actionAcceptInv and from a btnAcceptInv click, since the
     * button was given the same action.
     */
    public void actionAcceptInv_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called only through actionCancelAcceptInv; menuCancelAcceptInv is not connected to it in
     * this class.
     */
    public void actionCancelAcceptInv_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionPwyAccept_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionUseing_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionSupplier_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionSetProject_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionDeduct_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionTaxTransfer_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "FullElecInvoiceListUI");
    }

    /**
     * Every action class below follows one pattern: a no-argument constructor chaining with a null
     * UI object, a constructor that sets NAME from resHelper, and an actionPerformed that forwards
     * to the list's hook inside a try/catch.
     */
    protected class ActionDownLoadInvoice extends ItemAction
    {
        public ActionDownLoadInvoice()
        {
            this(null);
        }

        public ActionDownLoadInvoice(IUIObject uiObject)
        {
            super(uiObject);
            // The key "ActionDownLoadInvoice.NAME" must exist in this class's bundle, because the
            // lookup uses resHelper as loaded in jbInit.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDownLoadInvoice.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // A failing download hook is reported through handUIException; the exception does not
            // leave actionPerformed.
            try {
                AbstractFullElecInvoiceListUI.this.actionDownLoadInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionViewInvoice extends ItemAction
    {
        public ActionViewInvoice()
        {
            this(null);
        }

        public ActionViewInvoice(IUIObject uiObject)
        {
            super(uiObject);
            // Display name from "ActionViewInvoice.NAME" in the list's bundle.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionViewInvoice.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractFullElecInvoiceListUI.this.actionViewInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionClaimInvoice extends ItemAction
    {
        public ActionClaimInvoice()
        {
            this(null);
        }

        public ActionClaimInvoice(IUIObject uiObject)
        {
            super(uiObject);
            // Display name from "ActionClaimInvoice.NAME".
            this.putValue(ItemAction.NAME, resHelper.getString("ActionClaimInvoice.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractFullElecInvoiceListUI.this.actionClaimInvoice_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionAcceptInv extends ItemAction
    {
        public ActionAcceptInv()
        {
            this(null);
        }

        public ActionAcceptInv(IUIObject uiObject)
        {
            super(uiObject);
            // This name also becomes the action's NAME value for btnAcceptInv, since that button
            // is bound to this action.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAcceptInv.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractFullElecInvoiceListUI.this.actionAcceptInv_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionCancelAcceptInv extends ItemAction
    {
        public ActionCancelAcceptInv()
        {
            this(null);
        }

        public ActionCancelAcceptInv(IUIObject uiObject)
        {
            super(uiObject);
            // Display name from "ActionCancelAcceptInv.NAME".
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCancelAcceptInv.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractFullElecInvoiceListUI.this.actionCancelAcceptInv_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionPwyAccept extends ItemAction
    {
        public ActionPwyAccept()
        {
            this(null);
        }

        public ActionPwyAccept(IUIObject uiObject)
        {
            super(uiObject);
            // Display name from "ActionPwyAccept.NAME"; menuPwyAccept is not bound to this action
            // here.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionPwyAccept.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractFullElecInvoiceListUI.this.actionPwyAccept_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionUseing extends ItemAction
    {
        public ActionUseing()
        {
            this(null);
        }

        public ActionUseing(IUIObject uiObject)
        {
            super(uiObject);
            // Display name from "ActionUseing.NAME", the key spelled as in the class name.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionUseing.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractFullElecInvoiceListUI.this.actionUseing_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionSupplier extends ItemAction
    {
        public ActionSupplier()
        {
            this(null);
        }

        public ActionSupplier(IUIObject uiObject)
        {
            super(uiObject);
            // Display name from "ActionSupplier.NAME".
            this.putValue(ItemAction.NAME, resHelper.getString("ActionSupplier.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractFullElecInvoiceListUI.this.actionSupplier_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionSetProject extends ItemAction
    {
        public ActionSetProject()
        {
            this(null);
        }

        public ActionSetProject(IUIObject uiObject)
        {
            super(uiObject);
            // Display name from "ActionSetProject.NAME".
            this.putValue(ItemAction.NAME, resHelper.getString("ActionSetProject.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractFullElecInvoiceListUI.this.actionSetProject_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionDeduct extends ItemAction
    {
        public ActionDeduct()
        {
            this(null);
        }

        public ActionDeduct(IUIObject uiObject)
        {
            super(uiObject);
            // Display name from "ActionDeduct.NAME".
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDeduct.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractFullElecInvoiceListUI.this.actionDeduct_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionTaxTransfer extends ItemAction
    {
        public ActionTaxTransfer()
        {
            this(null);
        }

        public ActionTaxTransfer(IUIObject uiObject)
        {
            super(uiObject);
            // Display name from "ActionTaxTransfer.NAME", the last of the eleven actions
            // registered in jbInit.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionTaxTransfer.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // As in every action here, the hook's exceptions are caught and passed to
            // handUIException, so the menu or toolbar that triggered it never sees them.
            try {
                AbstractFullElecInvoiceListUI.this.actionTaxTransfer_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
