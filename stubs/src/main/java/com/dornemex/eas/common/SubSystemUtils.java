// Stand-in for the platform's com.dornemex.eas.common.SubSystemUtils.
package com.dornemex.eas.common;

public class SubSystemUtils
{
    /**
     * The metadata browser's tree of subsystems. The stand-in has no metadata repository, so
     * each tree holds only its root package.
     */
    private static com.dornemex.bos.metadata.view.IBriefViewTreeNode node(final String name)
    {
        return new com.dornemex.bos.metadata.view.BriefViewTreeNode(new com.dornemex.bos.metadata.view.MetaDataBriefInfo(name, name, com.dornemex.bos.metadata.MetaDataTypeList.PACKAGE, null));
    }
    public static com.dornemex.bos.metadata.view.IBriefViewTreeNode getSubSystem() { return node("subsystem"); }
    public static com.dornemex.bos.metadata.view.IBriefViewTreeNode getSubSystemByName(String name) { return node(name); }
    public static com.dornemex.bos.metadata.view.IBriefViewTreeNode getSubSystemByName(String name, com.dornemex.bos.util.BOSObjectType[] types) { return node(name); }
    public static com.dornemex.bos.metadata.view.IBriefViewTreeNode getSubSystemByName(String name, com.dornemex.bos.util.BOSObjectType type) { return node(name); }
    public static com.dornemex.bos.metadata.view.IBriefViewTreeNode getBaseSubSystem(com.dornemex.bos.util.BOSObjectType[] types) { return node("base"); }
    /** The tree without packages that hold no object. */
    public static com.dornemex.bos.metadata.view.IBriefViewTreeNode getRemoveEmptyPackageNode(com.dornemex.bos.metadata.view.IBriefViewTreeNode root) { return root; }
    /** The tree as Swing nodes whose user objects are the MetaDataBriefInfo. */
    public static com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode getKDTreeNode(com.dornemex.bos.metadata.view.IBriefViewTreeNode root)
    {
        com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode n = new com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode(root == null ? null : root.getBriefInfo());
        if (root != null) for (com.dornemex.bos.metadata.view.IBriefViewTreeNode c : root.getChildren()) n.add(getKDTreeNode(c));
        return n;
    }
}
