/*
 * Builds and runs the nine delete statements that clear early-warning items and their related
 * rows. The item id list comes from DataBaseInfo.fidStr. ForewarnQueryCondition.getInfo supplies
 * the schedule, threshold, condition and message id lists used in the other tables' IN clauses.
 * initSql combines both into one statement array, which getDelStr returns and executeDelInitSql
 * executes.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.eas.base.forewarn.dataDeal.DataBaseInfo;
import com.dornemex.eas.base.forewarn.dataDeal.forewarn.ForewarnDelInSql;
import com.dornemex.eas.base.forewarn.dataDeal.forewarn.ForewarnItemInfo;
import com.dornemex.eas.base.forewarn.dataDeal.forewarn.ForewarnQueryCondition;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

public class DEDelInitSql {
	
	Logger logger = Logger.getLogger(ForewarnDelInSql.class);
	
	private List tableList = null;
	
	/**
	 * Holds the id list read by the latest getDelStr call; each call overwrites it.
	 */
	private String fidStr = "";
	
	/**
	 * The fid string is spliced verbatim between the parentheses of each IN clause, so it must
	 * already be a comma-separated list in SQL form. With fid X, the receiver statement becomes
	 * "delete  from T_FW_Receiver  where fitemid  in (X)%". When itemInfo is null, every where
	 * part stays the bare "%" and carries no condition.
	 */
	private String[] initSql(String fid, ForewarnItemInfo itemInfo) {
		String lastChar = "%";
		String whereItemFidStr  = "%";
		String whereFidStr 		= "%";
		String whereScheduleStr = "%";
		String whereThresholdStr= "%"; 
		String whereConditionStr= "%";
		String whereMsgStr 		= "%";
		
		String whereActionStr 	= "%";
		String whereDynStr 		= "%";
		
		
		
		if (itemInfo != null) {			
			whereItemFidStr 	= " where fitemid  in (" + fid + ")" + lastChar;
			
			whereFidStr 		= "where fid   in  (" + fid + ")" + lastChar;
			
			whereScheduleStr 	= "where fid   in (" + DataBaseInfo.aryToStr(itemInfo.getScheduleMap()) + ")" + lastChar;
			
			whereThresholdStr 	= "where fconditionid  in (" + DataBaseInfo.aryToStr(itemInfo.getThresholdMap()) + ")" + lastChar;
			
			whereConditionStr 	= "where fid  in (" + DataBaseInfo.aryToStr(itemInfo.getConditionMap()) + ")" + lastChar;
			
			whereMsgStr 		= " where fid  in(" + DataBaseInfo.aryToStr(itemInfo.getMsgMap()) + ")" + lastChar;

			whereActionStr 		= "where fforewarntemplateid in(" + fid+ ")" + lastChar;
			whereDynStr 		= "where ffwitemid in(" + fid + ")" + lastChar;
		}
		return new String[] {
				"delete  from T_FW_ForewarnObject " + whereItemFidStr,
				"delete  from T_FW_Receiver "+ whereItemFidStr,
				"delete  from T_FW_ForewarnItem " + whereFidStr,
				"delete  from T_FW_schedule " + whereScheduleStr,
				"delete  from T_FW_Threshold " + whereThresholdStr, 
				"delete  from T_FW_Condition " + whereConditionStr,
				"delete  from T_FW_ForewarnMsg "  + whereMsgStr,
				"delete  from T_FW_RightnowAction "  + whereActionStr,
				"delete  from T_FW_DynReceivers "  + whereDynStr,
				
				};
	}
	
	/**
	 * 得到删除的SQL语句数组
	 * @param con
	 * @return
	 */
	public String[] getDelStr(Connection con) {
		// Re-read on each call so the returned statements reflect the current id list.
		fidStr = new DataBaseInfo().fidStr;
		return initSql(fidStr, ForewarnQueryCondition.getInfo(fidStr, con));
	}
	
	/**
	 * 执行删除操作
	 */
	public void executeDelInitSql() {
		Connection con = null;
		try {
			DataBaseInfo dataBaseInfo = new DataBaseInfo();
			con = dataBaseInfo.getConnection();
			ForewarnItemInfo itemInfo = ForewarnQueryCondition.getInfo(dataBaseInfo.fidStr, con);
			// The related-id lookup must finish before initSql runs, because the schedule,
			// threshold, condition and message clauses are built from its lists.
			String[] sql = initSql(dataBaseInfo.fidStr, itemInfo);
			
			con = dataBaseInfo.getConnection();
			dataBaseInfo.exeCuteSql(sql, con);
			
		} catch (Exception e) {
			// Every exception is logged at info level and swallowed, so callers cannot tell
			// whether the deletes ran.
			logger.info("" , e);
		} finally {
			
			// Closes whichever connection con holds at the end, even after a failure.
			if (con != null) {
				try {
					con.close();
				} catch (SQLException e) {
					logger.info("" , e);
				}
			}
		}
	}
}
