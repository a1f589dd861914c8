// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDToolBar.
package com.dornemex.bos.ctrl.swing;

public class KDToolBar extends javax.swing.JToolBar
{
    public KDToolBar() { super(); }
    public void setIsControlByParent(boolean b) { }
    public void setTextIconDisStyle(short style) { }
    public void setPopupMenuShowable(boolean b) { }
    public java.awt.Component[] getToolBarComponents() { return getComponents(); }
    public KDToolBar(String name) { super(name); }
}
