/*
 * Exports and deletes system parameters: T_BAS_Param rows and their items, value ranges and
 * exhibit entries. The parameter FIDs from getFidByNumber are the key that getWhereStr and
 * getDelStr use to reach the related tables. They do this either directly through fkeyid or
 * indirectly by reading fvaluerange or fsubsysid off the selected parameters via
 * DEDataExportImplHelper. Value ranges shared by more than one parameter are kept out of the
 * delete by filterRangeStr.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 参数的导入导出实现。<br>
 * 多数表通过主表fid作关联传递
 *
 */
public class DEParamImpl implements IDEDataExport{
	Logger logger = Logger.getLogger(DEParamImpl.class.getName());
	public String getFidByNumber(DEBaseInfo baseInfo, List tableList,
			String numberStr, Connection con) throws BOSException {
		// An empty number is passed on to the helper rather than returning early, and a missing
		// T_BAS_Param selection gives null.
		if(tableList!=null&&tableList.contains("T_BAS_Param")){
			return DEDataExportImplHelper.getFidFromTable("T_BAS_Param", numberStr, con);
		}
		return null;
	}

	public String getWhereStr(DEBaseInfo baseInfo, String tableName,
			String fidStr, Connection con) throws BOSException {
		if(StringUtils.isEmpty(tableName)||StringUtils.isEmpty(fidStr)){
			return "";
		}
		
		// Table names are trimmed and compared case-insensitively. An unknown table, or a lookup
		// that finds no range or subsystem, gives an empty filter.
		if(tableName.trim().equalsIgnoreCase("t_bas_param")){
			return " where  fid in ("+fidStr+")";
		}else if(tableName.trim().equalsIgnoreCase("t_bas_paramitem")){
			return " where  fkeyid in ("+fidStr+")";
		}else if(tableName.trim().equalsIgnoreCase("t_bas_paramvaluerange")){
			String rangeStr=DEDataExportImplHelper.getFidldFromTable("t_bas_param",
					"fvaluerange", " where fid in("+fidStr+")", con);
			rangeStr=DEDataExportImplHelper.addSeperator(rangeStr);
			if(!StringUtils.isEmpty(rangeStr)){
				return " where  fid in ("+rangeStr+")";
			}
		}else if(tableName.trim().equalsIgnoreCase("T_BAS_EgoExhibitParam")){
			String subsysStr=DEDataExportImplHelper.getFidldFromTable("t_bas_param",
					"fsubsysid", " where fid in("+fidStr+")", con);
			subsysStr=DEDataExportImplHelper.addSeperator(subsysStr);
			if(!StringUtils.isEmpty(subsysStr)){
				return " where  fsubsysid in ("+subsysStr+")";
			}
		}
		return "";
	}

	public String[] getDelStr(DEBaseInfo baseInfo, List tableList,
			String fidStr, Connection con) throws BOSException {
		if(tableList==null||tableList.isEmpty()){
			return null;
		}
		
		// Returns null unless T_BAS_Param is selected. Otherwise it returns exactly four entries
		// in order: items, parameters, value ranges, exhibit parameters. With an empty fidStr the
		// first three carry only the separator and so delete every row.
		String[] delSql = null;
		if(tableList!=null&&tableList.contains("T_BAS_Param")){
			delSql=new String[4];
				String delCondition=" where fkeyid in("+fidStr+")"+baseInfo.CUR_CHAR_SEPERATOR;
				if(StringUtils.isEmpty(fidStr))delCondition=baseInfo.CUR_CHAR_SEPERATOR;
				delSql[0]="delete from t_bas_paramitem  "+delCondition;
				
				delCondition=" where fid in ("+fidStr+")"+baseInfo.CUR_CHAR_SEPERATOR;
				if(StringUtils.isEmpty(fidStr))delCondition=baseInfo.CUR_CHAR_SEPERATOR;
				delSql[1]="delete from t_bas_param "+delCondition;
				// Value-range ids are read now, before any statement runs; by the time the range
				// delete executes, the t_bas_param rows holding fvaluerange are already gone. If
				// none are found, the condition becomes fid in ('') and matches nothing.
				String whereStr="''";
				if(!StringUtils.isEmpty(fidStr)){
					whereStr=DEDataExportImplHelper.getFidldFromTable("t_bas_param",
						"fvaluerange", " where fid in ("+fidStr+")", con);
					//限制这里对公有的进行删除
					if(!StringUtils.isEmpty(whereStr)){
						whereStr=filterRangeStr(whereStr, con);
					}else whereStr="''";
					delCondition=" where fid in ("+whereStr+")"+baseInfo.CUR_CHAR_SEPERATOR;
				}
				
				if(StringUtils.isEmpty(whereStr))delCondition=baseInfo.CUR_CHAR_SEPERATOR;
				delSql[2]="delete from t_bas_paramvaluerange "+delCondition;
				
				if(!StringUtils.isEmpty(fidStr)){
					whereStr=DEDataExportImplHelper.getFidldFromTable("t_bas_param",
							"fsubsysid", " where fid in("+fidStr+")", con);
						
				}else{
					whereStr=DEDataExportImplHelper.getFidldFromTable("t_bas_param",
							"fsubsysid", "", con);
				}
				
				whereStr=DEDataExportImplHelper.addSeperator(whereStr);
				if(!StringUtils.isEmpty(whereStr)){
					whereStr=" where  fsubsysid in ("+whereStr+")";
					delSql[3]="delete from T_BAS_EgoExhibitParam "+whereStr+baseInfo.CUR_CHAR_SEPERATOR;
				}else{
					// With no subsystem ids the fourth entry is an empty string instead of a
					// statement, so callers must tolerate blank entries.
					delSql[3]="";
				}
				
				
		}
		return delSql;
	}

	/**
	 * 保留公有的，公有的指多模块共用的对象
	 * @param oldRangeStr
	 * @param con
	 * @return
	 * @throws BOSException
	 */
	private String filterRangeStr(String oldRangeStr,Connection con)throws BOSException{
		// Counts parameters per range among the candidates; a count above one marks the range as
		// shared, and it is dropped. For R1 used once and R2 used three times, only R1 remains.
		String queryNum="select fvaluerange,count(*) num from t_bas_param " +
				"where fvaluerange in ("+DEDataExportImplHelper.addSeperator(oldRangeStr)+")" +
				" group by fvaluerange";
		List retList=new ArrayList();
		try {
			ResultSet set=SQLUtils.getJdbcRowSet(con, queryNum);
			List delList=new ArrayList();
			while(set.next()){
				String rangeId=set.getString("fvaluerange");
				int num=set.getInt("num");
				if(num>1){
					// Trimmed so it compares equal to the entries split from oldRangeStr.
					delList.add(rangeId.trim());
				}
			}
			
			List rangeStrList=DEDataExportImplHelper.ary2List(StringUtils.split(oldRangeStr, ","));
			for(int i=0;i<rangeStrList.size();i++){
				String tempValue=(String)rangeStrList.get(i);
				if(!delList.contains(tempValue)){
					retList.add(tempValue);
				}
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return DEDataExportImplHelper.aryToStr(retList);
	}
	
	public boolean isGenXml() {
		return false;
	}

}
