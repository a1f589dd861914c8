/*
 * Builds SQL text for exporting and importing mapping rules held in the T_BOT_ tables. It finds
 * rule ids by name, gets a table's export WHERE clause from DEBotpQueryCondition, and builds
 * delete statements for the ten related tables. Every method works on the caller's connection;
 * getFidByNumber releases only its own statement and result set, through SQLUtils.cleanup.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 *描述:单据转换导入导出对象
 */
public class DEBotpImpl implements IDEDataExport{

	/**
	 * An empty name string gives null, a table list without "T_BOT_Mapping" gives an empty string,
	 * and otherwise the ids of the matching T_BOT_Mapping rows are returned joined by commas;
	 * "'a','b'" gives "id1,id2", or "" when nothing matches.
	 */
	public String getFidByNumber(DEBaseInfo baseInfo,List tableList,String numberStr,Connection con) throws BOSException{
		if(StringUtils.isEmpty(numberStr))return null;
		
		if(tableList!=null&&tableList.contains("T_BOT_Mapping")){
			String retStr="";
			PreparedStatement ps = null;  
			ResultSet rs = null;
			try {
				List<String> names = splitInList(numberStr);
				StringBuilder marks = new StringBuilder();
				for (int i = 0; i < names.size(); i++) {
					// One placeholder per parsed name, e.g. three names give "?,?,?", so the names
					// are bound as parameters and never spliced into the SQL.
					marks.append(i == 0 ? "?" : ",?");
				}
				String sql="select fid from T_BOT_Mapping where fname in ("+ marks +")";
				ps = con.prepareStatement(sql);   
				for (int i = 0; i < names.size(); i++) {
					ps.setString(i + 1, names.get(i));
				}
				rs = ps.executeQuery();
				while(rs.next()){
					retStr +=rs.getString(1)+",";
				}
			}catch (SQLException se) {  
	            throw new BOSException(se);  
	        } finally {  
	        	SQLUtils.cleanup(rs,ps);   
	        }
			// Drops the comma left after the last id.
			if(retStr.endsWith(",")){
				retStr=retStr.substring(0,retStr.length()-1);
			}
			return retStr;
		}
		return "";
	}

	/**
	 * Splits a comma list into names: a quoted item keeps its commas, a doubled quote becomes one
	 * quote, and text after the closing quote up to the next comma is dropped; unquoted items are
	 * trimmed. " 'O''Neil', abc " gives [O'Neil, abc], "a," gives [a], and "" gives an empty list.
	 */
	private static List<String> splitInList(String list) {
		List<String> values = new ArrayList<String>();
		int i = 0;
		int n = list.length();
		while (i < n) {
			while (i < n && Character.isWhitespace(list.charAt(i))) i++;
			StringBuilder sb = new StringBuilder();
			if (i < n && list.charAt(i) == '\'') {
				i++;
				while (i < n) {
					char c = list.charAt(i++);
					if (c == '\'') {
						if (i < n && list.charAt(i) == '\'') {
							sb.append('\'');
							i++;
						} else {
							break;
						}
					} else {
						sb.append(c);
					}
				}
				while (i < n && list.charAt(i) != ',') i++;
				values.add(sb.toString());
			} else {
				while (i < n && list.charAt(i) != ',') sb.append(list.charAt(i++));
				values.add(sb.toString().trim());
			}
			// Steps past the comma that ended the item.
			i++;
		}
		return values;
	}
	
	/**
	 * 得到导出sql的where条件
	 * @param baseInfo
	 * @param tableName
	 * @param fidStr
	 * @param con
	 * @return
	 * @throws BOSException
	 */
	public String getWhereStr(DEBaseInfo baseInfo,String tableName,String fidStr,Connection con) throws BOSException{
		DEBotpQueryCondition queryCondition = DEBotpQueryCondition.getInstance(con,fidStr);
		return queryCondition.getWhere(tableName);
	}

	/**
	 * 生成删除语句
	 * @param dEBaseInfo
	 * @param tableList
	 * @param fidStr
	 * @param con
	 * @return
	 * @throws BOSException
	 */
	public String[] getDelStr(DEBaseInfo dEBaseInfo,List tableList,String fidStr,Connection con) throws BOSException{
		// Mapping rows and their aggregate info are matched on fidStr directly, while the other
		// eight tables use id lists from DEBotpInfo joined by aryToStr. If getInfo returns null,
		// every clause is only the separator.
		DEBotpInfo itemInfo=new DEBotpInfo();
		itemInfo = DEBotpQueryCondition.getInfo(fidStr,con);
		
		//分隔符
		String  lastChar = dEBaseInfo.CUR_CHAR_SEPERATOR ;

		String whereMappingStr = dEBaseInfo.CUR_CHAR_SEPERATOR;
		String whereAggregateInfoStr = dEBaseInfo.CUR_CHAR_SEPERATOR;
		String whereDelRevRuleStr = dEBaseInfo.CUR_CHAR_SEPERATOR;
		String whereDelRevRuleSegmentStr = dEBaseInfo.CUR_CHAR_SEPERATOR;
		String whereExtMappingStr = dEBaseInfo.CUR_CHAR_SEPERATOR;
		String whereGroupingStr = dEBaseInfo.CUR_CHAR_SEPERATOR;
		String whereRevRuleStr = dEBaseInfo.CUR_CHAR_SEPERATOR;
		String whereRevRuleSegmentStr = dEBaseInfo.CUR_CHAR_SEPERATOR;
		String whereRuleStr = dEBaseInfo.CUR_CHAR_SEPERATOR;
		String whereRuleSegmentStr = dEBaseInfo.CUR_CHAR_SEPERATOR;


		if (itemInfo != null )
		{

			whereMappingStr = " where fid  in ("+fidStr+")"+ lastChar;
			whereAggregateInfoStr = "where FMAPPINGID   in ("+fidStr+")"+ lastChar;
			whereDelRevRuleStr = "where fid  in ("+DEDataExportImplHelper.aryToStr(itemInfo.getDelRevRuleList())+")"+lastChar;
			whereDelRevRuleSegmentStr = "where fid  in ("+DEDataExportImplHelper.aryToStr(itemInfo.getDelRevRuleSegmentList())+")"+lastChar;
			whereExtMappingStr = " where fid  in("+DEDataExportImplHelper.aryToStr(itemInfo.getExtMappingList())+")"+ lastChar;
			whereGroupingStr = " where fid  in("+DEDataExportImplHelper.aryToStr(itemInfo.getGroupingList())+")"+ lastChar;
			whereRevRuleStr = " where fid  in("+DEDataExportImplHelper.aryToStr(itemInfo.getRevRuleList())+")"+ lastChar;
			whereRevRuleSegmentStr = " where fid  in("+DEDataExportImplHelper.aryToStr(itemInfo.getRevRuleSegmentList())+")"+ lastChar;
			whereRuleStr = " where fid  in("+DEDataExportImplHelper.aryToStr(itemInfo.getRuleList())+")"+ lastChar;
			whereRuleSegmentStr = " where fid  in("+DEDataExportImplHelper.aryToStr(itemInfo.getRuleSegmentList())+")"+ lastChar;
		}
		// Positions 0 to 9 are fixed, with the T_BOT_Mapping delete first, and each statement ends
		// with CUR_CHAR_SEPERATOR.
		String[] temp=new String[10];
		temp[0]="delete  from T_BOT_Mapping "+whereMappingStr;
		temp[1]="delete  from T_BOT_BOTAggregateInfo "+whereAggregateInfoStr;
		temp[2]="delete  from T_BOT_DelRevRule "+whereDelRevRuleStr;
		temp[3]="delete  from T_BOT_DelRevRuleSegment "+whereDelRevRuleSegmentStr;
		temp[4]="delete  from T_BOT_ExtMapping "+whereExtMappingStr;
		temp[5]="delete  from T_BOT_Grouping "+whereGroupingStr;
		temp[6]="delete  from T_BOT_RevRule "+whereRevRuleStr;
		temp[7]="delete  from T_BOT_RevRuleSegment "+whereRevRuleSegmentStr;
		temp[8]="delete  from T_BOT_Rule "+whereRuleStr;
		temp[9]="delete  from T_BOT_RuleSegment "+whereRuleSegmentStr;
		return temp;
	}

	public boolean isGenXml() {
		return true;
	}
}
