/*
 * Describes one income-invoice bill type setting: an invoice type enum stored by its code, a
 * visibility flag, a BOS type string and a query string, all kept in the DataBaseInfo property
 * store.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractAutoIncomeInvoiceTypeBillInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractAutoIncomeInvoiceTypeBillInfo()
    {
        this("id");
    }
    protected AbstractAutoIncomeInvoiceTypeBillInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 进项发票单据类型 's 发票类型 property 
     */
    public com.dornemex.eas.tm.common.invoicePool.TMInvoiceType getInvoiceType()
    {
        // TMInvoiceType.getEnum maps the stored "invoiceType" code back to its constant.
        return com.dornemex.eas.tm.common.invoicePool.TMInvoiceType.getEnum(getString("invoiceType"));
    }
    public void setInvoiceType(com.dornemex.eas.tm.common.invoicePool.TMInvoiceType item)
    {
		// Null is ignored, leaving any earlier invoiceType code in place.
		if (item != null) {
        setString("invoiceType", item.getValue());
		}
    }
    /**
     * Object:进项发票单据类型's is Show property 
     */
    public boolean isIsShow()
    {
        return getBoolean("isShow");
    }
    public void setIsShow(boolean item)
    {
        setBoolean("isShow", item);
    }
    /**
     * Object: 进项发票单据类型 's bosType property 
     */
    public String getBosType()
    {
        // Reads a stored string property named "bosType". It is separate from getBOSType below,
        // which returns the fixed type of this info class itself.
        return getString("bosType");
    }
    public void setBosType(String item)
    {
        setString("bosType", item);
    }
    /**
     * Object: 进项发票单据类型 's 取数 property 
     */
    public String getQuery()
    {
        return getString("query");
    }
    public void setQuery(String item)
    {
        setString("query", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("338C5190");
    }
}
