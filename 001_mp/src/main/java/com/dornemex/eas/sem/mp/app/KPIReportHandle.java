/*
 * Builds SQL text for KPI analysis reports from a KPIAnalysisReportSetInfo and runs it through
 * DbUtil. The set's company entries become an inner select on t_org_company. Each KPI entry
 * becomes a select of KPI values joined to warn groups for one time text, and the two selects are
 * left-joined on company id. getKPIReportData returns one row set sorted by company and KPI long
 * number, while getReportData returns one row set per KPI entry. Name columns are picked by
 * appending a locale string to fname_.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.sem.mp.IKPIAnalysisReportSet;
import com.dornemex.eas.sem.mp.KPIAnalysisReportOfCompanyCollection;
import com.dornemex.eas.sem.mp.KPIAnalysisReportOfCompanyInfo;
import com.dornemex.eas.sem.mp.KPIAnalysisReportOfKPICollection;
import com.dornemex.eas.sem.mp.KPIAnalysisReportOfKPIInfo;
import com.dornemex.eas.sem.mp.KPIAnalysisReportSetFactory;
import com.dornemex.eas.sem.mp.KPIAnalysisReportSetInfo;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.LocaleUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class KPIReportHandle {

	/**
	 * Instance logger registered under the name KPIReportHandle; it logs the built SQL and the
	 * empty-set case.
	 */
	Logger logger = Logger.getLogger("KPIReportHandle");

	private static final String NULLMARK = "#########$$$$$$$$$";

	public KPIReportHandle() {
		super();
	}

	/**
	 * 得到KPI分析报告的数据。
	 */
	public IRowSet getKPIReportData(Context ctx, String setInfoId, String timeDemision) throws BOSException {
		// A null id returns before any lookup, so callers must handle a null row set.
		if (setInfoId == null) {
			return null;
		}

		// Only company ids and the KPI id, number and long number are loaded; the SQL builders
		// read just the company ids and each KPI's long number.
		SelectorItemCollection selector = new SelectorItemCollection();
		selector.add(new SelectorItemInfo("ofCompany.company.id"));
		selector.add(new SelectorItemInfo("ofKPI.kpi.id"));
		selector.add(new SelectorItemInfo("ofKPI.kpi.number"));
		selector.add(new SelectorItemInfo("ofKPI.kpi.longnumber"));
		IKPIAnalysisReportSet iSet = KPIAnalysisReportSetFactory.getLocalInstance(ctx);
		try {
			// Any failure here is printed and turned into a null result instead of being thrown,
			// including a missing set or a BOSException from the query below.
			KPIAnalysisReportSetInfo setInfo = iSet.getKPIAnalysisReportSetInfo(new ObjectUuidPK(setInfoId), selector);
			return getKPIReportData(ctx, setInfo, timeDemision);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 得到KPI分析报告的数据。
	 */
	public IRowSet getKPIReportData(Context ctx, KPIAnalysisReportSetInfo setInfo, String timeDemision)
			throws BOSException {
		// The locale string decides which fname_ column is read, for companies and KPIs alike.
		String loc = getLoc(ctx);
		String sql = getKPIReportSelect(setInfo, timeDemision, loc);

		// Null here means the set has no KPI entries or no company entries.
		if (sql == null)
			return null;
		logger.info("***********************" + sql);
		return DbUtil.executeQuery(ctx, sql);
	}

	/**
	 * 根据SetInfo拼对应的SQL
	 */
	private String getKPIReportSelect(KPIAnalysisReportSetInfo setInfo, String timeDemision, String loc) {
		// Holds the inner select, which is later wrapped as z0 so it can be sorted.
		StringBuffer selectData = new StringBuffer();
		// Null when setInfo is null or lists no companies, and then no SQL is built at all.
		StringBuffer companySql = getCompanySql(loc, setInfo);
		if (companySql == null)
			return null;
		KPIAnalysisReportOfKPICollection ofKpiCols = setInfo.getOfKPI();
		if (ofKpiCols != null && ofKpiCols.size() > 0) {
			int n = ofKpiCols.size();
			for (int i = 0; i < n; i++) {
				if (i == 1)
					break;// 只取第一个KPI.
				KPIAnalysisReportOfKPIInfo ofKpiInfo = ofKpiCols.get(i);
				KPIInfo kpiInfo = ofKpiInfo.getKpi();
				// Each KPI entry contributes a value query that matches its long number as a
				// prefix and is filtered by the given time text.
				StringBuffer kpiSql = getKPIType(kpiInfo.getLongNumber(), timeDemision, loc);
				if (i == 0) {
					selectData.append(" select tt1.fid as companyid,tt1.fname as companyname,");
					selectData.append(" tt1.flongnumber as companylongnumber,");
					selectData.append(" tt1.flevel as level,tt1.fnumber as companyNumber,");
					selectData.append(" tt1.fisleaf as isleaf, ");
					selectData.append(" tt2.fcolor as color,tt2.fname as name,tt2.flongnumber as kpilongnumber, ");
					selectData
							.append(" tt2.fkpivalue as kpivalue,tt2.fkpiid as kpiid,tt2.fkpivalueid as kpivalueid ");
					selectData.append(" from (").append(companySql).append(" ) tt1 ");
					// The left join keeps every selected company, even one with no KPI value for
					// that time text; such rows carry null color, name and value columns.
					selectData.append(" left join ( ").append(kpiSql).append(" ) tt2 ");
					selectData.append(" on tt1.fid=tt2.fcompanyid ");
				} else {
					selectData.append(" union ");
					selectData.append(" select tt1.fid as companyid,tt1.fname as companyname,");
					selectData.append(" tt1.flongnumber as companylongnumber,");
					selectData.append(" tt1.flevel as level,tt1.fnumber as companyNumber,");
					selectData.append(" tt1.fisleaf as isleaf, ");
					selectData.append(" tt2.fcolor as color,tt2.fname as name,tt2.flongnumber as kpilongnumber, ");
					selectData
							.append(" tt2.fkpivalue as kpivalue,tt2.fkpiid as kpiid,tt2.fkpivalueid as kpivalueid ");
					selectData.append(" from (").append(companySql).append(" ) tt1 ");
					selectData.append(" left join ( ").append(kpiSql).append(" ) tt2 ");
					selectData.append(" on tt1.fid=tt2.fcompanyid ");
				}
			}
			// The outer select exists to sort the combined rows by company long number, then by
			// KPI long number, so the rows of one company stay together.
			StringBuffer lastSql = new StringBuffer();
			lastSql.append(" select z0.companyid,z0.companyname,");
			lastSql.append(" z0.companylongnumber,");
			lastSql.append(" z0.level,z0.companyNumber,");
			lastSql.append(" z0.isleaf, ");
			lastSql.append(" z0.color,z0.name, z0.kpilongnumber, ");
			lastSql.append(" z0.kpivalue,z0.kpiid,z0.kpivalueid ");
			lastSql.append("  from ( ").append(selectData).append(" ) z0 ");
			lastSql.append("  order by z0.companylongnumber asc,z0.kpilongnumber ");
			return lastSql.toString();
		}
		// Reached when the set has companies but no KPI entries.
		return null;
	}

	private StringBuffer getKPIType(String kpiLongnumber, String timeDemision, String loc) {
		// Selects FColor, the localized fname, flongnumber, fkpivalueid, fkpivalue, fkpiid and
		// fcompanyid for each KPI value row; the inner joins drop any value whose current warn
		// status has no matching warn group row.
		StringBuffer dataTable = new StringBuffer();

		dataTable.append(" select t3.fintcolor as FColor, ");
		dataTable.append(" t1.fname_").append(loc).append(" as fname,t1.flongnumber,t2.fid as fkpivalueid, ");
		dataTable.append(" t2.fkpivalue as fkpivalue,t1.fid as fkpiid,t1.fcompanyid from ");
		dataTable.append(" t_mp_kpi t1 ");
		dataTable.append(" inner join t_mp_kpiValue t2 on t1.fid = t2.fkpiid ");
		dataTable.append(" inner join t_mp_warngroup t3 ");
		dataTable.append(" on t2.fcurrentwarnstatus = t3.fid ");
		// This is a prefix match: a long number X matches every KPI whose long number starts with
		// X, so a company can get more than one row. A quote in the input, as in a'b, is written
		// as a''b.
		dataTable.append(" where t1.flongnumber like '").append(escapeSqlLiteral(kpiLongnumber)).append("%' ");
		dataTable.append(" and t2.ftimeText='").append(escapeSqlLiteral(timeDemision)).append("' ");

		return dataTable;
	}

	// 转义SQL字符串常量中的单引号
	private static String escapeSqlLiteral(String value) {
		// Null stays null, and StringBuffer.append then writes the text null into the SQL.
		if (value == null)
			return null;
		// Doubling each quote keeps it inside the SQL string constant, e.g. a'b becomes a''b.
		return value.replace("'", "''");
	}

	/**
	 * Builds a select of id, localized name, long number, level, number and leaf flag from
	 * t_org_company for the set's companies, and returns null when setInfo is null or has no
	 * company entries. For example, companies with ids A and B give the clause where fid='A' or
	 * fid='B'.
	 */
	private StringBuffer getCompanySql(String loc, KPIAnalysisReportSetInfo setInfo) {
		if (setInfo == null)
			return null;
		StringBuffer sqlCompany = null;
		KPIAnalysisReportOfCompanyCollection companyCols = setInfo.getOfCompany();
		// Companies are collected first so that an empty set can be detected before any SQL is
		// started.
		List companyList = new ArrayList();
		if (companyCols != null && companyCols.size() > 0) {
			Iterator iteCompany = companyCols.iterator();
			while (iteCompany.hasNext()) {
				KPIAnalysisReportOfCompanyInfo tempOfCompanyInfo = (KPIAnalysisReportOfCompanyInfo) iteCompany.next();

				companyList.add(tempOfCompanyInfo.getCompany());
			}
		}

		if (companyList.size() > 0) {

			sqlCompany = new StringBuffer();
			sqlCompany.append(" select fid ,fname_").append(loc).append(" as fname,flongnumber,flevel,fnumber,fisleaf from t_org_company ");
			sqlCompany.append(" where ");
			Iterator ite = companyList.iterator();
			int i = 0;
			while (ite.hasNext()) {
				CompanyOrgUnitInfo ouInfo = (CompanyOrgUnitInfo) ite.next();
				// The first id opens the where clause without or; each later id is prefixed with
				// or.
				if (i == 0) {
					sqlCompany.append(" fid='");
					sqlCompany.append(ouInfo.getId().toString());
					sqlCompany.append("' ");
				} else {
					sqlCompany.append(" or fid='");
					sqlCompany.append(ouInfo.getId().toString());
					sqlCompany.append("' ");
				}
				i++;
			}
		}
		return sqlCompany;
	}

	/**
	 * Converts the context locale into the string that is appended to fname_ column names.
	 */
	public String getLoc(Context ctx) throws BOSException {
		return LocaleUtils.getLocaleString(ctx.getLocale());
	}

	public IRowSet[] getReportData(Context ctx, KPIAnalysisReportSetInfo setInfo, String timeText) throws BOSException {
		// Uses the fixed suffix l2 for name columns, whatever the context locale; the per-KPI
		// queries below do not select any name column anyway.
		String loc = "l2";

		StringBuffer companySql = getCompanySql(loc, setInfo);
		if (companySql == null) {
			// This message is logged both for a null setInfo and for a set that has no company
			// entries.
			logger.info(" The KPIAnalysisReportSetInfo is null!");
			return null;
		}
		KPIAnalysisReportOfKPICollection ofKpiCols = setInfo.getOfKPI();
		if (ofKpiCols != null && ofKpiCols.size() > 0) {
			StringBuffer selectData = new StringBuffer();
			// Slot i of the result holds the rows for KPI entry i, so the array length equals the
			// number of KPI entries.
			IRowSet[] rowSets = new IRowSet[ofKpiCols.size()];
			long beginDate = System.currentTimeMillis();
			int n = ofKpiCols.size();
			for (int i = 0; i < n; i++) {
				// The buffer is reused across entries, so it is cleared before each query is
				// built.
				selectData.setLength(0);
				KPIAnalysisReportOfKPIInfo ofKpiInfo = ofKpiCols.get(i);
				KPIInfo kpiInfo = ofKpiInfo.getKpi();
				StringBuffer kpiSql = getKPIType(kpiInfo.getLongNumber(), timeText, loc);
				selectData.append(" select ");
				selectData.append(" tt2.fcolor as color, ");
				selectData.append(" tt2.fkpivalue as kpivalue,tt2.fkpiid as kpiid ");
				selectData.append(" from (").append(companySql).append(" ) tt1 ");
				selectData.append(" left join ( ").append(kpiSql).append(" ) tt2 ");
				selectData.append(" on tt1.fid=tt2.fcompanyid  ");
				// Rows come back in company long-number order, with null color and value for
				// companies that have no match.
				selectData.append(" order by tt1.flongnumber asc ");
				IRowSet rowSet = DbUtil.executeQuery(ctx, selectData.toString());
				rowSets[i] = rowSet;
			}
			// The elapsed milliseconds for all the queries go to standard output, not to the
			// logger.
			System.out.println("<<gui cost Time>>:" + (System.currentTimeMillis() - beginDate));
			return rowSets;
		}
		// Also null when the set has companies but no KPI entries.
		return null;
	}

}
