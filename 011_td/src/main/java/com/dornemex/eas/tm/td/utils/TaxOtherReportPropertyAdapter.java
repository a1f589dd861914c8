/*
 * Exposes a tax other-report's header values as named properties for report formulas.
 * initReportProperties copies the id, dates, period data, state and company from the report into a
 * property container. getReportProperty then reads that container by key, so it finds nothing for
 * these keys until initialization has run.
 */
package com.dornemex.eas.tm.td.utils;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.tm.td.TaxOtherReportInfo;
import com.dornemex.util.PropertyContainer;

public class TaxOtherReportPropertyAdapter implements IReportPropertyAdapter {

	private PropertyContainer property = new PropertyContainer();
	
	public Object getReportProperty(String key) {
		
		return property.get(key);
	}

	public void initReportProperties(IObjectValue vo, Context ctx) {
		TaxOtherReportInfo report = (TaxOtherReportInfo) vo;
		// The id, company number and company id are dereferenced directly, so a report missing any
		// of them throws here.
		property.put("Report.ID", report.getId().toString());
		
		property.put("Report_StartDate", report.getStartDate());
		property.put("Report_EndDate", report.getEndDate());
		property.put("subPeriodType", report.getSubPeriodType());
		property.put("state", report.getState());
		
		property.put("Company.Number", report.getCompanyOrgUnit().getNumber());
		property.put("Company.ID", report.getCompanyOrgUnit().getId().toString());

        // PeriodType is always this constant and is not read from the report.
        property.put("PeriodType",3);
        
        property.put("Report.Year", report.getYear());
		int period = report.getPeriod();
		
		property.put("Report.Period", period);
		// The whole report object is also kept, under editData.
		property.put("editData", report);
	}

}
