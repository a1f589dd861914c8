/*
 * Sheet value object with a log label: getLogInfo returns the sheet number, or an empty string
 * when no number is set.
 */
package com.dornemex.eas.tm.td.structure;

import java.io.Serializable;

public class TaxReportSheetInfo extends AbstractTaxReportSheetInfo implements Serializable
{
    public TaxReportSheetInfo()
    {
        super();
    }
    protected TaxReportSheetInfo(String pkField)
    {
        super(pkField);
    }
    
    public String getLogInfo() {
		String retValue = "";
		if (this.getNumber() != null) {
			retValue = this.getNumber();
		}
		return retValue;
	}
}
