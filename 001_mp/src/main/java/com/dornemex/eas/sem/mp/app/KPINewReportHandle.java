/*
 * Reads KPI display data and report-set setup from the MP tables with hand-built SQL for a web KPI
 * report. getReportSetRelaKpi and getReportSetRelaCompany load the KPIs and the permitted
 * companies of an analysis report set. The getReportData overloads turn KPIs and a period into a
 * map from a company-plus-KPI key to colour and value strings. The date and date-string overloads
 * share one query path, while the long-number overload builds its own. Strings placed inside SQL
 * literals pass through escapeSql, and failures are printed and turned into null results.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.base.permission.OrgRangeCollection;
import com.dornemex.eas.base.permission.OrgRangeType;
import com.dornemex.eas.base.permission.util.PermissionRangeHelper;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.KPIAnalysisReportSetFactory;
import com.dornemex.eas.sem.mp.KPIAnalysisReportSetInfo;
import com.dornemex.eas.sem.mp.formulaservice.timeservice.KPITimeHandle;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.LocaleUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 获取指标
 */
public class KPINewReportHandle {
	Logger logger = Logger.getLogger("KPIReportHandle");

	private static final String NULLMARK = "#########$$$$$$$$$";

	// 根据传入的指标集合与查询日期，返回相应指标的颜色、数值、是否百分比及显示精度
	public Map getReportData(Context ctx, KPIForWebTempInfo[] kpis,
			Date displayDate) {
		long beginDate = System.currentTimeMillis();
		// dataTable holds the shared column list, joins and the opening of the where clause; it is
		// appended once per KPI, so each union branch repeats the same joins and only the filter
		// differs.
		StringBuffer dataTable = new StringBuffer();
		StringBuffer baseSql = null;
		dataTable
				.append(" ISNULL(t3.fwebcolor,'#000000') as FColor, t1.fisPercent as fispercent, ");
		dataTable.append(" t1.FDisplayPrecision as fdisplayprecision, ");
		dataTable.append(" t2.fkpivalue as fkpivalue,t1.fid as fkpiid,t1.fpartfi from ");
		dataTable.append(" t_mp_kpi t1 ");
		dataTable.append(" inner join t_mp_kpiValue t2 on t1.fid = t2.fkpiid ");
		dataTable.append(" left outer join t_mp_warngroup t3 ");
		dataTable.append(" on t2.fcurrentwarnstatus = t3.fid ");
		dataTable.append(" where ( ");
		baseSql = new StringBuffer();
		Calendar calenar = Calendar.getInstance();

		for (int i = 0; i < kpis.length; i++) {
			KPIForWebTempInfo kpiWebInfo = kpis[i];
			// Clearing and then setting the calendar before each call gives getTimeText a calendar
			// set only to displayDate for every KPI, whatever its time type.
			calenar.clear();
			calenar.setTime(displayDate);
			String timeText = KPITimeHandle.getTimeText(kpiWebInfo.getTimeType(), calenar);
			
			// The first KPI opens the statement and each later one adds a union branch, so n KPIs
			// give n selects joined by union.
			if (i == 0) {
				baseSql.append(" select t1.fid,t1.FPartFI || '");
			} else {
				baseSql.append(" union select t1.fid,t1.FPartFI || '");
			}
			// newId joins FPartFI to the requested KPI id, so a company found under two requested
			// KPIs gets two keys; for example, company value C and KPI id K give the key CK.
			baseSql.append(escapeSql(kpis[i].getKpiId())).append("' as newId,");
			baseSql.append(dataTable);
			baseSql.append("  t1.fid='").append(escapeSql(kpis[i].getKpiId())).append("'");
			// The branch matches the requested KPI and its direct children, and every matching row
			// is keyed under the requested KPI's id.
			baseSql.append("  or t1.fparentid='").append(escapeSql(kpis[i].getKpiId())).append(
					"'");
			baseSql.append(" ) and t2.ftimeText='").append(escapeSql(timeText)).append("'");
		}
		try {
			// An empty kpis array leaves the statement empty.
			IRowSet rowSet = DbUtil.executeQuery(ctx, baseSql.toString());
			if (rowSet != null) {
				Map dataMap = new HashMap();
				while (rowSet.next()) {
					// 根据指标的预警状态获得warngroup中定义的字体颜色等信息，并作为返回值
					String[] datas = new String[5];
					datas[0] = rowSet.getString("FColor");
					datas[1] = rowSet.getString("fkpivalue");
					datas[2] = rowSet.getString("fkpiid");
					datas[3] = rowSet.getString("fispercent");
					datas[4] = rowSet.getString("fdisplayprecision");
					// The value array holds colour, value, KPI id, percent flag and display
					// precision in that order; a later row with the same key replaces an earlier
					// one.
					dataMap.put(rowSet.getString("newId"), datas);
				}
				return dataMap;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The elapsed time is printed only on the paths that return null.
		System.out.println("<<gui cost Time>>:"
				+ (System.currentTimeMillis() - beginDate));
		return null;

	}

	// 按yyyy-MM-dd解析日期后查询指标数据
	public Map getReportData(Context ctx, KPIForWebTempInfo[] kpis,
			String timeDimension) {
		// A blank or unparsable timeDimension leaves bPeriod null, so the method returns null
		// without querying; a parse error is only printed.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date bPeriod = null;
		try {
			if (timeDimension != null && timeDimension.trim().length() > 0) {
				bPeriod = format.parse(timeDimension);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (bPeriod != null) {
			return getReportData(ctx, kpis, bPeriod);
		} else {
			return null;
		}
	}

	// 按指标长编码与时间文本查询指标数据
	public Map getReportData(Context ctx, String[] kpiLongnumber, String[] kpiIds,
			String timeDimension) {
		long beginDate = System.currentTimeMillis();
		StringBuffer dataTable = new StringBuffer();
		StringBuffer baseSql = null;
		// Unlike the date overload, this query inner-joins t_mp_warngroup, so values without a
		// warning status are left out, and it keys rows by company id instead of FPartFI.
		dataTable.append(" t3.fintcolor as FColor, ");
		dataTable
				.append(" t2.fkpivalue as fkpivalue,t1.fid as fkpiid,t1.fcompanyid from ");
		dataTable.append(" t_mp_kpi t1 ");
		dataTable.append(" inner join t_mp_kpiValue t2 on t1.fid = t2.fkpiid ");
		dataTable.append(" inner join t_mp_warngroup t3 ");
		dataTable.append(" on t2.fcurrentwarnstatus = t3.fid ");
		dataTable.append(" where ( ");
		baseSql = new StringBuffer();

		// kpiLongnumber and kpiIds are read at the same index, so kpiIds needs at least as many
		// entries as kpiLongnumber.
		for (int i = 0; i < kpiLongnumber.length; i++) {
			if (i == 0) {
				baseSql.append(" select t1.fid,t1.fcompanyid || '");
			} else {
				baseSql
						.append(" union select t1.fid,t1.fcompanyid || '");
			}
			baseSql.append(escapeSql(kpiIds[i])).append("' as newId,");
			baseSql.append(dataTable);
			// The trailing % matches the KPI whose long number starts with the given text and
			// every KPI below it.
			baseSql.append("  t1.flongnumber like '").append(escapeSql(kpiLongnumber[i])).append(
					"%'");
			// timeDimension is compared to ftimeText exactly as given, with no conversion through
			// KPITimeHandle.
			baseSql.append(" ) and t2.ftimeText='").append(escapeSql(timeDimension)).append(
					"'");
		}
		try {
			IRowSet rowSet = DbUtil.executeQuery(ctx, baseSql.toString());
			if (rowSet != null) {
				Map dataMap = new HashMap();
				while (rowSet.next()) {
					// 根据指标的预警状态获得warngroup中定义的字体颜色等信息，并作为返回值
					String[] datas = new String[3];
					datas[0] = rowSet.getString("FColor");
					datas[1] = rowSet.getString("fkpivalue");
					datas[2] = rowSet.getString("fkpiid");
					// Each value array holds colour, value and KPI id.
					dataMap.put(rowSet.getString("newId"), datas);
				}
				return dataMap;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("<<gui cost Time>>:"
				+ (System.currentTimeMillis() - beginDate));
		return null;

	}

	// 转义单引号，避免拼接到SQL字符串常量中的值破坏语句
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		// Doubling each single quote keeps the value inside its SQL literal: a'b becomes a''b. A
		// null input comes back as null.
		return value.replace("'", "''");
	}
	
	public KPIForWebTempInfo[] getReportSetRelaKpi(Context ctx, String setId)
			throws BOSException {
		// The locale string chooses the localized name column, which is then selected under the
		// alias fname.
		String loc = getLoc(ctx);
		StringBuffer kpiSelect = new StringBuffer();
		kpiSelect
				.append(
						" select t2.fid,t2.flongnumber,t2.ftimetype,t2.fname_").append(
						loc).append(" as fname ");
		kpiSelect.append(" from ");
		kpiSelect.append("t_mp_kpianalysisreportofkpi t1 ");
		kpiSelect.append(" inner join t_mp_kpi t2 ");
		kpiSelect.append(" on t1.FKpiID = t2.fid ");
		// setId is bound as a parameter, and rows come back in the set's findex order.
		kpiSelect.append(" where t1.FAnalysisSetID = ?");
		kpiSelect.append(" order by t1.findex ");
		try {
			IRowSet rowSet = DbUtil.executeQuery(ctx, kpiSelect.toString(),
					new String[] { setId });
			if (rowSet == null) {
				return null;
			}
			// The array is sized from rowSet.size() before iterating, so each row fills one slot
			// in query order.
			KPIForWebTempInfo[] kpiInfos = new KPIForWebTempInfo[rowSet.size()];
			int i = 0;
			while (rowSet.next()) {
				KPIForWebTempInfo tempInfo = new KPIForWebTempInfo();
				tempInfo.setKpiId(rowSet.getString("fid"));
				tempInfo.setKpiName(rowSet.getString("fname"));
				tempInfo.setKpiLongnumber(rowSet.getString("flongnumber"));
				tempInfo.setTimeType(rowSet.getString("ftimetype"));
				kpiInfos[i] = tempInfo;
				i++;
			}
			return kpiInfos;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public CompanyForWebTempInfo[] getReportSetRelaCompany(Context ctx,
			String setId) throws BOSException {

		SelectorItemCollection selectors = new SelectorItemCollection();
		selectors.add(new SelectorItemInfo("*"));
		KPIAnalysisReportSetInfo setInfo=null;
		try {
			// A business exception while loading the set, or a missing set, makes the method
			// return null.
			setInfo = KPIAnalysisReportSetFactory.getLocalInstance(ctx)
					.getKPIAnalysisReportSetInfo(new ObjectUuidPK(setId),
							selectors);
		} catch (EASBizException e2) {
			e2.printStackTrace();
			return null;
		}
		boolean displaySimpleName = false;
		if (setInfo != null)
			displaySimpleName = setInfo.isIsDisplayCompanySimpleName();
		else
			return null;

		OrgRangeCollection tempOrg = null;
		try {
			// The caller's business-organization range limits which companies are listed; an error
			// while reading it returns null.
			tempOrg = getOrgRange(ctx, ctx.getCaller());
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}
		String loc = getLoc(ctx);
		String name_loc = "fname_" + loc;
		StringBuffer companySelect = new StringBuffer();
		companySelect
				.append(" select a.fid,a.fname,a.fsimplename,a.fnumber,a.flongnumber,a.flevel,a.fisleaf, ");
		companySelect.append(" 0 as fisleaf_new from( ");
		
		// With the set's flag on, fsimplename falls back to the localized name when the short name
		// is null; with it off, fsimplename is read from fname_l2.
		if(displaySimpleName){
			companySelect.append(" select distinct tt2.fid,tt2.").append(
					name_loc).append(" as fname,ISNULL(tt2.fsimplename,tt2.").append(name_loc).append(")").append(" as fsimplename, tt2.fnumber,tt2.flongnumber, ");
		}else{
			companySelect.append(" select distinct tt2.fid,tt2.").append(
				name_loc).append(" as fname,tt2.fname_l2 as fsimplename, tt2.fnumber,tt2.flongnumber, ");
		}
		companySelect.append(" tt2.fisleaf,tt2.flevel ");
		companySelect.append(" from ");
		companySelect.append(" T_MP_KPIAnalysisReportCompany tt1 ");
		companySelect.append(" inner join t_org_company tt2 on tt1.fpartfi = tt2.fid ");
		companySelect.append(" where tt1.FAnalysisSetID = ? ");
		// Each permitted org id becomes one tt2.fid term, and the terms are joined by or; when the
		// range is null or empty, no org filter is added and every company of the set is returned.
		if (tempOrg != null && tempOrg.size() > 0) {
			int n = tempOrg.size();
			for (int i = 0; i < n; i++) {
				if (i == 0) {
					companySelect.append(" and (");
					companySelect
							.append(
									" tt2.fid='").append(
											tempOrg.get(i).getOrg().getId()
													.toString()).append("'");
				} else {
					companySelect.append(" or tt2.fid='");
					companySelect.append(
							tempOrg.get(i).getOrg().getId().toString()).append(
							"'");
				}
			}
			companySelect.append(" ) ");
		}
		companySelect.append(" ) a ");
		// Sorting by long number places each parent ahead of the companies beneath it.
		companySelect.append(" order by flongnumber asc ");
		try {
			IRowSet rowSet = DbUtil.executeQuery(ctx, companySelect.toString(),
					new String[] { setId });
			if (rowSet == null) {
				return null;
			}
			CompanyForWebTempInfo[] companys = new CompanyForWebTempInfo[rowSet
					.size()];
			int i = 0;
			int count = 0;
			while (rowSet.next()) {
				CompanyForWebTempInfo tempInfo = new CompanyForWebTempInfo();
				tempInfo.setCompanyId(rowSet.getString("fid"));
				tempInfo.setCompanyName(rowSet.getString("fname"));
				tempInfo.setCompanySimpleName(rowSet.getString("fsimpleName"));
				tempInfo.setLevel(rowSet.getInt("flevel"));
				// fisleaf_new is the constant 0 in the query, so setLeaf(true) is reached for
				// every row.
				count = rowSet.getInt("fisleaf_new");
				if (count == 0) {
					tempInfo.setLeaf(true);
				} else {
					tempInfo.setLeaf(false);
				}
				tempInfo.setCompanyLongnumber(rowSet.getString("flongnumber"));
				tempInfo.setCompanyNumber(rowSet.getString("fnumber"));
				companys[i] = tempInfo;
				i++;
			}
			// 根据当前结果中的长编码重新判断各公司是否为叶子
			this.setCurLeafState(companys);

			return companys;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/*
	 * 若某公司的长编码在当前列表中再次出现（即存在下级公司），则不是当前叶子，否则是当前叶子
	 */
	private void setCurLeafState(CompanyForWebTempInfo[] companys) {
		// All long numbers are joined with @@@ after each one, and a company stays a current leaf
		// only when its long number occurs just once in that text. For 10 and 1001 the text is
		// 10@@@1001@@@: 10 is found at 0 and again at 5, so it is not a leaf, while 1001 is found
		// only at 5 and is a leaf.
		StringBuffer longNumberStr = new StringBuffer();
		for (int i = 0; i < companys.length; i++) {
			longNumberStr.append(companys[i].getCompanyLongnumber()).append(
					"@@@");
		}
		int index = -1;
		for (int i = 0; i < companys.length; i++) {
			index = longNumberStr.indexOf(companys[i].getCompanyLongnumber());
			if (index > -1) {
				index = longNumberStr.indexOf(companys[i]
						.getCompanyLongnumber(), index
						+ companys[i].getCompanyLongnumber().length());
				if (index > -1) {
					companys[i].setCurLeaf(false);
				} else {
					companys[i].setCurLeaf(true);
				}
			}
		}
	}

	public String getLoc(Context ctx) throws BOSException {

		// The returned locale string serves as the suffix of localized name columns such as
		// fname_.
		return LocaleUtils.getLocaleString(ctx.getLocale());
	}

	private OrgRangeCollection getOrgRange(Context ctx, IObjectPK userId)
			throws EASBizException, BOSException {

		// Only business-organization ranges are requested.
		return PermissionRangeHelper.getUserOrgRange(ctx, userId,
				OrgRangeType.BIZ_ORG_TYPE);
	}
}
