/*
 * Stores an invoice warning record as keyed properties in the inherited BillBaseInfo storage: a
 * tax control string, two BigDecimal safety-stock amounts and a company reference. Each getter
 * reads the value under its key and each setter writes it unchanged, so no amount is computed or
 * compared here.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractInvoiceWarningInfo extends com.dornemex.eas.framework.BillBaseInfo implements Serializable 
{
    public AbstractInvoiceWarningInfo()
    {
        this("id");
    }
    protected AbstractInvoiceWarningInfo(String pkField)
    {
        super(pkField);
    }
    public com.dornemex.bos.util.BOSUuid getId()
    {
        return getBOSUuid("id");
    }
    public void setId(com.dornemex.bos.util.BOSUuid item)
    {
        setBOSUuid("id", item);
    }
    public String getTaxControlCash()
    {
        return getString("taxControlCash");
    }
    public void setTaxControlCash(String item)
    {
        setString("taxControlCash", item);
    }
    public java.math.BigDecimal getSumSaftedStock()
    {
        return getBigDecimal("sumSaftedStock");
    }
    /**
     * The sum and self amounts are independent values, and this class derives neither one from the
     * other.
     */
    public void setSumSaftedStock(java.math.BigDecimal item)
    {
        setBigDecimal("sumSaftedStock", item);
    }
    public java.math.BigDecimal getSelfSaftedStock()
    {
        return getBigDecimal("selfSaftedStock");
    }
    public void setSelfSaftedStock(java.math.BigDecimal item)
    {
        setBigDecimal("selfSaftedStock", item);
    }
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompanyUnit()
    {
        // Returns the stored object cast to CompanyOrgUnitInfo; a value of another type under this
        // key fails the cast.
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("companyUnit");
    }
    public void setCompanyUnit(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("companyUnit", item);
    }
@SuppressWarnings("unchecked")
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("65F7AED6");
    }
}
