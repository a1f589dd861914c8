/*
 * A tree node holding a name, a value, a parent link and an ordered list of children. Each node
 * also keeps a cursor, index, that firstChild, lastChild, nextChild and preChild move across its
 * children. The cursor is shared by every caller walking that node, and adding or removing
 * children does not move it.
 */
package com.dornemex.eas.update.util;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
	private TreeNode parent = null;
	
	private List children = new ArrayList();

	/**
	 * -1 means no current child; nextChild from here returns child 0, because isLast is false
	 * whenever children exist.
	 */
	private int index = -1;

	private String tName;

	private Object tValue;

	public TreeNode(String name, Object value) {
		this.tName = name;
		this.tValue = value;
	}

	/**
	 * @return Returns the name.
	 */
	public final String getName() {
		return tName;
	}

	/**
	 * @return Returns the value.
	 */
	public final Object getValue() {
		return tValue;
	}

	/**
	 * @param value
	 *            The value to set.
	 */
	public final void setValue(Object value) {
		this.tValue = value;
	}

	/**
	 * @param name
	 *            The name to set.
	 */
	public final void setName(String name) {
		this.tName = name;
	}

	/**
	 * @return Returns the childCount.
	 */
	public final int getChildCount() {
		return children.size();
	}

	public final TreeNode getParent(){
		return parent;
	}
	
	public final TreeNode firstChild() {
		index = 0;
		return getCurrentChild();
	}

	public final TreeNode getChild(int index) {
		if (index >= 0 && index < children.size())
			return (TreeNode) children.get(index);
		else
			return null;
	}

	public final TreeNode lastChild() {
		index = children.size() - 1;
		return getCurrentChild();
	}

	/**
	 * With no children, isFirst and isLast both report true, so nextChild and preChild return null
	 * at once.
	 */
	public final boolean isFirst() {
		if (children.size() > 0) {
			if (index == 0)
				return true;
			else
				return false;
		}
		return true;
	}

	public final boolean isLast() {
		if (children.size() > 0) {
			if (index == children.size() - 1)
				return true;
			else
				return false;
		}
		return true;
	}

	public final TreeNode nextChild() {
		if (isLast())
			return null;
		index++;
		return getCurrentChild();
	}

	public TreeNode preChild() {
		if (isFirst())
			return null;
		index--;
		return getCurrentChild();
	}

	public final TreeNode getCurrentChild() {
		if (index < children.size() && index >= 0)
			return (TreeNode) children.get(index);
		else
			return null;
	}

	/**
	 * Sets this node as the child's parent before appending it at the end.
	 */
	public final TreeNode addChild(TreeNode node) {
		node.setParent(this);
		children.add(node);
		return node;
	}

	public final TreeNode addChild(String nName, Object nValue) {
		TreeNode node = new TreeNode(nName, nValue);
		return addChild(node);
	}

	public final TreeNode addChild(String nName, Object nValue, int index) {
		TreeNode node = new TreeNode(nName, nValue);
		return addChild(index, node);
	}

	private void setParent(TreeNode node) {
		this.parent = node;
	}

	/**
	 * Uses List.add(index, node), so index must lie in 0..getChildCount(), or
	 * IndexOutOfBoundsException is thrown.
	 */
	public final TreeNode addChild(int index, TreeNode node) {
		node.setParent(this);
		this.children.add(index, node);
		return node;
	}

	public final boolean removeChild(TreeNode node) {

		return children.remove(node);
	}

	public final boolean isRoot() {
		if (parent == null)
			return true;
		return false;
	}

	public final boolean hasChildren() {
		if (children.size() > 0)
			return true;
		return false;
	}
}
