/*
 * Holds a customer's invoicing profile as keyed values through the accessors inherited from
 * DataBaseInfo. Plain text fields such as the taxpayer name, tax number, address and bank account
 * sit beside object references to the company, collection account, customer and contact person,
 * which are stored and returned whole. Two enums are kept in different forms: taxpayer type as an
 * int value and invoice type as a string value. No setter checks or derives any value, so
 * consistency between fields is left to callers.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractCustomerTaxInfo extends DataBaseInfo implements Serializable 
{
    public AbstractCustomerTaxInfo()
    {
        // The default constructor passes "id" to the superclass as the primary-key field name.
        this("id");
    }
    protected AbstractCustomerTaxInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 客户对方开票资料 's taxpayerType property 
     */
    public com.dornemex.eas.tm.im.TaxpayerTypeEnum getTaxpayerType()
    {
        // The stored int is mapped back to a TaxpayerTypeEnum by getEnum on every read.
        return com.dornemex.eas.tm.im.TaxpayerTypeEnum.getEnum(getInt("taxpayerType"));
    }
    public void setTaxpayerType(com.dornemex.eas.tm.im.TaxpayerTypeEnum item)
    {
		// Passing null does nothing, so an existing taxpayer type cannot be cleared through this
		// setter.
		if (item != null) {
        setInt("taxpayerType", item.getValue());
		}
    }
    /**
     * Object: 客户对方开票资料 's 纳税人名称 property 
     */
    public String getEnterpriseName()
    {
        return getString("enterpriseName");
    }
    public void setEnterpriseName(String item)
    {
        setString("enterpriseName", item);
    }
    /**
     * Object: 客户对方开票资料 's 纳税人识别号 property 
     */
    public String getTaxNumber()
    {
        return getString("taxNumber");
    }
    public void setTaxNumber(String item)
    {
        setString("taxNumber", item);
    }
    /**
     * Object: 客户对方开票资料 's 发票限额 property 
     */
    public String getInvoiceQuota()
    {
        // The quota is kept as text, not a number, so any comparison against an invoice amount
        // needs the string parsed first.
        return getString("invoiceQuota");
    }
    public void setInvoiceQuota(String item)
    {
        setString("invoiceQuota", item);
    }
    /**
     * Object: 客户对方开票资料 's 电话 property 
     */
    public String getTel()
    {
        return getString("tel");
    }
    public void setTel(String item)
    {
        setString("tel", item);
    }
    /**
     * Object: 客户对方开票资料 's 公司 property 
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompanyOrgUnit()
    {
        // Reference properties go through get/put and a cast, so the stored value must be a
        // CompanyOrgUnitInfo or this cast throws ClassCastException.
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("companyOrgUnit");
    }
    public void setCompanyOrgUnit(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("companyOrgUnit", item);
    }
    /**
     * Object: 客户对方开票资料 's 开户行 property 
     */
    public com.dornemex.eas.cp.bc.CollectionAccountInfo getBank()
    {
        // This holds the collection account object, while bankStr further down holds a separate
        // bank text, and neither setter updates the other.
        return (com.dornemex.eas.cp.bc.CollectionAccountInfo)get("bank");
    }
    public void setBank(com.dornemex.eas.cp.bc.CollectionAccountInfo item)
    {
        put("bank", item);
    }
    /**
     * Object: 客户对方开票资料 's 客户 property 
     */
    public com.dornemex.eas.basedata.master.cssp.CustomerInfo getCustomer()
    {
        return (com.dornemex.eas.basedata.master.cssp.CustomerInfo)get("customer");
    }
    public void setCustomer(com.dornemex.eas.basedata.master.cssp.CustomerInfo item)
    {
        put("customer", item);
    }
    /**
     * Object: 客户对方开票资料 's 联系人 property 
     */
    public com.dornemex.eas.basedata.person.PersonInfo getLinkMan()
    {
        return (com.dornemex.eas.basedata.person.PersonInfo)get("linkMan");
    }
    public void setLinkMan(com.dornemex.eas.basedata.person.PersonInfo item)
    {
        put("linkMan", item);
    }
    /**
     * Object:客户对方开票资料's 发票类型property 
     */
    public com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum getInvoiceType()
    {
        // Unlike taxpayerType, this enum is persisted by its string value and looked up with
        // getEnum(String).
        return com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum.getEnum(getString("invoiceType"));
    }
    public void setInvoiceType(com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum item)
    {
		// As with taxpayerType, null leaves the stored invoice type unchanged.
		if (item != null) {
        setString("invoiceType", item.getValue());
		}
    }
    /**
     * Object: 客户对方开票资料 's 统一社会信用代码 property 
     */
    public String getEnterpriseNumber()
    {
        return getString("enterpriseNumber");
    }
    public void setEnterpriseNumber(String item)
    {
        setString("enterpriseNumber", item);
    }
    /**
     * Object: 客户对方开票资料 's 地址 property 
     */
    public String getAddress()
    {
        return getString("address");
    }
    public void setAddress(String item)
    {
        setString("address", item);
    }
    /**
     * Object: 客户对方开票资料 's 银行帐号 property 
     */
    public String getBankNumber()
    {
        return getString("bankNumber");
    }
    public void setBankNumber(String item)
    {
        setString("bankNumber", item);
    }
    /**
     * Object: 客户对方开票资料 's 是否默认 property 
     */
    public boolean isDefaultEnterprise()
    {
        // A boolean flag on this record alone; nothing here stops several profiles for one
        // customer from all being marked default.
        return getBoolean("defaultEnterprise");
    }
    public void setDefaultEnterprise(boolean item)
    {
        setBoolean("defaultEnterprise", item);
    }
    /**
     * Object: 客户对方开票资料 's 开户行 property 
     */
    public String getBankStr()
    {
        return getString("bankStr");
    }
    public void setBankStr(String item)
    {
        setString("bankStr", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType built from this entity's fixed type code each time it is
        // called.
        return new BOSObjectType("15D6D526");
    }
}
