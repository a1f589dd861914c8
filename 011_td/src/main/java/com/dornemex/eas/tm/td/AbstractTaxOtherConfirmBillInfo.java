/*
 * Bill data object that stores an item number and name, a start and end date and an amount under
 * named keys in the inherited keyed store. The default constructor names "id" as the primary-key
 * field.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxOtherConfirmBillInfo extends TaxBaseBillInfo implements Serializable 
{
    public AbstractTaxOtherConfirmBillInfo()
    {
        this("id");
    }
    protected AbstractTaxOtherConfirmBillInfo(String pkField)
    {
        super(pkField);
    }
    public String getItemNumber()
    {
        // Uses the lower-case key itemNumber; the draft confirm bill spells its key "ItemNumber",
        // so the two classes do not share this key name.
        return getString("itemNumber");
    }
    public void setItemNumber(String item)
    {
        setString("itemNumber", item);
    }
    public String getItemName()
    {
        return getString("itemName");
    }
    public void setItemName(String item)
    {
        setString("itemName", item);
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
        return new BOSObjectType("6C0FA207");
    }
}
