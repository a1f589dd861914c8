/*
 * Adds query-building behaviour to a data source entry. It turns the entry into a FROM or JOIN
 * fragment, wraps its join condition in a JoinConditionCollection, and scans a flat collection of
 * entries for those whose parent table is this one. findChildByRelaField combines getChildren with
 * that join-condition view to pick one related child.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.eas.tm.td.basedata.util.DraftItemUtil;
import com.dornemex.eas.tm.td.basedata.util.JoinCondition;
import com.dornemex.eas.tm.td.basedata.util.JoinConditionCollection;
import com.dornemex.eas.tm.td.basedata.util.SCMMDUtil;

import java.io.Serializable;

public class DataSourceEntryInfo extends AbstractDataSourceEntryInfo implements Serializable 
{
	//得到显示名称
	public String getDisplayName(){
		// For name "Order" and alias "o", the result is "Order(o)".
		return getName() + "(" + getTableAlias() + ")";
	}
	
	public JoinConditionCollection getJoinConditionCollection(){
		// A new collection is built on each call from the stored join condition.
		return new JoinConditionCollection(getJoinCondition());
	}
	
	public EntityObjectInfo getEntity(){
		return SCMMDUtil.getEntityByBosType(getBosType());
	}
	
	public String toSQL(){
		StringBuffer result = new StringBuffer();
		if(isIsMainTable()){
			// A main table gives only "table alias". For table "T_A" with alias "a", the result is
			// "T_A a".
			result.append(getTableName()).append(" ").append(getTableAlias());
		}else{
			String joinSql = DraftItemUtil.getJoinSQL(getJoinType());
			// The join text is appended directly, with no space added before the table name, and
			// the result is followed by the table, the alias, " ON " and the join condition.
			result.append(joinSql).append(getTableName()).append(" ").append(getTableAlias()).append(" ON ").append(getJoinCondition());
		}
		return result.toString();
	}
	
	//得到一个表的子节点
	public DataSourceEntryCollection getChildren(DataSourceEntryCollection entryColl){
		DataSourceEntryCollection coll = new DataSourceEntryCollection();
		for(int i = 0;i < entryColl.size();i++){
			DataSourceEntryInfo temp = entryColl.get(i);
			// Matching is by parent id, and entries with no parent table are skipped. The order
			// follows entryColl.
			if(temp.getParentTable() != null && temp.getParentTable().getId().equals(this.getId())){
				coll.add(temp);
			}
		}
		return coll;
	}
	
	//找到一个表的主表关联表（需要该表与主表之间仅仅只有一个字段关系）
	public DataSourceEntryInfo findChildByRelaField(DataSourceEntryCollection entryColl,String tableName,String fieldName){
		DataSourceEntryInfo temp = null;
		DataSourceEntryCollection coll = getChildren(entryColl);
		for(int i = 0;i < coll.size();i++){
			temp = coll.get(i);
			if(temp.getTableName().equalsIgnoreCase(tableName)){
				JoinConditionCollection jColl = temp.getJoinConditionCollection();
				// Together, the two tests accept a condition count of exactly one.
				if(jColl.getConditionCount() <= 1 && jColl.getConditionCount() != 0){
					JoinCondition condition = jColl.getJoinConditionAt(0);
					// The first child that matches is returned. A child whose table name matches
					// but which has zero or several conditions is passed over, and null comes back
					// when none qualifies.
					if(condition.getParentField().getFieldName().equalsIgnoreCase(fieldName)){
						return temp;
					}
				}
			}
		}
		return null;
	}
	
    public DataSourceEntryInfo()
    {
        super();
    }
    protected DataSourceEntryInfo(String pkField)
    {
        super(pkField);
    }
}
