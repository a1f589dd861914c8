/*
 * Value object for a used-car invoice record. createMakeInvoiceInfo returns a new instance that
 * already carries a fresh id created for type "03DDCDAF", and getBizOrgPropertyName names
 * "company" as its organization property.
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
    
    public static UsedCarMakeInvoiceInfo createMakeInvoiceInfo(){
    	BOSUuid id = BOSUuid.create("03DDCDAF");
    	UsedCarMakeInvoiceInfo makeInvoiceInfo=new UsedCarMakeInvoiceInfo();
    	makeInvoiceInfo.setId(id);
    	return makeInvoiceInfo;
    }
    public String getBizOrgPropertyName(){
    	return "company";
    }
}
