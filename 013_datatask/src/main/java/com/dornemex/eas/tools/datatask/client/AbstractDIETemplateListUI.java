/*
 * Builds a tree-and-table list screen for DIE templates. Construction runs the superclass, then
 * jbInit, then initUIP. jbInit creates eight item actions and registers each with the action
 * manager, with a PermissionService attached. Six of them are wired through proxies onto toolbar
 * buttons and two menu items. When a control fires, its action stores the organisation key in the
 * UI context and dispatches by method name to a per-action hook, which is empty here. Each action
 * also has a prepare method that builds a RequestContext aimed at the handler class named by
 * getUIHandlerClassName.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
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
import com.dornemex.eas.framework.client.tree.ITreeBuilder;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Controls, layout and actions of DIETemplateListUI; the subclass supplies the action bodies.
 */
public abstract class AbstractDIETemplateListUI extends TreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDIETemplateListUI.class);
    protected ResourceBundleHelper resHelper = null;
    protected KDWorkButton btnAddTemplateFolder;
    protected KDWorkButton btnDelTemplateFolder;
    protected KDWorkButton btnEditTemplateFolder;
    protected KDWorkButton btnExportTemplate;
    protected KDWorkButton btnMoveTree;
    protected KDWorkButton btnViewTemplateFolder;
    protected KDMenuItem menuItemAddTemplateFolder;
    protected KDMenuItem menuItemExportTemplate;
    protected ITreeBuilder treeBuilder;
    /**
     * The explicit null initializers run after the superclass constructor returns, so any value
     * stored in these fields during super() would be reset; jbInit is where they are first set for
     * good.
     */
    protected ActionAddNewUserDefine actionAddNewUserDefine = null;
    protected ActionAddTemplateFolder actionAddTemplateFolder = null;
    protected ActionDelTemplateFolder actionDelTemplateFolder = null;
    protected ActionEditTemplateFolder actionEditTemplateFolder = null;
    protected ActionExportTemplate actionExportTemplate = null;
    protected ActionMoveTree actionMoveTree = null;
    protected ActionRemoveUserDefineTemplate actionRemoveUserDefineTemplate = null;
    protected ActionViewTemplateFolder actionViewTemplateFolder = null;

    /**
     * Any exception thrown by jbInit propagates out of the constructor, so no partly built screen
     * is ever returned to the caller.
     */
    public AbstractDIETemplateListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is keyed on this abstract class's name, not on the runtime subclass, so every
        // subclass reads the same resource bundle.
        this.resHelper = new ResourceBundleHelper(AbstractDIETemplateListUI.class.getName());
        // Each action receives this screen as its IUIObject, is registered under a literal key
        // matching its field name, and gets its own PermissionService instance; renaming a field
        // leaves its registered key unchanged.
        this.actionAddNewUserDefine = new ActionAddNewUserDefine(this);
        getActionManager().registerAction("actionAddNewUserDefine", actionAddNewUserDefine);
        this.actionAddNewUserDefine.addService(new PermissionService());
        this.actionAddTemplateFolder = new ActionAddTemplateFolder(this);
        getActionManager().registerAction("actionAddTemplateFolder", actionAddTemplateFolder);
        this.actionAddTemplateFolder.addService(new PermissionService());
        this.actionDelTemplateFolder = new ActionDelTemplateFolder(this);
        getActionManager().registerAction("actionDelTemplateFolder", actionDelTemplateFolder);
        this.actionDelTemplateFolder.addService(new PermissionService());
        this.actionEditTemplateFolder = new ActionEditTemplateFolder(this);
        getActionManager().registerAction("actionEditTemplateFolder", actionEditTemplateFolder);
        this.actionEditTemplateFolder.addService(new PermissionService());
        this.actionExportTemplate = new ActionExportTemplate(this);
        getActionManager().registerAction("actionExportTemplate", actionExportTemplate);
        this.actionExportTemplate.addService(new PermissionService());
        this.actionMoveTree = new ActionMoveTree(this);
        getActionManager().registerAction("actionMoveTree", actionMoveTree);
        this.actionMoveTree.addService(new PermissionService());
        this.actionRemoveUserDefineTemplate = new ActionRemoveUserDefineTemplate(this);
        getActionManager().registerAction("actionRemoveUserDefineTemplate", actionRemoveUserDefineTemplate);
        this.actionRemoveUserDefineTemplate.addService(new PermissionService());
        this.actionViewTemplateFolder = new ActionViewTemplateFolder(this);
        getActionManager().registerAction("actionViewTemplateFolder", actionViewTemplateFolder);
        this.actionViewTemplateFolder.addService(new PermissionService());
        // Controls get component names equal to their field names and carry no action until the
        // setAction calls below.
        this.btnAddTemplateFolder = new KDWorkButton();
        this.btnAddTemplateFolder.setName("btnAddTemplateFolder");
        this.btnDelTemplateFolder = new KDWorkButton();
        this.btnDelTemplateFolder.setName("btnDelTemplateFolder");
        this.btnEditTemplateFolder = new KDWorkButton();
        this.btnEditTemplateFolder.setName("btnEditTemplateFolder");
        this.btnExportTemplate = new KDWorkButton();
        this.btnExportTemplate.setName("btnExportTemplate");
        this.btnMoveTree = new KDWorkButton();
        this.btnMoveTree.setName("btnMoveTree");
        this.btnViewTemplateFolder = new KDWorkButton();
        this.btnViewTemplateFolder.setName("btnViewTemplateFolder");
        this.menuItemAddTemplateFolder = new KDMenuItem();
        this.menuItemAddTemplateFolder.setName("menuItemAddTemplateFolder");
        this.menuItemExportTemplate = new KDMenuItem();
        this.menuItemExportTemplate.setName("menuItemExportTemplate");
        // Each control receives a proxy exposing only IItemAction over the action and the current
        // service context, not the action itself. The two menu items wrap the same action objects
        // as the add-folder and export buttons. actionAddNewUserDefine and
        // actionRemoveUserDefineTemplate are registered above but bound to no control here.
        this.btnAddTemplateFolder.setAction((IItemAction)ActionProxyFactory.getProxy(actionAddTemplateFolder, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnDelTemplateFolder.setAction((IItemAction)ActionProxyFactory.getProxy(actionDelTemplateFolder, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnEditTemplateFolder.setAction((IItemAction)ActionProxyFactory.getProxy(actionEditTemplateFolder, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnExportTemplate.setAction((IItemAction)ActionProxyFactory.getProxy(actionExportTemplate, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnMoveTree.setAction((IItemAction)ActionProxyFactory.getProxy(actionMoveTree, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnViewTemplateFolder.setAction((IItemAction)ActionProxyFactory.getProxy(actionViewTemplateFolder, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemAddTemplateFolder.setAction((IItemAction)ActionProxyFactory.getProxy(actionAddTemplateFolder, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemExportTemplate.setAction((IItemAction)ActionProxyFactory.getProxy(actionExportTemplate, new Class[] { IItemAction.class }, getServiceContext()));
    }

    /**
     * Puts the folder tree on the left and tblMain, inside a scroll pane, on the right of a
     * horizontal split that fills the centre, with the six buttons in a row along the top. It
     * reads treeView, treeMain and tblMain from the superclass and the buttons from jbInit. If it
     * ran before jbInit, adding a null button to the panel would throw.
     */
    public void initUIContentLayout()
    {
        // Replaces whatever layout was set before, so only the split and the button row are placed
        // by this method.
        this.setLayout(new BorderLayout());
        treeView.setTree(treeMain);
        javax.swing.JSplitPane split = new javax.swing.JSplitPane(javax.swing.JSplitPane.HORIZONTAL_SPLIT, treeView, new KDScrollPane(tblMain));
        split.setDividerLocation(220); // the folder tree as wide as the other tree lists'
        this.add(split, BorderLayout.CENTER);
        KDPanel north = new KDPanel();
        // The order of the add calls below is the on-screen left-to-right order of the buttons.
        north.setLayout(new FlowLayout(FlowLayout.LEFT));
        north.add(btnAddTemplateFolder);
        north.add(btnDelTemplateFolder);
        north.add(btnEditTemplateFolder);
        north.add(btnExportTemplate);
        north.add(btnMoveTree);
        north.add(btnViewTemplateFolder);
        this.add(north, BorderLayout.NORTH);
    }

    /**
     * Every RequestContext built in this class is stamped with this name, so changing it redirects
     * init and all eight prepare methods at once.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tools.datatask.app.DIETemplateListUIHandler";
    }

    /**
     * Takes the postman from the superclass and, when one exists, attaches a new RequestContext
     * naming the handler class; a null postman is returned unchanged, with no context built.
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

    public boolean isPrepareInit()
    {
        return false;
    }

    /**
     * Returns a fresh, empty DIETemplateInfo on every call, so callers never share one instance.
     */
    protected com.dornemex.bos.dao.IObjectValue createNewData()
    {
        return new com.dornemex.eas.tools.datatask.DIETemplateInfo();
    }

    /**
     * Identifies the metadata by package and the concrete screen name DIETemplateListUI, not by
     * this abstract class's name.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "DIETemplateListUI");
    }

    /**
     * Reached by name from ActionAddNewUserDefine; since the body does nothing, that action has no
     * effect until this is overridden.
     */
    public void actionAddNewUserDefine_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Builds a new RequestContext on each call, never reads itemAction, and points it at the
     * handler class, the same as every other prepare method here.
     */
    public RequestContext prepareActionAddNewUserDefine(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionAddNewUserDefine()
    {
        return false;
    }

    /**
     * The no-argument constructor delegates with a null IUIObject; jbInit always uses the other
     * constructor and passes this screen.
     */
    protected class ActionAddNewUserDefine extends ItemAction
    {
        public ActionAddNewUserDefine()
        {
            this(null);
        }

        public ActionAddNewUserDefine(IUIObject uiObject)
        {
            super(uiObject);
            // The Name value is the class name without its Action prefix; Swing actions read this
            // key as their display text.
            this.putValue("Name", "AddNewUserDefine");
        }

        public void actionPerformed(ActionEvent e)
        {
            // Stores the organisation key under ORG.PK before dispatch, so the hook sees the value
            // current at click time; all eight actions write the same key, so it holds the value
            // from whichever fired last.
            getUIContext().put("ORG.PK", getOrgPK(this));
            // The hook is named by a string literal the compiler does not check, so renaming
            // actionAddNewUserDefine_actionPerformed without this string breaks the link.
            innerActionPerformed("eas", AbstractDIETemplateListUI.this, "ActionAddNewUserDefine", "actionAddNewUserDefine_actionPerformed", e);
        }
    }

    /**
     * Empty hook; a click on btnAddTemplateFolder or menuItemAddTemplateFolder ends here after the
     * organisation key is stored.
     */
    public void actionAddTemplateFolder_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionAddTemplateFolder(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionAddTemplateFolder()
    {
        return false;
    }

    /**
     * A single instance sits behind both btnAddTemplateFolder and menuItemAddTemplateFolder, each
     * through its own proxy.
     */
    protected class ActionAddTemplateFolder extends ItemAction
    {
        public ActionAddTemplateFolder()
        {
            this(null);
        }

        public ActionAddTemplateFolder(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "AddTemplateFolder");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            // The target passed is the outer screen, so the named hook runs on
            // AbstractDIETemplateListUI.this, not on this action.
            innerActionPerformed("eas", AbstractDIETemplateListUI.this, "ActionAddTemplateFolder", "actionAddTemplateFolder_actionPerformed", e);
        }
    }

    /**
     * Empty hook for btnDelTemplateFolder; a subclass override runs after the ORG.PK entry has
     * been written.
     */
    public void actionDelTemplateFolder_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Like the other prepare methods, it returns a new context per call, so changes made to one
     * request do not carry to the next.
     */
    public RequestContext prepareActionDelTemplateFolder(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionDelTemplateFolder()
    {
        return false;
    }

    /**
     * Bound only to btnDelTemplateFolder; no menu item wraps it.
     */
    protected class ActionDelTemplateFolder extends ItemAction
    {
        public ActionDelTemplateFolder()
        {
            this(null);
        }

        public ActionDelTemplateFolder(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "DelTemplateFolder");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            // The method name passed here must match actionDelTemplateFolder_actionPerformed
            // exactly, case included.
            innerActionPerformed("eas", AbstractDIETemplateListUI.this, "ActionDelTemplateFolder", "actionDelTemplateFolder_actionPerformed", e);
        }
    }

    /**
     * Empty hook for btnEditTemplateFolder.
     */
    public void actionEditTemplateFolder_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionEditTemplateFolder(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionEditTemplateFolder()
    {
        return false;
    }

    /**
     * Bound only to btnEditTemplateFolder through its proxy.
     */
    protected class ActionEditTemplateFolder extends ItemAction
    {
        public ActionEditTemplateFolder()
        {
            this(null);
        }

        public ActionEditTemplateFolder(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "EditTemplateFolder");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractDIETemplateListUI.this, "ActionEditTemplateFolder", "actionEditTemplateFolder_actionPerformed", e);
        }
    }

    /**
     * Reached from both btnExportTemplate and menuItemExportTemplate, because both wrap the same
     * action instance.
     */
    public void actionExportTemplate_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionExportTemplate(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionExportTemplate()
    {
        return false;
    }

    /**
     * Its Name value ExportTemplate is shared by the button and the menu item, since both proxy
     * this one object.
     */
    protected class ActionExportTemplate extends ItemAction
    {
        public ActionExportTemplate()
        {
            this(null);
        }

        public ActionExportTemplate(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "ExportTemplate");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractDIETemplateListUI.this, "ActionExportTemplate", "actionExportTemplate_actionPerformed", e);
        }
    }

    /**
     * Empty hook for btnMoveTree.
     */
    public void actionMoveTree_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionMoveTree(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionMoveTree()
    {
        return false;
    }

    /**
     * Bound only to btnMoveTree, the fifth button in the top row.
     */
    protected class ActionMoveTree extends ItemAction
    {
        public ActionMoveTree()
        {
            this(null);
        }

        public ActionMoveTree(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "MoveTree");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractDIETemplateListUI.this, "ActionMoveTree", "actionMoveTree_actionPerformed", e);
        }
    }

    /**
     * Hook for an action that jbInit registers but attaches to no button or menu item, so it runs
     * only when the registered action is invoked some other way.
     */
    public void actionRemoveUserDefineTemplate_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionRemoveUserDefineTemplate(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionRemoveUserDefineTemplate()
    {
        return false;
    }

    /**
     * Registered as actionRemoveUserDefineTemplate with its own PermissionService, but no control
     * in this class is bound to it.
     */
    protected class ActionRemoveUserDefineTemplate extends ItemAction
    {
        public ActionRemoveUserDefineTemplate()
        {
            this(null);
        }

        public ActionRemoveUserDefineTemplate(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "RemoveUserDefineTemplate");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractDIETemplateListUI.this, "ActionRemoveUserDefineTemplate", "actionRemoveUserDefineTemplate_actionPerformed", e);
        }
    }

    /**
     * Empty hook for btnViewTemplateFolder, the last button in the top row.
     */
    public void actionViewTemplateFolder_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionViewTemplateFolder(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionViewTemplateFolder()
    {
        return false;
    }

    /**
     * Bound only to btnViewTemplateFolder.
     */
    protected class ActionViewTemplateFolder extends ItemAction
    {
        public ActionViewTemplateFolder()
        {
            this(null);
        }

        public ActionViewTemplateFolder(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "ViewTemplateFolder");
        }

        /**
         * As with every action here, it writes ORG.PK first and then dispatches with the literal
         * eas as the first argument and the outer screen as the target.
         */
        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractDIETemplateListUI.this, "ActionViewTemplateFolder", "actionViewTemplateFolder_actionPerformed", e);
        }
    }

}
