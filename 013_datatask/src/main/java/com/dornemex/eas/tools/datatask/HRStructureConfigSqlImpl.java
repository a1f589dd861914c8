/*
 * Builds the SQL fragments used to export and delete HR structure configuration rows together with
 * their dependent tables. getFidByNumber turns client numbers into T_HR_StructureConfig ids.
 * getWhereStr turns those ids into a WHERE clause for one table, and getDelStr turns them into
 * delete statements for every listed table. The statements are only built here; the caller runs
 * them. Child tables link to the parent ids through FStructureConfigID, FParentID or FStructureID,
 * and T_HR_QueryConfigField is reached through T_HR_QueryConfig.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.util.StringUtils;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

public class HRStructureConfigSqlImpl implements IDEDataExport {
	
	public HRStructureConfigSqlImpl()
	{
		super();
	}
	
	/**
	 * Returns null when the list is null or does not contain T_HR_StructureConfig; note that
	 * contains is case-sensitive, unlike the equalsIgnoreCase checks elsewhere. Returns an empty
	 * string for an empty number. Otherwise number goes into the IN list on fclientnumber exactly
	 * as given, so unless the helper accepts it as a custom where string it must already be a
	 * value list such as 'A','B'.
	 */
	public String getFidByNumber(DEBaseInfo deBaseInfo, List peratorTabList,
			String number, Connection conn)throws BOSException {
		if (peratorTabList != null&& peratorTabList.contains("T_HR_StructureConfig")) {
			if (StringUtils.isEmpty(number)) {
				return "";
			}
			String whereStr;
			if (DEDataExportImplHelper.isCustomerWhereStr(number)) {
				whereStr = DEDataExportImplHelper.getCustomerWhereStr(number);
			}else{
				whereStr = " where fclientnumber in (" + number + ");";
			}
			return DEDataExportImplHelper.getFidldFromTable("T_HR_StructureConfig", "fid", whereStr, conn);
		}
		return null;
	}
	
	/**
	 * Ids pass through joinIdWhereStr unchanged, so any quoting has to come from idStr. Example:
	 * table T_HR_QueryConfigField with idStr 'x' gives " where FParentID in (select fid from
	 * T_HR_QueryConfig where FStructureID in ('x'))". Tables not named here fall back to a match
	 * on fid.
	 */
	public String getWhereStr(DEBaseInfo deBaseInfo, String tableName, String idStr, Connection conn) throws BOSException {
		if (StringUtils.isEmpty(idStr)) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		if (tableName.equalsIgnoreCase("T_HR_StructureConfig")) {
			sb.append(" where fid in (");
			sb.append(joinIdWhereStr(idStr));
		}else if(tableName.equalsIgnoreCase("T_HR_StructureConfigColumns")){
			sb.append(" where FStructureConfigID in (");
			sb.append(joinIdWhereStr(idStr));
		}else if(tableName.equalsIgnoreCase("T_HR_StructureCFC")){
			sb.append(" where FParentID in (");
			sb.append(joinIdWhereStr(idStr));
		}else if(tableName.equalsIgnoreCase("T_HR_QueryConfig")){
			sb.append(" where FStructureID in (");
			sb.append(joinIdWhereStr(idStr));
		}else if(tableName.equalsIgnoreCase("T_HR_QueryConfigField")){
			sb.append(" where FParentID in (");
			sb.append("select fid from T_HR_QueryConfig where FStructureID in (");
			sb.append(joinIdWhereStr(idStr));
			// Closes the subselect; the shared append after the if-chain closes the outer IN.
			sb.append(")");
		}else {
			sb.append(" where fid in (");
			sb.append(joinIdWhereStr(idStr));
		}
		sb.append(")");
		return sb.toString();
	}
	
	/**
	 * Builds statements in the order of periptyTabList, so the caller's list sets the delete
	 * order. Child ids are read through conn while the statements are built, before any delete
	 * runs. They are quoted and split into groups of 100, so one child table can produce several
	 * statements. If a lookup returns an empty string, getIdWhereStr still returns one group, ''.
	 */
	public String[] getDelStr(DEBaseInfo deBaseInfo, List periptyTabList, String idStr,Connection conn) throws BOSException {
		List<String> sqlList = new ArrayList<String>();
		if (StringUtils.isEmpty(idStr)) {
			return new String[0];
		}
		String idWhereStr = joinIdWhereStr(idStr);
		for(int i = 0 ; i < periptyTabList.size(); i++){
			String tableName = periptyTabList.get(i).toString();
			if (tableName.equalsIgnoreCase("T_HR_StructureConfig")){
				StringBuffer structureConfig = new StringBuffer();
				structureConfig.append("delete from  T_HR_StructureConfig where FID in (");
				structureConfig.append(idWhereStr);
				structureConfig.append(")");
				structureConfig.append(deBaseInfo.CUR_CHAR_SEPERATOR);
				sqlList.add(structureConfig.toString());
			}else if (tableName.equalsIgnoreCase("T_HR_StructureConfigColumns")){
				String[] idWhereStr2 = getIdWhereStr(DEDataExportImplHelper.getFidldFromTable("T_HR_StructureConfigColumns", "fid", " where FStructureConfigID in(" + idWhereStr + ")", conn), true);
				for (String sqlStr : idWhereStr2) {
					StringBuffer sql = new StringBuffer();
					sql.append("delete from  T_HR_StructureConfigColumns where FID in (");
					sql.append(sqlStr);
					sql.append(")");
					sql.append(deBaseInfo.CUR_CHAR_SEPERATOR);
					sqlList.add(sql.toString());
				}
			}else if (tableName.equalsIgnoreCase("T_HR_StructureCFC")){
				String[] idWhereStr2 = getIdWhereStr(DEDataExportImplHelper.getFidldFromTable("T_HR_StructureCFC", "fid", " where FParentID in(" + idWhereStr + ")", conn), true);
				for (String sqlStr : idWhereStr2) {
					StringBuffer sql = new StringBuffer();
					sql.append("delete from  T_HR_StructureCFC where FID in (");
					sql.append(sqlStr);
					sql.append(")");
					sql.append(deBaseInfo.CUR_CHAR_SEPERATOR);
					sqlList.add(sql.toString());
				}
			}else if (tableName.equalsIgnoreCase("T_HR_QueryConfig")){
				String[] idWhereStr2 = getIdWhereStr(DEDataExportImplHelper.getFidldFromTable("T_HR_QueryConfig", "fid", " where FStructureID in(" + idWhereStr + ")", conn), true);
				for (String sqlStr : idWhereStr2) {
					StringBuffer sql = new StringBuffer();
					sql.append("delete from  T_HR_QueryConfig where FID in (");
					sql.append(sqlStr);
					sql.append(")");
					sql.append(deBaseInfo.CUR_CHAR_SEPERATOR);
					sqlList.add(sql.toString());
				}
			}else if (tableName.equalsIgnoreCase("T_HR_QueryConfigField")){
				String[] idWhereStr2 = getIdWhereStr(DEDataExportImplHelper.getFidldFromTable("T_HR_QueryConfigField", "fid", " where FParentID in(select fid from T_HR_QueryConfig where FStructureID in (" + idWhereStr +"))", conn), true);
				for (String sqlStr : idWhereStr2) {
					StringBuffer sql = new StringBuffer();
					sql.append("delete from  T_HR_QueryConfigField where FID in (");
					sql.append(sqlStr);
					sql.append(")");
					sql.append(deBaseInfo.CUR_CHAR_SEPERATOR);
					sqlList.add(sql.toString());
				}
			}else{
				StringBuffer structureConfig = new StringBuffer();
				structureConfig.append("delete from  T_HR_StructureConfig where FID in (");
				structureConfig.append(idWhereStr);
				structureConfig.append(")");
				structureConfig.append(deBaseInfo.CUR_CHAR_SEPERATOR);
				sqlList.add(structureConfig.toString());
			}
		}
		String[] sqls = new String[sqlList.size()];
		for(int i = 0 ; i < sqlList.size() ; i ++){
			sqls[i] = sqlList.get(i);
		}
		return sqls;
	}

	/**
	 * Returns false, so this export does not ask for an XML file.
	 */
	public boolean isGenXml() {
		return false;
	}

	/**
	 * Splitting and rejoining without quotes gives back the ids joined by commas. For example,
	 * a,b,c stays a,b,c, and a trailing comma disappears because split drops trailing empty
	 * strings.
	 */
	private String joinIdWhereStr(String idStr) {
		String[] parts = getIdWhereStr(idStr, false);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(parts[i]);
		}
		return sb.toString();
	}

	/**
	 * 将逗号分隔的id串按每100个一组拆分，needSeperate为true时给每个id加单引号
	 */
	private String[] getIdWhereStr(String idStr, boolean needSeperate) {
		List<String> list = new ArrayList<String>();
		int seperate = 100;
		String[] ids = idStr.split("\\,");
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < ids.length; i++) {
			if (needSeperate) {
				sb.append("'");
			}
			sb.append(ids[i]);
			if (needSeperate) {
				sb.append("'");
			}
			// A group closes after every 100th id. For example, 250 ids give groups of 100, 100
			// and 50.
			if ((i + 1) % seperate == 0) {
				list.add(sb.toString());
				sb = new StringBuffer();
			}
			// No comma is added after the last id or after an id that just closed a group, so no
			// group starts or ends with a comma.
			if (i != ids.length - 1 && (i + 1) % seperate != 0) {
				sb.append(",");
			}
		}
		// Keeps the final partial group. When the count is an exact multiple of 100, sb is empty
		// here and nothing extra is added.
		if (sb.length() > 0) {
			list.add(sb.toString());
		}
		String[] idStr2 = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			idStr2[i] = list.get(i);
		}
		return idStr2;
	}

}
