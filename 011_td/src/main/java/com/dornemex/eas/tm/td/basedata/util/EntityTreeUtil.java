/*
 * Builds Swing tree nodes from entity metadata. Each entity becomes a node labelled with its
 * alias, with one child per property from EntityPropertyMetaUtil.getEntityProperty. Entry entities
 * from getEntryName are added the same way. The single-entity form roots the tree at the entity
 * itself, while the list form uses a fixed text root. Separately, isSameDataType decides whether a
 * property's data type fits a target field type, using one of three rule sets.
 */
package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;

import java.util.List;
import java.util.Map;

/**
 * 实体树处理帮助类
 */
public class EntityTreeUtil {

	/**
	 * 获得实体树
	 * 
	 * @param entity
	 *            实体
	 * @return 树
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public static DefaultKingdeeTreeNode getDataQueryRoot(
			EntityObjectInfo entity) throws Exception {
		// A null entity yields no tree at all rather than an empty root.
		if (entity == null) {
			return null;
		}
		// The root holds the entity as its user object. The same entity then appears again as the
		// root's first child, carrying the field nodes, followed by one child per entry entity.
		DefaultKingdeeTreeNode ret = createRoot(entity);
		addTableNode(ret, entity);
		Map<String, EntityObjectInfo> entryName = EntityPropertyMetaUtil
				.getEntryName(entity);
		for (EntityObjectInfo info : entryName.values()) {
			addTableNode(ret, info);
		}
		return ret;

	}

	/**
	 * 获得实体树
	 * 
	 * @param entityList
	 *            实体列表
	 * @return 树
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public static DefaultKingdeeTreeNode getDataQueryRoot(
			List<EntityObjectInfo> entityList) throws Exception {
		// Here the root is a plain text node; an empty list yields only that root.
		DefaultKingdeeTreeNode ret = new DefaultKingdeeTreeNode("实体");
		for (int i = 0; i < entityList.size(); i++) {
			// Each entity is added before its own entries, so for [A, B] the children run A, A's
			// entries, B, B's entries.
			addTableNode(ret, entityList.get(i));
			Map<String, EntityObjectInfo> entryName = EntityPropertyMetaUtil
					.getEntryName(entityList.get(i));
			for (EntityObjectInfo info : entryName.values()) {
				addTableNode(ret, info);
			}
		}
		return ret;
	}

	/**
	 * 创建树的跟节点
	 * 
	 * @param entity
	 *            实体
	 * @return 树
	 */
	@SuppressWarnings("unchecked")
	private static DefaultKingdeeTreeNode createRoot(EntityObjectInfo entity) {
		// Used for both root and table nodes: the label is the alias, and the user object stays
		// the EntityObjectInfo.
		DefaultKingdeeTreeNode root = new DefaultKingdeeTreeNode(entity);
		root.setText(entity.getAlias());
		return root;
	}

	/**
	 * 添加表节点
	 * 
	 * @param parent
	 *            父节点
	 * @param entity
	 *            实体
	 * @return 添加后节点
	 */
	@SuppressWarnings("unchecked")
	private static DefaultKingdeeTreeNode addTableNode(
			DefaultKingdeeTreeNode parent, EntityObjectInfo entity) {
		DefaultKingdeeTreeNode treeNode = null;
		// Null entities are skipped and null is returned, so map values can be passed without
		// checking.
		if (entity == null) {
			return treeNode;
		}
		treeNode = createRoot(entity);

		// With a null parent the node is still built and filled with fields, just not attached.
		if (parent != null) {
			parent.add(treeNode);
		}

		// Filling the fields here puts every table node's properties exactly one level below it.
		addFieldNode(treeNode, entity);
		return treeNode;
	}

	/**
	 * 添加属性（字段)节点
	 * 
	 * @param parent
	 *            父节点
	 * @param entity
	 *            实体
	 */
	@SuppressWarnings("unchecked")
	private static void addFieldNode(DefaultKingdeeTreeNode parent,
			EntityObjectInfo entity) {
		// Any exception while reading property metadata is printed and swallowed, leaving the
		// table node with the fields added before the failure.
		try {
			EntityPropertyMeta property = null;

			List<EntityPropertyMeta> propertyList = EntityPropertyMetaUtil
					.getEntityProperty(entity);
			for (int i = 0; i < propertyList.size(); i++) {
				property = propertyList.get(i);
				addOneFieldNode(parent, property);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加一部字段
	 * 
	 * @param parent
	 *            父节点
	 * @param property
	 *            属性
	 */
	@SuppressWarnings("unchecked")
	private static void addOneFieldNode(DefaultKingdeeTreeNode parent,
			EntityPropertyMeta property) {
		// A leaf node keeps the EntityPropertyMeta as its user object and shows its alias.
		DefaultKingdeeTreeNode treeNode = new DefaultKingdeeTreeNode(property);
		treeNode.setText(property.getAlias());
		parent.add(treeNode);

	}

	/**
	 * 判断两个字段数据类型是否一致
	 * 
	 * @param propertyName
	 *            字段数据类型
	 * @param property
	 *            属性
	 * @return 是否一致
	 */
	private static boolean isSameDataType(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo fieldModel,String propertyName, PropertyMeta property,AccountConfigEntryInfo configEntry, FullOrgUnitInfo fullOrgUnitInfo) {
		// With fieldModel set, propertyName is the target type name and null counts as a match.
		// Otherwise configEntry supplies the target type. If both are null, the rules run against
		// fullOrgUnitInfo.
		if (fieldModel != null ) {
			if (propertyName == null) {
				return true; // 特殊字段
			} else {
				// 根据字段名称获取字段的类型
				String propertyDataType = property.getDataType();					
				// 根据字段名称获取字段的类型
				String fieldDataType = propertyName;
				// Widening rules: a Date field takes Date, TimeStamp or Time properties, and an
				// Integer field takes Integer, Short or Long. For example, Date against TimeStamp
				// returns true.
				if ("Date".equals(fieldDataType)
						&& ("Date".equals(propertyDataType)
								|| "TimeStamp".equals(propertyDataType) || "Time"
									.equals(propertyDataType))) {
					return true;
				} else if ("Integer".equals(fieldDataType)
						&& ("Integer".equals(propertyDataType)
								|| "Short".equals(propertyDataType) || "Long"
									.equals(propertyDataType))) {
					return true;
				}else if (propertyDataType.equalsIgnoreCase(fieldDataType)) {
					if (fieldDataType.equals("Enum")
							&& fieldModel.getBOSType() !=  null) {
						return property.getEnumClassName().equals(
								fieldModel.getBOSType());
					} else {
						return true;
					}
				} else if ((fieldDataType.equals("Amount")
						|| fieldDataType.equals("Qty") || fieldDataType
						.equals("Price"))
						&& propertyDataType.equals("BigDecimal")) {
					// Amount, Qty and Price fields accept BigDecimal properties.
					return true;
				} else if ("F7".equals(propertyDataType)
						&& fieldDataType.equals("BOSUuid")
						) {
					// An F7 property matches a BOSUuid field when the model has no BOS type or the
					// relation BOS type equals it; a differing BOS type returns false.
					if (fieldModel.getBOSType() != null
							&& property.getRelationBosType().equals(
									fieldModel.getBOSType()))
						return true;
					if (fieldModel.getBOSType() == null) {
						return true;
					} else {
						return false;
					}
				}
			}
		}else if(configEntry != null){
			// The target type comes from the entry's data type name. There is no Date or Integer
			// widening and no null-propertyName shortcut.
			String propertyDataType = property.getDataType();					
			// 根据字段名称获取字段的类型
			String fieldDataType = configEntry.getDataType().getName();
			if (propertyDataType.equalsIgnoreCase(fieldDataType)) {
				if (fieldDataType.equals("Enum")
						&& configEntry.getBaseDataBOSType() !=  null) {
					return property.getEnumClassName().equals(
							configEntry.getBaseDataBOSType());
				} else {
					return true;
				}
			} else if ((fieldDataType.equals("Amount")
					|| fieldDataType.equals("Qty") || fieldDataType
					.equals("Price"))
					&& propertyDataType.equals("BigDecimal")) {
				return true;
			} else if ("F7".equals(propertyDataType)
					&& fieldDataType.equals("BOSUuid")
					) {
				if (configEntry.getBaseDataBOSType() != null
						&& property.getRelationBosType().equals(
								configEntry.getBaseDataBOSType()))
					return true;
				if (configEntry.getBaseDataBOSType() == null) {
					return true;
				} else {
					return false;
				}
			}
		}
		else {
			if (propertyName == null) {
				return true; // 特殊字段
			} else {
				// 根据字段名称获取字段的类型
				String propertyDataType = property.getDataType();					
				// 根据字段名称获取字段的类型
				String fieldDataType = propertyName;
				// Unlike the fieldModel branch, Date here accepts only Date or TimeStamp, not
				// Time.
				if ("Date".equals(fieldDataType)
						&& ("Date".equals(propertyDataType)
								|| "TimeStamp".equals(propertyDataType))) {
					return true;
				} else if ("Integer".equals(fieldDataType)
						&& ("Integer".equals(propertyDataType)
								|| "Short".equals(propertyDataType) || "Long"
									.equals(propertyDataType))) {
					return true;
				}else if (propertyDataType.equalsIgnoreCase(fieldDataType)) {
					if (fieldDataType.equals("Enum")
							&& fullOrgUnitInfo.getBOSType() !=  null) {
						return property.getEnumClassName().equals(
								fullOrgUnitInfo.getBOSType());
					} else {
						return true;
					}
				} else if ((fieldDataType.equals("Amount")
						|| fieldDataType.equals("Qty") || fieldDataType
						.equals("Price"))
						&& propertyDataType.equals("BigDecimal")) {
					return true;
				} else if ("F7".equals(propertyDataType)
						&& fieldDataType.equals("BOSUuid")
						) {
					if (fullOrgUnitInfo.getBOSType() != null
							&& property.getRelationBosType().equals(
									fullOrgUnitInfo.getBOSType()))
						return true;
					if (fullOrgUnitInfo.getBOSType() == null) {
						return true;
					} else {
						return false;
					}
				}
			}
		}
		// Reached when no rule matched, e.g. an Integer field against a String property.
		return false;
	}
}
