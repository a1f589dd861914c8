// Stand-in for the platform's com.dornemex.bos.ui.face.IItemAction.
package com.dornemex.bos.ui.face;

import java.awt.event.ActionEvent;
import com.dornemex.bos.appframework.client.servicebinding.IBindService;

public interface IItemAction extends javax.swing.Action
{
    IUIObject getUIObject();
    void setUIObject(IUIObject ui);
    boolean isDaemonRun();
    void setDaemonRun(boolean b);
    boolean isDaemonDialog();
    void setDaemonDialog(boolean b);
    boolean isBindWorkFlow();
    void setBindWorkFlow(boolean b);
    boolean isBatchAction();
    void setBatchAction(boolean b);
    boolean isVisible();
    void setVisible(boolean b);
    int getItemKind();
    void setItemKind(int kind);
    String getItemLogicKey();
    void setItemLogicKey(String key);
    String getExtendProperty(String key);
    void setExtendProperty(String key, String value);
    void addService(IBindService service);
    void removeServices(IBindService service);
    void clearServices();
    java.util.Map getServices();
    ActionEvent getActionEvent();
    void setActionEvent(ActionEvent e);
    ItemAction getItemAction();
    void innerActionPerformed(String system, CoreUIObject ui, String actionName, String methodName, ActionEvent e);
}
