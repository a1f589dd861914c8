/*
 * Builds a Swing tree of an entity's properties for a field picker and caches it per entity type
 * in a static map. createNode walks the property collection, copies each property into an
 * OwnPropertyInfo that carries its dotted fullName/fullAlias path and owning table, and recurses
 * into linked entities up to depth 3. A second static map records the relationship names of entry
 * links so that the recursion does not follow them back. getDataObject turns one of these node
 * payloads into a DataObject.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.OwnPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.eas.base.commonquery.client.DataObject;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class SelectEntityUtil {
	/**
	 * Keyed by entity type string and never cleared, so each type's tree is built once and every
	 * caller receives the same root node instance.
	 */
	private static Map<String, DefaultKingdeeTreeNode> entityMap 
		= new HashMap<String, DefaultKingdeeTreeNode>();
	
	/**
	 * Maps a supplier entity type to the name of an entry relationship that points to it; when the
	 * recursion reaches that type, a link with this name is not followed.
	 */
	private static Map<String, String> parent_entry_relationShip_name
		= new HashMap<String, String>();
	
	public static final String PROPERTY_LINK_TABLE = "linkTable";
	
	/**
	 * 生成实体属性的树形结构，按实体类型缓存
	 * @param entity
	 * @return
	 */
	public static DefaultKingdeeTreeNode getRoot(EntityObjectInfo entity) {
		String key = entity.getType().toString();
		if (entityMap.get(key) != null) {
			return entityMap.get(key);
		}
		DefaultKingdeeTreeNode root = new DefaultKingdeeTreeNode();
		root.setText(entity.getAlias());
		
		// The root call starts at level 0 with null path prefixes, so top-level properties get a
		// fullName without a leading dot.
		createNode(entity, root, 0, null, null);
		
		entityMap.put(key, root);
		return root;
	}
	
	/**
	 * 递归生成树节点
	 * @param entity
	 * @param parentNode
	 * @param level
	 * @param fullName
	 * @param fullAlias
	 */
	private static void createNode(EntityObjectInfo entity, DefaultKingdeeTreeNode parentNode, 
			int level, String fullName, String fullAlias) {
		// Levels 0 to 3 are expanded, so a tree shows at most four entity layers; deeper link
		// nodes still appear but have no children.
		if (level > 3) {
			return;
		}
		String tableName = entity.getTable().getName();
		PropertyCollection coll = entity.getEntityProperties();
		PropertyInfo property = null;
		
		LinkPropertyInfo linkProperty = null;
		PropertyInfo propertyInfo = null;
		
		String tempFullName = "";
		String tempFullAlias = "";
		Object entryRelationShipName = null;
		boolean isEntryProerty = false;
		
		int size = coll.size();
		for (int i = 0; i < size; i++) {
			property = coll.get(i);
			// The id property is skipped at every level, including inside linked entities.
			if ("id".equalsIgnoreCase(property.getName())) {
				continue;
			}
			DefaultKingdeeTreeNode childNode = new DefaultKingdeeTreeNode();
			
			// Copying every state-manager key into a new OwnPropertyInfo lets linkTable, fullName
			// and fullAlias be added to the copy rather than to the metadata property itself.
			OwnPropertyInfo info = new OwnPropertyInfo();
			Enumeration e = property.getStateManager().keys();
			String key = null;
			while (e.hasMoreElements()) {
				key = (String)e.nextElement();
				info.put(key, property.get(key));
			}
			isEntryProerty = SCMMDUtil.isEntryProperty(entity, info);

			info.put(PROPERTY_LINK_TABLE, tableName);

			// Example: inside a link with fullName "customer", a property "name" becomes
			// "customer.name"; at the top level it stays "name". fullAlias is built the same way.
			tempFullName = info.getName();
			if (fullName != null) {
				tempFullName = fullName + "." + info.getName();
			}

			info.put("fullName", tempFullName);

			tempFullAlias = info.getAlias();
			if (fullAlias != null) {
				tempFullAlias = fullAlias + "." + info.getAlias();
			}

			info.put("fullAlias", tempFullAlias);

			childNode.setUserObject(info);
			childNode.setText(info.getAlias());

			if ((Object) property instanceof LinkPropertyInfo) {
				linkProperty = (LinkPropertyInfo) (Object) property;
				// Recording happens before the lookup, so a link marked as an entry registers its
				// target type and relationship name before any recursion into that target.
				if (isEntryProerty) {
					parent_entry_relationShip_name.put(linkProperty
							.getRelationship().getSupplierObject().getType()
							.toString(), linkProperty.getRelationship()
							.getName());
				}
				entryRelationShipName = parent_entry_relationShip_name.get(entity
						.getType().toString());
				/**
				 * 当前实体是分录时，跳过与记录的分录关联同名的关联，避免重复递归
				 */
				if (entryRelationShipName == null
						|| (!entryRelationShipName.equals(linkProperty
								.getRelationship().getName()))) {
					// The child node becomes the parent for the linked entity's properties, with
					// the level raised by one and the path prefixes extended.
					createNode(linkProperty.getRelationship()
							.getSupplierObject(),
							childNode, level + 1, tempFullName, tempFullAlias);
				}
			}
			// Every non-id property gets a node, whether or not it is a link, and it is attached
			// after its subtree is filled.
			parentNode.add(childNode);
		}
	}

	/**
	 * 生成DataObject对象，传入控件中和自定义参数或值
	 * 
	 * @param propertyInfo
	 *            属性
	 * @return
	 */
	public static DataObject getDataObject(PropertyInfo propertyInfo) {
		// Returns null for anything that is not an OwnPropertyInfo; otherwise the name is the
		// dotted alias, the value is the dotted fullName and the extend value is the plain
		// property name.
		DataObject dataObject = null;
		
		if ((Object) propertyInfo instanceof OwnPropertyInfo) {
			dataObject = new DataObject();
			dataObject.setName(propertyInfo.getString("fullAlias"));
			dataObject.setExtendValue(propertyInfo.getName());
			String fullName = propertyInfo.getString("fullName");
			dataObject.setValue(fullName);
			return dataObject;
		}
		return dataObject;
	}
}
