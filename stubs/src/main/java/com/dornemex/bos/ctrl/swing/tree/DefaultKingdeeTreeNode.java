// Stand-in for the platform's com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode.
package com.dornemex.bos.ctrl.swing.tree;

public class DefaultKingdeeTreeNode extends javax.swing.tree.DefaultMutableTreeNode
{
/** A tree node with its own display text and a check mark. */
    private String text;
    private boolean checked;
    public DefaultKingdeeTreeNode() { super(); }
    public DefaultKingdeeTreeNode(Object userObject) { super(userObject); }
    public DefaultKingdeeTreeNode(Object userObject, boolean allowsChildren) { super(userObject, allowsChildren); }
    public String getText() { return text != null ? text : getUserObject() == null ? "" : getUserObject().toString(); }
    public void setText(String text) { this.text = text; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean b) { checked = b; }
    public void setCheckBoxVisible(boolean b) { }
    public String toString() { return getText(); }
    private javax.swing.Icon customIcon;
    /** The node's own icon (shown instead of the renderer's). */
    public javax.swing.Icon getCustomIcon() { return customIcon; }
    public void setCustomIcon(javax.swing.Icon icon) { customIcon = icon; }
}
