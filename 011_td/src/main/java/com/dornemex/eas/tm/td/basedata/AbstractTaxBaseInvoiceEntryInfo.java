/*
 * Holds one invoice row of a tax base record as inherited key/value slots. It covers a parent
 * reference of type TaxBaseInfo, a free-text category, an invoice type stored by its string value,
 * a BigDecimal count and a validity date range.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;

import java.io.Serializable;

public class AbstractTaxBaseInvoiceEntryInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractTaxBaseInvoiceEntryInfo()
    {
        this("id");
    }
    protected AbstractTaxBaseInvoiceEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Casts the "parent" slot to TaxBaseInfo, linking the row to its owning record by a stored
     * reference.
     */
    public com.dornemex.eas.tm.td.basedata.TaxBaseInfo getParent()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxBaseInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.basedata.TaxBaseInfo item)
    {
        put("parent", item);
    }
    public String getInvoiceCategory()
    {
        return getString("invoiceCategory");
    }
    public void setInvoiceCategory(String item)
    {
        setString("invoiceCategory", item);
    }
    public PayInvoiceTypeEnum getInvoiceType()
    {
        return PayInvoiceTypeEnum.getEnum(getString("invoiceType"));
    }
    /**
     * A null invoice type is ignored, so the earlier stored value survives. Only a non-null enum
     * writes its string value.
     */
    public void setInvoiceType(PayInvoiceTypeEnum item)
    {
		if (item != null) {
        setString("invoiceType", item.getValue());
		}
    }
    /**
     * The count is held as a BigDecimal rather than an int, so fractional or negative values are
     * not rejected here.
     */
    public java.math.BigDecimal getInvoiceNum()
    {
        return getBigDecimal("invoiceNum");
    }
    public void setInvoiceNum(java.math.BigDecimal item)
    {
        setBigDecimal("invoiceNum", item);
    }
    /**
     * The from and to dates are separate slots. No check is made that from comes before to.
     */
    public java.util.Date getVolidDateFrom()
    {
        return getDate("volidDateFrom");
    }
    public void setVolidDateFrom(java.util.Date item)
    {
        setDate("volidDateFrom", item);
    }
    public java.util.Date getVolidDateTo()
    {
        return getDate("volidDateTo");
    }
    public void setVolidDateTo(java.util.Date item)
    {
        setDate("volidDateTo", item);
    }        public BOSObjectType getBOSType()
    {
        return new BOSObjectType("7773E46F");
    }
}
