// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDComboBox.
package com.dornemex.bos.ctrl.swing;

public class KDComboBox extends javax.swing.JComboBox
{
/** A combo box with a required flag, filled from arrays or lists. */
    private boolean required;
    public KDComboBox() { super(); }
    public KDComboBox(Object[] items) { super(items); }
    public KDComboBox(java.util.Vector items) { super(items); }
    public void addItems(Object[] items) { if (items != null) for (Object o : items) addItem(o); }
    public void addItems(java.util.Collection items) { if (items != null) for (Object o : items) addItem(o); }
    public boolean isRequired() { return required; }
    public void setRequired(boolean b) { required = b; }
    public void setCanSearch(boolean b) { }
    /** Tells l of each change of the selected item (new item, previous item). */
    public void addDataChangeListener(final com.dornemex.bos.ctrl.swing.event.DataChangeListener l)
    {
        final Object[] last = { getSelectedItem() };
        addItemListener(e -> {
            if (e.getStateChange() != java.awt.event.ItemEvent.SELECTED) return;
            com.dornemex.bos.ctrl.swing.event.DataChangeEvent ev = new com.dornemex.bos.ctrl.swing.event.DataChangeEvent(this, getSelectedItem(), last[0]);
            last[0] = getSelectedItem();
            l.dataChanged(ev);
        });
    }
    public void setIcon(javax.swing.Icon icon) { }
    public void setCustomForegroundColor(java.awt.Color c) { setForeground(c); }
    /** The label text of the container this editor is bound in (its name when unbound). */
    public String getBoundLabelText() { return getParent() instanceof KDLabelContainer ? ((KDLabelContainer) getParent()).getBoundLabelText() : getName(); }
    /** Selects the item equal to the data (the data itself when it is not in the list). */
    public void setSelectedItemData(Object data) { setSelectedItem(data); }
    public Object getSelectedItemData() { return getSelectedItem(); }
    /** Selects the item; with fireEvent false the item and action listeners are not told. */
    public void setSelectedItem(Object item, boolean fireEvent)
    {
        if (fireEvent) { setSelectedItem(item); return; }
        java.awt.event.ItemListener[] il = getItemListeners();
        java.awt.event.ActionListener[] al = getActionListeners();
        for (java.awt.event.ItemListener l : il) removeItemListener(l);
        for (java.awt.event.ActionListener l : al) removeActionListener(l);
        try { setSelectedItem(item); }
        finally { for (java.awt.event.ItemListener l : il) addItemListener(l); for (java.awt.event.ActionListener l : al) addActionListener(l); }
    }
}
