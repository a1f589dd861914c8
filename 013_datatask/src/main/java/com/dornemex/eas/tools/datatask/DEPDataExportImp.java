/*
 * Exports and removes a customization scheme together with everything attached to it.
 * getFidByNumber finds the scheme FID by name, and getWhereStr maps each scheme table to the
 * column holding the scheme id. getDelStr returns the ordered delete script for the scheme, ending
 * with the scheme's own stored SQL read from T_EP_Sql. The scheme id travels between these methods
 * as a quoted SQL literal, which getEPSQL unquotes before binding it as a parameter.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.db.DBUpdateInfo;
import com.dornemex.bos.db.DBUpdateInfoSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 自定义表单导出实现
 */
public class DEPDataExportImp implements IDEDataExport {

	/**
	 * 按方案名称查询自定义方案的FID
	 * 
	 * @param baseInfo
	 * @param tableList
	 * @param numberStr
	 * @param con
	 * @return
	 * @throws BOSException
	 */
	public String getFidByNumber(DEBaseInfo baseInfo, List tableList,
			String numberStr, Connection con) throws BOSException {
		if (StringUtils.isEmpty(numberStr)) {
			return null;
		}
		String retStr = "";

		PreparedStatement ps = null;
		ResultSet rs = null;
		// numberStr is appended as is, so it must arrive as a quoted literal. If several schemes
		// share a name, the loop keeps the last FID read; with no match the result is an empty
		// string.
		String sql = "SELECT FID FROM T_EP_CustomizedScheme WHERE FNAME = "
				+ numberStr;

		try {
			ps = con.prepareStatement(sql);

			rs = ps.executeQuery();
			while (rs.next()) {
				retStr = rs.getString(1);
			}
		} catch (SQLException se) {

			throw new BOSException(se);
		} finally {
			SQLUtils.cleanup(rs, ps);

		}

		return retStr;
	}

	/**
	 * 注意此参数中fidStr为方案ID标识，不是表ID
	 * 
	 * @param baseInfo
	 * @param tableName
	 * @param fidStr
	 * @param con
	 * @return
	 * @throws BOSException
	 */
	public String getWhereStr(DEBaseInfo baseInfo, String tableName,
			String fidStr, Connection con) throws BOSException {
		String where = "";
		if (StringUtils.isEmpty(fidStr)) {
			return where;
		}

		// Tables not listed here get an empty string, meaning no filter.
		if ("T_CON_DynamicMetadata".equalsIgnoreCase(tableName)) {
			where = buildWhereStr("FProjectID", fidStr);
		} else if ("T_EP_ExtendPoint".equalsIgnoreCase(tableName)
				|| "T_EP_ExtendPointParam".equalsIgnoreCase(tableName)
				|| "T_EP_PlugIn".equalsIgnoreCase(tableName)
				|| "T_EP_PlugInScript".equalsIgnoreCase(tableName)
				|| "T_EP_LibScript".equalsIgnoreCase(tableName)
				|| "T_EP_LibScriptTREE".equalsIgnoreCase(tableName)) {
			where = buildWhereStr("FSchemeID", fidStr);
		} else if ("T_EP_CustomizedScheme".equalsIgnoreCase(tableName)) {
			where = buildWhereStr("FID", fidStr);
		}
		else if ("T_EP_CustomizedUnit".equalsIgnoreCase(tableName)
				|| "T_EP_EditUIConfigure".equalsIgnoreCase(tableName)
				|| "T_EP_Sql".equalsIgnoreCase(tableName)) {
			where = buildWhereStr("FCustomizedSchemeID", fidStr);
		} else if ("T_EP_Exception".equalsIgnoreCase(tableName)) {
			where = buildWhereStr("FProject", fidStr);
		} else if ("T_CON_EntityPKMapping".equalsIgnoreCase(tableName)||"T_CON_FacadePKMapping".equalsIgnoreCase(tableName)) {
			where=" where fmetadatapk in(select fmetadatapk from T_CON_DynamicMetadata where fprojectid="+fidStr+" ) ";
		}

		return where;
	}

	private String buildWhereStr(String fieldName, String value) {
		StringBuffer buffer = new StringBuffer(" WHERE ");
		buffer.append(fieldName);
		buffer.append(" = ");
		buffer.append(value);
		return buffer.toString();
	}

	public String[] getDelStr(DEBaseInfo baseInfo, List tableList,
			String schemeId, Connection con) throws BOSException {

		if (StringUtils.isEmpty(schemeId)) {
			return new String[0];
		}
		// Statements run in list order: child tables first, then T_EP_CustomizedScheme itself,
		// then the two mapping cleanups. The cleanups come after the T_CON_DynamicMetadata delete,
		// so mappings of the removed metadata no longer match the subquery.
		List list = new LinkedList();

		// Units with a null scheme id are removed along with the scheme's own units.
		list
				.add("delete from T_EP_CustomizedUnit where FCustomizedSchemeID is null or FCustomizedSchemeID = "
						+ schemeId + ";");
		list.add("delete from T_CON_DynamicMetadata where FProjectID = "
				+ schemeId + ";");
		list
				.add("delete from T_EP_EditUIConfigure where FCustomizedSchemeID = "
						+ schemeId + ";");

		list.add("delete from T_EP_Sql where FCustomizedSchemeID = " + schemeId
				+ ";");
		list.add("delete from T_EP_CustomizedItem where FSchemeID = " + schemeId
				+ ";");
		list.add("delete from T_EP_Exception where FProject = " + schemeId + ";");
		list.add("delete from T_EP_LibScriptTREE where FSchemeID = " + schemeId
				+ ";");
		list.add("delete from T_EP_LibScript where FSchemeID = " + schemeId
				+ ";");
		list.add("delete from T_EP_ExtendPoint where FSchemeID = " + schemeId
				+ ";");
		list.add("delete from T_EP_ExtendPointParam where FSchemeID = "
				+ schemeId + ";");
		list.add("delete from T_EP_PlugIn where FSchemeID = " + schemeId + ";");
		list.add("delete from T_EP_PlugInScript where FSchemeID = " + schemeId
				+ ";");
		list.add("delete from t_ep_lock where FSchemeID = " + schemeId
				+ ";");
		list.add("delete from T_EP_CustomizedScheme where FID = " + schemeId + " ; ");
		// 删除已经没有用的实体映射对象
		list
		.add("delete from T_CON_EntityPKMapping WHERE fmetadatapk not in (select fmetadatapk from T_CON_DynamicMetadata) ; ");
		// 删除已经没有用的外观映射对象
		list
		.add("delete from T_CON_FacadePKMapping WHERE fmetadatapk not in (select fmetadatapk from T_CON_DynamicMetadata) ; ");
		// The stored scripts are read now, while the scheme's T_EP_Sql rows still exist, and are
		// placed after all the deletes.
		List epsqls = getEPSQL(con, schemeId);
		list.addAll(epsqls);
		return (String[]) list.toArray(new String[list.size()]);
	}

	/**
	 * 获取T_EP_Sql表中对应的SQL脚本，然后解析出单条的sql
	 * 
	 * @param con
	 * @param schemeid
	 * @return
	 * @throws BOSException
	 */
	private List getEPSQL(Connection con, String schemeid) throws BOSException {
		// Each FSql value is parsed by DBUpdateInfoSet into single statements. Entries whose SQL
		// is null are skipped, and the others get ";" and a newline appended. Any failure,
		// including parsing, is rethrown as BOSException.
		List result = new LinkedList();
		String sql = "SELECT * FROM T_EP_Sql WHERE FCustomizedSchemeID = ? ";
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = con.prepareStatement(sql);
			ps.setString(1, unquoteLiteral(schemeid));
			rs = ps.executeQuery();
			while (rs.next()) {
				DBUpdateInfoSet sqlSet = DBUpdateInfoSet.toDBUpdateInfoSet(rs
						.getString("FSql"));
				List sqlObjs = sqlSet.getDBUpdateInfoSet();
				
				for(Iterator sqlObjIterator = sqlObjs.iterator();sqlObjIterator.hasNext();){
					DBUpdateInfo sqlObj = (DBUpdateInfo)sqlObjIterator.next() ;
					if (!sqlObj.getSql().isNull()) {
						result.add(sqlObj.getSql().getValue()
								+ ";\n");
					}
				}
				
			}
		} catch (Exception se) {
			throw new BOSException(se);
		} finally {
			SQLUtils.cleanup(rs, ps);
		}
		return result;
	}

	/**
	 * Strips one pair of enclosing quotes and collapses doubled quotes, so 'ab''c' becomes ab'c.
	 * Anything else is returned unchanged.
	 */
	private String unquoteLiteral(String literal) {
		if (literal.length() >= 2 && literal.startsWith("'")
				&& literal.endsWith("'")) {
			return literal.substring(1, literal.length() - 1).replaceAll("''", "'");
		}
		return literal;
	}

	public boolean isGenXml() {
		return true;
	}

}
