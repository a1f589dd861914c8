// Stand-in for the platform's com.dornemex.bos.ui.face.ItemAction.
package com.dornemex.bos.ui.face;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.dornemex.bos.appframework.client.servicebinding.IBindService;

public class ItemAction extends javax.swing.AbstractAction implements IItemAction
{
    private IUIObject uiObject;
    private boolean daemonRun, daemonDialog, bindWorkFlow, batchAction, invokeFailed;
    private boolean visible = true;
    private int itemKind;
    private String itemLogicKey, actionName;
    private final Map<String, String> extendProperties = new HashMap<String, String>();
    private final java.util.Map services = new java.util.LinkedHashMap();
    private ActionEvent actionEvent;

    public ItemAction() { }
    public ItemAction(IUIObject uiObject) { this.uiObject = uiObject; }
    public ItemAction(String name) { super(name); }

    /** A screen's action overrides this and calls innerActionPerformed. */
    public void actionPerformed(ActionEvent e) { }

    /** Runs ui.methodName(e) with the before/after hooks; a failure goes to the screen's handUIException. */
    public void innerActionPerformed(String system, CoreUIObject ui, String actionName, String methodName, ActionEvent e)
    {
        this.actionName = actionName;
        this.actionEvent = e;
        invokeFailed = false;
        try {
            if (!beforeActionPerformed(ui, actionName, e)) return;
            java.lang.reflect.Method m = findMethod(ui.getClass(), methodName);
            m.setAccessible(true);
            m.invoke(ui, e);
            afterActionPerformed(ui, actionName, e);
        } catch (java.lang.reflect.InvocationTargetException ex) {
            invokeFailed = true;
            if (!UIWindow.isAbort(ex.getCause())) ui.handUIException(ex.getCause());
        } catch (Exception ex) {
            invokeFailed = true;
            ui.handUIException(ex);
        } finally {
            finallyActionPerformed(ui, actionName, e);
        }
    }

    private static java.lang.reflect.Method findMethod(Class<?> c, String name) throws NoSuchMethodException
    {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try { return k.getDeclaredMethod(name, ActionEvent.class); } catch (NoSuchMethodException e) { }
        }
        throw new NoSuchMethodException(c.getName() + "." + name);
    }

    /** Run before the action: false stops it. */
    public boolean beforeActionPerformed(CoreUIObject ui, String actionName, ActionEvent e) throws Exception { return true; }
    public void afterActionPerformed(CoreUIObject ui, String actionName, ActionEvent e) throws Exception { }
    public void finallyActionPerformed(CoreUIObject ui, String actionName, ActionEvent e) { }
    public boolean isInvokeFailed() { return invokeFailed; }
    public String getActionName() { return actionName; }
    public IUIObject getUIObject() { return uiObject; }
    public void setUIObject(IUIObject ui) { uiObject = ui; }
    public boolean isDaemonRun() { return daemonRun; }
    public void setDaemonRun(boolean b) { daemonRun = b; }
    public boolean isDaemonDialog() { return daemonDialog; }
    public void setDaemonDialog(boolean b) { daemonDialog = b; }
    public boolean isBindWorkFlow() { return bindWorkFlow; }
    public void setBindWorkFlow(boolean b) { bindWorkFlow = b; }
    public boolean isBatchAction() { return batchAction; }
    public void setBatchAction(boolean b) { batchAction = b; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean b) { visible = b; }
    public int getItemKind() { return itemKind; }
    public void setItemKind(int kind) { itemKind = kind; }
    public String getItemLogicKey() { return itemLogicKey; }
    public void setItemLogicKey(String key) { itemLogicKey = key; }
    public String getExtendProperty(String key) { return extendProperties.get(key); }
    public void setExtendProperty(String key, String value) { extendProperties.put(key, value); }
    /** The bound services by their class name (one of a class). */
    public void addService(IBindService service) { services.put(service.getClass().getName(), service); }
    public void removeServices(IBindService service) { services.remove(service.getClass().getName()); }
    public void clearServices() { services.clear(); }
    public java.util.Map getServices() { return services; }
    public ActionEvent getActionEvent() { return actionEvent; }
    public void setActionEvent(ActionEvent e) { actionEvent = e; }
    public ItemAction getItemAction() { return this; }
}
