/*
 * Builds the select for one take-data condition, reusing DataFetchSQLBuilder but replacing its
 * organisation and date filters with ones taken from a tax analysis theme. The organisation filter
 * collects company ids from the theme's dimension settings. It takes them directly from
 * company-dimension members and expands group-dimension members, through the group hierarchy, to
 * the companies linked to each group and its descendants. The date filter turns the theme's start
 * and end year and period into one of three conditions, chosen by the condition's date filter
 * type: a business-date range, an IN list of period ids read from T_BD_Period, or a numeric
 * year*100+month range. Parse errors in the generated filter text are rethrown as BOSException.
 */
package com.dornemex.eas.tm.td.rpt.taxqing.processor;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.td.basedata.DataFilterTypeEnum;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.tm.td.cloud.GroupCollection;
import com.dornemex.eas.tm.td.cloud.GroupFactory;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.tm.td.cloud.OrgGroupCollection;
import com.dornemex.eas.tm.td.cloud.OrgGroupFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.rpt.app.DataFetchSQLBuilder;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisThemeInfo;
import com.dornemex.eas.tm.td.rpt.TaxDimSettingsCollection;
import com.dornemex.eas.tm.td.rpt.TaxDimSettingsInfo;
import com.dornemex.eas.tm.td.rpt.TaxDimSettingsMemberCollection;
import com.dornemex.eas.tm.td.rpt.TaxDimSettingsMemberInfo;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class TaxQingDataFetchSQLBuilder extends DataFetchSQLBuilder {
    private TaxAnalysisThemeInfo themeInfo = null;
    public TaxQingDataFetchSQLBuilder(Context ctx, DataFetchInfo dataFetchInfo,
            TakeDataContditionInfo conditionInfo, RptParams params,TaxAnalysisThemeInfo themeInfo) {
        super(ctx, dataFetchInfo, conditionInfo, params);
        this.themeInfo = themeInfo;
    }

    @Override
    protected FilterInfo getOrgFilter() throws EASBizException, BOSException {
        // Without an organisation field on the condition, no organisation restriction is produced.
        if (conditionInfo.getOrgField() == null)
            return null;
        Set<String> companyIds = new HashSet<String>();
        TaxDimSettingsCollection dimSettingColl = themeInfo.getDimSettings();
        TaxDimSettingsInfo dimSettingInfo = null;
        TaxDimSettingsMemberCollection memberColl = null;
        TaxDimSettingsMemberInfo memberInfo = null;
        // Only the dimensions numbered GroupDim and CompanyDim add ids; the set drops duplicates,
        // such as a company listed directly and also reached through a group.
        int size = dimSettingColl.size();
        for (int i = 0; i < size; i++) {
            dimSettingInfo = dimSettingColl.get(i);
            memberColl = dimSettingInfo.getMembers();
            for (int j = 0; j < memberColl.size(); j++) {
                memberInfo = memberColl.get(j);
                if ("GroupDim".equals(dimSettingInfo.getDimNumber())) {
                    companyIds.addAll(getCompanyByGroup(memberInfo.getMemberId()));
                } else if ("CompanyDim".equals(dimSettingInfo.getDimNumber())) {
                    companyIds.add(memberInfo.getMemberId());
                }
            }
        }
        // When no company ids were collected, an empty FilterInfo is returned rather than null.
        FilterInfo orgFilter = new FilterInfo();
        if (companyIds.size() > 0) {
            StringBuffer orgFilterStr = new StringBuffer();
            orgFilterStr.append(conditionInfo.getOrgField()).append(" IN ");
            // The collected ids are joined with commas into the IN list on the condition's
            // organisation field.
            orgFilterStr.append("(").append(CollectionUtil.convertSet2String(companyIds, ",", true)).append(")");
            try {
                orgFilter = new FilterInfo(orgFilterStr.toString());
            } catch (ParserException e) {
                throw new BOSException(e);
            }
        }
        return orgFilter;
    }
    
    /**
     * Resolves a group to its companies: the group itself and all its descendants, then every
     * company linked to any of those groups.
     */
    protected Set<String> getCompanyByGroup(String groupId) throws EASBizException, BOSException {
        Set<String> companyIds = new HashSet<String>();
        GroupInfo groupInfo = GroupFactory.getLocalInstance(ctx).getGroupInfo(new ObjectUuidPK(groupId));
        GroupCollection groupColl =
            GroupFactory.getLocalInstance(ctx).getGroupCollection(" where longNumber = '" + groupInfo.getLongNumber() + "' or longNumber like '" + groupInfo.getLongNumber() + "!%'");
        Set<String> groupIncludeChildrenIds = new HashSet<String>();
        GroupInfo info = null;
        int size = groupColl.size();
        for (int i = 0; i < size; i++) {
            info = groupColl.get(i);
            groupIncludeChildrenIds.add(info.getId().toString());
        }
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Restricts the org-group links to those whose group is in the collected set; each link
        // contributes its company id.
        filter.getFilterItems().add(new FilterItemInfo("group.id", groupIncludeChildrenIds, CompareType.INCLUDE));
        view.setFilter(filter);
        OrgGroupCollection orgGroupColl = OrgGroupFactory.getLocalInstance(ctx).getOrgGroupCollection(view);
        int size1 = orgGroupColl.size();
        for (int i = 0; i < size1; i++) {
            companyIds.add(orgGroupColl.get(i).getCompany().getId().toString());
        }
        return companyIds;
    }
    
    @Override
    protected FilterInfo getDateFilter() throws EASBizException, BOSException {
        // These four values come from the theme, not from report parameters.
        int yearFrom = themeInfo.getStartYear();
        int monthFrom = themeInfo.getStartPeriod();
        int yearTo = themeInfo.getEndYear();
        int monthTo = themeInfo.getEndPeriod();
        FilterInfo filter = null;
        StringBuffer dateFilter = new StringBuffer();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        if (conditionInfo.getDateFilterType().equals(DataFilterTypeEnum.BizDate)) {
            Date startDate = TDCloudUtil.getMonthFirstDay(yearFrom, monthFrom);
            Date endDate = TDCloudUtil.getMonthLastDay(yearTo, monthTo);
            // The range runs from the first day of the start month at 00:00:00 to the last day of
            // the end month at 23:59:59, so the final day is fully included.
            dateFilter.append(" (").append(conditionInfo.getBizDateField()).append(" >= {ts'").append(sf.format(startDate)).append(" 00:00:00'}");
            dateFilter.append(" and ").append(conditionInfo.getBizDateField()).append(" <= {ts'").append(sf.format(endDate)).append(" 23:59:59'})");
        } else if (conditionInfo.getDateFilterType().equals(DataFilterTypeEnum.PeriodID)) {
            // Months are padded to two digits, so month 7 becomes "07" and the year+month number
            // orders correctly against month 12.
            String monthFromStr = monthFrom < 10 ? "0" + monthFrom : "" + monthFrom;
            String monthToStr = monthTo < 10 ? "0" + monthTo : "" + monthTo;
            String periodFromNumber = yearFrom + monthFromStr;
            String periodToNumber = yearTo + monthToStr;
            StringBuffer periodSql = new StringBuffer();
            // The period numbers are appended unquoted, so fnumber is compared with numeric
            // literals and both ends of the range are inclusive.
            periodSql.append(" select fid  FROM T_BD_Period WHERE fnumber>=").append(periodFromNumber).append(" and fnumber<=")
                .append(periodToNumber);
            IRowSet rs = DbUtil.executeQuery(ctx, periodSql.toString(), null);
            Set periodIds = new HashSet();
            try {
                while (rs.next()) {
                    periodIds.add(rs.getString("fid"));
                }
            } catch (SQLException e) {
                throw new BOSException(e);
            }
            String periodIdstr = CollectionUtil.convertSet2String(periodIds, ",", true);
            // Rows match when their period id field is one of the period ids found above.
            dateFilter.append(" ").append(conditionInfo.getPeriodIdField()).append(" in (").append(periodIdstr).append(")");
        } else if (conditionInfo.getDateFilterType().equals(DataFilterTypeEnum.YearAndMonth)) {
            // 按 年*100+月 比较期间范围
            dateFilter.append(" (");
            // Multiplying the year by 100 orders the combined value by year first and then by
            // month, because the month never takes more than two digits.
            dateFilter.append(conditionInfo.getPeriodYear()).append("*100+").append(conditionInfo.getPeriodMonth())
                .append(" >= ");
            dateFilter.append(yearFrom * 100 + monthFrom);
            dateFilter.append(" and ");
            dateFilter.append(conditionInfo.getPeriodYear()).append("*100+").append(conditionInfo.getPeriodMonth())
                .append(" <= ");
            dateFilter.append(yearTo * 100 + monthTo);
            dateFilter.append(") ");
        } 
        try {
            // Parses whichever text the branches above built.
            filter = new FilterInfo(dateFilter.toString());
        } catch (ParserException e) {
            throw new BOSException(e);
        }
        return filter;
    }
}
