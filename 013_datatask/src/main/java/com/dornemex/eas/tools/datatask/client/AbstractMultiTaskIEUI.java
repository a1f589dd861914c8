/*
 * Builds the Swing screen that MultiTaskIEUI runs on: a three-column task table in the centre, a
 * check box, progress bar and file field along the top, and four buttons along the bottom. The
 * constructor creates the actions and controls in jbInit before calling initUIP, and
 * initUIContentLayout places them. Cancel, Confirm and Open run through registered actions that
 * hand off to empty public methods named by string. Export Template goes through a plain listener
 * to a protected hook, and getUIHandlerClassName aims server calls at one handler class.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDProgressBar;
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
 * Controls, layout and actions of MultiTaskIEUI; the subclass supplies the action bodies.
 */
public abstract class AbstractMultiTaskIEUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractMultiTaskIEUI.class);
    protected ResourceBundleHelper resHelper = null;
    protected KDWorkButton btnCancel;
    protected KDWorkButton btnConfirm;
    protected KDWorkButton btnExportTemplate;
    protected KDWorkButton btnOpenFile;
    protected KDCheckBox chkUpdate;
    protected KDProgressBar progressBar;
    /**
     * Declared here and created in jbInit, so it stays null until that line has run. The layout
     * and TableHelper.init both depend on it being set.
     */
    protected KDTable tblMain;
    protected KDTextField txtFile;
    protected KDPanel panelProgress;
    protected KDPanel pageContentPanel;
    protected KDPanel imgPanel;
    /**
     * Null until jbInit creates them, which happens before any button is given its proxy.
     */
    protected ActionCancel actionCancel = null;
    protected ActionConfirm actionConfirm = null;
    protected ActionOpen actionOpen = null;

    /**
     * Field initializers, including tHelper's new TableHelper(), run after super() and before
     * jbInit. So tHelper already exists during jbInit, while tblMain is still null until jbInit
     * creates it.
     */
    public AbstractMultiTaskIEUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractMultiTaskIEUI.class.getName());
        // Each action is created, registered under a name equal to its field name, and given its
        // own PermissionService before any control refers to it.
        this.actionCancel = new ActionCancel(this);
        getActionManager().registerAction("actionCancel", actionCancel);
        this.actionCancel.addService(new PermissionService());
        this.actionConfirm = new ActionConfirm(this);
        getActionManager().registerAction("actionConfirm", actionConfirm);
        this.actionConfirm.addService(new PermissionService());
        this.actionOpen = new ActionOpen(this);
        getActionManager().registerAction("actionOpen", actionOpen);
        this.actionOpen.addService(new PermissionService());
        this.btnCancel = new KDWorkButton();
        this.btnCancel.setName("btnCancel");
        this.btnConfirm = new KDWorkButton();
        this.btnConfirm.setName("btnConfirm");
        this.btnExportTemplate = new KDWorkButton();
        this.btnExportTemplate.setName("btnExportTemplate");
        this.btnOpenFile = new KDWorkButton();
        this.btnOpenFile.setName("btnOpenFile");
        this.chkUpdate = new KDCheckBox();
        this.chkUpdate.setName("chkUpdate");
        this.progressBar = new KDProgressBar();
        this.progressBar.setName("progressBar");
        this.tblMain = new KDTable();
        this.tblMain.setName("tblMain");
        // split takes a regular expression, so the bar is escaped.
        // "isSelect|taskName|excelTabName" yields three keys, which land at positions 0, 1 and 2.
        // An unescaped bar would match the empty string and split the text into single characters.
        for (String key : "isSelect|taskName|excelTabName".split("\\|")) this.tblMain.addColumn().setKey(key);
        this.txtFile = new KDTextField();
        this.txtFile.setName("txtFile");
        this.txtFile.setColumns(20);
        this.panelProgress = new KDPanel();
        this.panelProgress.setName("panelProgress");
        this.pageContentPanel = new KDPanel();
        this.pageContentPanel.setName("pageContentPanel");
        this.imgPanel = new KDPanel();
        this.imgPanel.setName("imgPanel");
        // Each of the three actions drives one button through its own proxy, built with the
        // current service context and exposing only IItemAction.
        this.btnCancel.setAction((IItemAction)ActionProxyFactory.getProxy(actionCancel, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnConfirm.setAction((IItemAction)ActionProxyFactory.getProxy(actionConfirm, new Class[] { IItemAction.class }, getServiceContext()));
        this.btnOpenFile.setAction((IItemAction)ActionProxyFactory.getProxy(actionOpen, new Class[] { IItemAction.class }, getServiceContext()));
        // A plain ActionListener, so Export Template skips the action manager and
        // PermissionService. Anything btnExportTemplate_actionPerformed throws goes to
        // handUIException.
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

    public void initUIContentLayout()
    {
        // North holds the update check box, progress bar and file field, left-aligned in that
        // order. The table sits in a scroll pane in the centre and takes all leftover space.
        this.setLayout(new BorderLayout());
        KDPanel north = new KDPanel();
        north.setLayout(new FlowLayout(FlowLayout.LEFT));
        north.add(chkUpdate);
        north.add(progressBar);
        north.add(txtFile);
        this.add(north, BorderLayout.NORTH);
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
        KDPanel south = new KDPanel();
        // The right-aligned FlowLayout keeps the four buttons against the right edge in the order
        // added, and wraps them when the window is too narrow.
        south.setLayout(new FlowLayout(FlowLayout.RIGHT));
        south.add(btnCancel);
        south.add(btnConfirm);
        south.add(btnExportTemplate);
        south.add(btnOpenFile);
        this.add(south, BorderLayout.SOUTH);
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tools.datatask.app.MultiTaskIEUIHandler";
    }

    public IUIActionPostman prepareInit()
    {
        // A non-null postman from the superclass gets a new RequestContext naming the handler
        // class; a null one is returned as it is.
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
        // The key names the concrete screen MultiTaskIEUI in this package, not this abstract
        // class.
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "MultiTaskIEUI");
    }

    protected void btnExportTemplate_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Body of Cancel. ActionCancel reaches it through the method name passed as a string, so a
     * rename must be mirrored there; Confirm and Open follow the same rule.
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

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractMultiTaskIEUI.this, "ActionCancel", "actionCancel_actionPerformed", e);
        }
    }

    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * A fresh RequestContext naming the handler class is built on each call, so no state is
     * carried between calls.
     */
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

        /**
         * ORG.PK is filled from getOrgPK before the hand-off, so it is set when
         * actionConfirm_actionPerformed runs. AbstractMultiTaskIEUI.this is the screen, since
         * plain this is the action.
         */
        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractMultiTaskIEUI.this, "ActionConfirm", "actionConfirm_actionPerformed", e);
        }
    }

    public void actionOpen_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public RequestContext prepareActionOpen(IItemAction itemAction) throws Exception
    {
        RequestContext rq = new RequestContext();
        rq.setClassName(getUIHandlerClassName());
        return rq;
    }

    public boolean isPrepareActionOpen()
    {
        return false;
    }

    protected class ActionOpen extends ItemAction
    {
        public ActionOpen()
        {
            this(null);
        }

        public ActionOpen(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue("Name", "Open");
        }

        public void actionPerformed(ActionEvent e)
        {
            getUIContext().put("ORG.PK", getOrgPK(this));
            innerActionPerformed("eas", AbstractMultiTaskIEUI.this, "ActionOpen", "actionOpen_actionPerformed", e);
        }
    }

    /** Set-up of the task table; initialised again on each load. */
    protected class TableHelper
    {
        /**
         * Only enables tblMain. It reads the outer field, so calling it before jbInit has created
         * the table would dereference null.
         */
        public void init()
        {
            tblMain.setEnabled(true);
        }
    }

    /**
     * Created by a field initializer, so it exists as soon as super() returns and is one shared
     * instance for the life of the screen.
     */
    protected TableHelper tHelper = new TableHelper();

}
