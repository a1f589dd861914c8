/*
 * Evaluates a batch of tax draft item formulas by summing or counting values that dynamic SQL
 * pulls from configured data sources. execute builds a ParamsInfo for each Parameter, carrying the
 * report being edited, and calls innerExecute. innerExecute resolves the target company ids and
 * fetches the data sources linked to the draft item for those companies. For each source that has
 * an active take-data condition, it runs a query over the source's FROM SQL, filtered by date
 * range, period or year and month, and company. Each result is added or subtracted according to
 * the source's direction. In debug mode the SQL text is written to the cell instead of a number,
 * and any exception object becomes the cell's value.
 */
package com.dornemex.eas.tm.td.formula;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.excel.model.struct.Parameter;
import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.assistant.PeriodFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.DataFilterTypeEnum;
import com.dornemex.eas.tm.td.basedata.DataSourceCollection;
import com.dornemex.eas.tm.td.basedata.DataSourceFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.DraftItemToDataSourceFactory;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionCollection;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionFactory;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 税金计提函数,动态取数
 * <p/>Title: DraftItemBatchCalculater.java</p>
 */
public class DraftItemBatchCalculater extends AbstractBatchCalculater {

	private static Logger	logger	= Logger.getLogger("com.dornemex.eas.tm.td.formula.DraftItemBatchCalculater");

	/**
	 * The provider supplies the server context and the report adapter used by execute.
	 */
	public DraftItemBatchCalculater(ICalculateContextProvider contextProvider) {
		super();
		this.contextProvider = contextProvider;
	}

	public void execute(SortedParameterArray paramArray) {

		super.execute(paramArray);

		// ctx is set here, before innerExecute and the private helpers read it.
		ctx = this.contextProvider.getServerContext();
		IReportPropertyAdapter reportAdapter = this.contextProvider.getReportAdapter();
		reportAdapter.getReportProperty("Report.ID").toString();
		ReportBaseInfo info = (ReportBaseInfo) reportAdapter.getReportProperty("editData");

		int querySize = paramArray.size();

		/**
		 * 批量执行query函数，得到结果
		 */
		for (int i = 0; i < querySize; i++) {
			int queryIndex = 0;
			Parameter params = paramArray.getParameter(i);
			ParamsInfo formulaParam = new ParamsInfo();
			formulaParam.buildTaxDraftItemParam(params);
			formulaParam.setInfo(info);

			// innerExecute catches its own exceptions and writes them to the cell, so one failing
			// formula does not stop the batch.
			innerExecute(formulaParam);
			queryIndex++;
		}
	}

	/**
	 * 实际计算方法
	 * 
	 * @param param
	 */
	protected void innerExecute(ParamsInfo param) {

		try {
			ReportBaseInfo info = param.getInfo();

			Date startDate = info.getStartDate();
			Date endDate = info.getEndDate();

			PeriodInfo periodinfo = (PeriodInfo) (info.get("rptPeriod"));

			// When no company can be resolved from the parameters, the report's own company is
			// used, so the data source lookup always receives at least one id.
			Set orgID = getCompanyOrgIds(info, param);
			if (orgID.isEmpty()) {
				orgID.add(((CompanyOrgUnitInfo) info.get("companyOrgUnit")).getId().toString());
			}
			String itemNum = param.getDraftItem();
			String calType = param.getCalType();

			// The result map holds "dsSet", the linked data source ids, and "dsOrgRelationMap",
			// which maps each data source id to its set of company ids.
			Map retValue = DraftItemToDataSourceFactory.getLocalInstance(ctx).getDataSourceRelationByParam(itemNum, orgID);

			Set dsRs = (Set) retValue.get("dsSet");
			Map dsOrgRelationMap = (Map) retValue.get("dsOrgRelationMap");

			EntityViewInfo ev = new EntityViewInfo();

			// One filter and view object are reused. First they select the data sources by id;
			// then they are cleared and refilled for each source's take-data condition.
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id", dsRs, CompareType.INCLUDE));

			ev.setFilter(filter);

			DataSourceCollection ds = DataSourceFactory.getLocalInstance(ctx).getDataSourceCollection(ev);

			BigDecimal totalValue = BigDecimal.ZERO;
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

			int dsSize = ds.size();

			// With no linked data sources the cell gets zero and no SQL is run.
			if (dsSize == 0) {
				param.getBackFiller().setValue(BigDecimal.ZERO);
				return;
			}
			// The period id list is built at most once and shared by every source that filters by
			// period range.
			String periodIdstr = null;
			for (int i = 0; i < dsSize; i++) {
				DataSourceInfo dsInfo = ds.get(i);
				// A direction of "0" adds the source's value to the total; any other direction
				// subtracts it.
				String direction = dsInfo.getDataDirection().getValue();
				String dsID = dsInfo.getId().toString();

				// entry中的orgRange集合
				Set orgSet = (Set) dsOrgRelationMap.get(dsID);
				// The org id text is appended directly after " in ", so it must carry its own
				// parentheses.
				String orgids = TDUtils.getInStringFromSet(orgSet);

				// 取数条件
				filter.getFilterItems().clear();
				filter.getFilterItems().add(new FilterItemInfo("dataSource.id", dsID, CompareType.EQUALS));
				// Only conditions with status "1" are considered and only the first is used. A
				// source without one contributes nothing.
				filter.getFilterItems().add(new FilterItemInfo("status", "1", CompareType.EQUALS));

				ev.setFilter(filter);

				TakeDataContditionCollection takeDataColl = TakeDataContditionFactory.getLocalInstance(ctx).getTakeDataContditionCollection(ev);
				TakeDataContditionInfo takeDataInfo = takeDataColl.size() > 0 ? takeDataColl.get(0) : null;

				if (takeDataInfo != null) {
					FilterInfo takeFilterInfo = takeDataInfo.getQueryFilterInfo();
					FilterInfo filterInfo = dsInfo.getFilterInfo();
					// The source's own filter is combined with the condition's filter using "and",
					// and the combined filter becomes the WHERE text.
					takeFilterInfo.mergeFilter(filterInfo, "and");

					String filterSql = takeFilterInfo.toSql();
					String where = filterSql;
					// An empty filter falls back to 1=1 so that the " where " appended below stays
					// valid SQL.
					if (where == null || "".equals(where)) {
						where = " 1=1 ";
					}

					String sql = dsInfo.getFromSQL();

					// 动态取数条件类型
					DataFilterTypeEnum filterType = takeDataInfo.getDateFilterType();

					// 公司对应取数字段
					String orgFiled = takeDataInfo.getOrgField();

					// 单据日期对应取数字段
					String dateFiled = takeDataInfo.getBizDateField();

					// 期间对应取数字段
					String periodField = takeDataInfo.getPeriodIdField();

					// 取数DATA
					String fieldName = takeDataInfo.getGetDataForm();

					// 年度
					String yearField = takeDataInfo.getPeriodYear();

					// 月份
					String monthField = takeDataInfo.getPeriodMonth();

					// For a sum the query is "select sum(field) as sumValue FROM ... where ...".
					// For calType "1" it wraps "select field ... group by field" in count(*),
					// which counts the distinct values of the field.
					String opType = "sum";
					StringBuffer sb = new StringBuffer();
					if("1".equals(calType)){
						opType = "count";
						sb.append(" SELECT count(*)  as sumValue FROM  ( ");
						sb.append(" select ").append(fieldName).append(" ");
					}else{
						sb.append(" select "+opType+"(").append(fieldName).append(") as sumValue ");
					}
					
					sb.append(sql);
					sb.append(" where ").append(where);
					
					if (filterType.getValue() == "0") {// 按时间段过滤
						// Both dates are formatted as yyyy-MM-dd, so the range covers whole days,
						// from 00:00:00 on the start date to 23:59:59 on the end date.
						sb.append(" and ").append(dateFiled).append(" >= to_date('").append(sf.format(startDate)).append(" 00:00:00')");
						sb.append(" and ").append(dateFiled).append(" <= to_date('").append(sf.format(endDate)).append(" 23:59:59')");
					} else if (filterType.getValue() == "2") {// 按期间段过滤
						// A period range is used when both of its ends are set; otherwise the
						// single report period is used, and if neither is present no period
						// condition is added.
						if (info.get("rptPeriodFrom") != null && info.get("rptPeriodTo") != null) {// 期间段不为空
							if (periodIdstr == null) {
								periodIdstr = getPeriodBetween(info);
							}
							sb.append(" and ").append(periodField).append(" in (").append(periodIdstr).append(")");
						} else if (periodinfo != null) {// 期间不为空
							sb.append(" and ").append(periodField).append(" = '").append(periodinfo.getId().toString()).append("'");
						}
					} else if (filterType.getValue() == "1") {// 按年月过滤
						// Year and month are appended without quotes and compared with the
						// report's year and period.
						sb.append(" and ").append(yearField).append(" = ").append(info.getYear()).append(" ");
						sb.append(" and ").append(monthField).append(" = ").append(info.getPeriod()).append(" ");
					}

					sb.append(" and ").append(orgFiled).append(" in ").append(orgids);
					
					if("1".equals(calType)){
						// Closes the count subquery that was opened above.
						sb.append(" group by ").append(fieldName).append(" ) as T");
					}

					// In debug mode each source's SQL is appended to the cell's earlier value with
					// a " ; " separator, and no query is run.
					if (isDebug()) {
						String rs = "" + param.getBackFiller().getValue() + " ; " + sb.toString();
						param.getBackFiller().setValue(rs);
					} else {
						IRowSet rs = DBUtil.executeQuery(ctx, sb.toString(), null);
						// Only the first row is read, and a null sum, as when no rows match,
						// leaves the total unchanged.
						if (rs.next()) {
							BigDecimal value = rs.getBigDecimal("sumValue");
							if (value != null) {
								if ("0".equals(direction)) {// 正向
									totalValue = totalValue.add(value);
								} else {
									totalValue = totalValue.subtract(value);
								}
							}
						}
					}

				}
			}
			// In debug mode the SQL text already in the cell is kept instead of being replaced by
			// the total.
			if(!isDebug()){
				param.getBackFiller().setValue(totalValue);
			}
		} catch (Exception e) {
			// The exception object itself is written as the cell's value.
			param.getBackFiller().setValue(e);
		}
	}

	/**
	 * 获取两个期间之间的期间ID
	 * 
	 * @param info
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 * @throws SQLException
	 */
	private String getPeriodBetween(ReportBaseInfo info) throws BOSException, EASBizException, SQLException {
		// Both ends of the range are reloaded to get their numbers. Periods whose fnumber lies
		// between the two, inclusive, are then selected and joined with commas for the IN list.
		PeriodInfo periodFrom = PeriodFactory.getLocalInstance(ctx).getPeriodInfo(
				new ObjectUuidPK(((PeriodInfo) (info.get("rptPeriodFrom"))).getId().toString()));
		PeriodInfo periodTo = PeriodFactory.getLocalInstance(ctx).getPeriodInfo(
				new ObjectUuidPK(((PeriodInfo) (info.get("rptPeriodTo"))).getId().toString()));

		StringBuffer periodSql = new StringBuffer();
		periodSql.append(" select fid  FROM T_BD_Period WHERE fnumber>=").append(periodFrom.getNumber()).append(" and fnumber<=").append(
				periodTo.getNumber());
		IRowSet rs = DBUtil.executeQuery(ctx, periodSql.toString(), null);
		Set periodIds = new HashSet();
		while (rs.next()) {
			periodIds.add(rs.getString("fid"));
		}
		return CollectionUtil.convertSet2String(periodIds, ",", true);
	}

	/**
	 * 获取目标公司orgID
	 * 
	 * @param info
	 * @param param
	 * @return
	 * @throws BOSException
	 * @throws SQLException
	 */
	private Set getCompanyOrgIds(ReportBaseInfo info, ParamsInfo param) throws BOSException, SQLException {
		// The companies come from the first source that is present: orgManager and then company,
		// both with spaces removed and split on ";", or else the report's org tree number. For
		// example, "01; 02" gives "01" and "02", and with no source an empty set is returned.
		Set ids = new HashSet();
		String numbers = null;

		String[] strArr = null;
		boolean byOrg = false;
		String orgManage = param.getOrgManager();
		if (!StringUtils.isEmpty(orgManage)) {
			strArr = param.getOrgManager().replace(" ", "").split(";");
		} else if (!StringUtils.isEmpty(param.getCompany())) {
			strArr = param.getCompany().replace(" ", "").split(";");
			byOrg = true;
		} else if (info.getOrgTree() != null) {
			strArr = new String[1];
			strArr[0] = info.getOrgTree().getNumber();
		}

		if (strArr == null) {
			return ids;
		}
		// The parts are joined back with ";" because both lookup helpers take one string and split
		// it again.
		StringBuffer numberBuffer = new StringBuffer();
		for (int i = 0; i < strArr.length; i++) {
			if (i > 0) {
				numberBuffer.append(";");
			}
			numberBuffer.append(strArr[i]);
		}
		numbers = numberBuffer.toString();

		// Company numbers are looked up directly in the company table; orgManager or org tree
		// numbers are treated as org tree numbers.
		if (byOrg) {
			ids = this.getComyanyOrgIDByNumber(ctx, numbers);
		} else {
			ids = this.getCompanyOrgIDByParam(ctx, numbers);
		}
		return ids;
	}

	private Set getComyanyOrgIDByNumber(Context ctx, String numbers) throws BOSException, SQLException {
		Set ids = new HashSet();
		String[] numberArr = numbers.split(";");
		// The number of placeholders equals the number of company numbers, which are passed as the
		// bound values.
		String sql = " select fid  from T_ORG_COMPANY  where FNUMBER  in  " + getInPlaceholders(numberArr.length);
		IRowSet rs = DBUtil.executeQuery(ctx, sql, numberArr);

		while (rs.next()) {
			String id = rs.getString("fid");
			ids.add(id);
		}
		return ids;
	}

	/**
	 * Returns the units in the named org trees' structures that are also companies.
	 */
	private Set getCompanyOrgIDByParam(Context ctx, String orgManageNumber) throws BOSException, SQLException {
		Set ids = new HashSet();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT t2.FUNITID orgUnitID FROM T_ORG_Tree t1  ");
		sb.append(" inner join T_ORG_Structure   t2 on t1.FID  = t2.FTREEID  ");
		sb.append(" inner join T_ORG_COMPANY t3 on t2.FUNITID  = t3.FID ");
		String[] numberArr = orgManageNumber.split(";");
		sb.append(" where t1. fnumber in ").append(getInPlaceholders(numberArr.length));

		IRowSet rs = DBUtil.executeQuery(ctx, sb.toString(), numberArr);

		while (rs.next()) {
			ids.add(rs.getString("orgUnitID"));
		}

		return ids;
	}

	/**
	 * Builds a parenthesised list of bound markers; for example, 3 gives "(?,?,?)" and 0 gives
	 * "()".
	 */
	private String getInPlaceholders(int count) {
		StringBuffer sb = new StringBuffer("(");
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append("?");
		}
		return sb.append(")").toString();
	}

	public ICalculateContextProvider getContextProvider() {
		return this.contextProvider;
	}
	
	
}
