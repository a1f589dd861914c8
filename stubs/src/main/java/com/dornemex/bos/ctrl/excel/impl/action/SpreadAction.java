// Stand-in for the platform's com.dornemex.bos.ctrl.excel.impl.action.SpreadAction.
package com.dornemex.bos.ctrl.excel.impl.action;

public class SpreadAction extends javax.swing.AbstractAction
{
/** A spreadsheet action. */
    public SpreadAction() { }
    public SpreadAction(String name) { super(name); }
    public void actionPerformed(java.awt.event.ActionEvent e) { }
}
