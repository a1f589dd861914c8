/*
 * Builds a display tree for a data source: a root labelled with the data source name, one node per
 * data source entry in seq order, and under each entry a leaf for every entity property whose data
 * type fits the requested filter. The getDataQueryRoot overloads create the root and call
 * addTableNode for each entry. addTableNode attaches the table node and then calls
 * addTableFieldNode, which lists properties through PropertyMetaUtil and keeps those that
 * isSameDataType accepts. fillChildrenNode extends a node depth first with the entries that
 * table.getChildren picks from the data source's entry list. The filter takes its expected type
 * from propertyName when fieldModel is set or when fieldModel, configEntry and entry are all null;
 * otherwise it uses the data type configured on configEntry or on entry.
 */
package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryCollection;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo;

import java.util.List;

public class DraftItemDataSourceTreeUtil {
	/**
	 * Unfiltered variant: it passes null for every filter argument, so isSameDataType reaches its
	 * last branch with a null propertyName and every property of each entry becomes a field node.
	 * It returns null when the data source or its main table is missing.
	 */
	public static DefaultKingdeeTreeNode getDataQueryRoot(
			DataSourceInfo dataQuery) throws Exception {
		if ((dataQuery == null) || (dataQuery.getMainTable() == null)) {
			return null;
		}

		DefaultKingdeeTreeNode root = createRoot(dataQuery);

		DataSourceEntryCollection coll = dataQuery.getEntry();
		// Orders the entries by their seq property before the loop, so table nodes appear in that
		// order under the root.
		coll.sort("seq");
		for (int i = 0; i < coll.size(); i++) {
			// Each entry becomes a direct child of the root here; nesting between entries is only
			// built by fillChildrenNode.
			addTableNode(root, coll.get(i),null,null,null,null,null);
		}

		return root;
	}

	// 增加带控制因素的
	public static DefaultKingdeeTreeNode getDataQueryRoot(
			DataSourceInfo dataQuery, CompanyOrgUnitInfo fieldModel,
			String property, AccountConfigEntryInfo configEntry,
			DataFetchEntryInfo entry, FullOrgUnitInfo fullOrgUnitInfo)
			throws Exception {
		// Unlike the other overload this does not check getMainTable, so a data source without a
		// main table still yields a root. The five filter arguments are passed unchanged to every
		// addTableNode call.
		if (dataQuery == null) {
			return null;
		}

		DefaultKingdeeTreeNode root = createRoot(dataQuery);

		DataSourceEntryCollection coll = dataQuery.getEntry();
		coll.sort("seq");
		for (int i = 0; i < coll.size(); i++) {
			addTableNode(root, coll.get(i), fieldModel, property, configEntry,
					entry, fullOrgUnitInfo);
		}

		return root;
	}

	private static DefaultKingdeeTreeNode createRoot(DataSourceInfo dataQuery) {
		DefaultKingdeeTreeNode root = new DefaultKingdeeTreeNode();
		root.setText(dataQuery.getName());
		return root;
	}

	/**
	 * Appends below root each entry that table.getChildren selects, then recurses into that entry,
	 * so the whole subtree is built depth first. It passes null for fullOrgUnitInfo, and recursion
	 * ends at entries whose child collection is empty.
	 */
	protected static void fillChildrenNode(DataSourceInfo dataQuery,
			DefaultKingdeeTreeNode root, DataSourceEntryInfo table,
			CompanyOrgUnitInfo fieldModel, String propertyName,
			AccountConfigEntryInfo configEntry, DataFetchEntryInfo entry)
			throws EASBizException, BOSException {
		if (table == null) {
			return;
		}

		DefaultKingdeeTreeNode node = null;
		// getChildren receives the whole entry collection, so the rule for which entries count as
		// children is decided inside DataSourceEntryInfo.
		DataSourceEntryCollection coll = table.getChildren(dataQuery.getEntry());
		for (int i = 0; i < coll.size(); i++) {
			node = addTableNode(root, coll.get(i), fieldModel, propertyName,
					configEntry, entry,null);
			fillChildrenNode(dataQuery, node, coll.get(i), fieldModel,
					propertyName, configEntry, entry);
		}

	}

	/**
	 * Creates the table node with the entry itself as user object and the entry name as label, and
	 * attaches it when a parent is given. Field nodes are added before it is returned, so child
	 * tables added later by fillChildrenNode come after the fields.
	 */
	private static DefaultKingdeeTreeNode addTableNode(
			DefaultKingdeeTreeNode parent, DataSourceEntryInfo table,
			CompanyOrgUnitInfo fieldModel, String propertyName,
			AccountConfigEntryInfo configEntry, DataFetchEntryInfo entry,FullOrgUnitInfo fullOrgUnitInfo) {
		if (table == null) {
			return null;
		}
		DefaultKingdeeTreeNode treeNode = null;

		treeNode = new DefaultKingdeeTreeNode(table);
		treeNode.setText(table.getName());

		if (parent != null) {
			parent.add(treeNode);
		}

		addTableFieldNode(treeNode, table, fieldModel, propertyName,
				configEntry, entry,fullOrgUnitInfo);

		return treeNode;
	}

	private static void addTableFieldNode(DefaultKingdeeTreeNode parent,
			DataSourceEntryInfo table, CompanyOrgUnitInfo fieldModel,
			String propertyName, AccountConfigEntryInfo configEntry,
			DataFetchEntryInfo entry,FullOrgUnitInfo fullOrgUnitInfo) {
		if (table == null) {
			return;
		}
		// Any exception while reading or filtering properties is printed and swallowed, so the
		// table node stays in the tree with only the field nodes added before the failure.
		try {
			PropertyMeta property = null;
			List<PropertyMeta> fieldList = PropertyMetaUtil
					.getEntityProperty(table);
			for (int i = 0; i < fieldList.size(); i++) {
				property = fieldList.get(i);
				if (DraftItemDataSourceTreeUtil.isSameDataType(fieldModel,
						propertyName, property, configEntry, entry,fullOrgUnitInfo)) {
					addOneFieldNode(parent, property);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void addOneFieldNode(DefaultKingdeeTreeNode parent,
			PropertyMeta property) {
		// The PropertyMeta becomes the node's user object and its alias is the visible label.
		DefaultKingdeeTreeNode treeNode = new DefaultKingdeeTreeNode(property);
		treeNode.setText(property.getAlias());
		parent.add(treeNode);
	}

	/**
	 * Exactly one branch applies: fieldModel non-null, else configEntry, else entry, else the
	 * fallback; any branch whose rules all fail returns false. Example: expected type "Qty" with a
	 * property of type "BigDecimal" passes, and expected "Enum" with a non-null BOS type passes
	 * only when the property's enum class name equals that BOS type.
	 */
	private static boolean isSameDataType(CompanyOrgUnitInfo fieldModel,
			String propertyName, PropertyMeta property,
			AccountConfigEntryInfo configEntry, DataFetchEntryInfo entry,FullOrgUnitInfo fullOrgUnitInfo) {
		if (fieldModel != null) {
			// With fieldModel set but no propertyName there is nothing to compare, so every
			// property is accepted.
			if (propertyName == null) {
				return true;
			}
			

			// 数据类型
						String propertyDataType = property.getDataType();
						// In this branch propertyName carries the expected type name, not a
						// property name.
						String fieldDataType = propertyName;
			
			// 处理时间戳和时间
			if (("Date").equals(fieldDataType)
					&& ("Date".equals(propertyDataType)
							|| "TimeStamp".equals(propertyDataType) || "Time"
								.equals(propertyDataType))) {
				return true;
			}

			// 处理整数类型
			if (("Integer").equals(fieldDataType)
					&& ("Integer".equals(propertyDataType)
							|| "Short".equals(propertyDataType) || "Long"
								.equals(propertyDataType))) {
				// An expected Integer also accepts Short and Long properties.
				return true;
			}
						// The comparison ignores case, so "string" matches "String"; for Enum with
						// a null BOS type on fieldModel, any enum property passes.
						if (propertyDataType.equalsIgnoreCase(fieldDataType)) {
				// 如果两个字段都是枚举
								if (fieldDataType.equals("Enum")
										&& fieldModel.getBOSType() != null) {
									return property.getEnumClassName().equals(
											fieldModel.getBOSType());
								} else {
									return true;
								}

			}
						// 金额、数量、单价都看成 BigDecimal
						else if ((fieldDataType.equals("Amount")
								|| fieldDataType.equals("Qty") || fieldDataType
									.equals("Price"))
								&& propertyDataType.equals("BigDecimal")) {
							return true;

		} else if ("F7".equals(propertyDataType)
				&& fieldDataType.equals("BOSUuid")) {
			// 两个数据类型都是F7
			// 基础资料的类型相同
			if (fieldModel.getBOSType() != null
					&& property.getRelationBosType().equals(
							fieldModel.getBOSType())) {
				return true;
				// 类型为空
				} else if (fieldModel.getBOSType() == null) {
						// A non-null BOS type that differs from the property's related type drops
						// through to the final false.
						return true;
					}
				}
			} else if (configEntry != null) {
				// 根据配置参数来判断数据类型
				String propertyDataType = property.getDataType();// 从实体元数据拿到的数据类型
				// The expected type is the name of the data type set on the config entry, and its
				// base-data BOS type takes the role that fieldModel's BOS type has above; this
				// branch has no Date or Integer widening.
				String fieldDataType = configEntry.getDataType().getName();// 在配置参数种配置的类型
				if (propertyDataType.equalsIgnoreCase(fieldDataType)) {
					// 如果两个字段都是枚举
					if (fieldDataType.equals("Enum")
							&& configEntry.getBaseDataBOSType() != null) {
						return property.getEnumClassName().equals(
								configEntry.getBaseDataBOSType());
					} else {
						return true;
					}
				}
				// 金额、数量、单价都看成 BigDecimal
				else if ((fieldDataType.equals("Amount")
						|| fieldDataType.equals("Qty") || fieldDataType
							.equals("Price"))
						&& propertyDataType.equals("BigDecimal")) {
					return true;

				} else if ("F7".equals(propertyDataType)
						&& fieldDataType.equals("BOSUuid")) {
					// 两个数据类型都是F7
					// 基础资料的类型相同
					if (configEntry.getBaseDataBOSType() != null
							&& property.getRelationBosType().equals(
									configEntry.getBaseDataBOSType())) {
						return true;
						// 类型为空
					} else if (configEntry.getBaseDataBOSType() == null) {
						return true;
					}
				}
			} else if (entry != null) {
				// 根据取数分录来判断数据类型
				String propertyDataType = property.getDataType();// 从实体元数据拿到的数据类型
				// Same rules as the configEntry branch, with the type and base-data BOS type read
				// from the fetch entry.
				String fieldDataType = entry.getDataType().getName();// 在取数分录中配置的类型
				if (propertyDataType.equalsIgnoreCase(fieldDataType)) {
					// 如果两个字段都是枚举
					if (fieldDataType.equals("Enum")
							&& entry.getBaseDataBOSType() != null) {
						return property.getEnumClassName().equals(
								entry.getBaseDataBOSType());
					} else {
						return true;
					}
				}
				// 金额、数量、单价都看成 BigDecimal
				else if ((fieldDataType.equals("Amount")
						|| fieldDataType.equals("Qty") || fieldDataType
							.equals("Price"))
						&& propertyDataType.equals("BigDecimal")) {
					return true;

				} else if ("F7".equals(propertyDataType)
						&& fieldDataType.equals("BOSUuid")) {
					// 两个数据类型都是F7
					// 基础资料的类型相同
					if (entry.getBaseDataBOSType() != null
							&& property.getRelationBosType().equals(
									entry.getBaseDataBOSType())) {
						return true;
						// 类型为空
					} else if (entry.getBaseDataBOSType() == null) {
						return true;
					}
				}
			} else {
				// Reached when fieldModel, configEntry and entry are all null, as in the
				// unfiltered getDataQueryRoot overload, where this check accepts every property.
				if (propertyName == null) {
					return true;
				}

				// 数据类型
							String propertyDataType = property.getDataType();
							String fieldDataType = propertyName;

							// 处理时间戳和时间
				if (("Date").equals(fieldDataType)
						&& ("Date".equals(propertyDataType) || "TimeStamp"
								.equals(propertyDataType))) {
					return true;
				}

				// 处理整数类型
				if (("Integer").equals(fieldDataType)
						&& ("Integer".equals(propertyDataType)
								|| "Short".equals(propertyDataType) || "Long"
									.equals(propertyDataType))) {
					return true;
				}
								// The Enum and F7 rules in this branch read the BOS type from
								// fullOrgUnitInfo, so a caller reaching them with a non-null
								// propertyName must supply a non-null fullOrgUnitInfo.
								if (propertyDataType.equalsIgnoreCase(fieldDataType)) {
					// 如果两个字段都是枚举
									if (fieldDataType.equals("Enum")
											&& fullOrgUnitInfo.getBOSType() != null) {
										return property.getEnumClassName().equals(
												fullOrgUnitInfo.getBOSType());
									} else {
										return true;
									}

				}
								// 金额、数量、单价都看成 BigDecimal
								else if ((fieldDataType.equals("Amount")
										|| fieldDataType.equals("Qty") || fieldDataType
											.equals("Price"))
										&& propertyDataType.equals("BigDecimal")) {
									return true;

				} else if ("F7".equals(propertyDataType)
						&& fieldDataType.equals("BOSUuid")) {
					// 两个数据类型都是F7
					// 基础资料的类型相同
					if (fullOrgUnitInfo.getBOSType() != null
							&& property.getRelationBosType().equals(
									fullOrgUnitInfo.getBOSType())) {
						return true;
						// 类型为空
					} else if (fullOrgUnitInfo.getBOSType() == null) {
						return true;
					}
				}
			}

			return false;
		}
	}
