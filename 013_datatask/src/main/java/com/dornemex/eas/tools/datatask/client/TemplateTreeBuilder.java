/*
 * Builds a template-folder tree that loads its branches on demand. buildTree loads folders down to
 * initlevel levels below a starting folder, or from the top, and places the rows, sorted by long
 * number, into nodes according to their level. Non-leaf folders at the depth limit are marked
 * virtual and get a placeholder child. Expanding or selecting such a node calls getChildren, which
 * swaps the placeholder for the next batch from the same query.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.client.tree.KDTreeNode;
import com.dornemex.eas.tools.datatask.TemplateFolderInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.jdbc.rowset.IRowSet;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;

public class TemplateTreeBuilder {
  /**
   * Depth of each batch; static and not final, so every instance shares it.
   */
  private static int initlevel = 5;

  /**
   * 构造模板目录树
   */
  public void buildTree(KDTree tree, TemplateNodeInfo info) throws Exception {
    KDTreeNode rootNode = null;
    // An existing KDTreeNode root is reused, so rows from this call are added to whatever it
    // already holds.
    if (tree.getModel() != null && tree.getModel().getRoot() != null
        && tree.getModel().getRoot() instanceof KDTreeNode) {
      rootNode = (KDTreeNode) tree.getModel().getRoot();
    }
    else {
      // This root has no user object, so the first row's folder becomes the root itself instead of
      // a child.
      rootNode = new KDTreeNode(null);
      tree.setRootVisible(true);
    }

    TemplateFolderInfo tfInfo = info == null ? null : info.getTemplateFolderInfo();
    IRowSet rowSet = getChildrenRowSet(tfInfo, initlevel);
    buildChildrenByRowSet(rootNode, rowSet, initlevel);

    // 重新设置树的构造
    tree.setModel(new DefaultTreeModel(rootNode));
    tree.setShowsRootHandles(true);

    tree.addTreeWillExpandListener(new TreeWillExpandListener() {
      @Override
      public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {

      }

      @Override
      public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
        try {
          // Expansion and selection both call getChildren; it acts only on virtual nodes, so a
          // second call does nothing.
          getChildren((KDTreeNode) event.getPath().getLastPathComponent());
        }
        catch (Exception exc) {
          ExceptionHandler.handle(tree, exc);
        }
      }
    });
    /* 选中树节点时加载其子节点 */
    tree.addTreeSelectionListener(new TreeSelectionListener() {
      @Override
      public void valueChanged(TreeSelectionEvent e) {
        try {
          getChildren((KDTreeNode) e.getPath().getLastPathComponent());
        }
        catch (Exception exc) {
          ExceptionHandler.handle(tree, exc);
        }
      }
    });
  }

  /**
   * 往树节点增加子节点
   */
  private void getChildren(KDTreeNode treeNode) throws Exception {
    if (treeNode.isVirtual()) {
      TemplateNodeInfo treeNodeInfo = null;
      if (treeNode.getUserObject() != null && treeNode.getUserObject() instanceof TemplateNodeInfo) {
        treeNodeInfo = (TemplateNodeInfo) treeNode.getUserObject();
      }
      // The virtual flag is cleared before loading, so each placeholder is replaced only once.
      treeNode.setVirtual(false);
      // Removes the placeholder added in buildChildrenByRowSet before the real children are added.
      treeNode.removeAllChildren();
      if (treeNodeInfo != null) {
        buildChildrenByRowSet(treeNode, getChildrenRowSet(treeNodeInfo.getTemplateFolderInfo(), initlevel),
            initlevel);
      }
    }
  }

  /**
   * 未实现，始终返回null。
   */
  private IRowSet getTreeRowSet(String parentId, int level) {
    String query = "com.dornemex.eas.tools.datatask.app.DIETemplateQuery";

    IQueryExecutor iQE = QueryExecutorFactory.getRemoteInstance(query);

    return null;
  }

  public IRowSet getChildrenRowSet(TemplateFolderInfo parentNodeInfo, int level) throws Exception {
    // Returns null when there is no current control unit.
    if (SysContext.getSysContext().getCurrentCtrlUnit() == null) {
      return null;
    }

    EntityViewInfo viewInfo = new EntityViewInfo();
    FilterInfo filter = new FilterInfo();
    if (parentNodeInfo != null) {

      filter.getFilterItems().add(
          new FilterItemInfo("longNumber", parentNodeInfo.getLongNumber() + "!%", CompareType.LIKE));
      filter.getFilterItems().add(
          new FilterItemInfo("level", new Integer(parentNodeInfo.getLevel()), CompareType.GREATER_EQUALS));
      filter.getFilterItems().add(
          new FilterItemInfo("level", new Integer(parentNodeInfo.getLevel() + level), CompareType.LESS_EQUALS));
      filter.setMaskString("#0 and #1 and #2 ");
    }
    else {
      // With no parent, only the level cap applies, e.g. levels up to 5.
      filter.getFilterItems().add(new FilterItemInfo("level", new Integer(level), CompareType.LESS_EQUALS));
    }
    viewInfo.setFilter(filter);

    // A folder's long number is a prefix of its descendants' long numbers, so each parent row
    // comes before its children, which the tree building depends on.
    viewInfo.getSorter().add(new SorterItemInfo("longNumber"));

    IMetaDataPK queryPK = new MetaDataPK("com.dornemex.eas.tools.datatask.app.DIETemplateFolderQuery");

    IQueryExecutor queryExcu = QueryExecutorFactory.getRemoteInstance(queryPK);
    queryExcu.setObjectView(viewInfo);
    IRowSet rows = queryExcu.executeQuery();

    return rows;
  }

  /**
   * 根据查询到的构造树结果进行树的构建
   * 
   * @param parentNode
   * @param rows
   */
  private void buildChildrenByRowSet(KDTreeNode parentNode, IRowSet rows, int level) throws Exception {

    // 创建树节点
    KDTreeNode treeNode = null;

    TemplateNodeInfo treeNodeInfo = null;

    // Tracks the most recently placed node; each new row is attached under it or under one of its
    // ancestors.
    KDTreeNode beforeTreeNode = parentNode;

    // Folder level the query was relative to; 0 when the parent carries no folder.
    int baseLevel = 0;
    // The root that buildTree creates has no user object, so its base level is 0.
    if (parentNode.getUserObject() instanceof TemplateNodeInfo) {
      baseLevel = ((TemplateNodeInfo) parentNode.getUserObject()).getTemplateFolderInfo().getLevel();
    }

    while (rows.next()) {
      treeNodeInfo = createTemplateNodeInfo2(rows);
      treeNode = new KDTreeNode(treeNodeInfo);
      treeNode.setCustomIcon(EASResource.getIcon("imgTbtn_business"));
      TemplateFolderInfo tfInfo = treeNodeInfo.getTemplateFolderInfo();
      // With base 2 and level 5, a non-leaf at level 7 gets a placeholder, because the query
      // returns nothing deeper.
      if (!tfInfo.isIsLeaf() && tfInfo.getLevel() >= baseLevel + level) {
        treeNode.setVirtual(true);
        // 为了能够显示末级节点的展开按钮
        treeNode.add(new DefaultMutableTreeNode());
      }
      else {
        treeNode.setVirtual(false);
      }

      // -1 when the anchor has no folder, so the climb below never starts from the bare root.
      int beforeLevel = -1;
      if (beforeTreeNode != null && beforeTreeNode.getUserObject() != null) {
        beforeLevel = ((TemplateNodeInfo) beforeTreeNode.getUserObject())
            .getTemplateFolderInfo().getLevel();
      }
      int curLevel = tfInfo.getLevel();

      // 回退到当前节点的上级节点
      while (beforeLevel >= curLevel) {
        // Climbs one parent per level: from a level-3 node, a level-2 row climbs twice and
        // attaches under the level-1 ancestor.
        beforeTreeNode = (KDTreeNode) beforeTreeNode.getParent();
        beforeLevel--;
      }
      // A node with a folder takes the new child and becomes the next anchor.
      if (beforeTreeNode.getUserObject() != null) {
        beforeTreeNode.add(treeNode);
        beforeTreeNode = treeNode;
      }
      else {
        // The bare root takes the row's folder; the node built for that row is not added, and the
        // root stays the anchor.
        beforeTreeNode.setUserObject(treeNode.getUserObject());
      }

    }

  }

  /**
   * 根据返回结果集创建模板节点Info对象
   * 
   * @param rows
   */
  private TemplateNodeInfo createTemplateNodeInfo2(IRowSet rows) throws Exception {

    TemplateFolderInfo folderInfo = new TemplateFolderInfo();
    // The query must return the columns id, name, number, level, longNumber and isLeaf; the id
    // string is parsed with BOSUuid.read.
    folderInfo.setId(BOSUuid.read(rows.getString("id")));
    folderInfo.setName(rows.getString("name"));
    folderInfo.setNumber(rows.getString("number"));
    folderInfo.setLevel(rows.getInt("level"));
    folderInfo.setLongNumber(rows.getString("longNumber"));
    folderInfo.setIsLeaf(rows.getBoolean("isLeaf"));

    TemplateNodeInfo nodeInfo = new TemplateNodeInfo();

    nodeInfo.setTemplateFolderInfo(folderInfo);

    return nodeInfo;

  }
}
