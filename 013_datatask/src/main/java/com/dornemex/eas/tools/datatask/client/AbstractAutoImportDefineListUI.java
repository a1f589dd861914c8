/*
 * Builds the auto-import list screen: the inherited tblMain table in the centre, run and schedule
 * buttons above it, and three actions whose bodies the subclass fills. Each action stores the
 * organisation key in the UI context and dispatches by method name, and every request context
 * names AutoImportDefineListUIHandler. New rows of the list are created as empty AutoImportInfo
 * objects.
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
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.framework.client.service.PermissionService;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Controls, layout and actions of AutoImportDefineListUI; the subclass supplies the action bodies.
 */
public abstract class AbstractAutoImportDefineListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAutoImportDefineListUI.class);
    protected ResourceBundleHelper resHelper = null;
    protected KDWorkButton btnRun;
    protected KDWorkButton btnSchedule;
    protected KDMenuItem menuItemRun;
    protected KDMenuItem menuItemSchedule;
    protected ActionForMonitor actionForMonitor = null;
    protected ActionRun actionRun = null;
    protected ActionSchedule actionSchedule = null;

    /**
     * jbInit builds the actions and controls first so that initUIP finds them in place; unlike the
     * edit screen, no default object name is set.
     */
    public AbstractAutoImportDefineListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    /**
     * Actions are registered under their field names, each with a PermissionService, before the
     * controls are bound to them through service-context proxies.
     */
    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractAutoImportDefineListUI.class.getName());
        this.actionForMonitor = new ActionForMonitor(this);
        getActionManager().registerAction("actionForMonitor", actionForMonitor);
        // No button or menu item is bound to actionForMonitor in this class; only the field and
        // the action manager hold it.
        this.actionForMonitor.addService(new PermissionService());
        this.actionRun = new ActionRun(this);
        getActionManager().registerAction("actionRun", actionRun);
        this.actionRun.addService(new PermissionService());
        this.actionSchedule = new ActionSchedule(this);
        getActionManager().registerAction("actionSchedule", actionSchedule);
        this.actionSchedule.addService(new PermissionService());
        this.btnRun = new KDWorkButton();
        this.btnRun.setName("btnRun");
        this.btnSchedule = new KDWorkButton();
        this.btnSchedule.setName("btnSchedule");
        this.menuItemRun = new KDMenuItem();
        this.menuItemRun.setName("menuItemRun");
        this.menuItemSchedule = new KDMenuItem();
        this.menuItemSchedule.setName("menuItemSchedule");
        // A button and its menu item share one action instance, but each gets its own IItemAction
        // proxy.
        this.btnRun.setAction((IItemAction)ActionProxyFactory.getProxy(actionRun, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnSchedule.setAction((IItemAction)ActionProxyFactory.getProxy(actionSchedule, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemRun.setAction((IItemAction)ActionProxyFactory.getProxy(actionRun, new Class[] { IItemAction.class }, getServiceContext()));
        this.menuItemSchedule.setAction((IItemAction)ActionProxyFactory.getProxy(actionSchedule, new Class[] { IItemAction.class }, getServiceContext()));
    }

    /**
     * tblMain comes from ListUI and is wrapped in a scroll pane in the centre, while the buttons
     * sit in a left-aligned row at the top.
     */
    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout());
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
        KDPanel north = new KDPanel();
        north.setLayout(new FlowLayout(FlowLayout.LEFT));
        north.add(btnRun);
        north.add(btnSchedule);
        this.add(north, BorderLayout.NORTH);
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tools.datatask.app.AutoImportDefineListUIHandler";
    }

    /**
     * A null postman from super is passed back unchanged; otherwise it carries a request context
     * naming the handler.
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
     * Metadata key of the concrete screen, AutoImportDefineListUI.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "AutoImportDefineListUI");
    }

    /**
     * A new entry starts as an empty AutoImportInfo, the same type the edit screen casts its data
     * to.
     */
    protected com.dornemex.bos.dao.IObjectValue createNewData()
    {
        return new com.dornemex.eas.tools.datatask.AutoImportInfo();
    }

    /**
     * Empty body for the monitor action; the subclass fills it.
     */
    public void actionForMonitor_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Returns a fresh context on each call, naming the list handler.
     */
    public RequestContext prepareActionForMonitor(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionForMonitor()
    {
        return false;
    }

    /**
     * Follows the same pattern as the other actions: a null UI object from the no-argument
     * constructor, a fixed Name value, and ORG.PK stored before each dispatch.
     */
    protected class ActionForMonitor extends ItemAction
    {
        public ActionForMonitor()
        {
            this(null);
        }

        public ActionForMonitor(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "ForMonitor");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            // The method name string must keep matching actionForMonitor_actionPerformed.
            innerActionPerformed("eas", AbstractAutoImportDefineListUI.this, "ActionForMonitor", "actionForMonitor_actionPerformed", e);
        }
    }

    /**
     * Empty body for the run action.
     */
    public void actionRun_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionRun(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionRun()
    {
        return false;
    }

    protected class ActionRun extends ItemAction
    {
        public ActionRun()
        {
            this(null);
        }

        public ActionRun(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "Run");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            // Dispatches by name to actionRun_actionPerformed after storing ORG.PK again.
            innerActionPerformed("eas", AbstractAutoImportDefineListUI.this, "ActionRun", "actionRun_actionPerformed", e);
        }
    }

    /**
     * Empty body for this list screen's schedule action, which is separate from the edit screen's
     * action of the same name.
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

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            // Dispatches by name to actionSchedule_actionPerformed of this list screen, not of the
            // edit screen.
            innerActionPerformed("eas", AbstractAutoImportDefineListUI.this, "ActionSchedule", "actionSchedule_actionPerformed", e);
        }
    }

}
