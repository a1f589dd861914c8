// Stand-in for the platform's com.dornemex.eas.framework.client.tree.KDTreeNode.
package com.dornemex.eas.framework.client.tree;

public class KDTreeNode extends com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode
{
/** A tree node of the framework's tree screens; its text is the user object's name when it is a business object. */
    public KDTreeNode() { super(); }
    private boolean virtual;
    private javax.swing.Icon customIcon;
    public boolean isVirtual() { return virtual; }
    public void setVirtual(boolean b) { virtual = b; }
    public void setCustomIcon(javax.swing.Icon icon) { customIcon = icon; }
    public javax.swing.Icon getCustomIcon() { return customIcon; }
    public KDTreeNode(Object userObject) { super(userObject); }
    public KDTreeNode(Object userObject, boolean allowsChildren) { super(userObject, allowsChildren); }
    public String getText()
    {
        Object o = getUserObject();
        if (o instanceof com.dornemex.bos.dao.IObjectValue && ((com.dornemex.bos.dao.IObjectValue) o).get("name") != null)
            return String.valueOf(((com.dornemex.bos.dao.IObjectValue) o).get("name"));
        return super.getText();
    }
}
