/*
 * Builds the Swing screen that DioMainUI runs on: a folder tree with a task table beside it, a log
 * table below, and a row of radio and work buttons above. The constructor creates every action,
 * control and listener in jbInit, then calls initUIP, and initUIContentLayout places the controls.
 * Every listener and action ends in an empty protected or public hook that a subclass overrides,
 * and exceptions thrown by listener hooks go to handUIException. Server calls are aimed at one
 * handler class through getUIHandlerClassName, which prepareInit and each prepareActionX copy into
 * a fresh RequestContext.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDButtonGroup;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDRadioButton;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDSeparator;
import com.dornemex.bos.ctrl.swing.KDSplitPane;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.TreeListUI;
import com.dornemex.eas.framework.client.service.PermissionService;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import javax.swing.event.ChangeEvent;
import org.apache.log4j.Logger;

/**
 * Controls, layout and actions of DioMainUI; the subclass supplies the action bodies.
 */
public abstract class AbstractDioMainUI extends TreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDioMainUI.class);
    /**
     * Set as the first step of jbInit, with the bundle keyed by this abstract class's fully
     * qualified name, not by the subclass's.
     */
    protected ResourceBundleHelper resHelper = null;
    protected KDRadioButton btnAddNewImport;
    protected KDWorkButton btnClearAll;
    protected KDButtonGroup btnErrorGroup;
    protected KDWorkButton btnExecute;
    protected KDRadioButton btnImport;
    protected KDRadioButton btnPartialImport;
    protected KDRadioButton btnReturnRightNow;
    protected KDRadioButton btnReturnWhenFinish;
    protected KDWorkButton btnSelectAll;
    protected KDRadioButton btnUpdateImport;
    protected KDButtonGroup kDButtonGroup2;
    protected KDPanel kDPanel1;
    protected KDPanel kDPanel2;
    protected KDPanel kDPanel3;
    protected KDPanel kDPanel4;
    protected KDPanel kDPanel5;
    protected KDSeparator kDSeparator1;
    protected KDSeparator kDSeparator12;
    protected KDSeparator kDSeparator2;
    protected KDSplitPane kDSplitPane2;
    protected KDMenuItem menuItemClearAll;
    protected KDMenuItem menuItemSelectAll;
    protected KDTable tblLog;
    protected KDRadioButton btnExport;
    protected KDRadioButton kDRadioBtn_NewImport;
    protected KDRadioButton kDRadioBtn_CoverImport;
    protected KDWorkButton btnExportTemplate;
    /**
     * The four actions start as null and are filled at the top of jbInit before any control is
     * bound. The controls get proxies built from these objects, so the actions have to exist
     * first.
     */
    protected ActionClearAll actionClearAll = null;
    protected ActionExecute actionExecute = null;
    protected ActionSelectAll actionSelectAll = null;
    protected ActionTranslate actionTranslate = null;

    /**
     * super() runs first, so tblMain, treeMain and treeView are already set up by the inherited
     * TreeListUI code. This class uses those three but does not declare them. Field initializers
     * such as resHelper = null run between super() and jbInit. jbInit then fills every field here
     * before initUIP is called, so none of these controls or actions is null from initUIP on.
     */
    public AbstractDioMainUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractDioMainUI.class.getName());
        this.actionClearAll = new ActionClearAll(this);
        // Each action is created, registered under a name equal to its field name, and given its
        // own PermissionService. The four blocks keep that order, so an action is never registered
        // while still null.
        getActionManager().registerAction("actionClearAll", actionClearAll);
        this.actionClearAll.addService(new PermissionService());
        this.actionExecute = new ActionExecute(this);
        getActionManager().registerAction("actionExecute", actionExecute);
        this.actionExecute.addService(new PermissionService());
        this.actionSelectAll = new ActionSelectAll(this);
        getActionManager().registerAction("actionSelectAll", actionSelectAll);
        this.actionSelectAll.addService(new PermissionService());
        this.actionTranslate = new ActionTranslate(this);
        getActionManager().registerAction("actionTranslate", actionTranslate);
        this.actionTranslate.addService(new PermissionService());
        this.btnAddNewImport = new KDRadioButton();
        this.btnAddNewImport.setName("btnAddNewImport");
        this.btnClearAll = new KDWorkButton();
        this.btnClearAll.setName("btnClearAll");
        this.btnErrorGroup = new KDButtonGroup();
        this.btnExecute = new KDWorkButton();
        this.btnExecute.setName("btnExecute");
        this.btnImport = new KDRadioButton();
        this.btnImport.setName("btnImport");
        this.btnPartialImport = new KDRadioButton();
        this.btnPartialImport.setName("btnPartialImport");
        this.btnReturnRightNow = new KDRadioButton();
        this.btnReturnRightNow.setName("btnReturnRightNow");
        this.btnReturnWhenFinish = new KDRadioButton();
        this.btnReturnWhenFinish.setName("btnReturnWhenFinish");
        this.btnSelectAll = new KDWorkButton();
        this.btnSelectAll.setName("btnSelectAll");
        this.btnUpdateImport = new KDRadioButton();
        this.btnUpdateImport.setName("btnUpdateImport");
        this.kDButtonGroup2 = new KDButtonGroup();
        this.kDPanel1 = new KDPanel();
        this.kDPanel1.setName("kDPanel1");
        this.kDPanel2 = new KDPanel();
        this.kDPanel2.setName("kDPanel2");
        this.kDPanel3 = new KDPanel();
        this.kDPanel3.setName("kDPanel3");
        this.kDPanel4 = new KDPanel();
        this.kDPanel4.setName("kDPanel4");
        this.kDPanel5 = new KDPanel();
        this.kDPanel5.setName("kDPanel5");
        this.kDSeparator1 = new KDSeparator();
        this.kDSeparator1.setName("kDSeparator1");
        this.kDSeparator12 = new KDSeparator();
        this.kDSeparator12.setName("kDSeparator12");
        this.kDSeparator2 = new KDSeparator();
        this.kDSeparator2.setName("kDSeparator2");
        this.kDSplitPane2 = new KDSplitPane();
        this.kDSplitPane2.setName("kDSplitPane2");
        this.menuItemClearAll = new KDMenuItem();
        this.menuItemClearAll.setName("menuItemClearAll");
        this.menuItemSelectAll = new KDMenuItem();
        this.menuItemSelectAll.setName("menuItemSelectAll");
        // tblLog gets its columns further down, after tblMain's columns have been added and partly
        // hidden.
        this.tblLog = new KDTable();
        this.tblLog.setName("tblLog");
        // tblMain: colSelect, colFilePath and colSheetName at the indexes 3, 5 and 6 that DioMainUI reads
        for (String key : new String[] {"id", "colTaskStruct", "colTaskUuid", "colSelect", "colTaskName", "colFilePath", "colSheetName", "colFilter",
                "colRecordCount", "colSuccessCount", "colFailCount", "colStatus", "colAllowAddNewImport", "colOverWriteImport", "colPartialImport"})
            this.tblMain.addColumn().setKey(key);
        // These keys must be among the fifteen added just above, so this loop has to stay after
        // that one. Fifteen columns minus these six leaves nine visible: colSelect, colTaskName,
        // colFilePath, colSheetName, colFilter, colRecordCount, colSuccessCount, colFailCount and
        // colStatus. The hidden six still hold per-row ids and import flags.
        for (String key : new String[] {"id", "colTaskStruct", "colTaskUuid", "colAllowAddNewImport", "colOverWriteImport", "colPartialImport"})
            this.tblMain.getColumn(key).getStyleAttributes().setHided(true);
        // The four log columns take positions 0 to 3 in array order, and none of them is hidden.
        // Reordering the array moves the columns.
        for (String key : new String[] {"taskName", "rowNumber", "logSubject", "logDetail"}) this.tblLog.addColumn().setKey(key);
        this.btnExport = new KDRadioButton();
        this.btnExport.setName("btnExport");
        this.kDRadioBtn_NewImport = new KDRadioButton();
        this.kDRadioBtn_NewImport.setName("kDRadioBtn_NewImport");
        this.kDRadioBtn_CoverImport = new KDRadioButton();
        this.kDRadioBtn_CoverImport.setName("kDRadioBtn_CoverImport");
        this.btnExportTemplate = new KDWorkButton();
        this.btnExportTemplate.setName("btnExportTemplate");
        // actionClearAll backs both btnClearAll and menuItemClearAll, and actionSelectAll backs
        // btnSelectAll and menuItemSelectAll, so each toolbar button and its menu item run one
        // shared action. Each control gets its own proxy, built with the current service context
        // and exposing only IItemAction.
        this.btnClearAll.setAction((IItemAction)ActionProxyFactory.getProxy(actionClearAll, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnExecute.setAction((IItemAction)ActionProxyFactory.getProxy(actionExecute, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnSelectAll.setAction((IItemAction)ActionProxyFactory.getProxy(actionSelectAll, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemClearAll.setAction((IItemAction)ActionProxyFactory.getProxy(actionClearAll, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemSelectAll.setAction((IItemAction)ActionProxyFactory.getProxy(actionSelectAll, new Class[] { IItemAction.class }, getServiceContext()));
        // Fires whenever btnExport gains focus: on a mouse click, and also on Tab traversal with
        // no change of selection. Any Exception from the hook goes to handUIException instead of
        // escaping into the Swing event thread. btnImport below is wired the same way.
        this.btnExport.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(FocusEvent e) {
                try {
                    btnExport_focusGained(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.btnImport.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(FocusEvent e) {
                try {
                    btnImport_focusGained(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // A Swing ChangeListener on a button hears every model change, not only selection. Arming,
        // pressing and rollover each fire it, so one click can call
        // kDRadioBtn_NewImport_stateChanged several times. An override that cares only about
        // selection needs to read isSelected itself.
        this.kDRadioBtn_NewImport.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                try {
                    kDRadioBtn_NewImport_stateChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        this.kDRadioBtn_CoverImport.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                try {
                    kDRadioBtn_CoverImport_stateChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Same change-listener pattern as the two radio buttons above, so
        // btnPartialImport_stateChanged can also run several times for one click.
        this.btnPartialImport.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                try {
                    btnPartialImport_stateChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Wired with a plain ActionListener, not a registered action, so this button goes past the
        // action manager and the PermissionService that the four actions carry.
        this.btnExportTemplate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    btnExportTemplate_actionPerformed(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
    }

    /**
     * Nests two split panes. The horizontal pane puts the tree on the left and tblMain on the
     * right. The vertical pane puts that pair above tblLog. treeMain is attached to treeView
     * first, so the left pane shows that tree.
     */
    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout());
        treeView.setTree(treeMain);
        javax.swing.JSplitPane top = new javax.swing.JSplitPane(javax.swing.JSplitPane.HORIZONTAL_SPLIT, treeView, new KDScrollPane(tblMain));
        top.setDividerLocation(220); // the folder tree as wide as the other tree lists'
        javax.swing.JSplitPane body = new javax.swing.JSplitPane(javax.swing.JSplitPane.VERTICAL_SPLIT, top, new KDScrollPane(tblLog));
        // Extra height is split 70 to 30: growing the window by 100 pixels adds 70 to the tree and
        // task table and 30 to tblLog, and shrinking takes space away in the same ratio.
        body.setResizeWeight(0.7);
        this.add(body, BorderLayout.CENTER);
        // The left-aligned FlowLayout keeps the controls in the order added and wraps them onto
        // more rows when the window is narrower than the whole row.
        KDPanel north = new KDPanel();
        north.setLayout(new FlowLayout(FlowLayout.LEFT));
        north.add(btnAddNewImport);
        north.add(btnImport);
        north.add(btnPartialImport);
        north.add(btnReturnRightNow);
        north.add(btnReturnWhenFinish);
        north.add(btnUpdateImport);
        north.add(btnExport);
        north.add(kDRadioBtn_NewImport);
        north.add(kDRadioBtn_CoverImport);
        north.add(btnClearAll);
        north.add(btnExecute);
        north.add(btnSelectAll);
        north.add(btnExportTemplate);
        this.add(north, BorderLayout.NORTH);
    }

    /**
     * Fully qualified name of the server-side handler. prepareInit and every prepareActionX copy
     * this string into their RequestContext, so overriding it redirects all of them at once.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tools.datatask.app.DioMainUIHandler";
    }

    /**
     * Wraps the postman from the superclass. When it is non-null, a new RequestContext naming the
     * handler class is attached to it; a null result is returned unchanged and no context is
     * built.
     */
    public IUIActionPostman prepareInit()
    {
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }

    /**
     * Returns a constant false, as every isPrepareActionX below does; a subclass changes any of
     * them only by overriding.
     */
    public boolean isPrepareInit()
    {
        return false;
    }

    /**
     * The key names the concrete screen DioMainUI in this package, not this abstract class, so
     * every subclass reports the same metadata unless it overrides this.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "DioMainUI");
    }

    /**
     * Empty hooks called from the listeners wired in jbInit. A subclass overrides the ones it
     * needs, and whatever they throw is caught by the listener and passed to handUIException.
     */
    protected void btnExport_focusGained(FocusEvent e) throws Exception
    {
    }

    protected void btnImport_focusGained(FocusEvent e) throws Exception
    {
    }

    protected void kDRadioBtn_NewImport_stateChanged(ChangeEvent e) throws Exception
    {
    }

    protected void kDRadioBtn_CoverImport_stateChanged(ChangeEvent e) throws Exception
    {
    }

    protected void btnPartialImport_stateChanged(ChangeEvent e) throws Exception
    {
    }

    protected void btnExportTemplate_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Body of Clear All, reached from ActionClearAll.actionPerformed through the method name
     * passed there as a string. The compiler does not check that string, so renaming this method
     * breaks the link without an error.
     */
    public void actionClearAll_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Builds a new RequestContext naming the handler class on every call. Nothing is cached, so no
     * two calls share a context; the other prepareActionX methods work the same way.
     */
    public RequestContext prepareActionClearAll(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionClearAll()
    {
        return false;
    }

    /**
     * Shared by the Clear All button and menu item. The no-argument constructor passes a null UI
     * object to the other constructor.
     */
    protected class ActionClearAll extends ItemAction
    {
        public ActionClearAll()
        {
            this(null);
        }

        public ActionClearAll(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "ClearAll");
        }

        /**
         * Stores the result of getOrgPK under ORG.PK in the UI context before the hand-off, so the
         * value is in place when actionClearAll_actionPerformed runs. The screen is passed as
         * AbstractDioMainUI.this because plain this here is the action itself.
         */
        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractDioMainUI.this, "ActionClearAll", "actionClearAll_actionPerformed", e);
        }
    }

    /**
     * Body of Execute, reached only through btnExecute's proxy, and named by string in
     * ActionExecute.actionPerformed.
     */
    public void actionExecute_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionExecute(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionExecute()
    {
        return false;
    }

    protected class ActionExecute extends ItemAction
    {
        public ActionExecute()
        {
            this(null);
        }

        public ActionExecute(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "Execute");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractDioMainUI.this, "ActionExecute", "actionExecute_actionPerformed", e);
        }
    }

    /**
     * Body of Select All, reached from both btnSelectAll and menuItemSelectAll through the one
     * shared action.
     */
    public void actionSelectAll_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionSelectAll(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionSelectAll()
    {
        return false;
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
            this.putValue("Name", "SelectAll");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractDioMainUI.this, "ActionSelectAll", "actionSelectAll_actionPerformed", e);
        }
    }

    /**
     * Body of Translate, named by string in ActionTranslate.actionPerformed like the other three,
     * so its name and signature have to stay in step with that literal.
     */
    public void actionTranslate_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionTranslate(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionTranslate()
    {
        return false;
    }

    protected class ActionTranslate extends ItemAction
    {
        public ActionTranslate()
        {
            this(null);
        }

        public ActionTranslate(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "Translate");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractDioMainUI.this, "ActionTranslate", "actionTranslate_actionPerformed", e);
        }
    }

}
