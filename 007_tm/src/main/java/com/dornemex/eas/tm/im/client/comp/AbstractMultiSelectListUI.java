/*
 * Builds the multi-select list screen on the list framework: an invoice type combo box,
 * whole-select and whole-remove buttons, two plain buttons, and four tables shown as tabs. It also
 * creates five actions: confirm, copy table, copy-table delete, whole remove and whole select.
 * Each action forwards its event to a protected hook that is empty here, and any exception from a
 * hook goes to handUIException. Only the two whole buttons are tied to actions in this class. The
 * confirm action also supplies a request for a prepare step, flagged off by
 * isPrepareActionConfirm. The constructor must run jbInit, which sets the bundle before building
 * the actions, before initUIP.
 */
package com.dornemex.eas.tm.im.client.comp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTColumn;
import com.dornemex.bos.ctrl.kdf.table.KDTColumns;
import com.dornemex.bos.ctrl.kdf.table.KDTMergeBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.kdf.table.foot.KDTFootManager;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.btp.BTPException;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.base.param.util.ParamManager;
import com.dornemex.eas.base.uiframe.client.UIFactoryHelper;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.client.UIActionPostman;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.framework.util.StringUtility;
import com.dornemex.eas.tm.common.invoicePool.InvoiceTypeTabEnum;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.LowTimer;
import com.dornemex.util.StringUtils;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EventListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;
import org.apache.log4j.Logger;

public abstract class AbstractMultiSelectListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractMultiSelectListUI.class);
    protected KDWorkButton btnWholeRemove;
    protected KDWorkButton btnWholeSelected;
    protected KDComboBox cbInvoiceTypeTab;
    protected KDButton kDButton1;
    protected KDButton kDButton2;
    protected KDTabbedPane kDTabbedPane1;
    protected KDTable kdTable;
    protected com.dornemex.bos.ctrl.swing.KDTabbedPane tblPanel;
    protected KDTable topTable;
    protected ActionConfirm actionConfirm = null;
    protected ActionCopyTable actionCopyTable = null;
    protected ActionCopyTableDel actionCopyTableDel = null;
    protected ActionWholeRemove actionWholeRemove = null;
    protected ActionWholeSelected actionWholeSelected = null;

    /**
     * super() runs first so the inherited list parts, tblMain among them, exist before jbInit and
     * the layout use them.
     */
    public AbstractMultiSelectListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is set before any action is built, because each action constructor reads its
        // display name from it.
        this.resHelper = new ResourceBundleHelper(AbstractMultiSelectListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionConfirm = new ActionConfirm(this);
        // Each action is registered with the action manager under its field name as key.
        getActionManager().registerAction("actionConfirm", actionConfirm);
        this.actionCopyTable = new ActionCopyTable(this);
        getActionManager().registerAction("actionCopyTable", actionCopyTable);
        this.actionCopyTableDel = new ActionCopyTableDel(this);
        getActionManager().registerAction("actionCopyTableDel", actionCopyTableDel);
        this.actionWholeRemove = new ActionWholeRemove(this);
        getActionManager().registerAction("actionWholeRemove", actionWholeRemove);
        this.actionWholeSelected = new ActionWholeSelected(this);
        getActionManager().registerAction("actionWholeSelected", actionWholeSelected);
        this.btnWholeRemove = new KDWorkButton();
        this.btnWholeRemove.setName("btnWholeRemove");
        this.btnWholeSelected = new KDWorkButton();
        this.btnWholeSelected.setName("btnWholeSelected");
        this.cbInvoiceTypeTab = new KDComboBox();
        this.cbInvoiceTypeTab.setName("cbInvoiceTypeTab");
        this.kDButton1 = new KDButton();
        this.kDButton1.setName("kDButton1");
        this.kDButton2 = new KDButton();
        this.kDButton2.setName("kDButton2");
        this.kDTabbedPane1 = new KDTabbedPane();
        this.kDTabbedPane1.setName("kDTabbedPane1");
        this.kdTable = new KDTable();
        this.kdTable.setName("kdTable");
        this.tblPanel = new com.dornemex.bos.ctrl.swing.KDTabbedPane();
        this.tblPanel.setName("tblPanel");
        this.topTable = new KDTable();
        this.topTable.setName("topTable");
        // setAction ties each button to its action, so the button takes its text from the action's
        // name and a click runs the action's actionPerformed.
        this.btnWholeRemove.setAction(actionWholeRemove);
        this.btnWholeSelected.setAction(actionWholeSelected);
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // Three columns with 8 px and 4 px gaps: the combo box and the two whole buttons fill the
        // first row, and kDButton1 and kDButton2 fill the second.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(cbInvoiceTypeTab);
        head.add(btnWholeRemove);
        head.add(btnWholeSelected);
        head.add(kDButton1);
        head.add(kDButton2);
        this.add(head, java.awt.BorderLayout.NORTH);
        // Each table gets its own tab titled with its component name.
        javax.swing.JTabbedPane tabs = new javax.swing.JTabbedPane();
        // tblMain is inherited from the list framework, not created in jbInit.
        tabs.addTab("tblMain", new javax.swing.JScrollPane(tblMain));
        tabs.addTab("kdTable", new javax.swing.JScrollPane(kdTable));
        // tblPanel is already a tabbed pane, so it goes in without a scroll pane.
        tabs.addTab("tblPanel", tblPanel);
        tabs.addTab("topTable", new javax.swing.JScrollPane(topTable));
        this.add(tabs, java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // The handler is named by string, and prepareActionConfirm reuses the same name.
        return "com.dornemex.eas.tm.im.app.comp.MultiSelectListUIHandler";
    }

    /**
     * Hook for an item change of the invoice type combo box; empty here. jbInit adds no item
     * listener, so a subclass must connect it to cbInvoiceTypeTab.
     */
    protected void cbInvoiceTypeTabChange_Change(ItemEvent e) throws Exception
    {
        
    }

    /**
     * Run by ActionConfirm; empty here.
     */
    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Builds a request that carries only this screen's handler class name.
     */
    public RequestContext prepareActionConfirm(IItemAction itemAction) throws Exception
    {
        RequestContext request = new RequestContext();
        request.setClassName(getUIHandlerClassName());
        return request;
    }

    /**
     * Prepare flag for the confirm action, paired with prepareActionConfirm; false at this level.
     */
    public boolean isPrepareActionConfirm()
    {
        return false;
    }

    /**
     * Run by ActionCopyTable; empty here, and no button in this class triggers it.
     */
    public void actionCopyTable_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Run by ActionCopyTableDel; empty here.
     */
    public void actionCopyTableDel_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Run by ActionWholeRemove, which btnWholeRemove triggers through setAction.
     */
    public void actionWholeRemove_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Run by ActionWholeSelected, which btnWholeSelected triggers through setAction.
     */
    public void actionWholeSelected_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Metadata key: the package plus the UI name without the Abstract prefix.
        return new MetaDataPK("com.dornemex.eas.tm.im.client.comp", "MultiSelectListUI");
    }

    /**
     * Confirm action: display name from ActionConfirm.NAME, with events forwarded to
     * actionConfirm_actionPerformed.
     */
    protected class ActionConfirm extends ItemAction
    {
        public ActionConfirm()
        {
            // A null UI object is passed on when none is given.
            this(null);
        }

        public ActionConfirm(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionConfirm.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Checked exceptions from the hook are caught and shown through handUIException,
                // because actionPerformed cannot declare them.
                AbstractMultiSelectListUI.this.actionConfirm_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Copy action, named from ActionCopyTable.NAME; registered, but not bound to a button here.
     */
    protected class ActionCopyTable extends ItemAction
    {
        public ActionCopyTable()
        {
            this(null);
        }

        public ActionCopyTable(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCopyTable.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Same catch as the confirm action: the hook's failure ends in handUIException.
                AbstractMultiSelectListUI.this.actionCopyTable_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Copy-table delete action, named from ActionCopyTableDel.NAME; forwards to
     * actionCopyTableDel_actionPerformed.
     */
    protected class ActionCopyTableDel extends ItemAction
    {
        public ActionCopyTableDel()
        {
            this(null);
        }

        public ActionCopyTableDel(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCopyTableDel.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMultiSelectListUI.this.actionCopyTableDel_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Whole-remove action; btnWholeRemove shows its ActionWholeRemove.NAME text.
     */
    protected class ActionWholeRemove extends ItemAction
    {
        public ActionWholeRemove()
        {
            this(null);
        }

        public ActionWholeRemove(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionWholeRemove.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMultiSelectListUI.this.actionWholeRemove_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Whole-select action; btnWholeSelected shows its ActionWholeSelected.NAME text.
     */
    protected class ActionWholeSelected extends ItemAction
    {
        public ActionWholeSelected()
        {
            this(null);
        }

        public ActionWholeSelected(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionWholeSelected.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Same pattern: the hook's exception ends in handUIException, and the click
                // returns normally.
                AbstractMultiSelectListUI.this.actionWholeSelected_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
