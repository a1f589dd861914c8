// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDButtonGroup.
package com.dornemex.bos.ctrl.swing;

public class KDButtonGroup extends javax.swing.ButtonGroup
{
    public KDButtonGroup() { super(); }
    private String name;
    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
    /** The index of the selected button, or -1. */
    public int getValue()
    {
        int i = 0;
        for (java.util.Enumeration<javax.swing.AbstractButton> e = getElements(); e.hasMoreElements(); i++) if (e.nextElement().isSelected()) return i;
        return -1;
    }
    public void setValue(int index)
    {
        int i = 0;
        for (java.util.Enumeration<javax.swing.AbstractButton> e = getElements(); e.hasMoreElements(); i++) { javax.swing.AbstractButton b = e.nextElement(); if (i == index) b.setSelected(true); }
    }
}
