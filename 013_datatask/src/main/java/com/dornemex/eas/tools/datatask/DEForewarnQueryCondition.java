/*
 * Computes the where clause each early-warning table needs during export, for a given list of item
 * fids. getInstance returns one shared instance but calls init every time. init queries the
 * related ids through getInfo and writes clauses into a static map keyed by lowercase table name,
 * which getWhere then reads. Because the map is static, the most recent getInstance call decides
 * what every holder of the instance sees, and reset empties it.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.util.StringUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DEForewarnQueryCondition {

	private static Map whereMap = new HashMap();
	
	private static DEForewarnQueryCondition forewarnQueryCondition;
	
	public String getWhere(String tableName) {
		if (tableName == null || tableName.trim().length() == 0) return "";
		String retStr = "";
		
		// Keys are stored in lowercase, so table names match regardless of case.
		if (whereMap.containsKey(tableName.toLowerCase())) {
			retStr = " where " + (String) whereMap.get(tableName.toLowerCase()) + "";
		}
		
		// The ordering is appended even when no clause was found. With fid X,
		// getWhere("t_fw_forewarnitem") yields " where  fid  in (X) order by ftype desc ".
		if ("T_FW_ForewarnItem".equalsIgnoreCase(tableName)) {
			retStr += " order by ftype desc ";
		}
		return retStr;
	}
	
	
	private static void init(String fid, Connection con) {
		DEForewarnItemInfo itemInfo = getInfo(fid, con);
		// getInfo returns null only for an empty fid, so an empty id list leaves the map empty and
		// getWhere returns no filter.
		if (itemInfo == null) { 
			whereMap.clear();
			return;
		}
		// Every call writes the same nine keys, so entries from an earlier fid are replaced rather
		// than mixed with the new ones.
		whereMap.put("T_FW_ForewarnObject".toLowerCase()		, " fitemid  in (" + fid + ")");
		whereMap.put("T_FW_Receiver".toLowerCase()				, " fitemid  in (" + fid + ")");
		whereMap.put("T_FW_ForewarnItem".toLowerCase()			, " fid  in (" + fid + ")");
		whereMap.put("T_FW_schedule".toLowerCase()				, "  fid   in (" + DEDataExportImplHelper.aryToStr(itemInfo.getScheduleMap()) + ")");
		whereMap.put("T_FW_Threshold".toLowerCase()				, " fconditionid  in (" + DEDataExportImplHelper.aryToStr(itemInfo.getThresholdMap()) + ")");
		whereMap.put("T_FW_Condition".toLowerCase()				, " fid  in (" + DEDataExportImplHelper.aryToStr(itemInfo.getConditionMap()) + ")");
		whereMap.put("T_FW_ForewarnMsg".toLowerCase()			, " fid  in(" + DEDataExportImplHelper.aryToStr(itemInfo.getMsgMap()) + ")");
		
		whereMap.put("T_FW_RightnowAction".toLowerCase()		, " fforewarntemplateid in(" + fid + ")");
		whereMap.put("T_FW_DynReceivers".toLowerCase()			, " ffwitemid in(" + fid + ")");
	}
	
	public static DEForewarnItemInfo getInfo(String fid, Connection con) {
		if (StringUtils.isEmpty(fid)) return null;
		
		DEForewarnItemInfo itemInfo =  new DEForewarnItemInfo();
		try {
			// The fid list is concatenated into the statement text, so it must already be in SQL
			// list form.
			String sql = "select * from t_fw_forewarnitem";
			sql += " where fid in (" + fid + ");";
			PreparedStatement ps = con.prepareStatement(sql);
			ResultSet rs = ps.executeQuery();
			itemInfo = new DEForewarnItemInfo();
			// Each item row contributes its condition, message and schedule ids; the add methods
			// drop blank ones.
			while (rs.next()) {
				itemInfo.addConditionId(rs.getString("FconditionId"));
				itemInfo.addMsgId(rs.getString("Fmessageid"));
				itemInfo.addScheduleId(rs.getString("FscheduleId"));
			}
			
			// Fills the threshold list from T_FW_Condition rows whose fid is one of the items'
			// condition ids.
			sql = "select fid from T_FW_Condition where fid  in (select fconditionid from t_fw_forewarnitem where fid   in (" + fid + "))";
			ps = con.prepareStatement(sql);
			rs = ps.executeQuery();
			while (rs.next()) {
				itemInfo.addThresholdId(rs.getString("fid"));
			}
		} catch (SQLException se) {
			// On a database error the stack trace is printed and the partly filled info is still
			// returned, never null.
			se.printStackTrace();
		}
		return itemInfo;
	}
	
	private DEForewarnQueryCondition() {
		
	}
	
	/**
	 * 得到本类的实例
	 * @param con				SQL数据连接
	 * @param fidStr			待导出的预警方案FID
	 * @return
	 */
	public static DEForewarnQueryCondition getInstance(Connection con, String fidStr) {
		if (forewarnQueryCondition == null) {
			forewarnQueryCondition =  new DEForewarnQueryCondition();
		}
		init(fidStr, con);
		return forewarnQueryCondition;
	}
	
	
	public static void reset(){
		if(whereMap!=null) whereMap.clear();
	}
}
