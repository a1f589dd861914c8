/*
 * Base report screen built on CommRptBaseUI, holding two tables, three work buttons and six
 * actions. jbInit sets resHelper, creates and registers the actions, then binds each button to its
 * action, so a click reaches actionPerformed and then a protected hook. Every hook is empty here;
 * subclasses override them, and any exception a hook throws is sent to handUIException. The layout
 * places the buttons in a grid across the top and the two tables on tabs below. Construction runs
 * jbInit before initUIP.
 */
package com.dornemex.eas.tm.im.ps.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataFillListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectListener;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.ListUiHelper;
import com.dornemex.eas.framework.report.ICommRptBase;
import com.dornemex.eas.framework.report.client.CommRptBaseConditionUI;
import com.dornemex.eas.framework.report.util.KDTableUtil;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.framework.report.util.RptTableHeader;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.common.invoicePool.TjbbStatusEnum;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.client.comp.IProgressMonitor;
import com.dornemex.eas.tm.im.client.comp.IRunnableWithProgress;
import com.dornemex.eas.tm.im.client.comp.ProgressDialog;
import com.dornemex.eas.tm.im.client.comp.ProgressDialogHelper;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.pool.PoolDiskPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.ps.CheckQueryDataInfo;
import com.dornemex.eas.tm.im.ps.CheckQueryInfo;
import com.dornemex.eas.tm.im.ps.CheckServiceFacadeFactory;
import com.dornemex.eas.tm.im.ps.InvStatisticCompareFacadeFactory;
import com.dornemex.eas.tm.im.ps.client.util.PSClientUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.apache.log4j.Logger;

public abstract class AbstractInvStatisticCompareUI extends com.dornemex.eas.framework.report.client.CommRptBaseUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractInvStatisticCompareUI.class);
    /**
     * Buttons for the confirm, cancel and create actions. jbInit wires each one to its action, so
     * the buttons need no listeners of their own.
     */
    protected KDWorkButton btnConfirm;
    protected KDWorkButton btnRptCancel;
    protected KDWorkButton btnRptCreate;
    /**
     * Two tables, each placed on its own tab by initUIContentLayout.
     */
    protected KDTable table;
    protected KDTable tbl;
    protected ActionName actionName = null;
    protected ActionRptCreate actionRptCreate = null;
    protected ActionRptCancel actionRptCancel = null;
    protected ActionConfirm actionConfirm = null;
    protected ActionSelectAll actionSelectAll = null;
    protected ActionDeleteAll actionDeleteAll = null;

    public AbstractInvStatisticCompareUI() throws Exception
    {
        super();
        // jbInit comes first, so the actions, buttons and tables exist when initUIP runs.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Set first, because every action constructor below reads its display name from resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractInvStatisticCompareUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionName = new ActionName(this);
        getActionManager().registerAction("actionName", actionName);
        this.actionRptCreate = new ActionRptCreate(this);
        getActionManager().registerAction("actionRptCreate", actionRptCreate);
        this.actionRptCancel = new ActionRptCancel(this);
        getActionManager().registerAction("actionRptCancel", actionRptCancel);
        this.actionConfirm = new ActionConfirm(this);
        getActionManager().registerAction("actionConfirm", actionConfirm);
        // actionSelectAll, actionDeleteAll and actionName get no button in this class; they are
        // created and registered like the others.
        this.actionSelectAll = new ActionSelectAll(this);
        getActionManager().registerAction("actionSelectAll", actionSelectAll);
        this.actionDeleteAll = new ActionDeleteAll(this);
        getActionManager().registerAction("actionDeleteAll", actionDeleteAll);
        this.btnConfirm = new KDWorkButton();
        this.btnConfirm.setName("btnConfirm");
        this.btnRptCancel = new KDWorkButton();
        this.btnRptCancel.setName("btnRptCancel");
        this.btnRptCreate = new KDWorkButton();
        this.btnRptCreate.setName("btnRptCreate");
        this.table = new KDTable();
        this.table.setName("table");
        this.tbl = new KDTable();
        this.tbl.setName("tbl");
        // setAction gives each button its action's name and click handling. These calls must come
        // after the actions are created above, or the fields passed in would still be null.
        this.btnConfirm.setAction(actionConfirm);
        this.btnRptCancel.setAction(actionRptCancel);
        this.btnRptCreate.setAction(actionRptCreate);
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // GridLayout(0, 3, 8, 4) means any number of rows, three columns, an 8 px horizontal gap
        // and a 4 px vertical gap, so the three buttons fill exactly one row.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(btnConfirm);
        head.add(btnRptCancel);
        head.add(btnRptCreate);
        // The button panel takes the NORTH slot and the tab pane takes CENTER, which receives the
        // remaining space.
        this.add(head, java.awt.BorderLayout.NORTH);
        javax.swing.JTabbedPane tabs = new javax.swing.JTabbedPane();
        tabs.addTab("table", new javax.swing.JScrollPane(table));
        tabs.addTab("tbl", new javax.swing.JScrollPane(tbl));
        this.add(tabs, java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // The handler is named by a string, so a wrong name is found only at run time.
        return "com.dornemex.eas.tm.im.ps.app.InvStatisticCompareUIHandler";
    }

    /**
     * Empty hook named for tbl's after-data-fill event; a subclass overrides it to post-process
     * filled rows.
     */
    public void tbl_afterDataFill(KDTDataRequestEvent e)
    {
        
    }

    /**
     * Hooks for the create, cancel, confirm, select-all and delete-all actions. Each is reached
     * through its ItemAction's actionPerformed and is empty here.
     */
    public void actionRptCreate_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionRptCancel_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception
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
        // Identifies this screen's metadata by its package and the name InvStatisticCompareUI, not
        // by this abstract class's own name.
        return new MetaDataPK("com.dornemex.eas.tm.im.ps.client", "InvStatisticCompareUI");
    }

    /**
     * Every action class follows one shape: the no-arg constructor passes a null UI object, the
     * other reads its NAME from the outer resHelper, and actionPerformed calls the outer hook,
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
                // The qualified outer-class call reaches the screen's hook, which a subclass may
                // override.
                AbstractInvStatisticCompareUI.this.actionName_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionRptCreate extends ItemAction
    {
        public ActionRptCreate()
        {
            this(null);
        }

        public ActionRptCreate(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionRptCreate.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Reached when btnRptCreate is clicked, through the binding set in jbInit.
                AbstractInvStatisticCompareUI.this.actionRptCreate_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionRptCancel extends ItemAction
    {
        public ActionRptCancel()
        {
            this(null);
        }

        public ActionRptCancel(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionRptCancel.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Reached from btnRptCancel; any exception is reported rather than thrown out of
                // the event.
                AbstractInvStatisticCompareUI.this.actionRptCancel_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionConfirm extends ItemAction
    {
        public ActionConfirm()
        {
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
                // Reached from btnConfirm, with the same exception routing as the other actions.
                AbstractInvStatisticCompareUI.this.actionConfirm_actionPerformed(e);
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
                // This action has no button here, so it fires only where the action is otherwise
                // invoked.
                AbstractInvStatisticCompareUI.this.actionSelectAll_actionPerformed(e);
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
                // Forwards to the delete-all hook, and exceptions are passed to handUIException
                // like every other action.
                AbstractInvStatisticCompareUI.this.actionDeleteAll_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
