/*
 * Holds a Swing tree model whose root's children are nodes for entity objects, each with its
 * property nodes as children. setMetaDataObjs builds a fresh root on every call and swaps it in,
 * so the previous tree is replaced rather than merged.
 */
package com.dornemex.eas.tm.im.common.formula.builder;

import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.bo.BusinessObjectInfo;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.eas.tm.im.common.formula.builder.bosmeta.BOSObjEntity;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/** Tree of the business objects of a formula (source and destination entity) and their properties. */
public class TreeModelBOSTypes extends DefaultTreeModel {

	private static final long serialVersionUID = 1L;

	public TreeModelBOSTypes(TreeNode root) {
		// A null root becomes an empty node, so the model always has a root to show.
		super(root == null ? new DefaultMutableTreeNode() : root);
	}

	/** Shows one node per entity; null entries are skipped. */
	public void setMetaDataObjs(BusinessObjectInfo[] objs, IMetaDataLoader loader) {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode();
		if (objs != null) {
			for (BusinessObjectInfo obj : objs) {
				// Entries that are not EntityObjectInfo, null included, are dropped; a null or
				// empty array leaves an empty root.
				if (obj instanceof EntityObjectInfo) {
					BOSObjEntity entity = new BOSObjEntity((EntityObjectInfo) obj);
					// the entity's properties are its children (link properties open on a click)
					for (Object prop : entity.getBosProps()) {
						entity.add((MutableTreeNode) prop);
					}
					root.add((MutableTreeNode) entity);
				}
			}
		}
		setRoot(root);
	}
}
