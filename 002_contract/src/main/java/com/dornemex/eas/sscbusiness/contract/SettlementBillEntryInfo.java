/*
 * Serializable concrete class over AbstractSettlementBillEntryInfo; both constructors forward to
 * the base unchanged.
 */
package com.dornemex.eas.sscbusiness.contract;

import java.io.Serializable;

public class SettlementBillEntryInfo extends AbstractSettlementBillEntryInfo implements Serializable 
{
    public SettlementBillEntryInfo()
    {
        super();
    }
    protected SettlementBillEntryInfo(String pkField)
    {
        super(pkField);
    }
}
