/*
 * Exposes fields of a tax draft record as named report properties. initReportProperties copies
 * them into a PropertyContainer, and getReportProperty reads them back by name, so init has to run
 * first for the names to resolve.
 */
package com.dornemex.eas.tm.td.utils;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.util.PropertyContainer;

public class TaxDraftRptPropertyAdapter implements IReportPropertyAdapter
{
    /**
     * Holds the values of the record passed to initReportProperties and is shared by both methods.
     */
    private PropertyContainer property = new PropertyContainer();

    @Override
    public Object getReportProperty(String name)
    {
        return property.get(name);
    }

    @Override
    public void initReportProperties(IObjectValue vo, Context ctx)
    {
        TaxDraftRecordInfo info = (TaxDraftRecordInfo) vo;

        property.put("Report.ID", info.getId().toString());

        property.put("Report_StartDate", info.getStartDate());
        property.put("Report_EndDate", info.getEndDate());
        property.put("subPeriodType", info.getSubPeriodType());
        property.put("draftStatus", info.getDraftStatus());
        // Currency.Number is set only when the company has a base currency. The company number and
        // id below are read without a check, so the record must carry its company.
        if (info.getCompanyOrgUnit().getBaseCurrency() != null)
        {
            property.put("Currency.Number", info.getCompanyOrgUnit().getBaseCurrency().getNumber());
        }
        property.put("Company.Number", info.getCompanyOrgUnit().getNumber());
        property.put("Company.ID", info.getCompanyOrgUnit().getId().toString());
        property.put("PeriodType", 3);
        property.put("Report.Year", info.getYear());
        int period = info.getPeriod();
        property.put("Report.Period", period);

        property.put("editData", info);
    }

}
