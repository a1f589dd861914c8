/*
 * Holds one partner or investor row of a tax base record in inherited key/value slots. It covers
 * its sequence number, identity and certificate details, registration data, investment and holding
 * rates, and a parent reference of type TaxBaseInfo. The certificate type is stored by its string
 * value and rebuilt through CertificateTypeEnum.getEnum.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxBasePartnerEntryInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractTaxBasePartnerEntryInfo()
    {
        this("id");
    }
    protected AbstractTaxBasePartnerEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * seq is a primitive int, so the row's order value can never be null. Keeping sequence numbers
     * unique or contiguous across rows is left to callers.
     */
    public int getSeq()
    {
        return getInt("seq");
    }
    public void setSeq(int item)
    {
        setInt("seq", item);
    }
    public String getPartnerName()
    {
        return getString("partnerName");
    }
    public void setPartnerName(String item)
    {
        setString("partnerName", item);
    }
    public CertificateTypeEnum getCertificateType()
    {
        return CertificateTypeEnum.getEnum(getString("certificateType"));
    }
    /**
     * A null certificate type is skipped, leaving the previous value, in line with the other enum
     * setters.
     */
    public void setCertificateType(CertificateTypeEnum item)
    {
		if (item != null) {
        setString("certificateType", item.getValue());
		}
    }
    public String getCardNumber()
    {
        return getString("cardNumber");
    }
    public void setCardNumber(String item)
    {
        setString("cardNumber", item);
    }
    /**
     * investRate and holdRate are two independent BigDecimal slots with no scale or range applied.
     * For example, whether 30% is stored as 0.30 or 30 is a caller convention.
     */
    public java.math.BigDecimal getInvestRate()
    {
        return getBigDecimal("investRate");
    }
    public void setInvestRate(java.math.BigDecimal item)
    {
        setBigDecimal("investRate", item);
    }
    public String getNation()
    {
        return getString("nation");
    }
    public void setNation(String item)
    {
        setString("nation", item);
    }
    public String getPartnerType()
    {
        return getString("partnerType");
    }
    public void setPartnerType(String item)
    {
        setString("partnerType", item);
    }
    public String getCountryArea()
    {
        return getString("countryArea");
    }
    public void setCountryArea(String item)
    {
        setString("countryArea", item);
    }
    public String getRigistType()
    {
        return getString("rigistType");
    }
    public void setRigistType(String item)
    {
        setString("rigistType", item);
    }
    public String getTaxNumber()
    {
        return getString("taxNumber");
    }
    public void setTaxNumber(String item)
    {
        setString("taxNumber", item);
    }
    /**
     * The holding start date is stored as given. No check ties it to the rates or to any other
     * date.
     */
    public java.util.Date getHoldBeginDate()
    {
        return getDate("holdBeginDate");
    }
    public void setHoldBeginDate(java.util.Date item)
    {
        setDate("holdBeginDate", item);
    }
    public java.math.BigDecimal getHoldRate()
    {
        return getBigDecimal("holdRate");
    }
    public void setHoldRate(java.math.BigDecimal item)
    {
        setBigDecimal("holdRate", item);
    }
    /**
     * The parent is a stored TaxBaseInfo reference read back by a cast under the "parent" key.
     */
    public com.dornemex.eas.tm.td.basedata.TaxBaseInfo getParent()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxBaseInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.basedata.TaxBaseInfo item)
    {
        put("parent", item);
    }        public BOSObjectType getBOSType()
    {
        return new BOSObjectType("B94413B4");
    }
}
