// Stand-in for the platform's com.dornemex.bos.ctrl.excel.impl.action.SpreadAction.
package com.dornemex.bos.ctrl.excel.impl.action;

public class SpreadAction extends javax.swing.AbstractAction
{
/** A spreadsheet action. */
    public SpreadAction() { }
    public SpreadAction(String name) { super(name); }
    private NotifyListener beforeAction;
    /** A listener told before the action runs; it may cancel it. */
    public void setBeforeAction(NotifyListener l) { beforeAction = l; }
    public NotifyListener getBeforeAction() { return beforeAction; }
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        NotifyEvent n = new NotifyEvent(e == null ? this : e.getSource());
        if (beforeAction != null) beforeAction.doNotify(n);
        if (!n.isCancel()) doAction(e);
    }
    /** The action's work (none in the base). */
    protected void doAction(java.awt.event.ActionEvent e) { }
}
