/*
 * Builds the list screen for tax transfer bills on top of CoreBillListUI. The constructor calls
 * jbInit before initUIP, so the actions, controls and table columns exist by then. jbInit loads
 * the resource bundle, sets the title, creates the seven actions and registers them by key, builds
 * the controls, binds btnAudit to the audit action, and adds the tblMain columns from
 * TBLMAIN_COLUMNS. Each inner action class reads its label from resHelper and forwards
 * actionPerformed to the matching outer *_actionPerformed method, so a subclass changes behaviour
 * by overriding the outer methods. initUIContentLayout then places numMap and btnAudit in a header
 * grid above the scrolling table.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.report.forapp.kdnote.client.KDNoteHelper;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.FrameWorkClientUtils;
import com.dornemex.eas.framework.client.ListUiHelper;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.framework.util.BizOrgEnum;
import com.dornemex.eas.scm.common.client.ISCMFilter;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.scm.common.util.SCMUtils;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.TaxTransferFactory;
import com.dornemex.eas.tm.im.client.comp.IProgressMonitor;
import com.dornemex.eas.tm.im.client.comp.IRunnableWithProgress;
import com.dornemex.eas.tm.im.client.comp.ProgressDialog;
import com.dornemex.eas.tm.im.client.comp.ProgressDialogHelper;
import com.dornemex.eas.tm.im.common.IMCommonProcessor;
import com.dornemex.eas.tm.im.common.print.IMPrintCommonDataProvider;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.SwingUtilities;
import org.apache.log4j.Logger;

public abstract class AbstractTaxTransferListUI extends CoreBillListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxTransferListUI.class);
    /**
     * Bound to actionAudit in jbInit, so its label and click behaviour come from that action, not
     * from the button itself.
     */
    protected KDWorkButton btnAudit;
    protected KDMenuItem menuAudit;
    protected KDMenuItem menuSubmit;
    protected KDMenuItem menuUnAudit;
    protected KDFormattedTextField numMap;
    /**
     * Every action field stays null until jbInit assigns it, so nothing may read these fields
     * before the constructor has run jbInit.
     */
    protected ActionName actionName = null;
    protected ActionAudit actionAudit = null;
    protected ActionUnAudit actionUnAudit = null;
    protected ActionVoucher actionVoucher = null;
    protected ActionDelVoucher actionDelVoucher = null;
    protected ActionMultiPrint actionMultiPrint = null;
    protected ActionMultiPrintPreview actionMultiPrintPreview = null;

    /**
     * The order matters: super builds the inherited parts such as tblMain, which jbInit then fills
     * with columns.
     */
    public AbstractTaxTransferListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // This must come first, because setUITitle and every action constructor below call
        // resHelper.getString, and a null resHelper would throw NullPointerException.
        this.resHelper = new ResourceBundleHelper(AbstractTaxTransferListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Each action gets this screen as its UI object and is registered under a key equal to its
        // field name, which is the key the action manager looks it up by.
        this.actionName = new ActionName(this);
        getActionManager().registerAction("actionName", actionName);
        this.actionAudit = new ActionAudit(this);
        getActionManager().registerAction("actionAudit", actionAudit);
        this.actionUnAudit = new ActionUnAudit(this);
        getActionManager().registerAction("actionUnAudit", actionUnAudit);
        this.actionVoucher = new ActionVoucher(this);
        getActionManager().registerAction("actionVoucher", actionVoucher);
        this.actionDelVoucher = new ActionDelVoucher(this);
        getActionManager().registerAction("actionDelVoucher", actionDelVoucher);
        this.actionMultiPrint = new ActionMultiPrint(this);
        getActionManager().registerAction("actionMultiPrint", actionMultiPrint);
        this.actionMultiPrintPreview = new ActionMultiPrintPreview(this);
        getActionManager().registerAction("actionMultiPrintPreview", actionMultiPrintPreview);
        this.btnAudit = new KDWorkButton();
        this.btnAudit.setName("btnAudit");
        this.menuAudit = new KDMenuItem();
        this.menuAudit.setName("menuAudit");
        this.menuSubmit = new KDMenuItem();
        this.menuSubmit.setName("menuSubmit");
        this.menuUnAudit = new KDMenuItem();
        this.menuUnAudit.setName("menuUnAudit");
        this.numMap = new KDFormattedTextField();
        this.numMap.setName("numMap");
        // setAction makes the button show the action's NAME value and run
        // ActionAudit.actionPerformed when clicked.
        this.btnAudit.setAction(actionAudit);
        // Columns are added in array order and keyed by their strings, so "id" is column 0; the
        // key must exist before getColumn("id") on the next line can find it. TBLMAIN_COLUMNS is
        // static, so it is filled before any instance is constructed, even though it is declared
        // below.
        for (String key : TBLMAIN_COLUMNS) this.tblMain.addColumn().setKey(key);
        // The id column stays in the model, so each row keeps its bill identity, but it is not
        // shown to the user.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
        registerBindings();
    }

    /** tblMain's columns: the fields of the tax transfer query (header, then entries). */
    private static final String[] TBLMAIN_COLUMNS = {
        "id", "company.name", "number", "transferDate", "taxPeriod.number", "totalTaxAmount", "taxTransferItem.name", "status",
        "srcType", "fiVouchered", "voucherType.name", "voucher.number", "creator.name", "auditor.name", "remark", "auditTime",
        "lastUpdate.name", "lastUpdateTime", "createTime", "company.id", "entries.amount", "entries.tax", "entries.proportion" };

    /**
     * The GridLayout has 0 rows and 3 columns, so children fill rows three at a time: numMap and
     * btnAudit share the first row. The table sits in a JScrollPane in the centre so that long
     * lists scroll.
     */
    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(numMap);
        head.add(btnAudit);
        this.add(head, java.awt.BorderLayout.NORTH);
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    /**
     * Returns a new, empty TaxTransferInfo on every call, so callers never share one instance.
     */
    protected IObjectValue createNewData()
    {
        return new com.dornemex.eas.tm.im.TaxTransferInfo();
    }

    /**
     * The handler is named only by a string, so renaming that class is not caught at compile time.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.TaxTransferListUIHandler";
    }

    public void actionAudit_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * The voucher handlers keep the inherited CoreBillListUI behaviour, while giving subclasses a
     * named method to override.
     */
    public void actionVoucher_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionVoucher_actionPerformed(e);
    }

    public void actionDelVoucher_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionDelVoucher_actionPerformed(e);
    }

    public void actionMultiPrint_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionMultiPrintPreview_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionName_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * The package and screen name returned here identify this list UI's metadata.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "TaxTransferListUI");
    }

    /**
     * The inner action classes are non-static, so each needs an enclosing list UI and reads that
     * UI's resHelper for its label. That is why they are only created in jbInit, after resHelper
     * is set.
     */
    protected class ActionName extends ItemAction
    {
        /**
         * The no-argument form passes a null UI object to the main constructor.
         */
        public ActionName()
        {
            this(null);
        }

        public ActionName(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionName.NAME"));
        }

        /**
         * Any exception from the handler is caught and passed to handUIException, so it never
         * escapes the Swing action listener.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxTransferListUI.this.actionName_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Same pattern as ActionName: the label comes from the "ActionAudit.NAME" key, and clicks go
     * to actionAudit_actionPerformed. btnAudit uses this action.
     */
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
                AbstractTaxTransferListUI.this.actionAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Label from "ActionUnAudit.NAME"; forwards to actionUnAudit_actionPerformed and routes
     * failures to handUIException.
     */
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
                AbstractTaxTransferListUI.this.actionUnAudit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Label from "ActionVoucher.NAME"; forwards to actionVoucher_actionPerformed, which in turn
     * defers to the superclass.
     */
    protected class ActionVoucher extends ItemAction
    {
        public ActionVoucher()
        {
            this(null);
        }

        public ActionVoucher(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionVoucher.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxTransferListUI.this.actionVoucher_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Label from "ActionDelVoucher.NAME"; forwards to actionDelVoucher_actionPerformed, which in
     * turn defers to the superclass.
     */
    protected class ActionDelVoucher extends ItemAction
    {
        public ActionDelVoucher()
        {
            this(null);
        }

        public ActionDelVoucher(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDelVoucher.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxTransferListUI.this.actionDelVoucher_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Label from "ActionMultiPrint.NAME"; forwards to actionMultiPrint_actionPerformed.
     */
    protected class ActionMultiPrint extends ItemAction
    {
        public ActionMultiPrint()
        {
            this(null);
        }

        public ActionMultiPrint(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMultiPrint.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxTransferListUI.this.actionMultiPrint_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Label from "ActionMultiPrintPreview.NAME"; forwards to
     * actionMultiPrintPreview_actionPerformed and routes failures to handUIException.
     */
    protected class ActionMultiPrintPreview extends ItemAction
    {
        public ActionMultiPrintPreview()
        {
            this(null);
        }

        public ActionMultiPrintPreview(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMultiPrintPreview.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxTransferListUI.this.actionMultiPrintPreview_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
