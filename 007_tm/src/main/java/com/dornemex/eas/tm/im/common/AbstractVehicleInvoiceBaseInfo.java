/*
 * Vehicle invoice data object extending InvoiceBaseInfo, so it has every invoice header accessor.
 * It adds a productCode reference, an invoice type, buyer and saler strings, a tax classification
 * code, preferential-policy fields, a tax rate and a source entry id. Like its parents, it keeps
 * each value under a named key and reads and writes it through inherited typed accessors.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;

import java.io.Serializable;

public class AbstractVehicleInvoiceBaseInfo extends InvoiceBaseInfo implements Serializable 
{
    /**
     * Supplies "id" as the key field name, which passes down through InvoiceBaseInfo.
     */
    public AbstractVehicleInvoiceBaseInfo()
    {
        this("id");
    }
    protected AbstractVehicleInvoiceBaseInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * The product code is stored as an object and cast on read, so a value of another type under
     * this key fails with a ClassCastException.
     */
    public com.dornemex.eas.tm.im.ProductCodeInfo getProductCode()
    {
        return (com.dornemex.eas.tm.im.ProductCodeInfo)get("productCode");
    }
    public void setProductCode(com.dornemex.eas.tm.im.ProductCodeInfo item)
    {
        put("productCode", item);
    }
    /**
     * InvoiceTypeEnum is resolved from this package and stored as its string value under
     * "invoiceType".
     */
    public InvoiceTypeEnum getInvoiceType()
    {
        return InvoiceTypeEnum.getEnum(getString("invoiceType"));
    }
    /**
     * Null is skipped, so the previous invoice type stays stored.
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
     * The saler strings are independent keys with no format checks, and setting one leaves the
     * others as they were.
     */
    public String getSalerName()
    {
        return getString("salerName");
    }
    public void setSalerName(String item)
    {
        setString("salerName", item);
    }
    public String getSalerTaxNo()
    {
        return getString("salerTaxNo");
    }
    public void setSalerTaxNo(String item)
    {
        setString("salerTaxNo", item);
    }
    public String getSalerAccount()
    {
        return getString("salerAccount");
    }
    public void setSalerAccount(String item)
    {
        setString("salerAccount", item);
    }
    public String getSalerPhone()
    {
        return getString("salerPhone");
    }
    public void setSalerPhone(String item)
    {
        setString("salerPhone", item);
    }
    public String getSalerAddress()
    {
        return getString("salerAddress");
    }
    public void setSalerAddress(String item)
    {
        setString("salerAddress", item);
    }
    public String getSalerBankName()
    {
        return getString("salerBankName");
    }
    public void setSalerBankName(String item)
    {
        setString("salerBankName", item);
    }
    public String getTaxClassificationCode()
    {
        return getString("taxClassificationCode");
    }
    public void setTaxClassificationCode(String item)
    {
        setString("taxClassificationCode", item);
    }
    /**
     * hasPreferential and preferentialPolicies are stored separately. Clearing the flag does not
     * remove a stored policy, so readers should check both.
     */
    public boolean isHasPreferential()
    {
        return getBoolean("hasPreferential");
    }
    public void setHasPreferential(boolean item)
    {
        setBoolean("hasPreferential", item);
    }
    public PreferentialPoliciesEnum getPreferentialPolicies()
    {
        return PreferentialPoliciesEnum.getEnum(getString("preferentialPolicies"));
    }
    /**
     * A null policy is ignored rather than stored, so this setter cannot clear the policy.
     */
    public void setPreferentialPolicies(PreferentialPoliciesEnum item)
    {
		if (item != null) {
        setString("preferentialPolicies", item.getValue());
		}
    }
    /**
     * Stored as given. The inherited totals are not recomputed when the rate changes.
     */
    public java.math.BigDecimal getTaxRate()
    {
        return getBigDecimal("taxRate");
    }
    public void setTaxRate(java.math.BigDecimal item)
    {
        setBigDecimal("taxRate", item);
    }
    /**
     * A single source entry id is kept at header level as a plain string.
     */
    public String getSourceBillEntryId()
    {
        return getString("sourceBillEntryId");
    }
    public void setSourceBillEntryId(String item)
    {
        setString("sourceBillEntryId", item);
    }
    /**
     * Constant type code, with a new object each call.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("98185968");
    }
}
