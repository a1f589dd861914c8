/*
 * Serializable concrete bill class over AbstractSettlementBillInfo.
 */
package com.dornemex.eas.sscbusiness.contract;

import java.io.Serializable;

public class SettlementBillInfo extends AbstractSettlementBillInfo implements Serializable 
{
    public SettlementBillInfo()
    {
        super();
    }
    protected SettlementBillInfo(String pkField)
    {
        super(pkField);
    }
	/**
	 * Gives shareCenter as the bill's business-organization property, the same fixed string on
	 * every call.
	 */
	public String getBizOrgPropertyName() {
		return "shareCenter";
	}
}
