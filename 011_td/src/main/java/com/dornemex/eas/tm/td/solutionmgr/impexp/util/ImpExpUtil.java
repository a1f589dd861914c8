package com.dornemex.eas.tm.td.solutionmgr.impexp.util;

import com.dornemex.eas.tm.td.solutionmgr.JoinTypeEnum;

/**
 * 解决方案Helper类
 */

public class ImpExpUtil {
	
	/**
	 * getInsertConditionSql
	 * @param tableName String 表名
	 * @param fid String 表ID
	 * @return 生成插入语句插入条件
	 */
	public static String getInsertConditionSQL(String tableName,String fid){
		// The fid is added without quotes, so the caller must pass a ready SQL literal. For
		// example, table T_A and fid 'x1' (with its quotes) give " if not exists (select 1 from
		// T_A where fid ='x1')".
		StringBuffer conditionBuff = new StringBuffer(" if not exists (select 1 from ");	
		conditionBuff.append(tableName).append(" where fid =").append(fid).append(")");
		return conditionBuff.toString();
	}
	
	/**
	 * 格式化数关联关系字符串
	 * @param joinType String 关联类型
	 * @param relationStr String 关联条件
	 * @param subTable String 关联表
	 * @return
	 */
	public static String formatRelationStr(String joinType,String relationStr,String subTable){
		StringBuffer	joinRelationBuff = new StringBuffer();	
		String joinTypeStr = null;
		// Any joinType that is neither RIGHT_JOIN nor LEFT_JOIN, including an unknown name, gives
		// an inner join. A null joinType throws here.
		if(joinType.equals(JoinTypeEnum.RIGHT_JOIN.getName())){
			joinTypeStr = " RIGHT OUTER JOIN ";
		}else if(joinType.equals(JoinTypeEnum.LEFT_JOIN.getName())){
			joinTypeStr = " LEFT OUTER JOIN ";
		}else{
			joinTypeStr = " INNER JOIN ";
		}
		joinRelationBuff.append(joinTypeStr).append(subTable);
		// The alias is the table name itself, so relationStr must refer to the table by that name.
		joinRelationBuff.append(" AS ").append(subTable).append(" \r\n ");
		joinRelationBuff.append(" ON ").append(relationStr).append(" \r\n ");	
		return joinRelationBuff.toString();
	}

}
