/*
 * Splits a possibly table-qualified column name at its first dot into table and field parts, and
 * joins them back in toString(). Without a dot, only fieldName is set.
 */
package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.bos.sql.util.StringUtil;

/*
 * 带有前缀的字段名称，
 * 注意 只有tableName不为空时该字段才有前缀，
 * 如果tableName为空，那么单纯的是字段名称
 */
public class JoinField{
	public JoinField(String fullName) {
		parse(fullName);
	}
	private void parse(String fullName) {
		if(StringUtil.isEmpty(fullName)){
			return ;
		}
		// 无前缀时只有字段名称
		if(fullName.indexOf(DOT)<0){
			fieldName=fullName;
			return ;
		}
		// The split is at the first dot, so a.b.c gives table a and field b.c.
		tableName=fullName.substring(0,fullName.indexOf(DOT));
		fieldName=fullName.substring(fullName.indexOf(DOT)+1);
		
	}
	public JoinField(String tableName, String fieldName) {
		this.tableName = tableName;
		this.fieldName = fieldName;	
	}
	
	public String toString(){
		// A null table prints the bare field name.
		if(this.tableName!=null){
			return this.tableName+DOT+fieldName;
		}else{
			return this.fieldName;
		}
	}
	private static final String DOT=".";
	private String tableName;
	private String fieldName;
	
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	public String getFieldName() {
		return fieldName;
	}
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
}
