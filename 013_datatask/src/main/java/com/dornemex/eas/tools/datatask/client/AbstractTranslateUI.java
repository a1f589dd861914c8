/*
 * Builds a screen with a four-column table, a progress bar and three buttons (ClearAll, Convert,
 * SelectAll), each driven by a proxied ItemAction. jbInit creates and registers the actions first,
 * then the controls and table columns, and last binds each button to a proxy of its action; the
 * constructor then calls initUIP. A click reaches the inner action, which stores ORG.PK in the UI
 * context and dispatches by name to the matching actionX_actionPerformed, empty here. Requests
 * name TranslateUIHandler through getUIHandlerClassName.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDProgressBar;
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
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.service.PermissionService;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Controls, layout and actions of TranslateUI; the subclass supplies the action bodies.
 */
public abstract class AbstractTranslateUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTranslateUI.class);
    protected ResourceBundleHelper resHelper = null;
    protected KDWorkButton btnClearAll;
    protected KDWorkButton btnConvert;
    protected KDWorkButton btnSelectAll;
    protected KDProgressBar progressBar;
    protected KDTable tblMain;
    protected ActionClearAll actionClearAll = null;
    protected ActionConvert actionConvert = null;
    /**
     * All three action fields must be set before the setAction calls at the end of jbInit, which
     * read them to build the proxies.
     */
    protected ActionSelectAll actionSelectAll = null;

    public AbstractTranslateUI() throws Exception
    {
        super();
        jbInit();
        // jbInit runs first, so actions, controls and columns exist when initUIP runs.
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Keyed on AbstractTranslateUI's own name, whatever the runtime subclass is.
        this.resHelper = new ResourceBundleHelper(AbstractTranslateUI.class.getName());
        this.actionClearAll = new ActionClearAll(this);
        getActionManager().registerAction("actionClearAll", actionClearAll);
        // Each action is registered under its field name and then given its own PermissionService.
        this.actionClearAll.addService(new PermissionService());
        this.actionConvert = new ActionConvert(this);
        getActionManager().registerAction("actionConvert", actionConvert);
        this.actionConvert.addService(new PermissionService());
        this.actionSelectAll = new ActionSelectAll(this);
        getActionManager().registerAction("actionSelectAll", actionSelectAll);
        this.actionSelectAll.addService(new PermissionService());
        this.btnClearAll = new KDWorkButton();
        this.btnClearAll.setName("btnClearAll");
        this.btnConvert = new KDWorkButton();
        this.btnConvert.setName("btnConvert");
        this.btnSelectAll = new KDWorkButton();
        this.btnSelectAll.setName("btnSelectAll");
        this.progressBar = new KDProgressBar();
        this.progressBar.setName("progressBar");
        this.tblMain = new KDTable();
        this.tblMain.setName("tblMain");
        // the table's columns (keys the screen reads and writes)
        for (String key : "select|tableName|bdName|bdAlias".split("\\|")) this.tblMain.addColumn().setKey(key);
        // Each proxy wraps the action now held in its field; running these lines before the
        // actions are created would give getProxy a null.
        this.btnClearAll.setAction((IItemAction)ActionProxyFactory.getProxy(actionClearAll, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnConvert.setAction((IItemAction)ActionProxyFactory.getProxy(actionConvert, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnSelectAll.setAction((IItemAction)ActionProxyFactory.getProxy(actionSelectAll, new Class[] { IItemAction.class }, getServiceContext()));
    }

    public void initUIContentLayout()
    {
        // The progress bar sits on top at the left, the table fills the centre in a scroll pane,
        // and the buttons run right-aligned at the bottom in the order ClearAll, Convert,
        // SelectAll.
        this.setLayout(new BorderLayout());
        KDPanel north = new KDPanel();
        north.setLayout(new FlowLayout(FlowLayout.LEFT));
        north.add(progressBar);
        this.add(north, BorderLayout.NORTH);
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
        KDPanel south = new KDPanel();
        south.setLayout(new FlowLayout(FlowLayout.RIGHT));
        south.add(btnClearAll);
        south.add(btnConvert);
        south.add(btnSelectAll);
        this.add(south, BorderLayout.SOUTH);
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tools.datatask.app.TranslateUIHandler";
    }

    public IUIActionPostman prepareInit()
    {
        // The handler's context is attached only when the superclass yields a postman; a null is
        // returned unchanged.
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
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "TranslateUI");
    }

    protected void tblMain_tableClicked(KDTMouseEvent e) throws Exception
    {
    }

    /**
     * Reached by name from ActionClearAll.actionPerformed; empty, so the button does nothing until
     * a subclass overrides it.
     */
    public void actionClearAll_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionClearAll(IItemAction itemAction) throws Exception
    {
        // Fresh context per call carrying only the handler class name; the other two prepare
        // methods build the same thing.
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionClearAll()
    {
        return false;
    }

    protected class ActionClearAll extends ItemAction
    {
        public ActionClearAll()
        {
            // Delegates with a null UI object.
            this(null);
        }

        public ActionClearAll(IUIObject uiObject)
        {
            super(uiObject);
            // Swing Action.NAME key, so the bound button shows ClearAll.
            this.putValue("Name", "ClearAll");
        }

        public void actionPerformed(ActionEvent e)
        {
            // ORG.PK goes in before dispatch so the handler can read it. The target is the
            // unchecked string "actionClearAll_actionPerformed", which must track any rename of
            // that method.
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractTranslateUI.this, "ActionClearAll", "actionClearAll_actionPerformed", e);
        }
    }

    /**
     * Reached by name from ActionConvert.actionPerformed and empty until overridden.
     */
    public void actionConvert_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionConvert(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionConvert()
    {
        return false;
    }

    protected class ActionConvert extends ItemAction
    {
        public ActionConvert()
        {
            this(null);
        }

        public ActionConvert(IUIObject uiObject)
        {
            super(uiObject);
            // Same key, so the button text is Convert.
            this.putValue("Name", "Convert");
        }

        public void actionPerformed(ActionEvent e)
        {
            // Same order as ClearAll, dispatching through the string
            // "actionConvert_actionPerformed".
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractTranslateUI.this, "ActionConvert", "actionConvert_actionPerformed", e);
        }
    }

    /**
     * Reached by name from ActionSelectAll.actionPerformed and empty until overridden.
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
            // Same key, so the button text is SelectAll.
            this.putValue("Name", "SelectAll");
        }

        public void actionPerformed(ActionEvent e)
        {
            // ORG.PK first, then dispatch through the unchecked string
            // "actionSelectAll_actionPerformed".
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractTranslateUI.this, "ActionSelectAll", "actionSelectAll_actionPerformed", e);
        }
    }

}
