/*
 * Wraps one entity property together with its owning entity, giving names, display aliases and SQL
 * column expressions built from both. It also exposes the type facts used for filtering: "F7" for
 * link properties, the related BOS type and the metadataRef attribute. Equality and hashing look
 * only at the property.
 */
package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.data.ColumnInfo;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.util.LocaleUtils;

import java.io.Serializable;
import java.util.Locale;

/**
 * 表示一个属性
 */
public class EntityPropertyMeta implements Serializable {
	private static final long serialVersionUID = 1L;

	private PropertyInfo property;

	private EntityObjectInfo entity;

	/**
	 * No null checks are made; every getter dereferences property, and the full-name and SQL
	 * getters also dereference entity.
	 */
	public EntityPropertyMeta(EntityObjectInfo dataTable, PropertyInfo property) {
		this.entity = dataTable;
		this.property = property;
	}

	public String getName() {
		return property.getName();
	}

	/**
	 * 得到字段全名，如：实体名.属性名
	 * 
	 * @return
	 */
	public String getFullName() {
		// Uses the entity's short name, while the SQL field name methods use its full name.
		return entity.getName() + "." + property.getName();
	}

	/**
	 * 得到字段的显示名称
	 * 
	 * @return
	 */
	public String getAlias() {
		return property.getAlias();
	}

	/**
	 * 得到字段全名的显示名称，如：电梯单.名称
	 * 
	 * @return
	 */
	public String getFullAlias() {
		return entity.getAlias() + "." + property.getAlias();
	}

	/**
	 * 补充说明:根据语言环境,得到字段的显示名称
	 * 
	 * @param locale
	 *            ：语言环境
	 * @return String:字段的显示名称
	 */
	public String getAlias(Locale locale) {
		return property.getAlias(locale);
	}

	/**
	 * 补充说明:根据语言环境,得到字段全名的显示名称，如：电梯单.名称
	 * 
	 * @param locale
	 *            ：语言环境
	 * @return String:字段的显示名称
	 */
	public String getFullAlias(Locale locale) {
		return entity.getAlias() + "." + property.getAlias(locale);
	}

	/**
	 * 得到字段的全语言SQL表达式字段，多语言字段带语言后缀
	 * 
	 * @param locale
	 *            语言环境
	 * @return
	 */
	public String getFullSQLFieldName(Locale locale) {
		// A property counts as multilingual only when isMultilingual is present and is not the
		// string "false"; in that case the mapped column gets "_" plus the locale's short code
		// appended, so column FName becomes FName_ followed by that code.
		if (property.get("isMultilingual") == null
				|| "false".equals(property.get("isMultilingual"))) {
			return entity.getFullName() + "."
					+ property.getMappingField().getName();
		}
		return entity.getFullName() + "."
				+ property.getMappingField().getName() + "_"
				+ LocaleUtils.getShortCode(locale);
	}

	/**
	 * 得到字段的SQL全表达式字段名
	 * 
	 * @return
	 */
	public String getFullSQLFieldName() {
		return entity.getFullName() + "." + property.getMappingField().getName();
	}

	public String getDescription() {
		return property.getDescription();
	}

	public String getDescription(Locale locale) {
		return property.getDescription(locale);
	}

	public ColumnInfo getMappingField() {
		return property.getMappingField();
	}

	public String getDataType() {
		String dataType = property.getString("dataType");
		// Link properties report "F7" in place of their stored dataType string.
		if (property instanceof LinkPropertyInfo) {
			dataType = "F7";
		}
		return dataType;
	}

	public String getRelationBosType() {
		if (property instanceof LinkPropertyInfo) {
			// The related entity's BOS type as a string; null for non-link properties.
			return ((LinkPropertyInfo) property).getRelationship()
					.getSupplierObject().getType().toString();
		}
		return null;
	}

	public String getEnumClassName() {
		return property.getString("metadataRef");
	}

	@Override
	public String toString() {
		return property.getAlias();
	}

	@Override
	public int hashCode() {
		// Based on the property alone, so two wrappers of the same property over different
		// entities are equal and hash alike.
		return property.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof EntityPropertyMeta) {
			return this.property.equals(((EntityPropertyMeta) o).property);
		}
		return false;
	}

	public IObjectValue getValue() {
		// Returns the owning entity, typed as IObjectValue.
		return this.entity;
	}

	public PropertyInfo getProperty() {
		return this.property;
	}

}
