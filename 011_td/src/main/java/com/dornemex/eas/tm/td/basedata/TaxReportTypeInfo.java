/*
 * Value object for tax report types; both constructors delegate to the abstract parent.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class TaxReportTypeInfo extends AbstractTaxReportTypeInfo implements Serializable 
{
    public TaxReportTypeInfo()
    {
        super();
    }
    protected TaxReportTypeInfo(String pkField)
    {
        super(pkField);
    }
}
