/*
 * Represents a customer mailing bill: a mail type and a status stored as string codes, the
 * receiving customer and the owning company as info objects, and an entries collection that the
 * constructor creates and that has no setter.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractCustomerMailingInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractCustomerMailingInfo()
    {
        this("id");
    }
    protected AbstractCustomerMailingInfo(String pkField)
    {
        super(pkField);
        // Both constructors pass through here, so every instance starts with its own empty entries
        // collection, and getEntries does not return null for a freshly built object.
        put("entries", new CustomerMailingEntryCollection());
    }
    /**
     * Object: 客户邮寄 's 分录 property 
     */
    public CustomerMailingEntryCollection getEntries()
    {
        return (CustomerMailingEntryCollection)get("entries");
    }
    /**
     * Object: 客户邮寄 's 邮寄类型 property 
     */
    public com.dornemex.eas.tm.im.basedata.MailTypeEnum getMailType()
    {
        return com.dornemex.eas.tm.im.basedata.MailTypeEnum.getEnum(getString("mailType"));
    }
    public void setMailType(com.dornemex.eas.tm.im.basedata.MailTypeEnum item)
    {
		// A null mail type is skipped, leaving the earlier code unchanged.
		if (item != null) {
        setString("mailType", item.getValue());
		}
    }
    /**
     * Object: 客户邮寄 's 收件客户 property 
     */
    public com.dornemex.eas.basedata.master.cssp.CustomerInfo getCustomer()
    {
        // Cast back on read, so another type stored under "customer" throws ClassCastException.
        return (com.dornemex.eas.basedata.master.cssp.CustomerInfo)get("customer");
    }
    public void setCustomer(com.dornemex.eas.basedata.master.cssp.CustomerInfo item)
    {
        put("customer", item);
    }
    /**
     * Object: 客户邮寄 's 所属公司 property 
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * Object: 客户邮寄 's 邮寄状态 property 
     */
    public CustomerMailingStatusEnum getStatus()
    {
        return CustomerMailingStatusEnum.getEnum(getString("status"));
    }
    public void setStatus(CustomerMailingStatusEnum item)
    {
		// As with mailType, null is ignored and the previous status code stays.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("2BC97DC7");
    }
}
