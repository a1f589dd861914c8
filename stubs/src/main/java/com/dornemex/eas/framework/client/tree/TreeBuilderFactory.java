// Stand-in for the platform's com.dornemex.eas.framework.client.tree.TreeBuilderFactory.
package com.dornemex.eas.framework.client.tree;

import java.util.HashMap;
import java.util.Map;
import javax.swing.tree.DefaultMutableTreeNode;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;

public class TreeBuilderFactory
{
/** Tree builders: all objects of the node control, each under its "parent" (the roots under the tree's root). A tree
 *  without a root gets a root of no object above its top objects. */
    public static ITreeBuilder createTreeBuilder(final ILNTreeNodeCtrl ctrl, int initialLevel, final int expandLevel, final FilterInfo filter, final SelectorItemCollection selector)
    {
        return tree -> {
            Object r = tree.getModel().getRoot();
            boolean noRoot = r == null && tree.getModel() instanceof javax.swing.tree.DefaultTreeModel;
            if (noRoot) r = new KDTreeNode(null);
            if (!(r instanceof DefaultMutableTreeNode)) return;
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) r;
            root.removeAllChildren();
            IObjectCollection coll = ctrl.getChildren(filter, selector);
            Map<String, KDTreeNode> byId = new HashMap<String, KDTreeNode>();
            for (int i = 0; i < coll.size(); i++) byId.put(String.valueOf(coll.getObject(i).get("id")), new KDTreeNode(coll.getObject(i)));
            for (int i = 0; i < coll.size(); i++) {
                IObjectValue v = coll.getObject(i);
                Object parent = v.get("parent") instanceof IObjectValue ? ((IObjectValue) v.get("parent")).get("id") : null;
                KDTreeNode p = parent == null ? null : byId.get(String.valueOf(parent));
                (p == null ? root : p).add(byId.get(String.valueOf(v.get("id"))));
            }
            if (noRoot) ((javax.swing.tree.DefaultTreeModel) tree.getModel()).setRoot(root);
            ((javax.swing.tree.DefaultTreeModel) tree.getModel()).reload();
            tree.expandOnLevel(expandLevel);
        };
    }
}
