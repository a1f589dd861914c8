// Stand-in for the platform's com.dornemex.eas.base.botp.client.util.EntityTreeUtil.
package com.dornemex.eas.base.botp.client.util;

public class EntityTreeUtil
{
    /** Fills the tree with the entity (root) and its properties (children, each node holding its PropertyInfo). */
    public static void initEntityTree(com.dornemex.bos.ctrl.swing.KDTree tree, com.dornemex.bos.metadata.entity.EntityObjectInfo entity, com.dornemex.eas.base.botp.util.IBotpMetaData destProperty)
    {
        com.dornemex.eas.base.botp.util.BotpEntity be = new com.dornemex.eas.base.botp.util.BotpEntity(entity);
        com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode root = new com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode(be);
        if (entity != null) {
            root.setText(MetaDataUtil.getDisplayName(entity));
            for (com.dornemex.bos.metadata.entity.PropertyInfo p : entity.getInheritedNoDuplicatedProperties()) {
                // each property node holds its BotpProperty (property, entity, full name)
                com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode n = new com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode(com.dornemex.eas.base.botp.util.BotpMetaDataFactory.createProperty(p, be), false);
                n.setText(MetaDataUtil.getDisplayName(p));
                root.add(n);
            }
        }
        tree.setModel(new com.dornemex.bos.ctrl.swing.tree.KingdeeTreeModel(root));
    }
}
