/*
 * Supplies report properties to the designer formulas: initReportProperties stores the template's
 * id under Report.ID and the template itself under editData. getReportProperty reads them back by
 * key.
 */
package com.dornemex.eas.tm.td.structure.template.taxotherreport.client;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateInfo;
import com.dornemex.util.PropertyContainer;

public class TaxOtherReportTemplatePropertyAdapter implements IReportPropertyAdapter
{
	private PropertyContainer property = new PropertyContainer();
	
	public Object getReportProperty(String key) {
		return this.property.get(key);
	}

	/**
	 * newModel must be a TaxOtherReportTemplateInfo with a non-null id; ctx is not used.
	 */
	public void initReportProperties(IObjectValue newModel, Context ctx) {
		TaxOtherReportTemplateInfo paramInfo = (TaxOtherReportTemplateInfo)newModel;
		
		this.property.put("Report.ID", paramInfo.getId().toString());
		this.property.put("editData", paramInfo);
	}

}
