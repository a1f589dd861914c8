/*
 * Base screen for the deduction-check list. It builds the list table tblMain with a fixed, keyed
 * set of columns and a head row, a second table, and five actions whose display names come from
 * the resource bundle. Each action and the table's click listener forward to a protected hook and
 * send any exception to handUIException; the hooks are empty, so subclasses override them to
 * supply behaviour. Construction runs jbInit, which must set resHelper before any action is built,
 * and then initUIP. The layout shows both tables on tabs, and the server-side handler is named by
 * a class string.
 */
package com.dornemex.eas.tm.im.ps.client;

import com.dornemex.bos.ctrl.kdf.table.KDTCell;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectListener;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.scm.common.client.ISCMFilter;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMCellTextIconRender;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsFactory;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.client.comp.IProgressMonitor;
import com.dornemex.eas.tm.im.client.comp.IRunnableWithProgress;
import com.dornemex.eas.tm.im.client.comp.ProgressDialog;
import com.dornemex.eas.tm.im.client.comp.ProgressDialogHelper;
import com.dornemex.eas.tm.im.common.IMCommonProcessor;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.pool.CheckServicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.ps.CheckServiceFacadeFactory;
import com.dornemex.eas.tm.im.ps.client.util.PSClientUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;

public abstract class AbstractCheckServiceUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCheckServiceUI.class);
    /**
     * Second table, shown on its own tab; jbInit only creates and names it.
     */
    protected KDTable table;
    protected ActionName actionName = null;
    protected ActionDeductCheck actionDeductCheck = null;
    protected ActionUndoCheck actionUndoCheck = null;
    protected ActionSelectAll actionSelectAll = null;
    protected ActionDeleteAll actionDeleteAll = null;

    public AbstractCheckServiceUI() throws Exception
    {
        super();
        // jbInit runs before initUIP, so the actions, tables and columns already exist by the time
        // initUIP is called.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // This must be set before any action is created, because each action constructor reads
        // resHelper for its NAME.
        this.resHelper = new ResourceBundleHelper(AbstractCheckServiceUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionName = new ActionName(this);
        // Each action is registered under the same string as its field name.
        getActionManager().registerAction("actionName", actionName);
        this.actionDeductCheck = new ActionDeductCheck(this);
        getActionManager().registerAction("actionDeductCheck", actionDeductCheck);
        this.actionUndoCheck = new ActionUndoCheck(this);
        getActionManager().registerAction("actionUndoCheck", actionUndoCheck);
        this.actionSelectAll = new ActionSelectAll(this);
        getActionManager().registerAction("actionSelectAll", actionSelectAll);
        this.actionDeleteAll = new ActionDeleteAll(this);
        getActionManager().registerAction("actionDeleteAll", actionDeleteAll);
        this.table = new KDTable();
        this.table.setName("table");
        // Clicks on tblMain go to the overridable tblMain_tableClicked. An exception thrown there
        // is handed to handUIException instead of escaping the listener.
        this.tblMain.addKDTMouseListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener() {
            public void tableClicked(com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent e) {
                try {
                    tblMain_tableClicked(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // TBLMAIN_COLUMNS is static, so it is already filled when the constructor runs even though
        // it is declared further down. Columns are created in array order and keyed by name, which
        // lets later code find a column by key.
        for (String key : TBLMAIN_COLUMNS) this.tblMain.addColumn().setKey(key);
        com.dornemex.bos.ctrl.kdf.table.IRow tblMainHead = this.tblMain.addHeadRow();
        // Head cell i gets the key of column i; for example, cell 3 shows invoiceCode. The two
        // loops stay aligned only because both walk the same array.
        for (int i = 0; i < TBLMAIN_COLUMNS.length; i++) tblMainHead.getCell(i).setValue(TBLMAIN_COLUMNS[i]);
        // The id column is hidden rather than removed, so it stays in the table without being
        // shown. This lookup relies on the column loop above having already added it.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
        registerBindings();
    }

    /** tblMain's columns (with a head row of the keys): the select box, then the fields of the deduction check query. */
    private static final String[] TBLMAIN_COLUMNS = {
        "select", "id", "company.name", "invoiceCode", "invoiceNo", "invoiceDate", "invoiceType", "salerName", "salerTaxNo",
        "amount", "taxAmt", "effectiveTaxAmt", "invoiceState", "checkState", "checkTime", "checkPurpose", "checkWay",
        "checkType", "taxPeriod.number", "bizVoucherPeriodNumber", "isPayment", "confirmState", "confirmTime",
        "notDeductibleType" };

    public void initUIContentLayout()
    {
        // Replaces the content with a BorderLayout whose centre holds a tab pane. tblMain sits on
        // the first tab and table on the second, each inside its own scroll pane.
        this.setLayout(new java.awt.BorderLayout());
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        javax.swing.JTabbedPane tabs = new javax.swing.JTabbedPane();
        tabs.addTab("tblMain", new javax.swing.JScrollPane(tblMain));
        tabs.addTab("table", new javax.swing.JScrollPane(table));
        this.add(tabs, java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // The handler is named by a string, so a renamed or moved handler class only shows up as a
        // failure at run time.
        return "com.dornemex.eas.tm.im.ps.app.CheckServiceUIHandler";
    }

    /**
     * Empty hook reached from the tblMain click listener; a subclass overrides it to react to
     * clicks.
     */
    protected void tblMain_tableClicked(KDTMouseEvent e) throws Exception
    {
        
    }

    /**
     * Action hooks, one per registered action. Each is empty here and is reached through the
     * matching ItemAction's actionPerformed.
     */
    public void actionDeductCheck_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionUndoCheck_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionSelectAll_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionDeleteAll_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionName_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Identifies this screen's metadata by its package and the name CheckServiceUI, not by
        // this abstract class's own name.
        return new MetaDataPK("com.dornemex.eas.tm.im.ps.client", "CheckServiceUI");
    }

    /**
     * Every action class has the same shape. The no-arg constructor passes a null UI object, the
     * other reads its display name from resHelper, and actionPerformed forwards to the outer hook,
     * routing any exception to handUIException.
     */
    protected class ActionName extends ItemAction
    {
        public ActionName()
        {
            this(null);
        }

        public ActionName(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionName.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // The qualified AbstractCheckServiceUI.this call reaches the outer screen's hook,
                // which a subclass may have overridden.
                AbstractCheckServiceUI.this.actionName_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionDeductCheck extends ItemAction
    {
        public ActionDeductCheck()
        {
            this(null);
        }

        public ActionDeductCheck(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDeductCheck.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Runs the deduct-check hook. Exceptions go to handUIException, so a failure is
                // reported instead of escaping the event dispatch.
                AbstractCheckServiceUI.this.actionDeductCheck_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionUndoCheck extends ItemAction
    {
        public ActionUndoCheck()
        {
            this(null);
        }

        public ActionUndoCheck(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionUndoCheck.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Forwards to the undo-check hook, with the same exception routing as the other
                // actions.
                AbstractCheckServiceUI.this.actionUndoCheck_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionSelectAll extends ItemAction
    {
        public ActionSelectAll()
        {
            this(null);
        }

        public ActionSelectAll(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionSelectAll.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Forwards to the select-all hook; whatever selection logic exists lives in a
                // subclass override.
                AbstractCheckServiceUI.this.actionSelectAll_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionDeleteAll extends ItemAction
    {
        public ActionDeleteAll()
        {
            this(null);
        }

        public ActionDeleteAll(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDeleteAll.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Forwards to the delete-all hook, and any exception it throws is reported through
                // handUIException.
                AbstractCheckServiceUI.this.actionDeleteAll_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
