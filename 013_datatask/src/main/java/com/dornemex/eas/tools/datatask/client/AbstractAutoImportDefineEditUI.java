/*
 * Builds the auto-import edit screen's controls and its four actions (disable, enable, execute,
 * schedule), lays them out, and wires each button and menu item to its action through a service
 * proxy. A press runs the action's actionPerformed, which stores the organisation key in the UI
 * context and hands the event to the framework together with the name of the matching
 * *_actionPerformed method; those bodies are empty here for the subclass to fill. Every prepare
 * method names the same server handler class, so all requests go to AutoImportDefineEditUIHandler.
 * The loaded object is kept both by the framework and in the typed editData field.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDSpinner;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.framework.client.service.PermissionService;
import com.dornemex.eas.tools.datatask.AutoImportInfo;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Controls, layout and actions of AutoImportDefineEditUI; the subclass supplies the action bodies.
 */
public abstract class AbstractAutoImportDefineEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAutoImportDefineEditUI.class);
    protected ResourceBundleHelper resHelper = null;
    protected KDWorkButton btnDisable;
    protected KDWorkButton btnEnable;
    protected KDWorkButton btnExecute;
    protected KDWorkButton btnSchedule;
    protected KDMenuItem menuItemDisable;
    protected KDMenuItem menuItemEnable;
    protected KDMenuItem menuItemExecute;
    protected KDMenuItem menuItemSchedule;
    protected KDBizPromptBox prmtFilePath;
    protected KDSpinner txtPriority;
    protected KDComboBox comboState;
    protected ActionDisable actionDisable = null;
    protected ActionEnable actionEnable = null;
    protected ActionExecute actionExecute = null;
    protected ActionSchedule actionSchedule = null;
    /**
     * An explicit null initializer runs after the EditUI constructor returns, so a value stored
     * here during that constructor would be cleared; setDataObject keeps the field current
     * afterwards.
     */
    protected AutoImportInfo editData = null;

    /**
     * defaultObjectName names editData as the screen's data object; jbInit then builds the
     * controls and actions before initUIP runs the framework set-up on them.
     */
    public AbstractAutoImportDefineEditUI() throws Exception
    {
        super();
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    /**
     * Each action is created, registered under its field name and given a PermissionService before
     * any control is bound to it; the controls are created and named next, and the bindings to
     * actions come last.
     */
    private void jbInit() throws Exception
    {
        // The bundle is keyed on this abstract class's name, so subclasses read the same resource
        // keys.
        this.resHelper = new ResourceBundleHelper(AbstractAutoImportDefineEditUI.class.getName());
        this.actionDisable = new ActionDisable(this);
        getActionManager().registerAction("actionDisable", actionDisable);
        this.actionDisable.addService(new PermissionService());
        this.actionEnable = new ActionEnable(this);
        getActionManager().registerAction("actionEnable", actionEnable);
        this.actionEnable.addService(new PermissionService());
        this.actionExecute = new ActionExecute(this);
        getActionManager().registerAction("actionExecute", actionExecute);
        this.actionExecute.addService(new PermissionService());
        this.actionSchedule = new ActionSchedule(this);
        getActionManager().registerAction("actionSchedule", actionSchedule);
        this.actionSchedule.addService(new PermissionService());
        this.btnDisable = new KDWorkButton();
        this.btnDisable.setName("btnDisable");
        this.btnEnable = new KDWorkButton();
        this.btnEnable.setName("btnEnable");
        this.btnExecute = new KDWorkButton();
        this.btnExecute.setName("btnExecute");
        this.btnSchedule = new KDWorkButton();
        this.btnSchedule.setName("btnSchedule");
        this.menuItemDisable = new KDMenuItem();
        this.menuItemDisable.setName("menuItemDisable");
        this.menuItemEnable = new KDMenuItem();
        this.menuItemEnable.setName("menuItemEnable");
        this.menuItemExecute = new KDMenuItem();
        this.menuItemExecute.setName("menuItemExecute");
        this.menuItemSchedule = new KDMenuItem();
        this.menuItemSchedule.setName("menuItemSchedule");
        this.prmtFilePath = new KDBizPromptBox();
        this.prmtFilePath.setName("prmtFilePath");
        this.txtPriority = new KDSpinner();
        this.txtPriority.setName("txtPriority");
        this.comboState = new KDComboBox();
        this.comboState.setName("comboState");
        // Each control gets an IItemAction proxy built from the action and the screen's service
        // context, not the action itself. A button and its menu item share one action instance,
        // but each gets its own proxy.
        this.btnDisable.setAction((IItemAction)ActionProxyFactory.getProxy(actionDisable, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnEnable.setAction((IItemAction)ActionProxyFactory.getProxy(actionEnable, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnExecute.setAction((IItemAction)ActionProxyFactory.getProxy(actionExecute, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnSchedule.setAction((IItemAction)ActionProxyFactory.getProxy(actionSchedule, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemDisable.setAction((IItemAction)ActionProxyFactory.getProxy(actionDisable, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemEnable.setAction((IItemAction)ActionProxyFactory.getProxy(actionEnable, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemExecute.setAction((IItemAction)ActionProxyFactory.getProxy(actionExecute, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemSchedule.setAction((IItemAction)ActionProxyFactory.getProxy(actionSchedule, new Class[] { IItemAction.class }, getServiceContext()));
    }

    /**
     * The input controls sit in a left-aligned row at the top and the four buttons in a
     * right-aligned row at the bottom; the menu items are not placed here.
     */
    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout());
        KDPanel north = new KDPanel();
        north.setLayout(new FlowLayout(FlowLayout.LEFT));
        north.add(prmtFilePath);
        north.add(txtPriority);
        north.add(comboState);
        this.add(north, BorderLayout.NORTH);
        KDPanel south = new KDPanel();
        south.setLayout(new FlowLayout(FlowLayout.RIGHT));
        south.add(btnDisable);
        south.add(btnEnable);
        south.add(btnExecute);
        south.add(btnSchedule);
        this.add(south, BorderLayout.SOUTH);
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tools.datatask.app.AutoImportDefineEditUIHandler";
    }

    /**
     * Attaches a request context naming the handler to the postman from super; a null postman is
     * returned as it is, with nothing attached.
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
     * super gets the object first, and the cast then keeps a typed copy. Any object that is not an
     * AutoImportInfo throws ClassCastException after super already holds it; null leaves editData
     * null.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        IObjectValue ov = dataObject;
        super.setDataObject(ov);
        this.editData = (AutoImportInfo) ov;
    }

    /**
     * Keys the metadata on the concrete screen's name, not on this abstract class.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "AutoImportDefineEditUI");
    }

    /**
     * Empty body, run when the disable action fires; the subclass supplies the work.
     */
    public void actionDisable_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Builds a fresh request context on each call, naming the same handler as prepareInit.
     */
    public RequestContext prepareActionDisable(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionDisable()
    {
        return false;
    }

    /**
     * Every action class here follows one pattern: the no-argument constructor passes a null UI
     * object, the Name value is set, and actionPerformed records the organisation key under ORG.PK
     * before handing the event on.
     */
    protected class ActionDisable extends ItemAction
    {
        public ActionDisable()
        {
            this(null);
        }

        public ActionDisable(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "Disable");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            // The last string names the method that receives the event, so it must keep matching
            // actionDisable_actionPerformed if either is renamed.
            innerActionPerformed("eas", AbstractAutoImportDefineEditUI.this, "ActionDisable", "actionDisable_actionPerformed", e);
        }
    }

    /**
     * Empty body for the enable action, for the subclass to fill.
     */
    public void actionEnable_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionEnable(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionEnable()
    {
        return false;
    }

    protected class ActionEnable extends ItemAction
    {
        public ActionEnable()
        {
            this(null);
        }

        public ActionEnable(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "Enable");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            // Dispatches by method name to actionEnable_actionPerformed.
            innerActionPerformed("eas", AbstractAutoImportDefineEditUI.this, "ActionEnable", "actionEnable_actionPerformed", e);
        }
    }

    /**
     * Empty body for the execute action; the subclass supplies it.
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
            // Dispatches in the same way to actionExecute_actionPerformed. ORG.PK is stored again
            // on every press, not only the first.
            innerActionPerformed("eas", AbstractAutoImportDefineEditUI.this, "ActionExecute", "actionExecute_actionPerformed", e);
        }
    }

    /**
     * Empty body for the schedule action.
     */
    public void actionSchedule_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionSchedule(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionSchedule()
    {
        return false;
    }

    protected class ActionSchedule extends ItemAction
    {
        public ActionSchedule()
        {
            this(null);
        }

        public ActionSchedule(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "Schedule");
        }

        /**
         * Follows the same pattern as the other actions, dispatching to
         * actionSchedule_actionPerformed.
         */
        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractAutoImportDefineEditUI.this, "ActionSchedule", "actionSchedule_actionPerformed", e);
        }
    }

}
