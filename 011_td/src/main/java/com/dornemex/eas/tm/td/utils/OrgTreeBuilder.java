/*
 * Builds and navigates an organisation tree shown in a KDTree, from a map of org node records
 * keyed by ID. initOrgTree sets the root and clears it. buildOrgTree then sorts the records by
 * long number, hangs each one under the parent found by that number, and expands every node.
 * Lookups walk the tree depth first, matching either a long number or an org ID. Selection can
 * target a given company or default to the current org unit from the system context. The map given
 * at construction feeds both tree building and getOrgIDSets.
 */
package com.dornemex.eas.tm.td.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.util.backport.Collections;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.fi.newrpt.client.rptnewui.rptprop.OrgNodeUserDefineInfo;
import com.dornemex.eas.framework.client.tree.KDTreeNode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.tree.DefaultTreeModel;

/**
 * 构建组织树
 */
public class OrgTreeBuilder {
	/**
	 * 铺组织树控件
	 */
	private final KDTree _orgTree;

	/**
	 * Root node of this builder. initOrgTree installs it in the tree model, and addNode attaches
	 * org nodes under it.
	 */
	private final KDTreeNode _root;

	private Map<String, OrgNodeUserDefineInfo> _OrgNodeMap;

	/**
	 * Filled on first use by getOrgIDSets and reused after that.
	 */
	private Set<String> _orgIDSets = null;

	public OrgTreeBuilder(KDTree orgTree, KDTreeNode root, Map<String, OrgNodeUserDefineInfo> OrgNodeMap)
			throws BOSException {
		_orgTree = orgTree;
		_root = root;
		_OrgNodeMap = OrgNodeMap;
	}

	/**
	 * 初始化报表的组织节点
	 */
	public void initOrgTree() {
		// Must run before buildOrgTree. It clears the root's children, so calling it after a build
		// empties the tree.
		final DefaultTreeModel model = (DefaultTreeModel)this._orgTree.getModel();
		model.setRoot(_root);
		_root.removeAllChildren();
	}

	/**
	 * 构建出报表的组织节点
	 * 
	 * @throws SQLException
	 */
	public void buildOrgTree() throws EASBizException, BOSException, SQLException {
		// 添加报表组织树的节点
		addNode(this._OrgNodeMap);
		_orgTree.expandAllNodes(true, _root);
	}

	public void expandAllNodes(KDTreeNode node) {
		_orgTree.expandAllNodes(true, node);
	}

	/**
	 * 增加节点到树中
	 * 
	 * @param OrgnodeMap
	 */
	private void addNode(Map<String, OrgNodeUserDefineInfo> OrgnodeMap) {
		// Sorting by long number puts each parent before its children: a parent's long number is a
		// prefix of theirs, and a prefix sorts first. Without the sort, a child could be added
		// before its parent exists and would fall back to the root.
		final List<OrgNodeUserDefineInfo> valus = new ArrayList<OrgNodeUserDefineInfo>(OrgnodeMap.values());
		Collections.sort(valus, new Comparator<OrgNodeUserDefineInfo>() {
			public int compare(OrgNodeUserDefineInfo arg0, OrgNodeUserDefineInfo arg1) {
				return arg0.getLongNum().compareTo(arg1.getLongNum());
			}
		});

		final Iterator<OrgNodeUserDefineInfo> it = valus.iterator();
		while (it.hasNext()) {
			final OrgNodeUserDefineInfo orgNode = it.next();
			final KDTreeNode node = new KDTreeNode(orgNode);
			// Long numbers are segments joined by "!". Example: "01!02" has parent "01", which is
			// looked up from the root, while a number without "!" is top level. If no node carries
			// the parent's number, the node is attached to the root.
			if (orgNode.getLongNum().lastIndexOf("!") == -1) {
				// 一级节点[组织单元]
				_root.add(node);
			} else {
				String parentLogNum = orgNode.getLongNum().substring(0, orgNode.getLongNum().lastIndexOf("!"));
				KDTreeNode root = findOrgNode(_root, parentLogNum);
				if (root == null) {
					root = _root;
				}
				root.add(node);
			}
		}
	}

	/**
	 * 选择当前登录组织的节点
	 */
	public void selectedCurrentLoginOrgnode() {
		this.selectedOrgNodeByGivenCompany(null);
	}

	/**
	 * 在组织树的选择指定的公司
	 * 
	 * @param company
	 */
	public void selectedOrgNodeByGivenCompany(Object company) {
		// A String is taken as the org ID itself, and an OrgUnitInfo supplies its ID. Null or any
		// other type falls back to the current org unit from SysContext.
		String orgPK = null;
		if (company instanceof String)
			orgPK = (String)company;
		else if (company instanceof OrgUnitInfo)
			orgPK = ((OrgUnitInfo)company).getId().toString();
		else
			orgPK = SysContext.getSysContext().getCurrentOrgUnit().getId().toString();
		// If no node has that ID, findCurOrgNode returns null, and that null is passed to
		// setSelectionNode.
		_orgTree.setSelectionNode(findCurOrgNode(orgPK, _root));
	}

	/**
	 * 排序组织节点
	 * 
	 * @param OrgnodeMap
	 */
	public void sortOrgNodeMap(Map<String, OrgNodeUserDefineInfo> OrgnodeMap) {
		final List<OrgNodeUserDefineInfo> valus = new ArrayList<OrgNodeUserDefineInfo>(OrgnodeMap.values());
		Collections.sort(valus, new Comparator<OrgNodeUserDefineInfo>() {
			public int compare(OrgNodeUserDefineInfo arg0, OrgNodeUserDefineInfo arg1) {
				return arg0.getLongNum().compareTo(arg1.getLongNum());
			}
		});
	}

	/**
	 * 查找组织节点
	 * 
	 * @param nextNode
	 * @param longNum
	 * @return
	 */
	public KDTreeNode findOrgNode(KDTreeNode nextNode, String longNum) {
		// A node whose user object is of another type is not compared, but its children are still
		// searched. The first match in depth-first order wins, and null means no match in this
		// subtree.
		if (nextNode.getUserObject() instanceof OrgNodeUserDefineInfo) {
			final OrgNodeUserDefineInfo defineInfo = (OrgNodeUserDefineInfo)nextNode.getUserObject();
			if (longNum.equals(defineInfo.getLongNum())) {
				return nextNode;
			}
		}

		final Enumeration enumt = nextNode.children();
		while (enumt.hasMoreElements()) {
			final KDTreeNode targetNode = findOrgNode((KDTreeNode)enumt.nextElement(), longNum);
			if (targetNode != null) {
				return targetNode;
			}
		}
		return null;
	}

	/**
	 * 查找组织节点
	 * 
	 * @param orgPK
	 * @param nextNode
	 * @return
	 */
	public KDTreeNode findCurOrgNode(String orgPK, KDTreeNode nextNode) {
		// Same depth-first search as findOrgNode, but it matches the org ID instead of the long
		// number.
		if (nextNode.getUserObject() instanceof OrgNodeUserDefineInfo) {
			final OrgNodeUserDefineInfo defineInfo = (OrgNodeUserDefineInfo)nextNode.getUserObject();
			if (orgPK.equals(defineInfo.getOrgPK())) {
				return nextNode;
			}
		}

		final Enumeration enumt = nextNode.children();
		while (enumt.hasMoreElements()) {
			final KDTreeNode targetNode = findCurOrgNode(orgPK, (KDTreeNode)enumt.nextElement());
			if (targetNode != null) {
				return targetNode;
			}
		}
		return null;
	}

	/**
	 * 查找所选的组织节点
	 * 
	 * @param orgPK
	 * @return
	 */
	private KDTreeNode findOrgNode(String orgPK) {
		// Searches only the root's direct children, not deeper levels.
		final Enumeration enumt = _root.children();
		KDTreeNode childrenNode = null;
		boolean isFound = false;
		while (enumt.hasMoreElements()) {
			childrenNode = (KDTreeNode)enumt.nextElement();
			final OrgNodeUserDefineInfo defineInfo = (OrgNodeUserDefineInfo)childrenNode.getUserObject();
			if (orgPK.equals(defineInfo.getOrgPK())) {
				isFound = true;
				break;
			}
		}
		if (isFound) {
			return childrenNode;
		} else {
			return null;
		}
	}

	/**
	 * 得到报表树中选择的节点
	 * 
	 * @return
	 */
	public KDTreeNode getSelectedTreeNode() {
		// Returns null when nothing is selected. Otherwise returns the last node on the selection
		// path.
		if (this._orgTree.getSelectionPath() != null) {
			return (KDTreeNode)this._orgTree.getSelectionPath().getLastPathComponent();
		}
		return null;
	}

	public void selectTreeNode(KDTreeNode treeNode) {
		_orgTree.setSelectionNode(treeNode);
	}

	public Set<String> getOrgIDSets() {
		// Built once from the map's keys on the first call, so later changes to the map do not
		// show in the returned set. A null map gives an empty set.
		if (_orgIDSets == null) {
			_orgIDSets = new HashSet<String>();
			if (_OrgNodeMap != null) {
				final Iterator<String> it = _OrgNodeMap.keySet().iterator();
				while (it.hasNext()) {
					_orgIDSets.add(it.next());
				}
			}
		}
		return _orgIDSets;
	}
}
