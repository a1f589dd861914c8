// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDList.
package com.dornemex.bos.ctrl.swing;

public class KDList extends javax.swing.JList
{
    public KDList() { super(new javax.swing.DefaultListModel()); }
    public void addElement(Object o) { if (getModel() instanceof javax.swing.DefaultListModel) ((javax.swing.DefaultListModel) getModel()).addElement(o); }
    public void removeAllElements() { if (getModel() instanceof javax.swing.DefaultListModel) ((javax.swing.DefaultListModel) getModel()).removeAllElements(); }
    public KDList(Object[] items) { super(items); }
    public KDList(javax.swing.ListModel m) { super(m); }
}
