/*
 * Vehicle invoice request data object that adds an invoice type and three buyer strings to
 * InvoiceReqBaseInfo. They use the same key names and value types as the matching vehicle invoice
 * fields.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractVehicleInvoiceReqBaseInfo extends InvoiceReqBaseInfo implements Serializable 
{
    public AbstractVehicleInvoiceReqBaseInfo()
    {
        this("id");
    }
    protected AbstractVehicleInvoiceReqBaseInfo(String pkField)
    {
        super(pkField);
    }
    public InvoiceTypeEnum getInvoiceType()
    {
        return InvoiceTypeEnum.getEnum(getString("invoiceType"));
    }
    /**
     * Null is ignored, so a stored invoice type cannot be cleared here.
     */
    public void setInvoiceType(InvoiceTypeEnum item)
    {
		if (item != null) {
        setString("invoiceType", item.getValue());
		}
    }
    public String getBuyerName()
    {
        return getString("buyerName");
    }
    public void setBuyerName(String item)
    {
        setString("buyerName", item);
    }
    public String getBuyerCardNo()
    {
        return getString("buyerCardNo");
    }
    public void setBuyerCardNo(String item)
    {
        setString("buyerCardNo", item);
    }
    public String getBuyerTaxNo()
    {
        return getString("buyerTaxNo");
    }
    public void setBuyerTaxNo(String item)
    {
        setString("buyerTaxNo", item);
    }
    /**
     * A new BOSObjectType with this class's constant code on every call.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("CE98C698");
    }
}
