// Stand-in for the platform's com.dornemex.eas.common.SubSystemUtils.
package com.dornemex.eas.common;

public class SubSystemUtils
{
    /**
     * The metadata browser's tree of subsystems. The stand-in has no metadata repository: a view lists what its types
     * name from what the stand-in knows, each object under its package. Entities are those of the business object
     * value classes found by their type codes (the BOTP view's only the bills); business units those of the base-data
     * entities; queries each entity's query (pkg.app.XQuery, as QueryInfo loads it); enums the enum classes. The
     * entity view lists entities; every other view without types holds only its root package.
     */
    private static final String ENTITY_VIEW = "com_dornemex_eas_base_subsystemEntity";
    private static final String BOTP_VIEW = "com_dornemex_eas_base_botp";
    private static com.dornemex.bos.metadata.view.IBriefViewTreeNode node(final String name)
    {
        return new com.dornemex.bos.metadata.view.BriefViewTreeNode(new com.dornemex.bos.metadata.view.MetaDataBriefInfo(name, name, com.dornemex.bos.metadata.MetaDataTypeList.PACKAGE, null));
    }
    public static com.dornemex.bos.metadata.view.IBriefViewTreeNode getSubSystem() { return node("subsystem"); }
    public static com.dornemex.bos.metadata.view.IBriefViewTreeNode getSubSystemByName(String name) { return ENTITY_VIEW.equals(name) ? getSubSystemByName(name, com.dornemex.bos.metadata.MetaDataTypeList.ENTITY) : node(name); }
    public static com.dornemex.bos.metadata.view.IBriefViewTreeNode getSubSystemByName(String name, com.dornemex.bos.util.BOSObjectType type) { return getSubSystemByName(name, new com.dornemex.bos.util.BOSObjectType[] { type }); }
    public static com.dornemex.bos.metadata.view.IBriefViewTreeNode getSubSystemByName(String name, com.dornemex.bos.util.BOSObjectType[] types)
    {
        java.util.Map<String, com.dornemex.bos.metadata.view.MetaDataBriefInfo> leaves = new java.util.TreeMap<String, com.dornemex.bos.metadata.view.MetaDataBriefInfo>();
        for (com.dornemex.bos.util.BOSObjectType t : types) {
            if (com.dornemex.bos.metadata.MetaDataTypeList.BIZENUM.equals(t)) {
                for (String cls : com.dornemex.launcher.ServerBoot.enumClasses()) leaves.put(cls, new com.dornemex.bos.metadata.view.MetaDataBriefInfo(cls, cls.substring(cls.lastIndexOf('.') + 1), t, null));
                continue;
            }
            for (String code : com.dornemex.launcher.ServerBoot.typeCodes()) {
                com.dornemex.bos.metadata.entity.EntityObjectInfo e = com.dornemex.bos.metadata.entity.EntityObjectInfo.forType(new com.dornemex.bos.util.BOSObjectType(code));
                if (e == null) continue;
                String bizType = com.dornemex.bos.metadata.bizunit.BizUnitInfo.of(e).getString("bizType");
                if (com.dornemex.bos.metadata.MetaDataTypeList.QUERY.equals(t) || com.dornemex.bos.metadata.MetaDataTypeList.JOINQUERY.equals(t)) {
                    String query = e.getExtendedProperty("defaultF7Query");
                    leaves.put(query, new com.dornemex.bos.metadata.view.MetaDataBriefInfo(query, e.getAlias(), t, null));
                } else if (com.dornemex.bos.metadata.MetaDataTypeList.ENTITY.equals(t) ? !BOTP_VIEW.equals(name) || "Bill".equals(bizType)
                        : com.dornemex.bos.metadata.MetaDataTypeList.BIZUNIT.equals(t) && "BaseData".equals(bizType))
                    leaves.put(e.getFullName(), new com.dornemex.bos.metadata.view.MetaDataBriefInfo(e.getFullName(), e.getAlias(), t, e.getType()));
            }
        }
        com.dornemex.bos.metadata.view.IBriefViewTreeNode root = node(name);
        java.util.Map<String, com.dornemex.bos.metadata.view.IBriefViewTreeNode> packages = new java.util.TreeMap<String, com.dornemex.bos.metadata.view.IBriefViewTreeNode>();
        for (com.dornemex.bos.metadata.view.MetaDataBriefInfo leaf : leaves.values())
            packages.computeIfAbsent(leaf.getFullName().substring(0, leaf.getFullName().lastIndexOf('.')), SubSystemUtils::node).getChildren().add(new com.dornemex.bos.metadata.view.BriefViewTreeNode(leaf));
        root.getChildren().addAll(packages.values());
        return root;
    }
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
