/*
 * Builds a screen with a tree in a scroll pane and two buttons, Cancel and Confirm, each driven by
 * an ItemAction that is wrapped in a proxy. The constructor runs jbInit to create the actions and
 * controls, then initUIP, and initUIContentLayout places the controls. A click goes through the
 * proxy to the inner action's actionPerformed. That method stores ORG.PK in the UI context and
 * dispatches by name to actionCancel_actionPerformed or actionConfirm_actionPerformed, which are
 * empty here. Requests name PropertySetUIHandler through getUIHandlerClassName, which prepareInit
 * and the prepareAction methods use.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTree;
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
 * Controls, layout and actions of PropertySetUI; the subclass supplies the action bodies.
 */
public abstract class AbstractPropertySetUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractPropertySetUI.class);
    /**
     * Set in jbInit, so it stays null until the constructor has run.
     */
    protected ResourceBundleHelper resHelper = null;
    protected KDWorkButton btnCancel;
    protected KDWorkButton btnConfirm;
    protected KDTree treeProp;
    /**
     * Assigned in jbInit before the buttons are bound, because each button's proxy is built from
     * the value this field holds at that moment.
     */
    protected ActionCancel actionCancel = null;
    protected ActionConfirm actionConfirm = null;

    public AbstractPropertySetUI() throws Exception
    {
        super();
        // jbInit runs before initUIP, so the actions and controls already exist when initUIP runs.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // AbstractPropertySetUI.class.getName() is the abstract class's name whatever the runtime
        // class is, so every subclass reads this same bundle.
        this.resHelper = new ResourceBundleHelper(AbstractPropertySetUI.class.getName());
        this.actionCancel = new ActionCancel(this);
        // The action is registered under the same name as its field, and each action gets its own
        // PermissionService instance right after registration.
        getActionManager().registerAction("actionCancel", actionCancel);
        this.actionCancel.addService(new PermissionService());
        this.actionConfirm = new ActionConfirm(this);
        getActionManager().registerAction("actionConfirm", actionConfirm);
        this.actionConfirm.addService(new PermissionService());
        this.btnCancel = new KDWorkButton();
        this.btnCancel.setName("btnCancel");
        this.btnConfirm = new KDWorkButton();
        this.btnConfirm.setName("btnConfirm");
        this.treeProp = new KDTree();
        this.treeProp.setName("treeProp");
        // getProxy receives actionCancel as it stands now, so these two lines must stay below the
        // lines that create the actions; moved above them, they would hand getProxy a null.
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnConfirm.setAction((IItemAction)ActionProxyFactory.getProxy(actionConfirm, new Class[] { IItemAction.class }, getServiceContext()));
    }

    public void initUIContentLayout()
    {
        // Top row is left-aligned and holds no controls, the tree fills the centre inside a scroll
        // pane, and the buttons sit right-aligned at the bottom in the order Cancel, Confirm.
        this.setLayout(new BorderLayout());
        KDPanel north = new KDPanel();
        north.setLayout(new FlowLayout(FlowLayout.LEFT));
        this.add(north, BorderLayout.NORTH);
        this.add(new KDScrollPane(treeProp), BorderLayout.CENTER);
        KDPanel south = new KDPanel();
        south.setLayout(new FlowLayout(FlowLayout.RIGHT));
        south.add(btnCancel);
        south.add(btnConfirm);
        this.add(south, BorderLayout.SOUTH);
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tools.datatask.app.PropertySetUIHandler";
    }

    public IUIActionPostman prepareInit()
    {
        // The request context naming the handler is attached only when the superclass returns a
        // postman; a null result is passed back unchanged.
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

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "PropertySetUI");
    }

    /**
     * Target of the name-based dispatch in ActionCancel.actionPerformed; it is empty, so a click
     * does nothing until a subclass overrides it.
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionCancel(IItemAction itemAction) throws Exception
    {
        // Builds a fresh context on every call, and it carries only the handler class name from
        // getUIHandlerClassName.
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
            // The no-argument form passes a null UI object to the one-argument constructor.
            this(null);
        }

        public ActionCancel(IUIObject uiObject)
        {
            super(uiObject);
            // "Name" is the standard Swing Action.NAME key, so a button bound to this action shows
            // Cancel.
            this.putValue("Name", "Cancel");
        }

        public void actionPerformed(ActionEvent e)
        {
            // ORG.PK goes into the UI context before dispatch so the handler body can read it
            // there. The handler is named only by the string "actionCancel_actionPerformed", which
            // the compiler never checks, so renaming that method means changing this string too.
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractPropertySetUI.this, "ActionCancel", "actionCancel_actionPerformed", e);
        }
    }

    /**
     * Target of the dispatch in ActionConfirm.actionPerformed; it is empty until a subclass
     * overrides it.
     */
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
            // Same Action.NAME key, giving the button the text Confirm.
            this.putValue("Name", "Confirm");
        }

        public void actionPerformed(ActionEvent e)
        {
            // Same order as in ActionCancel: ORG.PK first, then dispatch through the unchecked
            // string "actionConfirm_actionPerformed".
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractPropertySetUI.this, "ActionConfirm", "actionConfirm_actionPerformed", e);
        }
    }

}
