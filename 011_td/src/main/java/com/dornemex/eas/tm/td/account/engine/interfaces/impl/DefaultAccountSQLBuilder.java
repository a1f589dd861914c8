/*
 * Builds the extra filters that DefaultAccountSQLBuilder adds to a take-data condition.
 * getExtendFilter ANDs together an organization filter, a group-organization filter and a date
 * filter. These are derived from the condition's field names and the calculator params.
 * Organization filtering prefers an IN list of company IDs found under an organization tree and
 * otherwise falls back to equality on the company ID. Date filtering follows the condition's date
 * filter type, and a period range is resolved into period IDs by a database lookup.
 */
package com.dornemex.eas.tm.td.account.engine.interfaces.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.basedata.assistant.PeriodFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorParams;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.DataFilterTypeEnum;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;

public class DefaultAccountSQLBuilder extends AbstractAccountSQLBuilder {
	public DefaultAccountSQLBuilder(Context ctx,
	        AccountConfigInfo accountConfigInfo,
	        TakeDataContditionInfo conditionInfo, AccountCalculatorParams params) {
		super(ctx, accountConfigInfo, conditionInfo, params);
	}

	protected FilterInfo getExtendFilter() throws EASBizException,
	        BOSException {
		FilterInfo filter = new FilterInfo();
		// The three parts are merged in a fixed order: organization, group organization, then
		// date. The org and group-org parts are null when the condition lacks the matching field.
		filter.mergeFilter(getOrgFilter(), "AND");
		filter.mergeFilter(getGroupOrgFilter(), "AND");
		filter.mergeFilter(getDateFilter(), "AND");
		return filter;
	}

	/**
	 * Returns null when the condition has no org field. Otherwise it uses an IN list of tree
	 * companies if any were found, else equality on params.getCompanyID().
	 */
	protected FilterInfo getOrgFilter() throws EASBizException, BOSException {
		FilterInfo filter = null;
		StringBuffer orgFilter = new StringBuffer();

		// Despite the name, the set holds organization unit IDs read from the tree query.
		Set numberSet = getOrgNumberSet();

		if (conditionInfo.getOrgField() != null) {

			if (numberSet.size() > 0) {
				orgFilter.append(conditionInfo.getOrgField()).append(" IN ");
				orgFilter.append("(").append(
				        CollectionUtil.convertSet2String(numberSet, ",", true))
				        .append(")");
				// A parse failure of the built text is rethrown as a BOSException.
				try {
					filter = new FilterInfo(orgFilter.toString());
				} catch (ParserException e) {
					throw new BOSException(e);
				}
			} else {
				filter = new FilterInfo();
				filter.getFilterItems().add(
				        new FilterItemInfo(conditionInfo.getOrgField(), params
				                .getCompanyID(), CompareType.EQUALS));
			}
		}
		return filter;
	}

	protected FilterInfo getGroupOrgFilter() throws EASBizException,
	        BOSException {
		FilterInfo filter = null;
		// This filter exists only when a group-org field is configured, and it always compares
		// against params.getGroupID().
		if (conditionInfo.getGroupOrgField() != null) {
			filter = new FilterInfo();
			filter.getFilterItems().add(
			        new FilterItemInfo(conditionInfo.getGroupOrgField(), params
			                .getGroupID(), CompareType.EQUALS));
		}
		return filter;
	}

	protected FilterInfo getDateFilter() throws EASBizException, BOSException {
		FilterInfo filter = null;
		StringBuffer dateFilter = new StringBuffer();
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

		// The date filter type must be set, since equals is called on it directly.
		if (conditionInfo.getDateFilterType().equals(
		        DataFilterTypeEnum.BizDate)) {
			// Business-date range, inclusive on whole days. The start date is formatted as
			// yyyy-MM-dd and compared from 00:00:00, and the end date up to 23:59:59 of its day.
			dateFilter.append(" (").append(conditionInfo.getBizDateField())
			        .append(" >= {ts'").append(
			                sf.format(params.getStartDate())).append(
			                " 00:00:00'}");
			dateFilter.append(" and ").append(conditionInfo.getBizDateField())
			        .append(" <= {ts'").append(sf.format(params.getEndDate()))
			        .append(" 23:59:59'})");
		} else if (conditionInfo.getDateFilterType().equals(
		        DataFilterTypeEnum.PeriodID)) {
			// A period filter is built only when a period ID is present; otherwise this branch
			// leaves the text empty.
			if (params.getPeriodID() != null) {

				String periodFromID = (String) params.get("periodFromID");
				String periodToID = (String) params.get("periodToID");
				String periodIdstr = null;
				// If both range ends are given, the range becomes a list of period IDs. Otherwise
				// the single period ID is matched by equality and returned early, bypassing the
				// text parse below.
				if (periodFromID != null&&periodToID!=null) {
					PeriodInfo periodFrom = PeriodFactory.getLocalInstance(ctx)
					        .getPeriodInfo(new ObjectUuidPK(periodFromID));
					PeriodInfo periodTo = PeriodFactory.getLocalInstance(ctx)
					        .getPeriodInfo(new ObjectUuidPK(periodToID));
					StringBuffer periodSql = new StringBuffer();
					// Selects every period whose number lies between the from period's number and
					// the to period's number, both ends included.
					periodSql
					        .append(
					                " select fid  FROM T_BD_Period WHERE fnumber>=")
					        .append(periodFrom.getNumber()).append(
					                " and fnumber<=").append(
					                periodTo.getNumber());
					IRowSet rs = DBUtil.executeQuery(ctx, periodSql.toString(),
					        null);
					Set periodIds = new HashSet();
					try {
						while (rs.next()) {
							periodIds.add(rs.getString("fid"));
						}
					} catch (SQLException e) {
						throw new BOSException(e);
					}
					periodIdstr = CollectionUtil.convertSet2String(periodIds,
					        ",", true);
					// The collected IDs become "<periodIdField> in (<ids>)".
					dateFilter
					        .append(" ").append(conditionInfo.getPeriodIdField()).append(" in (").append(periodIdstr).append(")");
				} else {
					if (params.getPeriodID() != null) {
						filter = new FilterInfo();
						filter.getFilterItems().add(
						        new FilterItemInfo(conditionInfo
						                .getPeriodIdField(), params
						                .getPeriodID(), CompareType.EQUALS));
						return filter;
					}
				}

			}
		} else if (conditionInfo.getDateFilterType().equals(
		        DataFilterTypeEnum.YearAndMonth)) {
			// Year and month form, e.g. year Y and period P give "(<yearField> = Y and
			// <monthField> = P)".
			dateFilter.append(" (").append(conditionInfo.getPeriodYear())
			        .append(" = ").append(params.getYear());
			dateFilter.append(" and ").append(conditionInfo.getPeriodMonth())
			        .append(" = ").append(params.getPeriod()).append(")");
		}
		try {
			// Whatever text the chosen branch built is parsed into the returned filter here.
			filter = new FilterInfo(dateFilter.toString());
		} catch (ParserException e) {
			throw new BOSException(e);
		}
		return filter;
	}

	private Set getOrgNumberSet() throws BOSException {
		Set numberSet = new HashSet();
		String orgTreeID = (String) params.get("orgTreeID");
		// A missing or empty tree ID yields an empty set, which makes getOrgFilter fall back to
		// company-ID equality.
		if (!StringUtils.isEmpty(orgTreeID)) {
			return getCompanyOrgIDByParam(ctx, orgTreeID);
		}

		return numberSet;
	}

	// Collects the IDs of all company units in the given organization tree
	private Set getCompanyOrgIDByParam(Context ctx, String orgTreeID)
	        throws BOSException {
		// The inner joins keep only tree units that are also companies. The tree ID is bound as a
		// parameter, not concatenated.
		Set ids = new HashSet();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT t2.FUNITID orgUnitID FROM T_ORG_Tree t1  ");
		sb.append(" inner join T_ORG_Structure   t2 on t1.FID  = t2.FTREEID  ");
		sb.append(" inner join T_ORG_COMPANY t3 on t2.FUNITID  = t3.FID ");
		sb.append(" where t1.fid = ?");

		IRowSet rs = DBUtil.executeQuery(ctx, sb.toString(),
		        new Object[] { orgTreeID });
		try {
			while (rs.next()) {
				ids.add(rs.getString("orgUnitID"));
			}
			// Returns an empty set when the tree has no company units; the HashSet collapses
			// repeated IDs.
			return ids;
		} catch (SQLException e) {
			throw new BOSException(e);
		}
	}

	public SelectorItemCollection getOrgSelectors() {
		// Selects all of the object's own fields plus every field of its condition and orgUnit
		// references.
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("condition.*"));
		sic.add(new SelectorItemInfo("orgUnit.*"));
		return sic;
	}
}
