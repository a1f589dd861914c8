/*
 * Supplies the SELECT expression for each column when fetched rows are built for risk screening.
 * Each row gets a new id, the condition's organization field as FCompany, a year and month derived
 * from the condition's date filter type, the data-fetch content as a quoted literal, and the
 * entry's default value elsewhere. getFieldSQL overrides the base builder's per-entry hook and
 * reads the conditionInfo and dataFetchInfo fields held by that base.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.td.basedata.DataFilterTypeEnum;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.utils.DataModelUtil;
import com.dornemex.util.StringUtils;

public class RiskScreeningAnalysisSQLBuilder extends DataFetchSQLBuilder
{
    public RiskScreeningAnalysisSQLBuilder(Context ctx,
            DataFetchInfo dataFetchInfo, TakeDataContditionInfo conditionInfo,
            RptParams params)
    {
        super(ctx, dataFetchInfo, conditionInfo, params);
    }
    
    /**
     * Same as the constructor above, but also forwards isPreview to the base builder.
     */
    public RiskScreeningAnalysisSQLBuilder(Context ctx,
            DataFetchInfo dataFetchInfo, TakeDataContditionInfo conditionInfo,
            RptParams params,boolean isPreview
            )
    {
        super(ctx, dataFetchInfo, conditionInfo, params,isPreview);
    }

    /**
     * Matches entry names case-insensitively. FYear and FMonth stay an empty string when the date
     * filter type is none of the three handled.
     */
    @Override
    protected String getFieldSQL(DataFetchEntryInfo entryInfo)
    {
        
        String result = "";
        
        // fid
        if (entryInfo.getName().equalsIgnoreCase("FID"))
        {
            result = "newbosid('88888888') AS FID";
        }
        //组织 取 条件中的设置
        else if (entryInfo.getName().equalsIgnoreCase("FCompany"))
        {
            result = conditionInfo.getOrgField() + " AS FCompany";
        }
        else if (entryInfo.getName().equalsIgnoreCase("FYear"))
        {
            if (conditionInfo.getDateFilterType().equals(DataFilterTypeEnum.BizDate))
            {
                result = "year(" + conditionInfo.getBizDateField() + ") as FYear";
            }
            else if (conditionInfo.getDateFilterType().equals(DataFilterTypeEnum.PeriodID))
            {
                // For PeriodID, the text before the first dot of the period field is used as a
                // table alias whose FPeriodYear gives the year. For example, "p.FID" yields
                // "p.FPeriodYear as FYear".
                result = conditionInfo.getPeriodIdField().toString().split("\\.")[0] + ".FPeriodYear as FYear";
            }
            else if(conditionInfo.getDateFilterType().equals(DataFilterTypeEnum.YearAndMonth))
            {
                // With the year-and-month filter, the condition's fixed year is written as a
                // literal, so every fetched row gets the same year.
                result = conditionInfo.getPeriodYear() + " as FYear";
            }
        }
        else if (entryInfo.getName().equalsIgnoreCase("FMonth"))
        {
            if (conditionInfo.getDateFilterType().equals(DataFilterTypeEnum.BizDate))
            {
                result = "month(" + conditionInfo.getBizDateField() + ") as FMonth";
            }
            else if (conditionInfo.getDateFilterType().equals(DataFilterTypeEnum.PeriodID))
            {
                result = conditionInfo.getPeriodIdField().split("\\.")[0] + ".FPeriodNumber as Fmonth";
            }
            else if(conditionInfo.getDateFilterType().equals(DataFilterTypeEnum.YearAndMonth))
            {
                result = conditionInfo.getPeriodMonth() + " as FMonth";
            }
        }
        else if (entryInfo.getName().equalsIgnoreCase("FContent"))
        {
            if (StringUtils.isEmpty(dataFetchInfo.getContent()))
            {
                result = "NULL AS " + entryInfo.getName();
            }
            else
            {
                //单引号转义，避免拼接的SQL被破坏
                result = "'" + dataFetchInfo.getContent().replace("'", "''") + "' as FContent";
            }
        }
        else
        {
            String defaultValue = DataModelUtil.getDefaultValueSQL(entryInfo, false);
            if (StringUtils.isEmpty(defaultValue))
            {
                // An empty default still emits a NULL column, so the column count and order stay
                // aligned with the insert list.
                result = "NULL AS " + entryInfo.getName();
            }
            else
            {
                result = defaultValue + " AS " + entryInfo.getName();
            }
            
        }
        return result;
    }
    
}
