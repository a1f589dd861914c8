/*
 * Bill data object that keeps its fields in the inherited keyed store. Each getter and setter
 * reads or writes one named key, and the default constructor names "id" as the primary-key field.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxDraftConfirmBillInfo extends TaxBaseBillInfo implements Serializable 
{
    public AbstractTaxDraftConfirmBillInfo()
    {
        this("id");
    }
    protected AbstractTaxDraftConfirmBillInfo(String pkField)
    {
        super(pkField);
    }
    public String getItemNumber()
    {
        // The key is "ItemNumber" with a capital letter, unlike the lower-case keys below, so code
        // that reads this value by key must use that exact spelling.
        return getString("ItemNumber");
    }
    public void setItemNumber(String item)
    {
        setString("ItemNumber", item);
    }
    public String getItemName()
    {
        return getString("ItemName");
    }
    public void setItemName(String item)
    {
        setString("ItemName", item);
    }
    public java.util.Date getStartDate()
    {
        return getDate("startDate");
    }
    public void setStartDate(java.util.Date item)
    {
        setDate("startDate", item);
    }
    public java.util.Date getEndDate()
    {
        return getDate("endDate");
    }
    public void setEndDate(java.util.Date item)
    {
        setDate("endDate", item);
    }
    public java.math.BigDecimal getAmount()
    {
        return getBigDecimal("amount");
    }
    public void setAmount(java.math.BigDecimal item)
    {
        setBigDecimal("amount", item);
    }
 
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("D7EA12D6");
    }
}
