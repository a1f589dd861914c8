/*
 * Supplies the data side of a single-selection tree prompt for tax classification codes: it builds
 * the left-hand tree and the filter that narrows the right-hand list when a tree node is picked.
 * getDirectChildren yields only a synthetic root for a null parent. buildTreeByList then loads the
 * code table once, links the nodes by parent id, fills nodeMap and caches the result in treeCache,
 * so later calls return the same tree. When leafFilter is set, the tree keeps only non-leaf codes
 * plus the leaves that filter accepts, and buildTreeNodeFilter ANDs it into every list filter.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.KDDialog;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.util.TCCUtil;
import com.dornemex.eas.util.client.EASResource;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import org.apache.log4j.Logger;

public class TreeTaxClassificationCodeF7PromptDialog extends NewCustomF7PromptDialog {
	private static final Logger logger = CoreUIObject
			.getLogger(TreeTaxClassificationCodeF7PromptDialog.class);

	public TreeTaxClassificationCodeF7PromptDialog() {
		super();
	}
	public TreeTaxClassificationCodeF7PromptDialog(IUIObject asstAcctUi) {
		super(asstAcctUi);
	}
	public TreeTaxClassificationCodeF7PromptDialog(Frame owner) {
		super(owner);
	}
	public TreeTaxClassificationCodeF7PromptDialog(Dialog owner) {
		super(owner);
	}
	/**
	 * The isLeaf filter becomes leafFilter, which both prunes the tree in generateRootWithFilter
	 * and is ANDed into each filter from buildTreeNodeFilter.
	 */
	public TreeTaxClassificationCodeF7PromptDialog(IUIObject asstAcctUi, FilterInfo isLeaf){
		super(asstAcctUi);
		leafFilter = isLeaf;
	}
	public TreeTaxClassificationCodeF7PromptDialog(Frame owner, FilterInfo isLeaf) {
		super(owner);
		leafFilter = isLeaf;
	}
	public TreeTaxClassificationCodeF7PromptDialog(Dialog owner, FilterInfo isLeaf) {
		super(owner);
		leafFilter = isLeaf;
	}
	/**
	 * paramMap goes to the base dialog; the prompt UI reads its doQueryAtCreateUI entry to decide
	 * whether to query when it opens.
	 */
	public TreeTaxClassificationCodeF7PromptDialog(IUIObject asstAcctUi, FilterInfo isLeaf, Map<String, Object> paramMap){
		super(asstAcctUi);
		leafFilter = isLeaf;
		setParamMap(paramMap);
	}
	public TreeTaxClassificationCodeF7PromptDialog(Frame owner, FilterInfo isLeaf, Map<String, Object> paramMap) {
		super(owner);
		leafFilter = isLeaf;
		setParamMap(paramMap);
	}
	public TreeTaxClassificationCodeF7PromptDialog(Dialog owner, FilterInfo isLeaf, Map<String, Object> paramMap) {
		super(owner);
		leafFilter = isLeaf;
		setParamMap(paramMap);
	}

	/**
	 * Set by the first buildTreeByList call with a null root that has a non-empty list; once set,
	 * later calls return it without querying again.
	 */
	public DefaultKingdeeTreeNode treeCache = null;
	// FilterInfo 二选一
	public FilterInfo leafFilter = null;

	protected String getF7UIName() {
		return "com.dornemex.eas.tm.im.basedata.client.TreeTaxClassificationCodeF7UI";
	}

	public boolean isMultiSelect() {
		return false;
	}

	/**
	 * Builds the list filter for one tree node, always limited to leaf codes. Without the
	 * include-subordinates box: the level 0 node lists codes with no parent, a leaf node lists
	 * only itself, and any other node lists its direct children. With the box: level 0 lists all
	 * leaves, and any other node lists leaves whose mergeCode starts with its number, e.g. number
	 * 101 matches mergeCode 10102 through LIKE '101%'.
	 */
	protected FilterInfo buildTreeNodeFilter(Object userObject) throws BOSException {
		FilterInfo filter = new FilterInfo();
		TaxClassificationCodeInfo info = (TaxClassificationCodeInfo)userObject;
		int level = info.getLevel();
		String mergeCode = info.getMergeCode();
		String number = info.getNumber();
		String id = info.getId().toString();

		filter.getFilterItems().add(new FilterItemInfo("isLeaf", new Boolean(true),CompareType.EQUALS));

		/** 如果没有选中【包含下级】按钮，双击一级节点，右侧只显示该节点的子节点 */
		if (!isChkSubSelected()) {
			// 第一级
			if (level == 0) {
				filter.getFilterItems().add(new FilterItemInfo("parent.id", null, CompareType.IS));
			} else {// 其它选中节点：是叶子，直接赋id；不是叶子，跟data的字段对应为父节点
				if(info.isIsLeaf()){
					filter.getFilterItems().add(new FilterItemInfo("id", id, CompareType.EQUALS));
				}else{
					filter.getFilterItems().add(new FilterItemInfo("parent.id", id, CompareType.EQUALS));
				}
			}

		} else {
			// 选中【包含下级】按钮，双击一级节点
			if (level == 0) {
				// The level 0 branch returns early, so leafFilter has to be merged here as well; a
				// merge failure is logged and the filter is returned without it.
				try {
					if (leafFilter != null) {
						filter.mergeFilter(leafFilter, "and");
					}
				} catch (Exception e) {
					logger.error("[mergeFilter error2]" + e.getMessage(),e);
				}
				return filter;
			}
			// 双击其它节点
			filter.getFilterItems().add(new FilterItemInfo("mergeCode", number + "%", CompareType.LIKE));
		}

		// Merged last so that every branch above is narrowed by leafFilter; a failure is only
		// logged.
		try {
			if (leafFilter != null) {
				filter.mergeFilter(leafFilter, "and");
			}
		} catch (Exception e) {
			logger.error("[mergeFilter error3]" + e.getMessage(), e);
		}
		return filter;
	}


	/**
	 * A node renders as expandable when it has loaded children or its entity's isleaf value is
	 * missing or false. A node with no children and no user object renders as a leaf.
	 */
	public TreeModel buildTreeModel(DefaultKingdeeTreeNode selectedNode) throws Exception{
		selectedNode = getDirectChildNodes(selectedNode);
		return new DefaultTreeModel(selectedNode){
			public boolean isLeaf(Object node) {
				DefaultKingdeeTreeNode tmpNode = (DefaultKingdeeTreeNode)node;
				CoreBaseInfo info = (CoreBaseInfo)tmpNode.getUserObject();
				if(tmpNode.getChildCount()>0){
					return false;
				}
				if(info != null && (info.get("isleaf") == null || !(((Boolean)info.get("isleaf")).booleanValue()) )){
					return false;
				}

				return true;
			}
		};
	}

	/**
	 * For a null parent, returns one synthetic root entry. For any other node it returns an empty
	 * list; the full hierarchy comes from buildTreeByList instead.
	 */
	protected List getDirectChildren(CoreBaseInfo userObject)
			throws EASBizException, BOSException {
		List list = new ArrayList();
		TaxClassificationCodeInfo currentRoot = null;
		TaxClassificationCodeCollection colls = new TaxClassificationCodeCollection();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// 根节点
		if (userObject == null) {
			TaxClassificationCodeInfo root = new TaxClassificationCodeInfo();
			String rootName = EASResource.getString(
					"com.dornemex.eas.tm.im.BaseDataResource",
					"TaxClassificationCode");
			root.setName(rootName);
			root.setLevel(0);
			// Fixed id for the synthetic root; the code table holds no row with it, so real codes
			// attach under this node only through the tree builders.
			root.setId(BOSUuid.read("111111111111111111111111111="));
			list.add(root);
		}
		return list;
	}

	/**
	 * A non-null currentRoot is returned unchanged. With a null root, the cached tree is returned
	 * if present. Otherwise an empty list yields a bare node that is not cached, and a non-empty
	 * list has its first entry used as the root of a tree built by generateRoot or, when
	 * leafFilter is set, by generateRootWithFilter.
	 */
	public DefaultKingdeeTreeNode buildTreeByList(
			DefaultKingdeeTreeNode currentRoot, List childNodes) {
		if (currentRoot == null) {
			if (this.treeCache != null) {
				return treeCache;
			} else {
				if (childNodes == null || childNodes.size() == 0) {
					return new DefaultKingdeeTreeNode();
				}
				currentRoot = new DefaultKingdeeTreeNode(childNodes.get(0));
				/** 生成层次树形结构 */
				if(this.leafFilter == null){
					currentRoot = generateRoot(childNodes);
				}else{
					currentRoot = generateRootWithFilter(childNodes);
				}

				this.treeCache = currentRoot;
				return currentRoot;
			}
		} else {
			return currentRoot;
		}
	}


	/** 生成层次树形结构 */
	public DefaultKingdeeTreeNode generateRoot(List childNodes) {
		// Loads every code sorted by level then longNumber, creates one node per id in a fresh
		// nodeMap, and links each node to its parent in a second pass. Only level 1 codes are
		// attached to the root, so a deeper code whose parent is not in the result stays out of
		// the tree. On a query failure or an empty result, the bare root is returned.
		DefaultKingdeeTreeNode root = new DefaultKingdeeTreeNode(childNodes.get(0));
		TaxClassificationCodeInfo info = null;
		TaxClassificationCodeCollection coll = new TaxClassificationCodeCollection();
		EntityViewInfo view = new EntityViewInfo();
		view.getSorter().add(new SorterItemInfo("level"));
		view.getSorter().add(new SorterItemInfo("longNumber"));
		try {
			coll = TaxClassificationCodeFactory.getRemoteInstance()
					.getTaxClassificationCodeCollection(view);

		} catch (BOSException e) {
			return root;
		}

		if (coll == null || coll.size() == 0) {
			return root;
		}

		List levelOne = new ArrayList();
		nodeMap = new HashMap();
		// 装树
		int j = coll.size();
		for (int i = 0; i < j; i++) {
			info = coll.get(i);
			if (1 == info.getLevel()) {
				levelOne.add(info.getId().toString());
			}
			nodeMap.put(info.getId().toString(), new DefaultKingdeeTreeNode(
					info));
		}

		/** 作父子节点关联 */
		int j1 = coll.size();
		// Linking runs as a separate pass so every parent is already in nodeMap, whatever order
		// the rows arrive in.
		for (int i = 0; i < j1; i++) {
			info = coll.get(i);
			// 只关联父节点已存在的数据
			if (info.getParent() != null && nodeMap.containsKey(info.getParent().getId().toString())) {
				nodeMap.get(info.getParent().getId().toString()).add(
						nodeMap.get(info.getId().toString()));
			}
		}

		int j2 = levelOne.size();
		for (int i = 0; i < j2; i++) {
			root.add(nodeMap.get(levelOne.get(i)));
		}
		return root;
	}

	// 按 filter 生成树结构
	public DefaultKingdeeTreeNode generateRootWithFilter(List childNodes) {
		// Loads every non-leaf code plus the leaves leafFilter accepts, then grows the tree upward
		// from the leaves. Each round attaches every frontier node to its parent when that parent
		// was loaded, and those parents form the next frontier. Nodes whose parent is absent stay
		// in the frontier. Non-leaf codes with no accepted leaf below them never enter the tree.
		DefaultKingdeeTreeNode root = new DefaultKingdeeTreeNode(childNodes.get(0));
		TaxClassificationCodeInfo info = null;
		TaxClassificationCodeCollection coll = new TaxClassificationCodeCollection();
		EntityViewInfo view = new EntityViewInfo();
		view.getSorter().add(new SorterItemInfo("level"));
		view.getSorter().add(new SorterItemInfo("longNumber"));

		FilterInfo innerFilter = new FilterInfo();
		// isLeaf = false OR leafFilter: all non-leaf codes load so that accepted leaves can be
		// linked up to the top level.
		innerFilter.getFilterItems().add(new FilterItemInfo("isLeaf", new Boolean(false),CompareType.EQUALS));
		if(leafFilter != null){
			try {
				innerFilter.mergeFilter(leafFilter, "or");
			} catch (BOSException e) {
				logger.error("[mergeFilter error]" + e.getMessage(),e);
			}
		}

		view.setFilter(innerFilter);

		try {
			coll = TaxClassificationCodeFactory.getRemoteInstance().getTaxClassificationCodeCollection(view);
		} catch (BOSException e) {
			return root;
		}
		if (coll == null || coll.size() == 0) {
			return root;
		}

		Map<String, DefaultKingdeeTreeNode> leafNodeMap = new HashMap<String, DefaultKingdeeTreeNode>();
		Map<String, DefaultKingdeeTreeNode> parentNodeMap = new HashMap<String, DefaultKingdeeTreeNode>();
		Map tccInfoMap = new HashMap();

		// 装树
		int j = coll.size();
		for (int i = 0; i < j; i++) {
			info = coll.get(i);
			if (info.isIsLeaf()){
				// Leaves go into nodeMap at once; a non-leaf node enters nodeMap only when a
				// loaded child is attached to it.
				leafNodeMap.put(info.getId().toString(), new DefaultKingdeeTreeNode(info));
				nodeMap.put(info.getId().toString(), leafNodeMap.get(info.getId().toString()));
			}else{
				parentNodeMap.put(info.getId().toString(), new DefaultKingdeeTreeNode(info));
			}
			tccInfoMap.put(info.getId().toString(), info);
		}

		Map tempMap = new HashMap();
		// At most 100 rounds run. The root is filled only in the round that attaches nothing, so a
		// loop that uses up all rounds returns an empty root.
		int maxLayer = 100;
		boolean breakNow  = true;
		Iterator it = null;
		TaxClassificationCodeInfo tccInfo = null;

		// 作树的结构关系
		while(maxLayer-->0){
			breakNow  = true;
			it = leafNodeMap.keySet().iterator();

			while(it.hasNext()){
				tccInfo = (TaxClassificationCodeInfo)tccInfoMap.get(it.next());
				if(tccInfo.getParent() != null && parentNodeMap.containsKey(tccInfo.getParent().getId().toString())){
					parentNodeMap.get(tccInfo.getParent().getId().toString()).add(leafNodeMap.get(tccInfo.getId().toString()));
					tempMap.put(tccInfo.getParent().getId().toString(), parentNodeMap.get(tccInfo.getParent().getId().toString()));
					nodeMap.put(tccInfo.getParent().getId().toString(), parentNodeMap.get(tccInfo.getParent().getId().toString()));
					breakNow   = false;
				}else{
					tempMap.put(tccInfo.getId().toString(), leafNodeMap.get(tccInfo.getId().toString()));
				}
			}

			// The next frontier is this round's parents plus the nodes that could not be attached.
			leafNodeMap.clear();
			leafNodeMap.putAll(tempMap);
			tempMap.clear();

			// No node was attached this round, so the frontier holds only top-level codes and
			// codes whose parent was not loaded; these become the root's children.
			if(breakNow){
				// 把余下的节点添加到root下
				it = leafNodeMap.keySet().iterator();
				while(it.hasNext()){
					root.add(leafNodeMap.get(it.next()));
				}
				break;
			}

		}

		return root;
	}

	protected SelectorItemCollection getSelectorCollection() {
		return TCCUtil.getTCCSelector();
	}
	
	/**
	 * The cast assumes the window is a KDDialog; any other window type throws ClassCastException.
	 */
	public void setUISize(IUIWindow uiWindow){
		Dimension dim = new Dimension();

		dim.width = 925;
		dim.height = 629;
		
		((KDDialog)uiWindow).setPreferredSize(dim);
	}
	
	public String getTitle() {
		return EASResource.getString(
				"com.dornemex.eas.tm.im.BaseDataResource",
				"TaxClassificationCode");
	}
}
