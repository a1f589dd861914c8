/*
 * Builds SQL text from the entries of an AccountConfigInfo, with one entry per column. It produces
 * the CREATE TABLE statement for the temporary table, using AccountUtil for each column's type and
 * default value. It also joins column names into select, sum and group lists and builds an
 * optional ORDER BY clause. Date and Timestamp columns are wrapped in TO_CHAR, so the select and
 * group expressions agree.
 */
package com.dornemex.eas.tm.td.account.engine.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;

import java.util.List;
import java.util.Map;

public class AccountEngineUtil {
	/**
	 * 取得创建临时表的SQL
	 * 
	 * @param ctx
	 * @param configInfo
	 * @return
	 * @throws EASBizException
	 */
	public static String getCreateTempTableSQL(Context ctx,
			AccountConfigInfo configInfo) throws EASBizException {
		// Each column is rendered as name, type, default and constraint. For example, a String
		// entry FA with length 0, no default and not nullable gives "  FA Varchar(255)  Not Null".
		StringBuffer createSQL = new StringBuffer();
		createSQL.append("Create Table ").append(AccountConst.TEMP_TABLENAME)
				.append("(").append(AccountConst.NEW_LINE);
		AccountConfigEntryCollection coll = configInfo.getEntry();
		AccountConfigEntryInfo entryInfo = null;
		for (int i = 0; i < coll.size(); i++) {
			entryInfo = coll.get(i);
			String fieldName = entryInfo.getName();
			String dataType = AccountUtil.getDataTypeStr(ctx, entryInfo);
			// For an entry with no default this is empty, not "default ", so no default clause is
			// written.
			String defaultValue = AccountUtil.getDefaultValueSQL(entryInfo,true);
			String constraint;
			if (!entryInfo.isIsNullable()) {
				constraint = "Not Null";
			} else {
				constraint = "";
			}
			// Columns are separated by ",\r\n". An empty entry list gives "Create Table
			// AccountTempTable(\r\n\r\n)".
			if (i > 0) {
				createSQL.append(AccountConst.COMMA).append(AccountConst.NEW_LINE);
			}
			createSQL.append("  ").append(fieldName).append(" ").append(
							dataType).append(" ").append(defaultValue).append(
							" ").append(constraint);
		}
		createSQL.append(AccountConst.NEW_LINE).append(")");

		return createSQL.toString();
	}

	/**
	 * 解析账户配置返回字段名称
	 * 
	 * @param accountConfigInfo
	 * @param prefix
	 *            ：前缀
	 * @return
	 */
	public static String getAccountConfigFieldStr(
			AccountConfigInfo accountConfigInfo, String prefix) {

		StringBuffer str = new StringBuffer();
		AccountConfigEntryCollection coll = accountConfigInfo.getEntry();
		AccountConfigEntryInfo fieldInfo = null;
		String tmpPrefix = "";
		// A null or blank prefix adds no qualifier. Prefix "t" with entries FA and FB gives
		// "t.FA,t.FB".
		if (!AccountUtil.isEmpty(prefix)) {
			tmpPrefix = prefix + ".";
		}
		for (int i = 0; i < coll.size(); i++) {
			fieldInfo = coll.get(i);
			if (i > 0) {
				str.append(",");
			}
			str.append(tmpPrefix).append(fieldInfo.getName());
		}
		return str.toString();
	}

	/**
	 * 获取维度字段
	 * 
	 * @param accountConfigInfo
	 * @return
	 */
	public static String getDimFieldStr(AccountConfigInfo accountConfigInfo) {
		StringBuffer str = new StringBuffer();
		AccountConfigEntryCollection coll = accountConfigInfo.getEntry();
		AccountConfigEntryInfo fieldInfo = null;
		for (int i = 0; i < coll.size(); i++) {
			fieldInfo = coll.get(i);
			// The comma is added only after the first name has been appended, giving "FA,FB".
			if (str.length() > 0) {
				str.append(",");
			}
			str.append(fieldInfo.getName());
		}

		return str.toString();
	}

	/**
	 * 解析字段列表，返回字段字符串
	 * 
	 * @param list
	 * @return
	 */
	public static String getFieldFromList(List list) {
		StringBuffer str = new StringBuffer();
		// Each element is appended through its string form, so ["a","b"] gives "a,b", and an empty
		// list gives "".
		for (int i = 0; i < list.size(); i++) {
			if (str.length() > 0) {
				str.append(",");
			}
			str.append(list.get(i));
		}
		return str.toString();
	}

	/**
	 * 解析字段列表，返回字段字符串 汇总字段
	 * 
	 * @param list
	 * @return
	 */
	public static String getFieldFromSumList(List list) {
		StringBuffer str = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			if (str.length() > 0) {
				str.append(",");
			}
			// Each field is aliased back to its own name; ["qty"] gives "Sum(qty) as qty".
			str.append("Sum(").append(list.get(i)).append(") as ").append(list.get(i));
		}
		return str.toString();
	}
	/**
	 * 解析字段列表，返回字段字符串
	 * 
	 * @param list
	 * @return
	 */
	public static String getFieldFromList(List list, Map fieldMap) {
		StringBuffer str = new StringBuffer();
		String field = null;
		AccountConfigEntryInfo entryInfo = null;
		for (int i = 0; i < list.size(); i++) {
			field = (String) list.get(i);
			// Every listed field must have an entry in fieldMap. A missing key leaves entryInfo
			// null, and getDataType then throws NullPointerException.
			entryInfo = (AccountConfigEntryInfo) fieldMap.get(field);
			if (str.length() > 0) {
				str.append(",");
			}
			if (DataTypeEnum.Date.equals(entryInfo.getDataType())) {
				// A Date field bizDate gives " TO_CHAR(bizDate, 'YYYY-MM-DD') as bizDate".
				// Timestamp fields also keep time to the second.
				str.append(" TO_CHAR(" + field + ", 'YYYY-MM-DD')" + " as "
						+ field);
			} else if (DataTypeEnum.Timestamp.equals(entryInfo.getDataType())) {
				str.append(" TO_CHAR(" + field + ", 'YYYY-MM-DD HH24:MI:SS')"
						+ " as " + field);
			} else {
				str.append(list.get(i));
			}
		}
		return str.toString();
	}

	/**
	 * 解析字段列表，返回字段字符串 分组字段
	 * 
	 * @param list
	 * @return
	 */
	public static String getFieldGroupList(List list, Map fieldMap) {
		StringBuffer str = new StringBuffer();
		String field = null;
		AccountConfigEntryInfo entryInfo = null;
		for (int i = 0; i < list.size(); i++) {
			field = (String) list.get(i);
			entryInfo = (AccountConfigEntryInfo) fieldMap.get(field);
			if (str.length() > 0) {
				str.append(",");
			}
			// Uses the same TO_CHAR expressions as getFieldFromList without the alias, so they can
			// serve as GROUP BY terms matching the selected columns.
			if (DataTypeEnum.Date.equals(entryInfo.getDataType())) {
				str.append(" TO_CHAR(" + field + ", 'YYYY-MM-DD') ");
			} else if (DataTypeEnum.Timestamp.equals(entryInfo.getDataType())) {
				str.append(" TO_CHAR(" + field + ", 'YYYY-MM-DD HH24:MI:SS') ");
			} else {
				str.append(list.get(i));
			}
		}
		return str.toString();
	}
	
	/**
	 * 取得排序字段的sql
	 * 
	 * @param accountConfigInfo
	 * @param isSum
	 * @return 结果形如：" ORDER BY a1,a2"，没有排序字段时返回空串
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public static String getOrderSQL(AccountConfigInfo accountConfigInfo,
			boolean isSum) throws EASBizException, BOSException {
		StringBuffer orderSQL = new StringBuffer();
		AccountConfigEntryCollection fieldColl = accountConfigInfo.getEntry();
		AccountConfigEntryInfo fieldModel = null;
		boolean hasOrderField = false;
		orderSQL.append(" ORDER BY ");

		for (int i = 0; i < fieldColl.size(); i++) {
			fieldModel = fieldColl.get(i);
			// For a summary query, a field that is neither summed nor grouped is not in the
			// result, so it cannot be sorted on.
			if (isSum && !fieldModel.isIsSum() && !fieldModel.isIsGroup()) {
				continue;
			}
			// 排序才加上
			if (fieldModel.isIsSort()) {
				orderSQL.append(fieldModel.getName()).append(AccountConst.COMMA);
				hasOrderField = true;
			}
		}
		String result = "";
		if (hasOrderField) {
			// Removes the trailing comma and appends CRLF. Sortable fields a1 and a2 give " ORDER
			// BY a1,a2\r\n", while no sortable field gives "".
			result = orderSQL.substring(0, orderSQL.length()
					- AccountConst.COMMA.length())
					+ AccountConst.NEW_LINE;
		}
		return result;
	}
}
