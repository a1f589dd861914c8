/*
 * Builds the SQL that fetches data for one fetch library under one take-data condition. getSQL
 * puts the pieces together in a fixed order: the select list from the library's entries, the FROM
 * text of the condition's data source, a WHERE clause, the custom filter, then an optional ORDER
 * BY. The WHERE clause joins the condition's query filter, the data source filter and, outside
 * preview, an organization filter and a date-range filter with AND. All methods share the fields
 * set by the constructors. When not previewing, params must hold yearFrom, monthFrom, yearTo and
 * monthTo, and, if the condition has an org field, either companys or groupIncludeChildrenIds.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.td.account.engine.interfaces.ISQLBuilder;
import com.dornemex.eas.tm.td.basedata.DataFilterTypeEnum;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.tm.td.cloud.OrgGroupCollection;
import com.dornemex.eas.tm.td.cloud.OrgGroupFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFieldsMappingCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFieldsMappingFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFieldsMappingInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.utils.DataModelUtil;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class DataFetchSQLBuilder implements ISQLBuilder {

	// 上下文
	protected Context ctx;
	// 取数库信息
	protected DataFetchInfo dataFetchInfo = null;
	// 取数分析
	protected TakeDataContditionInfo conditionInfo = null;
	// 查询参数
	protected RptParams params = null;
	//是否预览
	protected boolean isPreview = false;

	/**
	 * Leaves isPreview false, so getSQL applies the org, date and custom filters.
	 */
	public DataFetchSQLBuilder(Context ctx, DataFetchInfo dataFetchInfo,
			TakeDataContditionInfo conditionInfo, RptParams params) {
		this.ctx = ctx;
		this.dataFetchInfo = dataFetchInfo;
		this.conditionInfo = conditionInfo;
		this.params = params;
	}

	/**
	 * Passing true for isPreview keeps only the condition's and the data source's filters and
	 * drops the org, date and custom-filter clauses.
	 */
	public DataFetchSQLBuilder(Context ctx, DataFetchInfo dataFetchInfo,
			TakeDataContditionInfo conditionInfo, RptParams params, boolean isPreview) {
		this.ctx = ctx;
		this.dataFetchInfo = dataFetchInfo;
		this.conditionInfo = conditionInfo;
		this.params = params;
		this.isPreview = isPreview;
	}

	@Override
	public String getSQL() throws EASBizException, BOSException {
		StringBuffer result = new StringBuffer();
		result.append(getSelectSQL()).append("\r\n");
		result.append(getFromSQL()).append("\r\n");
		FilterInfo filter = getFilterInfo();
		String filterSql = filter.toSql();
		// Each clause ends in CRLF, and the WHERE keyword is written only when the merged filter
		// renders to non-empty SQL.
		boolean hasWhere = false;
		if (!StringUtils.isEmpty(filterSql)) {
			result.append("Where ").append(filterSql).append("\r\n");
			hasWhere = true;
		}

		// 自定义过滤条件
		if (!isPreview && !StringUtils.isEmpty(conditionInfo.getCustomFilter())) {
			// The custom filter is wrapped in parentheses so that an OR inside it cannot loosen
			// the ANDed filter. It opens the WHERE clause itself when the structured filter was
			// empty.
			result.append(hasWhere ? " AND (" : "Where (").append(conditionInfo.getCustomFilter()).append(")");
		}

		// The base getOrderSQL returns null, so no ordering is added unless a subclass overrides
		// it.
		String orderSql = getOrderSQL();
		if (!StringUtils.isEmpty(orderSql)) {
			result.append(getOrderSQL());
		}
		// Every double quote in the finished text becomes a single quote, including those inside
		// the custom filter and the value expressions.
		return result.toString().replaceAll("\"", "'");
	}

	protected String getSelectSQL() throws EASBizException, BOSException {

		StringBuffer result = new StringBuffer("Select ").append("\r\n");

		DataFetchFieldsMappingInfo mappingInfo = null;

		DataFetchEntryCollection fieldColl = dataFetchInfo.getEntry();
		DataFetchEntryInfo entryInfo = null;
		// Columns come out in the entries' seq order, with a comma and CRLF before every column
		// except the first.
		fieldColl.sort("seq");
		for (int i = 0; i < fieldColl.size(); i++) {
			entryInfo = fieldColl.get(i);

			if (i > 0) {
				result.append(",").append("\r\n");
			}

			// One mapping query runs per entry. A mapped entry uses its value expression; an
			// unmapped one gets only its default value or NULL.
			mappingInfo = getFieldsMappingByEntry(entryInfo.getId().toString(), conditionInfo.getId().toString());

			if (mappingInfo == null) {
				result.append(getFieldSQL(entryInfo));
			} else {
				result.append(getFieldFormulaSQL(entryInfo, mappingInfo));
			}
		}
		return result.toString();
	}

	/**
	 * Matches on both the entry id and the condition id. When several rows match, only the first
	 * is used, and null means the entry has no mapping.
	 */
	private DataFetchFieldsMappingInfo getFieldsMappingByEntry(String entryId, String conditionId) throws BOSException {
		DataFetchFieldsMappingInfo fieldsMappingInfo = null;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("dataFetchEntry.id", entryId, CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("condition.id", conditionId, CompareType.EQUALS));
		view.setFilter(filter);
		DataFetchFieldsMappingCollection coll = DataFetchFieldsMappingFactory.getLocalInstance(ctx)
				.getDataFetchFieldsMappingCollection(view);
		if (coll != null && coll.size() > 0) {
			fieldsMappingInfo = coll.get(0);
		}

		return fieldsMappingInfo;
	}

	protected String getFieldSQL(DataFetchEntryInfo entryInfo) {
		String result = "";
		// FID is matched case-insensitively and always read from the main table's alias, ignoring
		// any default; for example, alias A gives A.FID AS FID.
		if (entryInfo.getName().equalsIgnoreCase("FID")) {
			// 需要处理FID字段的别名
			result = conditionInfo.getDataSource().getMainTable().getTableAlias() + ".FID AS FID";
		} else {

			/*
			 * 1、SELECT语句判断默认值是否为空，如果默认值不为空就将默认值的sql作为AS前面部分，如果默认值为空
			 * 就使用null
			 */
			String defaultValue = DataModelUtil.getDefaultValueSQL(entryInfo, false);
			// An empty default still produces the column under the entry's name, for example NULL
			// AS X, so the select list keeps one column per entry.
			if (StringUtils.isEmpty(defaultValue)) {
				result = "NULL AS " + entryInfo.getName();
			} else {
				result = defaultValue + " AS " + entryInfo.getName();
			}
		}
		return result;
	}

	protected String getFieldFormulaSQL(DataFetchEntryInfo entryInfo, DataFetchFieldsMappingInfo fieldDataModel) {

		/*
		 * 2、判断默认值是否为空，如果有默认值，使用ISNULL函数判断是否为空
		 */
		if (StringUtils.isEmpty(entryInfo.getDefaultValue())) {
			// The raw default value decides the branch, while the SQL text comes from
			// DataModelUtil. With a default, the mapped expression falls back to it, for example
			// ISNULL(t.F, 0) AS X.
			return fieldDataModel.getValueExpression() + " AS " + entryInfo.getName();
		} else {
			String defaultValue = DataModelUtil.getDefaultValueSQL(entryInfo, false);
			return new StringBuilder().append("ISNULL(").append(fieldDataModel.getValueExpression()).append(", ")
					.append(defaultValue).append(")").append(" AS ").append(entryInfo.getName()).toString();
		}
	}

	protected String getFromSQL() throws EASBizException, BOSException {
		String fromSQL = null;

		// Any failure while reading the data source or its FROM text is rethrown wrapped in a
		// BOSException.
		try {
			// 数据源
			DataSourceInfo dataQuery = this.conditionInfo.getDataSource();

			fromSQL = dataQuery.getFromSQL();

		} catch (Exception e) {
			throw new BOSException(e);
		}

		return fromSQL;
	}

	protected FilterInfo getFilterInfo() throws EASBizException, BOSException {

		// The condition's query filter is the base that the data source filter and the extended
		// filter are merged into with AND.
		FilterInfo filter = this.conditionInfo.getQueryFilterInfo();

		DataSourceInfo dataQuery = this.conditionInfo.getDataSource();

		filter.mergeFilter(dataQuery.getFilterInfo(), "AND");

		if (!isPreview) {
			filter.mergeFilter(getExtendFilter(), "AND");
		}

		return filter;
	}

	protected FilterInfo getExtendFilter() throws EASBizException, BOSException {
		// Both parts are joined with AND, so a row must match both the selected companies and the
		// period range.
		FilterInfo filter = new FilterInfo();
		// 组织
		filter.mergeFilter(getOrgFilter(), "AND");
		// 时间片
		filter.mergeFilter(getDateFilter(), "AND");
		return filter;
	}

	protected FilterInfo getOrgFilter() throws EASBizException, BOSException {

		/*
		 * 1、如果在单据表中选择了组织字段
		 */
		if (this.conditionInfo.getOrgField() == null) {
			return null;
		}

		/*
		 * 2、如果查询参数存在公司，则直接使用查询参数
		 */
		Object[] companys = (Object[]) params.getObject("companys");

		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();

		Set<String> companyIds = new HashSet<String>();
		CompanyOrgUnitInfo company = null;
		// Companies passed in the query parameters take precedence. Each element is cast to
		// CompanyOrgUnitInfo, and repeated ids collapse in the set.
		if (companys != null && companys.length > 0) {
			int length = companys.length;
			for (int i = 0; i < length; i++) {
				company = (CompanyOrgUnitInfo) companys[i];
				companyIds.add(company.getId().toString());
			}
			/*
			 * 2.1、如果查询参数中不存在公司，那么使用条件的业务场景
			 */
		} else {
			// Without chosen companies, every org group whose group id is in
			// groupIncludeChildrenIds adds its company's id.
			Set<String> groupIncludeChildrenIds = (Set<String>) params.getObject("groupIncludeChildrenIds");
			filter.getFilterItems().add(new FilterItemInfo("group.id", groupIncludeChildrenIds, CompareType.INCLUDE));
			view.setFilter(filter);
			OrgGroupCollection orgGroupColl = OrgGroupFactory.getLocalInstance(ctx).getOrgGroupCollection(view);
			int size = orgGroupColl.size();
			for (int i = 0; i < size; i++) {
				companyIds.add(orgGroupColl.get(i).getCompany().getId().toString());
			}
		}

		StringBuffer orgFilterStr = new StringBuffer();
		// Renders the org field IN a comma-joined id list and parses the text back into a
		// FilterInfo; a parse failure becomes a BOSException.
		orgFilterStr.append(this.conditionInfo.getOrgField()).append(" IN ");
		orgFilterStr.append("(").append(CollectionUtil.convertSet2String(companyIds, ",", true)).append(")");

		FilterInfo orgFilter = new FilterInfo();
		try {
			orgFilter = new FilterInfo(orgFilterStr.toString());
		} catch (ParserException e) {
			throw new BOSException(e);
		}

		return orgFilter;
	}

	protected FilterInfo getDateFilter() throws EASBizException, BOSException {

		int yearFrom = this.params.getInt("yearFrom");
		int monthFrom = this.params.getInt("monthFrom");

		int yearTo = this.params.getInt("yearTo");
		int monthTo = this.params.getInt("monthTo");

		FilterInfo filter = null;
		StringBuffer dateFilter = new StringBuffer();
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		// BizDate runs from the first day of the start month at 00:00:00 to the last day of the
		// end month at 23:59:59, so both end months are covered in full.
		if (this.conditionInfo.getDateFilterType().equals(DataFilterTypeEnum.BizDate)) {

			// 使用业务日期字段进行过滤
			Date startDate = TDCloudUtil.getMonthFirstDay(yearFrom, monthFrom);
			Date endDate = TDCloudUtil.getMonthLastDay(yearTo, monthTo);

			dateFilter.append(" (").append(this.conditionInfo.getBizDateField()).append(" >= {ts'")
					.append(sf.format(startDate)).append(" 00:00:00'}");
			dateFilter.append(" and ").append(this.conditionInfo.getBizDateField()).append(" <= {ts'")
					.append(sf.format(endDate)).append(" 23:59:59'})");
		} else if (this.conditionInfo.getDateFilterType().equals(DataFilterTypeEnum.PeriodID)) {

			// 按期间编码范围查出期间ID，再按期间ID过滤
			String monthFromStr = monthFrom < 10 ? "0" + monthFrom : "" + monthFrom;
			String monthToStr = monthTo < 10 ? "0" + monthTo : "" + monthTo;

			String periodFromNumber = yearFrom + monthFromStr;
			String periodToNumber = yearTo + monthToStr;

			StringBuffer periodSql = new StringBuffer();
			periodSql.append(" select fid  FROM T_BD_Period WHERE fnumber>=").append(periodFromNumber)
					.append(" and fnumber<=").append(periodToNumber);

			// The period number range is first resolved to period ids, and the condition's period
			// id field is then filtered with IN over those ids.
			IRowSet rs = DbUtil.executeQuery(ctx, periodSql.toString());
			Set periodIds = new HashSet();
			try {
				while (rs.next()) {
					periodIds.add(rs.getString("fid"));
				}
			} catch (SQLException e) {
				throw new BOSException(e);
			}
			String periodIdstr = CollectionUtil.convertSet2String(periodIds, ",", true);
			dateFilter.append(" ").append(this.conditionInfo.getPeriodIdField()).append(" in (").append(periodIdstr)
					.append(")");
		} else if (this.conditionInfo.getDateFilterType().equals(DataFilterTypeEnum.YearAndMonth)) {

			// Year and month fields are compared as year*100+month on both sides. For example,
			// year Y and month 3 encode as Y*100+3, so ranges that cross a year boundary still
			// order correctly.
			dateFilter.append(" (");
			dateFilter.append(this.conditionInfo.getPeriodYear()).append("*100+")
					.append(this.conditionInfo.getPeriodMonth()).append(" >= ");
			dateFilter.append(yearFrom * 100 + monthFrom);

			dateFilter.append(" and ");
			dateFilter.append(this.conditionInfo.getPeriodYear()).append("*100+")
					.append(this.conditionInfo.getPeriodMonth()).append(" <= ");
			dateFilter.append(yearTo * 100 + monthTo);
			dateFilter.append(") ");
		}

		try {
			// Whatever text was built is parsed into a FilterInfo, and a parse failure is rethrown
			// as a BOSException.
			filter = new FilterInfo(dateFilter.toString());
		} catch (ParserException e) {
			throw new BOSException(e);
		}

		return filter;
	}

	/**
	 * Hook for subclasses; returning null or an empty string leaves the SQL without ordering.
	 */
	protected String getOrderSQL() throws EASBizException, BOSException {
		return null;
	}

	@Override
	public String getExecuteLockName() {
		// The lock name is the condition id, so all runs for the same condition use the same lock
		// name.
		return this.conditionInfo.getId().toString();
	}
}
