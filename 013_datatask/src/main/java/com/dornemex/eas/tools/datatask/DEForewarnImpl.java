/*
 * Export strategy for early-warning items under the IDEDataExport contract. It resolves an item
 * number to its fid and supplies per-table where clauses from the shared DEForewarnQueryCondition
 * map. It also builds delete statements for the same nine tables, ending each clause with the base
 * info's CUR_CHAR_SEPERATOR.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.util.StringUtils;

import java.sql.Connection;
import java.util.List;

public class DEForewarnImpl implements IDEDataExport{

	@Override
	public String getFidByNumber(DEBaseInfo baseInfo, List tableList,String numberStr, Connection con) throws BOSException {
		// A null or blank number returns null at once, without touching the database.
		if(StringUtils.isEmpty(numberStr)){
			return null;
		}
		return DEDataExportImplHelper.getFidFromTable("t_fw_forewarnitem",numberStr,con);
	}

	@Override
	public String getWhereStr(DEBaseInfo baseInfo, String tableName,String fidStr, Connection con) {
		// getInstance rebuilds the shared where map for fidStr on every call, so the clause
		// returned matches the fid passed here rather than an earlier one.
		DEForewarnQueryCondition  queryCondition = DEForewarnQueryCondition.getInstance(con, fidStr);
		return queryCondition.getWhere(tableName);
	}

	@Override
	public String[] getDelStr(DEBaseInfo baseInfo, List tableList,String fidStr, Connection con) {
		DEForewarnItemInfo itemInfo = new DEForewarnItemInfo();
		// getInfo returns null only for an empty fidStr; in that case every where part below keeps
		// just the separator.
		itemInfo = DEForewarnQueryCondition.getInfo(fidStr, con);
		String lastChar = baseInfo.CUR_CHAR_SEPERATOR;
		String whereItemfidStrStr  = baseInfo.CUR_CHAR_SEPERATOR;
		String wherefidStrStr 		= baseInfo.CUR_CHAR_SEPERATOR;
		String whereScheduleStr = baseInfo.CUR_CHAR_SEPERATOR;
		String whereThresholdStr= baseInfo.CUR_CHAR_SEPERATOR; 
		String whereConditionStr= baseInfo.CUR_CHAR_SEPERATOR;
		String whereMsgStr 		= baseInfo.CUR_CHAR_SEPERATOR; 

		
		String whereActionStr 	= baseInfo.CUR_CHAR_SEPERATOR;
		String whereDynStr 		= baseInfo.CUR_CHAR_SEPERATOR;
		
		if (itemInfo != null) {			
			whereItemfidStrStr 	= " where fitemid  in (" + fidStr + ")" + lastChar;
			
			wherefidStrStr 		= "where fid   in  (" + fidStr + ")" + lastChar;
			
			// The related id lists are joined by DEDataExportImplHelper.aryToStr. Each list holds
			// only non-blank ids, because DEForewarnItemInfo drops the others.
			whereScheduleStr 	= "where fid   in (" + DEDataExportImplHelper.aryToStr(itemInfo.getScheduleMap()) + ")" + lastChar;
			
			whereThresholdStr 	= "where fconditionid  in (" + DEDataExportImplHelper.aryToStr(itemInfo.getThresholdMap()) + ")" + lastChar;
			
			whereConditionStr 	= "where fid  in (" + DEDataExportImplHelper.aryToStr(itemInfo.getConditionMap()) + ")" + lastChar;
			
			whereMsgStr 		= " where fid  in(" + DEDataExportImplHelper.aryToStr(itemInfo.getMsgMap()) + ")" + lastChar;

			whereActionStr 		= "where fforewarntemplateid in(" + fidStr+ ")" + lastChar;
			whereDynStr 		= "where ffwitemid in(" + fidStr + ")" + lastChar;
			
		}
		
		String[] temp = new String[] {
				"delete  from T_FW_ForewarnObject " + whereItemfidStrStr,
				"delete  from T_FW_Receiver "+ whereItemfidStrStr,
				"delete  from T_FW_ForewarnItem " + wherefidStrStr,
				"delete  from T_FW_schedule " + whereScheduleStr,
				"delete  from T_FW_Threshold " + whereThresholdStr, 
				"delete  from T_FW_Condition " + whereConditionStr,
				"delete  from T_FW_ForewarnMsg "  + whereMsgStr,
				"delete  from T_FW_RightnowAction "  + whereActionStr,
				"delete  from T_FW_DynReceivers "  + whereDynStr,
		};
		
		
		return temp;
	}

	/**
	 * Always false. Where this flag reaches DEKSQLData.dealData as isGenXml, CLOB columns are
	 * rendered as quoted strings rather than "?".
	 */
	@Override
	public boolean isGenXml() {
		return false;
	}

}
