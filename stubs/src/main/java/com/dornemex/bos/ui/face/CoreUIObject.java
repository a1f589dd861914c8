// Stand-in for the platform's com.dornemex.bos.ui.face.CoreUIObject.
package com.dornemex.bos.ui.face;

import java.awt.event.ActionEvent;
import java.util.Map;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.batchHandler.client.UIActionPostman;
import com.dornemex.eas.util.client.ExceptionHandler;

public class CoreUIObject extends javax.swing.JPanel implements IUIObject
{
    /** The screen's strings (set by the screen's jbInit). */
    protected ResourceBundleHelper resHelper;
    protected Map uiContext = new UIContext();
    protected String oprtState;
    protected IUIWindow uiWindow;
    private String uiTitle;
    private final UIActionManager actionManager = new UIActionManager();
    private final Map serviceContext = new java.util.HashMap();
    private boolean loaded;

    public CoreUIObject() throws Exception
    {
        super();
        initServiceContext();
        // onShow runs when the screen first shows (after it is made and loaded)
        addHierarchyListener(e -> {
            if ((e.getChangeFlags() & java.awt.event.HierarchyEvent.SHOWING_CHANGED) == 0 || !isShowing() || !loaded || shown) return;
            shown = true;
            try { onShow(); } catch (Exception x) { handUIException(x); }
        });
    }
    private boolean shown;

    /** The screen's service context, as the platform gives it: the user's key, the screen's metadata key and its UI context (which carries both too). */
    private void initServiceContext()
    {
        com.dornemex.eas.base.permission.UserInfo user = com.dornemex.eas.common.client.SysContext.getSysContext().getCurrentUserInfo();
        IObjectPK userPk = user == null || user.getId() == null ? null : new com.dornemex.bos.dao.ormapping.ObjectUuidPK(user.getId());
        com.dornemex.bos.metadata.MetaDataPK metaPk = new com.dornemex.bos.metadata.MetaDataPK(getClass().getName());
        serviceContext.put("USER.PK", userPk);
        serviceContext.put("METADATA.PK", metaPk);
        uiContext.put("USER.PK", userPk);
        uiContext.put("METADATA.PK", metaPk);
        serviceContext.put("UICONTEXT", uiContext);
    }

    public static Logger getLogger(Class c) { return Logger.getLogger(c); }
    public static Logger getLogger(String name) { return Logger.getLogger(name); }

    /** The lifecycle after construction: layouts, the handler's init (when prepared), onLoad (onShow follows when the screen shows). */
    public void loadUIObject() throws Exception
    {
        if (loaded) return;
        loaded = true;
        initUIContentLayout();
        initUIMenuBarLayout();
        initUIToolBarLayout();
        initDefaultToolBarLayout();
        if (isPrepareInit()) {
            IUIActionPostman p = prepareInit();
            if (p != null) p.callHandler();
        }
        onLoad();
    }

    public void onLoad() throws Exception { }
    /** The screen's tool bar and menu bar (filled by the screen's layout). */
    protected com.dornemex.bos.ctrl.swing.KDToolBar toolBar = new com.dornemex.bos.ctrl.swing.KDToolBar();
    protected com.dornemex.bos.ctrl.swing.KDMenuBar menuBar = new com.dornemex.bos.ctrl.swing.KDMenuBar();
    /** The further tool bars of the screen (none in the base). */
    public com.dornemex.bos.ctrl.swing.KDToolBar[] getUIMultiToolBar() { return new com.dornemex.bos.ctrl.swing.KDToolBar[0]; }
    /** Binds the screen's controls to its data object's properties, and checks its input. */
    protected com.dornemex.eas.framework.client.DataBinder dataBinder = new com.dornemex.eas.framework.client.DataBinder(this);
    private final com.dornemex.eas.framework.client.ValidateHelper validateHelper = new com.dornemex.eas.framework.client.ValidateHelper(this);
    public com.dornemex.eas.framework.client.ValidateHelper getValidateHelper() { return validateHelper; }
    protected Object getValidator() { return null; }
    /** The object the screen shows (edit screens keep their own). */
    private com.dornemex.bos.dao.IObjectValue coreDataObject;
    public void setDataObject(com.dornemex.bos.dao.IObjectValue dataObject) { this.coreDataObject = dataObject; }
    public com.dornemex.bos.dao.IObjectValue getDataObject() { return coreDataObject; }
    public javax.swing.JComponent getUIContentPane() { return this; }
    /** Shows the wait cursor (the default one again after setCursorOfDefault). */
    public void setCursorOfWair() { setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR)); }
    public void setCursorOfDefault() { setCursor(java.awt.Cursor.getDefaultCursor()); }
    public Map getServiceContext4Dyn() { return serviceContext; }
    public javax.swing.JToolBar getUIToolBar() { return null; }
    public javax.swing.JMenuBar getUIMenuBar() { return null; }
    public void onShow() throws Exception { }
    public void initUIContentLayout() { }
    public void initUIMenuBarLayout() { }
    public void initUIToolBarLayout() { }
    /** Run after initUIToolBarLayout: lays out the tool bar of a screen that lays out none (nothing in the base). */
    protected void initDefaultToolBarLayout() { }
    protected void initUIP() { }

    public Map getUIContext() { return uiContext; }
    public void setUIContext(Map ctx) { uiContext = ctx == null ? new UIContext() : ctx; initServiceContext(); }
    public String getUITitle() { return uiTitle; }
    public void setUITitle(String title) { uiTitle = title; }
    public IUIWindow getUIWindow() { return uiWindow; }
    public void setUIWindow(IUIWindow w) { uiWindow = w; }
    public String getOprtState() { return oprtState; }
    public void setOprtState(String oprtState) { this.oprtState = oprtState; }
    public Map getServiceContext() { return serviceContext; }
    public UIActionManager getActionManager() { return actionManager; }

    /** Closes the screen's window. */
    public boolean destroyWindow()
    {
        if (uiWindow != null) uiWindow.close();
        return true;
    }

    protected void disposeUIWindow() { destroyWindow(); }

    public void handUIException(Throwable e) { ExceptionHandler.handle(this, e); }
    public void handleException(Throwable e) { handUIException(e); }

    /** Shows the error and stops the running action. */
    public void handUIExceptionAndAbort(Throwable e)
    {
        handUIException(e);
        throw new ForceExitException(String.valueOf(e.getMessage()));
    }

    public void abort() { throw new ForceExitException(); }

    /** The postman carrying this screen's init request to its handler. */
    public IUIActionPostman prepareInit() { return new UIActionPostman(); }
    public boolean isPrepareInit() { return false; }

    /** The handler of a screen x.client.FooUI is x.app.FooUIHandler. */
    public String getUIHandlerClassName()
    {
        String n = getClass().getName();
        int i = n.lastIndexOf(".client.");
        return (i < 0 ? n : n.substring(0, i) + ".app." + n.substring(i + 8)) + "Handler";
    }

    protected IObjectPK getOrgPK(ItemAction action) { return null; }
    protected String getPermissionItem(String actionType) { return null; }
    protected void prepareUIContext(UIContext ctx, ActionEvent e) { }

}
