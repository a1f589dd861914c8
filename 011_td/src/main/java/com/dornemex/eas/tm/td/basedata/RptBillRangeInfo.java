/*
 * Serializable bill-range record whose only added behavior is building a log label.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class RptBillRangeInfo extends AbstractRptBillRangeInfo implements Serializable 
{
    public RptBillRangeInfo()
    {
        super();
    }
    protected RptBillRangeInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Falls back to an empty label when getNumber() is null, so the result is never null.
     */
    public String getLogInfo()
    {
            String retValue = "";
        if(this.getNumber() != null) {
            retValue = this.getNumber();
            }
            return retValue;
    }

}
