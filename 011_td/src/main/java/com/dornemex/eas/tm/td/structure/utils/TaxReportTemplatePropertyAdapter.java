/*
 * Fills a property container from the template being edited so the designer's formulas can read it
 * by name. initReportProperties stores the template's id under Report.ID and the template itself
 * under editData, and getReportProperty looks values up by those names.
 */
package com.dornemex.eas.tm.td.structure.utils;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.util.PropertyContainer;

/**
 * 根据当前编辑的报表，初始化结构规划设计界面所需的Property
 */
public class TaxReportTemplatePropertyAdapter implements IReportPropertyAdapter {
	
	/**
	 * Never cleared, so a model without an id keeps the values stored by an earlier call on the
	 * same instance.
	 */
	private PropertyContainer property = new PropertyContainer();
	
	
	/* (non-Javadoc)
	 * @see com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter#getReportProperty(java.lang.String)
	 */
	public Object getReportProperty(String propertyName) {		
		return this.property.get(propertyName);
	}

	/* (non-Javadoc)
	 * @see com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter#initReportProperties(com.dornemex.bos.dao.IObjectValue, com.dornemex.bos.Context)
	 */
	public void initReportProperties(IObjectValue newModel, Context ctx) {
		TaxReportTemplateInfo editData=(TaxReportTemplateInfo)newModel;
		//when open add new
		if(editData==null||editData.getId()==null)
			return;
		
		this.property.put("Report.ID", editData.getId().toString());
		this.property.put("editData", editData);
	}
}
