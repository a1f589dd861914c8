// Stand-in for the platform's com.dornemex.eas.common.SubSystemUtils.
package com.dornemex.eas.common;

public class SubSystemUtils
{
    /**
     * The metadata browser's tree of subsystems. The stand-in has no metadata repository: the entity view holds the
     * entities of the business object value classes found by their type codes, each under its package (a node for
     * each package of the classes naming a type code); every other tree holds only its root package.
     */
    private static final String ENTITY_VIEW = "com_dornemex_eas_base_subsystemEntity";
    private static com.dornemex.bos.metadata.view.IBriefViewTreeNode node(final String name)
    {
        return new com.dornemex.bos.metadata.view.BriefViewTreeNode(new com.dornemex.bos.metadata.view.MetaDataBriefInfo(name, name, com.dornemex.bos.metadata.MetaDataTypeList.PACKAGE, null));
    }
    public static com.dornemex.bos.metadata.view.IBriefViewTreeNode getSubSystem() { return node("subsystem"); }
    public static com.dornemex.bos.metadata.view.IBriefViewTreeNode getSubSystemByName(String name) { return ENTITY_VIEW.equals(name) ? entities(name) : node(name); }
    private static com.dornemex.bos.metadata.view.IBriefViewTreeNode entities(String name)
    {
        com.dornemex.bos.metadata.view.IBriefViewTreeNode root = node(name);
        java.util.Map<String, com.dornemex.bos.metadata.view.IBriefViewTreeNode> packages = new java.util.TreeMap<String, com.dornemex.bos.metadata.view.IBriefViewTreeNode>();
        java.util.Map<String, com.dornemex.bos.metadata.entity.EntityObjectInfo> entities = new java.util.TreeMap<String, com.dornemex.bos.metadata.entity.EntityObjectInfo>();
        for (String code : com.dornemex.launcher.ServerBoot.typeCodes()) {
            for (String cls : com.dornemex.launcher.ServerBoot.classesWithType(code)) packages.computeIfAbsent(cls.substring(0, cls.lastIndexOf('.')), SubSystemUtils::node);
            com.dornemex.bos.metadata.entity.EntityObjectInfo e = com.dornemex.bos.metadata.entity.EntityObjectInfo.forType(new com.dornemex.bos.util.BOSObjectType(code));
            if (e != null) entities.put(e.getFullName(), e);
        }
        root.getChildren().addAll(packages.values());
        for (com.dornemex.bos.metadata.entity.EntityObjectInfo e : entities.values())
            packages.get(e.getPackage()).getChildren().add(new com.dornemex.bos.metadata.view.BriefViewTreeNode(new com.dornemex.bos.metadata.view.MetaDataBriefInfo(e.getFullName(), e.getAlias(), com.dornemex.bos.metadata.MetaDataTypeList.ENTITY, e.getType())));
        return root;
    }
    public static com.dornemex.bos.metadata.view.IBriefViewTreeNode getSubSystemByName(String name, com.dornemex.bos.util.BOSObjectType[] types) { return node(name); }
    public static com.dornemex.bos.metadata.view.IBriefViewTreeNode getSubSystemByName(String name, com.dornemex.bos.util.BOSObjectType type) { return node(name); }
    public static com.dornemex.bos.metadata.view.IBriefViewTreeNode getBaseSubSystem(com.dornemex.bos.util.BOSObjectType[] types) { return node("base"); }
    /** The tree without packages that hold no object. */
    public static com.dornemex.bos.metadata.view.IBriefViewTreeNode getRemoveEmptyPackageNode(com.dornemex.bos.metadata.view.IBriefViewTreeNode root)
    {
        if (root != null)
            for (int i = root.getChildCount() - 1; i >= 0; i--)
                if (getRemoveEmptyPackageNode(root.getChildAt(i)).getChildCount() == 0 && com.dornemex.bos.metadata.MetaDataTypeList.PACKAGE.equals(root.getChildAt(i).getMetaDataType())) root.remove(i);
        return root;
    }
    /** The tree as Swing nodes whose user objects are the MetaDataBriefInfo. */
    public static com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode getKDTreeNode(com.dornemex.bos.metadata.view.IBriefViewTreeNode root)
    {
        com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode n = new com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode(root == null ? null : root.getBriefInfo());
        if (root != null) for (com.dornemex.bos.metadata.view.IBriefViewTreeNode c : root.getChildren()) n.add(getKDTreeNode(c));
        return n;
    }
}
