/*
 * Pairs an entity property with the data-source table it was reached through, and builds display
 * and SQL names from the two. Display names prefix the property name or alias with the table's
 * name, while SQL names prefix the mapped column with the table alias. Identity rests on the
 * property alone.
 */
package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.bos.metadata.data.ColumnInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;
import com.dornemex.util.LocaleUtils;

import java.io.Serializable;
import java.util.Locale;

public class PropertyMeta implements Serializable {
	private static final long serialVersionUID = 1L;
	private DataSourceEntryInfo dataTable;
	private PropertyInfo property;
	
	public PropertyMeta(DataSourceEntryInfo dataTable, PropertyInfo property){
		this.dataTable = dataTable;
		this.property = property;
	}

	public String getName(){
		return this.property.getName();
	}
	
	public String getFullName(){
		return dataTable.getTableAlias() + "." + property.getName();
	}
	
	public String getAlias(){
		return this.property.getAlias();
	}

	public String getFullAlias(){
		return dataTable.getName()+"."+property.getAlias();
	}
	
	public String getAlias(Locale locale){
		return this.property.getAlias(locale);
	}

	public String getFullAlias(Locale locale){
		return dataTable.getName(locale)+"."+property.getAlias(locale);
	}
	
	/**
	 * If isMultilingual is absent or the string "false", the plain column is used. Any other value
	 * appends an underscore and the locale's short code, so column FNAME under alias T0 becomes
	 * T0.FNAME_ followed by that code.
	 */
	public String getFullSQLFieldName(Locale locale) {
		if (this.property.get("isMultilingual") == null || "false".equals(this.property.get("isMultilingual"))) {
			return dataTable.getTableAlias()+"."+property.getMappingField().getName();
		} else {
			return dataTable.getTableAlias()+"."+property.getMappingField().getName() + "_" + LocaleUtils.getShortCode(locale);
		}
	}
	
	/**
	 * This form always uses the plain column and ignores the multilingual flag.
	 */
	public String getFullSQLFieldName() {
		return dataTable.getTableAlias()+"."+property.getMappingField().getName();
	}
	
	public String getDescription(){
		return property.getDescription();
	}

	public String getDescription(Locale locale){
		return property.getDescription(locale);
	}
	
	/**
	 * 获取对应的数据库字段
	 */
	public ColumnInfo getMappingField(){
		return property.getMappingField();
	}
	
	/**
	 * Link properties report F7 whatever their stored dataType says. Other properties return that
	 * attribute, which may be null.
	 */
	public String getDataType() {
		String dataType = property.getString("dataType");
		if (property instanceof LinkPropertyInfo) {
			dataType = "F7";
		}
		return dataType;
	}
	
	public String getRelationBosType() {
		if (property instanceof LinkPropertyInfo) {
			return ((LinkPropertyInfo)property).getRelationship().getSupplierObject().getType().toString();
		}
		return null;
	}
	
	public String getEnumClassName() {
		return property.getString("metadataRef");
	}
	
	public String toString(){
		return dataTable.getName()+"."+property.getAlias();
	}
	
	/**
	 * hashCode and equals look only at the property, so two instances for the same property under
	 * different tables are equal and collapse into one in a set.
	 */
	public int hashCode(){
		return this.property.hashCode();
	}

	public boolean equals(Object obj){
		if (obj instanceof PropertyMeta){
			return this.property.equals(((PropertyMeta)obj).property);
		}
		return false;
	}

	public DataSourceEntryInfo getDataTable() {
		return dataTable;
	}
	
	public PropertyInfo getProperty() {
		return property;
	}
}
