// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDButton.
package com.dornemex.bos.ctrl.swing;

public class KDButton extends javax.swing.JButton
{
    public KDButton() { super(); }
    public KDButton(String text) { super(text); }
    public KDButton(javax.swing.Icon icon) { super(icon); }
    public KDButton(javax.swing.Action a) { super(a); }
    public KDButton(String text, javax.swing.Icon icon) { super(text, icon); }

    private javax.swing.JPopupMenu assistMenu;

    /** Adds an item (a menu item or an action) to the button's drop-down menu, shown on right click (and on a click when the button has no action). */
    public javax.swing.JMenuItem addAssistMenuItem(Object item)
    {
        if (assistMenu == null) {
            assistMenu = new javax.swing.JPopupMenu();
            setComponentPopupMenu(assistMenu);
            addActionListener(e -> { if (getAction() == null && assistMenu.getComponentCount() > 0) assistMenu.show(this, 0, getHeight()); });
        }
        if (item instanceof javax.swing.JMenuItem) return assistMenu.add((javax.swing.JMenuItem) item);
        if (item instanceof javax.swing.Action) return assistMenu.add((javax.swing.Action) item);
        return null;
    }
    /** A drop-down button given no text or action shows its key, as a screen whose bundle lacks the text does. */
    public void addNotify()
    {
        super.addNotify();
        if (getName() != null && assistMenu != null && getAction() == null && (getText() == null || getText().length() == 0)) setText(getName() + ".text");
    }
    public void setLimitedSize(boolean b) { }
    public void removeAllAssistButton() { if (assistMenu != null) assistMenu.removeAll(); }
}
