/*
 * Concrete serializable bill-range entry; both constructors defer to the abstract base, one
 * passing a pkField string.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class RptBillRangeEntryInfo extends AbstractRptBillRangeEntryInfo implements Serializable 
{
    public RptBillRangeEntryInfo()
    {
        super();
    }
    protected RptBillRangeEntryInfo(String pkField)
    {
        super(pkField);
    }
}
