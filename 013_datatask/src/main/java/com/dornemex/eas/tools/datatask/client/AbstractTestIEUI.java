/*
 * Screen with a single action, MultiTask, and two layout rows that hold no controls. jbInit
 * creates the action, registers it under "actionMultiTask" and adds a PermissionService; no button
 * is built here. When the action fires, it stores ORG.PK in the UI context and dispatches by name
 * to actionMultiTask_actionPerformed, which stays empty until a subclass overrides it. Requests
 * name TestIEUIHandler through getUIHandlerClassName.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.swing.KDPanel;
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
 * Controls, layout and actions of TestIEUI; the subclass supplies the action bodies.
 */
public abstract class AbstractTestIEUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTestIEUI.class);
    protected ResourceBundleHelper resHelper = null;
    /**
     * Null until jbInit creates and registers it.
     */
    protected ActionMultiTask actionMultiTask = null;

    public AbstractTestIEUI() throws Exception
    {
        super();
        // jbInit precedes initUIP, so the action is already registered when initUIP runs.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Bundle keyed on this abstract class's name for every subclass alike.
        this.resHelper = new ResourceBundleHelper(AbstractTestIEUI.class.getName());
        this.actionMultiTask = new ActionMultiTask(this);
        getActionManager().registerAction("actionMultiTask", actionMultiTask);
        this.actionMultiTask.addService(new PermissionService());
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout());
        KDPanel north = new KDPanel();
        north.setLayout(new FlowLayout(FlowLayout.LEFT));
        this.add(north, BorderLayout.NORTH);
        KDPanel south = new KDPanel();
        south.setLayout(new FlowLayout(FlowLayout.RIGHT));
        this.add(south, BorderLayout.SOUTH);
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tools.datatask.app.TestIEUIHandler";
    }

    public IUIActionPostman prepareInit()
    {
        // The context naming TestIEUIHandler is attached only to a non-null postman; a null goes
        // back as is.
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
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "TestIEUI");
    }

    /**
     * Dispatch target of ActionMultiTask; empty, so firing the action has no effect until
     * overridden.
     */
    public void actionMultiTask_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionMultiTask(IItemAction itemAction) throws Exception
    {
        // New context on each call, holding just the handler class name.
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionMultiTask()
    {
        return false;
    }

    protected class ActionMultiTask extends ItemAction
    {
        public ActionMultiTask()
        {
            // Passes a null UI object on to the one-argument constructor.
            this(null);
        }

        public ActionMultiTask(IUIObject uiObject)
        {
            super(uiObject);
            // The Swing Action.NAME key, so any control bound to this action shows MultiTask.
            this.putValue("Name", "MultiTask");
        }

        public void actionPerformed(ActionEvent e)
        {
            // ORG.PK is set before dispatch so the handler can read it. The handler is named by a
            // plain string the compiler never checks, so it must match
            // actionMultiTask_actionPerformed exactly.
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractTestIEUI.this, "ActionMultiTask", "actionMultiTask_actionPerformed", e);
        }
    }

}
