// Stand-in for the platform's com.dornemex.eas.scm.framework.util.FindTreeNodeUtil.
package com.dornemex.eas.scm.framework.util;

/** "Find next" over a tree: a text field and a button; each press selects the next node (preorder) whose text contains the field's text, ignoring case. */
public class FindTreeNodeUtil
{
    private final javax.swing.JTree tree;
    private final com.dornemex.bos.ctrl.swing.KDTextField findNextTxt = new com.dornemex.bos.ctrl.swing.KDTextField();
    private final com.dornemex.bos.ctrl.swing.KDWorkButton findNextBtn = new com.dornemex.bos.ctrl.swing.KDWorkButton();
    private int last = -1;
    public FindTreeNodeUtil(javax.swing.JTree tree)
    {
        this.tree = tree;
        findNextBtn.addActionListener(e -> findNext());
        findNextTxt.addActionListener(e -> findNext());
    }
    public com.dornemex.bos.ctrl.swing.KDTextField getFindNextTxt() { return findNextTxt; }
    public com.dornemex.bos.ctrl.swing.KDWorkButton getFindNextBtn() { return findNextBtn; }
    /** Selects the next matching node after the last one found (wrapping round); false when none matches. */
    public boolean findNext()
    {
        String text = findNextTxt.getText() == null ? "" : findNextTxt.getText().trim().toLowerCase();
        Object root = tree.getModel().getRoot();
        if (text.length() == 0 || !(root instanceof javax.swing.tree.DefaultMutableTreeNode)) return false;
        java.util.List<javax.swing.tree.DefaultMutableTreeNode> nodes = new java.util.ArrayList<javax.swing.tree.DefaultMutableTreeNode>();
        for (java.util.Enumeration en = ((javax.swing.tree.DefaultMutableTreeNode) root).preorderEnumeration(); en.hasMoreElements();) nodes.add((javax.swing.tree.DefaultMutableTreeNode) en.nextElement());
        for (int k = 1; k <= nodes.size(); k++) {
            int i = (last + k) % nodes.size();
            if (String.valueOf(nodes.get(i)).toLowerCase().contains(text)) {
                last = i;
                javax.swing.tree.TreePath path = new javax.swing.tree.TreePath(nodes.get(i).getPath());
                tree.setSelectionPath(path);
                tree.scrollPathToVisible(path);
                return true;
            }
        }
        return false;
    }
}
