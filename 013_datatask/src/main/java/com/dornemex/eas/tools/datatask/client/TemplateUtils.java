/*
 * Returns the last node of the tree's selection path, or null when the tree is null or nothing is
 * selected; the cast requires the selected node to be a KDTreeNode.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.eas.framework.client.tree.KDTreeNode;

import javax.swing.tree.TreePath;

public class TemplateUtils {

  /**
   * 得到我选择的节点
   * 
   * @param tree
   */
  public static KDTreeNode getSelectTreeNode(KDTree tree) {
    KDTreeNode selectNode = null;
    if (tree != null) {
      TreePath path = tree.getSelectionPath();
      if(path != null){
      selectNode = (KDTreeNode) path.getLastPathComponent();
      }
    }
    return selectNode;
  }

}
