/*
 * Builds the base form of the user-defined import screen. The constructor creates six item
 * actions, each with its own PermissionService, and registers each under its field name. It then
 * creates the buttons, a five-column keyed table and the entity text field, and binds every button
 * to a proxy of one action. A button press runs the action's actionPerformed, which puts the
 * organisation key into the UI context. It then dispatches by name to the matching
 * xxx_actionPerformed hook, which is empty here and overridden by the subclass. Every prepareXxx
 * method builds a RequestContext naming the same server-side handler class, and every isPrepareXxx
 * returns false.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextField;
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
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.service.PermissionService;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Controls, layout and actions of UserDefineImportUI; the subclass supplies the action bodies.
 */
public abstract class AbstractUserDefineImportUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractUserDefineImportUI.class);
    /**
     * Set in jbInit to the bundle named after this abstract class, not after the concrete
     * subclass, so lookups go through that bundle; it is null until the constructor reaches
     * jbInit.
     */
    protected ResourceBundleHelper resHelper = null;
    protected KDWorkButton btnAddnew;
    protected KDWorkButton btnCancel;
    protected KDWorkButton btnConfirm;
    protected KDWorkButton btnEdit;
    /**
     * Bound to actionRemove in jbInit; the field name doubles as the component name set on it.
     */
    protected KDWorkButton btnReomve;
    protected KDWorkButton btnSelect;
    /**
     * jbInit gives it five columns keyed, in order, fieldNumber, fieldName, propNumber, propName
     * and propMultiLang; code that reads cells by key relies on these exact keys.
     */
    protected KDTable kdtUserDefineImport;
    protected KDTextField txtSltEntity;
    /**
     * All six action fields stay null until jbInit runs, so nothing may use them from the
     * superclass constructor.
     */
    protected ActionAddnew actionAddnew = null;
    protected ActionCancel actionCancel = null;
    protected ActionConfirm actionConfirm = null;
    protected ActionEditFormula actionEditFormula = null;
    protected ActionRemove actionRemove = null;
    protected ActionSelectEntity actionSelectEntity = null;

    /**
     * Field initialisers, including the null action fields and tHelper, run after super() returns
     * and before jbInit, so anything super() stored in them is overwritten; jbInit must run before
     * initUIP so the controls and actions already exist.
     */
    public AbstractUserDefineImportUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    /**
     * Each action is registered under the same string as its field and gets its PermissionService
     * before any button is bound. The buttons then receive proxies built by ActionProxyFactory,
     * not the action objects themselves.
     */
    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractUserDefineImportUI.class.getName());
        this.actionAddnew = new ActionAddnew(this);
        getActionManager().registerAction("actionAddnew", actionAddnew);
        this.actionAddnew.addService(new PermissionService());
        this.actionCancel = new ActionCancel(this);
        getActionManager().registerAction("actionCancel", actionCancel);
        this.actionCancel.addService(new PermissionService());
        this.actionConfirm = new ActionConfirm(this);
        getActionManager().registerAction("actionConfirm", actionConfirm);
        this.actionConfirm.addService(new PermissionService());
        this.actionEditFormula = new ActionEditFormula(this);
        getActionManager().registerAction("actionEditFormula", actionEditFormula);
        this.actionEditFormula.addService(new PermissionService());
        this.actionRemove = new ActionRemove(this);
        getActionManager().registerAction("actionRemove", actionRemove);
        this.actionRemove.addService(new PermissionService());
        this.actionSelectEntity = new ActionSelectEntity(this);
        getActionManager().registerAction("actionSelectEntity", actionSelectEntity);
        this.actionSelectEntity.addService(new PermissionService());
        this.btnAddnew = new KDWorkButton();
        this.btnAddnew.setName("btnAddnew");
        this.btnCancel = new KDWorkButton();
        this.btnCancel.setName("btnCancel");
        this.btnConfirm = new KDWorkButton();
        this.btnConfirm.setName("btnConfirm");
        this.btnEdit = new KDWorkButton();
        this.btnEdit.setName("btnEdit");
        this.btnReomve = new KDWorkButton();
        this.btnReomve.setName("btnReomve");
        this.btnSelect = new KDWorkButton();
        this.btnSelect.setName("btnSelect");
        this.kdtUserDefineImport = new KDTable();
        this.kdtUserDefineImport.setName("kdtUserDefineImport");
        // The bar is escaped because split takes a regular expression; one column is added per
        // name, and its key is set right away.
        for (String key : "fieldNumber|fieldName|propNumber|propName|propMultiLang".split("\\|")) this.kdtUserDefineImport.addColumn().setKey(key);
        this.txtSltEntity = new KDTextField();
        this.txtSltEntity.setName("txtSltEntity");
        // Sets the preferred width to twenty character columns, which is what the left-aligned
        // flow panel lays out.
        this.txtSltEntity.setColumns(20);
        // The proxy is built for the IItemAction interface with this screen's service context; the
        // cast depends on the proxy implementing that interface.
        this.btnAddnew.setAction((IItemAction)ActionProxyFactory.getProxy(actionAddnew, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnConfirm.setAction((IItemAction)ActionProxyFactory.getProxy(actionConfirm, new Class[] { IItemAction.class }, getServiceContext()));
        // btnEdit is wired to actionEditFormula, so its press reaches
        // actionEditFormula_actionPerformed.
        this.btnEdit.setAction((IItemAction)ActionProxyFactory.getProxy(actionEditFormula, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnReomve.setAction((IItemAction)ActionProxyFactory.getProxy(actionRemove, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnSelect.setAction((IItemAction)ActionProxyFactory.getProxy(actionSelectEntity, new Class[] { IItemAction.class }, getServiceContext()));
    }

    /**
     * Places the entity field left-aligned on top, the table in a scroll pane in the centre, and
     * the six buttons right-aligned at the bottom in the order added. It relies on jbInit having
     * created every control it adds.
     */
    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout());
        KDPanel north = new KDPanel();
        north.setLayout(new FlowLayout(FlowLayout.LEFT));
        north.add(txtSltEntity);
        this.add(north, BorderLayout.NORTH);
        this.add(new KDScrollPane(kdtUserDefineImport), BorderLayout.CENTER);
        KDPanel south = new KDPanel();
        south.setLayout(new FlowLayout(FlowLayout.RIGHT));
        south.add(btnAddnew);
        south.add(btnCancel);
        south.add(btnConfirm);
        south.add(btnEdit);
        south.add(btnReomve);
        south.add(btnSelect);
        this.add(south, BorderLayout.SOUTH);
    }

    /**
     * The single handler name that prepareInit and every prepareXxx method put into their
     * RequestContext.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tools.datatask.app.UserDefineImportUIHandler";
    }

    /**
     * Takes the superclass postman and, only when it is not null, attaches a new RequestContext
     * naming the handler; a null postman is returned as it is.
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
     * Names the concrete UserDefineImportUI screen in this package, not this abstract class.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "UserDefineImportUI");
    }

    /**
     * Empty hook, reached only through the string name that ActionAddnew passes to
     * innerActionPerformed. Renaming it still compiles, but the press would no longer reach it.
     */
    public void actionAddnew_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Returns a new context on every call; the itemAction argument is not read.
     */
    public RequestContext prepareActionAddnew(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionAddnew()
    {
        return false;
    }

    /**
     * An inner class, so each instance dispatches to the screen that created it; the no-argument
     * constructor passes a null UI object.
     */
    protected class ActionAddnew extends ItemAction
    {
        public ActionAddnew()
        {
            this(null);
        }

        public ActionAddnew(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "Addnew");
        }

        /**
         * ORG.PK is stored before dispatch so the hook can read it from the UI context. The action
         * and method name strings must match the class and hook exactly.
         */
        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractUserDefineImportUI.this, "ActionAddnew", "actionAddnew_actionPerformed", e);
        }
    }

    /**
     * Empty hook reached by name from ActionCancel; the same renaming rule as the Addnew hook
     * holds.
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionCancel(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionCancel()
    {
        return false;
    }

    protected class ActionCancel extends ItemAction
    {
        public ActionCancel()
        {
            this(null);
        }

        public ActionCancel(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "Cancel");
        }

        /**
         * Same order as ActionAddnew: store ORG.PK, then dispatch by name to
         * actionCancel_actionPerformed.
         */
        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractUserDefineImportUI.this, "ActionCancel", "actionCancel_actionPerformed", e);
        }
    }

    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionConfirm(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionConfirm()
    {
        return false;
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
            this.putValue("Name", "Confirm");
        }

        public void actionPerformed(ActionEvent e)
        {
            // Stores ORG.PK, then dispatches by name to actionConfirm_actionPerformed.
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractUserDefineImportUI.this, "ActionConfirm", "actionConfirm_actionPerformed", e);
        }
    }

    /**
     * Hook for btnEdit, reached by name from ActionEditFormula.
     */
    public void actionEditFormula_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionEditFormula(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionEditFormula()
    {
        return false;
    }

    protected class ActionEditFormula extends ItemAction
    {
        public ActionEditFormula()
        {
            this(null);
        }

        public ActionEditFormula(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "EditFormula");
        }

        public void actionPerformed(ActionEvent e)
        {
            // Stores ORG.PK, then dispatches by name to actionEditFormula_actionPerformed.
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractUserDefineImportUI.this, "ActionEditFormula", "actionEditFormula_actionPerformed", e);
        }
    }

    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionRemove(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionRemove()
    {
        return false;
    }

    protected class ActionRemove extends ItemAction
    {
        public ActionRemove()
        {
            this(null);
        }

        public ActionRemove(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "Remove");
        }

        public void actionPerformed(ActionEvent e)
        {
            // Stores ORG.PK, then dispatches by name to actionRemove_actionPerformed.
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractUserDefineImportUI.this, "ActionRemove", "actionRemove_actionPerformed", e);
        }
    }

    /**
     * Hook for btnSelect, reached by name from ActionSelectEntity.
     */
    public void actionSelectEntity_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionSelectEntity(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionSelectEntity()
    {
        return false;
    }

    protected class ActionSelectEntity extends ItemAction
    {
        public ActionSelectEntity()
        {
            this(null);
        }

        public ActionSelectEntity(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "SelectEntity");
        }

        public void actionPerformed(ActionEvent e)
        {
            // Stores ORG.PK, then dispatches by name to actionSelectEntity_actionPerformed.
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractUserDefineImportUI.this, "ActionSelectEntity", "actionSelectEntity_actionPerformed", e);
        }
    }

    /** Set-up of the import field table; initialised again on each load. */
    protected class TableHelper
    {
        /**
         * Only re-enables the table; it does not touch the columns that jbInit created once.
         */
        public void init()
        {
            kdtUserDefineImport.setEnabled(true);
        }
    }

    /**
     * Non-static inner instance, so it needs the enclosing screen; it is created by the field
     * initialiser after super() returns.
     */
    protected TableHelper tHelper = new TableHelper();

}
