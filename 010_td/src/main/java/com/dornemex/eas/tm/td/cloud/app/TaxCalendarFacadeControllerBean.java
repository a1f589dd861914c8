/*
 * Builds per-company tax filing calendars for a month or a single day and adds tax alerts to them.
 * On the first call it creates two temporary tables, one listing the requested company IDs and one
 * holding each company's filing entries with tax, report and audit dates. It returns the second
 * table's name so later calls can pass it back and skip the rebuild. Each query selects entries
 * from that table and either counts them per date or lists them. A second query then reads alerts
 * with status '1' and process status '2' for the same companies and merges them into the same
 * result map.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.db.TempTablePool;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.ProcessStatusEnum;
import com.dornemex.eas.tm.td.TaxAlertItemStatusEnum;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaxCalendarFacadeControllerBean extends AbstractTaxCalendarFacadeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.cloud.app.TaxCalendarFacadeControllerBean");

	@Override
	protected Map _getCalenderTotalData(Context ctx, Map params) throws BOSException, EASBizException {
		// Type 1 selects the month view; both SQL builders and both result builders branch on this
		// value, and the caller's map is changed in place, so the caller's params now carry it.
		params.put("type", 1);
		return query(ctx, params);
	}

	@Override
	protected Map _getCalenderDetailData(Context ctx, Map params) throws BOSException, EASBizException {
		// Type 2 selects the single-day view, which also needs taxDate in params alongside year
		// and month.
		params.put("type", 2);
		return query(ctx, params);
	}
	
	protected Map query(Context ctx, Map params) throws EASBizException, BOSException {
		String tempTableName = (String)params.get("tempTableName");
		int type = Integer.parseInt(params.get("type").toString());
		
		// The string "null" is treated like a missing name; building the tables also stores
		// orgTempTableName in params, which queryAlarm reads.
		if (tempTableName == null || "null".equals(tempTableName))
			tempTableName = createTempTable(ctx,params);
		// Checked here because the name is concatenated straight into the SELECT; null, or any
		// character other than letters, digits, _, #, $ and ., raises BOSException.
		tempTableName = checkTableName(tempTableName);
		
		IRowSet rs = DbUtil.executeQuery(ctx, getQuerySelectSQL(ctx, tempTableName,params));
		
		Map ret = new HashMap();
		// Returned so the caller can pass it back as tempTableName; orgTempTableName is not put in
		// the result, yet a caller reusing the table must still supply it in params.
		ret.put("tempTableName", tempTableName);
		ret.put("type", type);
		if (type == 1) {
			ret.put("calenderTotal", generateCalenderTotalData(rs));
		} else if (type == 2) {
			ret.put("calenderDetail", generateCalenderDetailData(rs));
		}
		// Must run after the calendar result is stored, because for type 1 the alarm counts are
		// added into that same calenderTotal map.
		queryAlarm(ctx, ret, params);
		
		return ret;
	}
	
	/**
	 * Throws BOSException when params has no valid orgTempTableName, which happens when
	 * tempTableName was supplied without it.
	 */
	protected void queryAlarm(Context ctx, Map ret, Map params) throws EASBizException, BOSException {
		String tempTableName = checkTableName((String)params.get("orgTempTableName"));
		IRowSet rs = DbUtil.executeQuery(ctx, getQueryAlarmSelectSQL(ctx, tempTableName,params));
		int type = Integer.parseInt(params.get("type").toString());
		if (type == 1) {
			generateAlarmCalenderTotalData(rs, ret); 
		} else if (type == 2) {
			ret.put("calenderAlarmDetail", generateCalenderAlarmDetailData(rs));
		}
	}
	
	
	/**
	 * Accepts a name such as TMP_A1 or schema.TMP$1; a name with a space, quote or semicolon fails
	 * the pattern.
	 */
	private String checkTableName(String tableName) throws BOSException {
		if (tableName == null || !tableName.matches("[A-Za-z0-9_#$.]+")) {
			throw new BOSException(new IllegalArgumentException("Invalid table name: " + tableName));
		}
		return tableName;
	}
	
	/**
	 * Each alert row adds one count under its business date as yyyy-MM-dd, so a day holding two
	 * filing dates and one alert ends with count 3.
	 */
	private void generateAlarmCalenderTotalData(IRowSet rs, Map params) throws BOSException {
		Date FTaxDate = null;
		Date FReportDate = null;
		Date FAuditDate = null;
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		String dateStr = null;
		Map ret= (Map)params.get("calenderTotal");
		try {
			while (rs.next()) {
				FTaxDate = rs.getDate("FBizDate");
				dateStr = sf.format(FTaxDate);
				setCalenderMap(ret, dateStr);	
			}

		} catch (SQLException e) {
			throw new BOSException(e);
		}
	}
	
	/**
	 * One map per alert row; state and process status codes become their enum aliases, while the
	 * amount columns stay BigDecimal.
	 */
	private List generateCalenderAlarmDetailData(IRowSet rs) throws BOSException {
		List ret = new ArrayList();
		Map data = null;
		try {
			while (rs.next()) {
				data = new HashMap();
				data.put("id", rs.getString("FID"));
				data.put("FCompanyID", rs.getString("FCompanyID"));
				data.put("FItemNumber", rs.getString("FItemNumber"));
				data.put("FItemName", rs.getString("FItemName"));
				data.put("FBizDate", rs.getDate("FBizDate"));
				data.put("FCompanyName", rs.getString("FCompanyName"));
				data.put("FValue", rs.getBigDecimal("FValue"));
				data.put("FMaxValue", rs.getBigDecimal("FMaxValue"));
				data.put("FMinValue", rs.getBigDecimal("FMinValue"));
				data.put("FSourceValue", rs.getBigDecimal("FSourceValue"));
				data.put("FState", TaxAlertItemStatusEnum.getEnum(rs.getString("FState")).getAlias());
				data.put("FProcessStatus", ProcessStatusEnum.getEnum(rs.getString("FProcessStatus")).getAlias());
				data.put("FQuotaNumber", rs.getString("FQuotaNumber"));

				
				ret.add(data);
			}
			return ret;
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		
	}
	
	/**
	 * The left join to the quota record keeps alerts that have no quota, which then carry a null
	 * FQuotaNumber.
	 */
	private String getQueryAlarmSelectSQL(Context ctx, String tempTableName,
			Map params) {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT alert.FID as FID,temp.FCompanyID as FCompanyID,");
		sql.append(" alert.fitemNumber as FItemNumber,alert.fitemName as FItemName,alert.fbizdate as FBizDate,");
		// The column suffix is the context locale's toString, e.g. fname_zh_CN for locale zh_CN;
		// the other SELECT builds its name columns the same way.
		sql.append(" company.fname_").append(ctx.getLocale().toString()).append(" as FCompanyName,");
		sql.append(" alert.fvalue as FValue,alert.fmaxValue as FMaxValue,alert.FminValue as FMinValue,alert.FsourceValue as FSourceValue,");
		sql.append(" alert.fstatus as FState,alert.fprocessStatus as FProcessStatus,");
		sql.append(" quota.FNumber as FQuotaNumber ");
		
		sql.append(" FROM ").append(tempTableName).append(" temp ");
		sql.append(" inner join t_org_company company on company.fid = temp.fcompanyid");
		sql.append(" inner join T_TD_TaxAlertItem alert on alert.fcompanyorgunitid = company.fid");
		sql.append(" left join T_TD_TaxQuotaRecord quota on quota.fid = alert.FQuotaID");
		sql.append(" where 1=1 ");
		int type = Integer.parseInt(params.get("type").toString());
		if (type == 1) {
			int year = Integer.parseInt(params.get("year").toString());
			int month = Integer.parseInt(params.get("month").toString());
			// The month is zero-padded, so year 2016 and month 4 give 2016-04-01.
			String dateStart = year + "-" + (month < 10 ? "0" + month : month)+ "-01";
			Calendar aCalendar = Calendar.getInstance();
	        try {
				aCalendar.setTime(sf.parse(dateStart));
			} catch (ParseException e) {
				e.printStackTrace();
			}

	        // Days in the requested month, e.g. 30 for April, so dateEnd becomes 2016-04-30.
	        int maxDay = aCalendar.getActualMaximum(Calendar.DATE);
			String dateEnd = year + "-" + (month < 10 ? "0" + month : month) + "-" + maxDay;
			
			// The upper bound is dateEnd moved forward one month by ADD_MONTHS, so the range spans
			// the requested month and the one after it.
			sql.append(" and (alert.fbizdate >= {ts'").append(dateStart).append("'} ")
			.append(" and alert.fbizdate <= ADD_MONTHS({ts'").append(dateEnd).append("'}, 1))");
			sql.append(" and alert.FStatus = '1' and alert.FProcessStatus='2'");

		} else if (type == 2) {
			// Year, month and taxDate are joined exactly as given, and the result is compared as
			// text with the YYYY-MM-DD form of the alert date.
			String dateStr = params.get("year").toString() + "-" + params.get("month").toString() + "-" + params.get("taxDate").toString();
			// 转义单引号,防止拼接SQL被注入
			dateStr = dateStr.replace("'", "''");
			sql.append(" and TO_CHAR(alert.fbizdate, 'YYYY-MM-DD') ='").append(dateStr).append("' ");
			sql.append(" and alert.FStatus = '1' and alert.FProcessStatus='2'");
		}
		return sql.toString();
	}

	/**
	 * One map per report table row with company, notes and province names and the three dates; the
	 * two day counts are read as strings.
	 */
	private List generateCalenderDetailData(IRowSet rs) throws BOSException {
		List ret = new ArrayList();
		Map data = null;
		try {
			while (rs.next()) {
				data = new HashMap();
				data.put("id", rs.getString("FID"));
				data.put("companyID", rs.getString("FCompanyID"));
				data.put("companyName", rs.getString("FCompanyName"));
				data.put("taxNotesID", rs.getString("FTaxNotesID"));
				data.put("taxNotesName", rs.getString("FTaxNotesName"));
				data.put("taxDate", rs.getDate("FTaxDate"));
				data.put("reportDate", rs.getDate("FReportDate"));
				data.put("auditDate", rs.getDate("FAuditDate"));
				data.put("provinceID", rs.getString("FProvinceID"));
				data.put("provinceName", rs.getString("FProvinceName"));
				data.put("reportDays", rs.getString("FReportDays"));
				data.put("auditDays", rs.getString("FAuditDays"));
				
				ret.add(data);
			}
			return ret;
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		
	}
	
	/**
	 * 返回格式为,key为某一天,count为申报事件的个数</br>
	 * {"2016-04-01":{"count":1}}
	 */
	private Map generateCalenderTotalData(IRowSet rs) throws BOSException {
		Map ret = new HashMap();
		Date FTaxDate = null;
		Date FReportDate = null;
		Date FAuditDate = null;
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		String dateStr = null;
		try {
			// Every row adds three counts, on its tax, report and audit dates; with both day
			// counts 0 all three fall on the tax date, so that day gains 3 from a single row.
			while (rs.next()) {
				FTaxDate = rs.getDate("FTaxDate");
				dateStr = sf.format(FTaxDate);
				
				setCalenderMap(ret, dateStr);
				FReportDate = rs.getDate("FReportDate");
				dateStr = sf.format(FReportDate);
				
				setCalenderMap(ret, dateStr);
				FAuditDate = rs.getDate("FAuditDate");
				dateStr = sf.format(FAuditDate);
				
				setCalenderMap(ret, dateStr);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return ret;
	}

	/**
	 * The first hit on a date stores {"count":1}; later hits raise the count, and the put in the
	 * else branch stores the same inner map again.
	 */
	private void setCalenderMap(Map ret, String dateStr) {
		Map dateValue = (Map)ret.get(dateStr);
		if (dateValue == null) {
			dateValue = new HashMap();
			dateValue.put("count", 1);
			ret.put(dateStr, dateValue);
		} else {
			int count = Integer.parseInt(dateValue.get("count").toString());
			dateValue.put("count", count+1);
			ret.put(dateStr, dateValue);
		}
	}
	
	/**
	 * Type 1 keeps rows whose tax, report or audit date lies in the month range; type 2 keeps rows
	 * where any of the three equals the given day.
	 */
	private String getQuerySelectSQL(Context ctx, String tempTableName,
			Map params) {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT temp.FID as FID,temp.FCompanyID as FCompanyID,FTaxNotesID,FTaxDate,FReportDate,FAuditDate,");
		sql.append(" company.fname_").append(ctx.getLocale().toString()).append(" as FCompanyName,");
		sql.append(" notes.FName_").append(ctx.getLocale().toString()).append(" as FTaxNotesName,FProvinceID, ");
		sql.append(" province.FName_").append(ctx.getLocale().toString()).append(" as FProvinceName,");
		sql.append(" FReportDays,FAuditDays");
		
		sql.append(" from ").append(tempTableName).append(" temp ");
		sql.append(" inner join t_org_company company on company.fid = temp.fcompanyid");
		sql.append(" inner join T_TD_TaxNotes notes on notes.fid = temp.FTaxNotesID");
		sql.append(" inner join T_BD_Province province on province.fid = temp.FProvinceID");
		sql.append(" where 1=1 ");
		int type = Integer.parseInt(params.get("type").toString());
		if (type == 1) {
			int year = Integer.parseInt(params.get("year").toString());
			int month = Integer.parseInt(params.get("month").toString());
			String dateStart = year + "-" + (month < 10 ? "0" + month : month)+ "-01";
			Calendar aCalendar = Calendar.getInstance();
	        try {
				aCalendar.setTime(sf.parse(dateStart));
			} catch (ParseException e) {
				e.printStackTrace();
			}

	        int maxDay = aCalendar.getActualMaximum(Calendar.DATE);
			String dateEnd = year + "-" + (month < 10 ? "0" + month : month) + "-" + maxDay;
			
			// The three ranges are ORed, so one row can appear on days in both months.
			sql.append(" and ((FTaxDate >= {ts'").append(dateStart).append("'} ")
			.append(" and FTaxDate <= ADD_MONTHS({ts'").append(dateEnd).append("'}, 1))");
			sql.append(" OR (FReportDate >= {ts'").append(dateStart).append("'} ")
			.append(" and FReportDate <= ADD_MONTHS({ts'").append(dateEnd).append("'}, 1))");
			sql.append(" OR (FAuditDate >= {ts'").append(dateStart).append("'}")
			.append(" and FAuditDate <= ADD_MONTHS({ts'").append(dateEnd).append("'}, 1)))");

		} else if (type == 2) {
			String dateStr = params.get("year").toString() + "-" + params.get("month").toString() + "-" + params.get("taxDate").toString();
			// 转义单引号,防止拼接SQL被注入
			dateStr = dateStr.replace("'", "''");
			sql.append(" and ( FTaxDate = {ts'").append(dateStr).append("'} ");
			sql.append(" OR FReportDate = {ts'").append(dateStr).append("'} ");
			sql.append(" OR FAuditDate = {ts'").append(dateStr).append("'}")
			.append(" )");
		}
		return sql.toString();
	}
	
	/**
	 * Order matters: the org table is filled before insertData joins against it, and updateData
	 * runs after the insert. Only the report table name is returned; the org table name goes into
	 * params for queryAlarm.
	 */
	protected String createTempTable(Context ctx
			, Map params) throws BOSException, EASBizException {
		String orgTempTableName = doCreateTempTable(ctx, getCreateOrgTable());
		insertOrgData(ctx, orgTempTableName, params);
		
		params.put("orgTempTableName", orgTempTableName);
		String tempTableName = doCreateTempTable(ctx, getCreateTempTable());
		insertData(ctx, tempTableName, orgTempTableName, params);
		updateData(ctx, tempTableName, params);
		return tempTableName;
	}
	
	private void insertOrgData(Context ctx, String orgTempTableName, Map params) throws BOSException {
		// params must hold a Set under companyID; each ID becomes a one-value parameter row, and
		// all rows go in a single batch insert.
		Set companyIds = (Set)params.get("companyID");
		List paramsList = new ArrayList();
		Iterator idIter = companyIds.iterator();
		Object[] values = null;
		while (idIter.hasNext()) {
			values = new Object[1];
			values[0] = idIter.next();
			paramsList.add(values);
		}
		
		StringBuffer sql = new StringBuffer();
		sql.append(" insert into ").append(orgTempTableName).append(" ")
			.append(" (FCompanyID) values ( ? )");
		
		DbUtil.executeBatch(ctx, sql.toString(),paramsList);
	}
	
	private void insertData(Context ctx, String tempTableName, String orgTempTableName, Map params) throws BOSException {
		StringBuffer insertSQL = new StringBuffer();
		insertSQL.append("insert into ").append(tempTableName).append(" ")
			.append(" (FID,FCompanyID,FTaxNotesID,FProvinceID,FTaxDate,FREPORTDAYS,FAUDITDAYS) ");
		
		String selectSQL = getSelectSQL(orgTempTableName,params);
		
		// INSERT ... SELECT: the column order of getSelectSQL must match the list above, with its
		// two literal zeros landing in FREPORTDAYS and FAUDITDAYS.
		String sql = insertSQL + selectSQL;
		DbUtil.execute(ctx, sql);
	}
	/**
	 * General lead times (no company) are applied first and company-specific ones second, so where
	 * both match a row the company's values remain; dates come last because they read the day
	 * counts.
	 */
	private void updateData(Context ctx, String tempTableName, Map params) throws BOSException {
		DbUtil.execute(ctx, getUpdateDays(tempTableName));
		DbUtil.execute(ctx, getUpdateDays4Org(tempTableName));
		DbUtil.execute(ctx, getUpdateDateSQL(tempTableName));
	}
	
	/**
	 * Each row gets its FID from newbosid, and the later UPDATE statements match rows on it (a.fid
	 * = b.fid).
	 */
	private String getSelectSQL(String orgTempTableName, Map params) {
		StringBuffer selectSQL = new StringBuffer();
		// Produces one row per company and time-table entry for the company's registered province,
		// kept only where notes and time table are enabled (FState 0) and the tax base is active
		// (FState 1). The tax date is the time table's, and both day counts start at 0.
		selectSQL.append(" select newbosid('88888888') as FID,orgTemp.FCompanyID,taxtime.FTaxNotesID,taxtime.FProvinceID, ")
			.append(" taxtime.FTaxDate as FTaxDate,0,0");
		
		selectSQL.append(" FROM ").append(orgTempTableName).append(" orgTemp ");
		selectSQL.append(" inner join t_tm_taxbase taxbase on orgTemp.FCompanyID = taxbase.FCOMPANYID");
		selectSQL.append(" inner join T_TD_TaxTimeTable taxtime on taxtime.FPROVINCEID = taxbase.FREGISTPROVINCE");
		selectSQL.append(" inner join T_TD_TaxNotes taxnotes on taxtime.FTaxNotesID = taxnotes.fid");
		selectSQL.append(" where taxnotes.FState=0 and taxtime.FState=0 and taxbase.FSTATE=1");
			
		return selectSQL.toString();
	}
	
	/**
	 * Copies both day counts from lead-time rows that are enabled (FState 0) and tied to no
	 * company, matched on the row's tax notes.
	 */
	private String getUpdateDays(String tempTableName) {
		StringBuffer updateSQL = new StringBuffer();
		updateSQL.append(" update ").append(tempTableName).append(" as a ")
			.append(" set (FReportDays,FAuditDays) =");
		
		updateSQL.append(" ( select taxlead.FREPORTDAYS,taxlead.FAUDITDAYS from ").append(tempTableName).append(" b ")
			.append(" inner join t_td_taxleadtime taxlead on b.FTaxNotesID = taxlead.FTAXNOTESID")
			.append(" where taxlead.FState=0 and taxlead.FCOMPANYID is null  ")
			.append(" and a.fid =b.fid)");
		return updateSQL.toString();
	}
	
	/**
	 * Same update, but it takes lead-time rows whose company equals the row's own company.
	 */
	private String getUpdateDays4Org(String tempTableName) {
		StringBuffer updateSQL = new StringBuffer();
		updateSQL.append(" update ").append(tempTableName).append(" as a ")
			.append(" set (FReportDays,FAuditDays) =");
		
		updateSQL.append(" ( select taxlead.FREPORTDAYS,taxlead.FAUDITDAYS from ").append(tempTableName).append(" b ")
			.append(" inner join t_td_taxleadtime taxlead on b.FTaxNotesID = taxlead.FTAXNOTESID")
			.append(" where taxlead.FState=0 and taxlead.FCOMPANYID =b.FCOMPANYID  ")
			.append(" and a.fid =b.fid)");
		return updateSQL.toString();
	}
	
	/**
	 * Counts days back from the tax date: tax date 2016-04-15 with 5 report days gives report date
	 * 2016-04-10.
	 */
	private String getUpdateDateSQL(String tempTableName) {
		StringBuffer updateSQL = new StringBuffer();
		updateSQL.append(" update ").append(tempTableName).append(" ")
			.append(" set FReportDate=add_days(FTaxDate,FReportDays*-1),FAuditDate=add_days(FTaxDate,FAuditDays*-1) ");
			
		return updateSQL.toString();
	}
	
	/**
	 * Later SQL uses the table name the context's temp table pool returns, not the name in the
	 * DDL; any failure surfaces as a BOSException without the original cause.
	 */
	private String doCreateTempTable(Context ctx, String createSql) throws BOSException,EASBizException{
		   TempTablePool pool = TempTablePool.getInstanceForRead(ctx);
		   String tableName = null;
		   try {
		    tableName = pool.createTempTable(createSql);
		   } catch (Exception e) {
		    throw new BOSException();
		   }
		   return tableName;
	}

	/**
	 * Single-column table of company IDs, filled by insertOrgData and joined by both the report
	 * insert and the alert query.
	 */
	private String getCreateOrgTable() {
		StringBuffer sql = new StringBuffer();
		sql.append("Create Table TempOrgTable(");
		sql.append("FCompanyID varchar(44)");
		sql.append(");");
		return sql.toString();
	}
	
	/**
	 * Report table: one row per company and filing entry, holding the time table's tax date plus
	 * the day counts and derived dates that updateData fills in.
	 */
	private String getCreateTempTable() {
		StringBuffer sql = new StringBuffer();
		sql.append("Create Table TempReportTable(");
		sql.append("FID varchar(44),");
		sql.append("FCompanyID varchar(44),");
		sql.append("FTaxNotesID varchar(44),");
		sql.append("FProvinceID varchar(44),");
		sql.append("FTaxDate datetime,");
		sql.append("FReportDays int,");
		sql.append("FAuditDays int,");
		sql.append("FReportDate datetime,");
		sql.append("FAuditDate datetime");
		sql.append(");");
		return sql.toString();
	}
}
