/*
 * Concrete, serializable used-car make-invoice entity. Adds a factory that gives each new object
 * an id, plus a fixed property name.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSUuid;

import java.io.Serializable;

public class UsedCarMakeInvoiceInfo extends AbstractUsedCarMakeInvoiceInfo implements Serializable 
{
    public UsedCarMakeInvoiceInfo()
    {
        super();
    }
    protected UsedCarMakeInvoiceInfo(String pkField)
    {
        super(pkField);
    }
	/**
	 * Builds the id with BOSUuid.create and sets it before returning, so callers receive an object
	 * that already has its id.
	 */
	public static UsedCarMakeInvoiceInfo createMakeInvoiceInfo() {
		BOSUuid id = BOSUuid.create("03DDCDAF");
		UsedCarMakeInvoiceInfo makeInvoiceInfo = new UsedCarMakeInvoiceInfo();
		makeInvoiceInfo.setId(id);
		return makeInvoiceInfo;
	}
	public String getBizOrgPropertyName() {
		return "company";
	}
}
