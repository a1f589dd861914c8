/*
 * Maps a join-type enum value to its SQL join keyword, padded with spaces so it can be
 * concatenated directly between table expressions.
 */
package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.eas.tm.td.basedata.RelationTypeEnum;

public class DraftItemUtil {
	/**
	 * 根据RelationTypeEnum枚举值，返回带空格的JoinTable
	 * @param relationTypeEnum
	 * @return
	 */
	public static String getJoinSQL(RelationTypeEnum relationTypeEnum) {
		String result = "";
		
		// Only Inner_Join and Left_Join are tested; any other value, null included, yields RIGHT
		// JOIN.
		if (RelationTypeEnum.Inner_Join.equals(relationTypeEnum))
			result = " INNER JOIN ";
		else if (RelationTypeEnum.Left_Join.equals(relationTypeEnum))
			result = " LEFT JOIN ";
		else
			result = " RIGHT JOIN ";
				
		return result;
	}

}
