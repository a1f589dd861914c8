/*
 * Holds a platform check form header as a keyed record. It points to the check task it belongs to
 * and carries the taxpayer number, a status enum stored by its string value, the checking and
 * handling users with their timestamps, a remark and a collection of form entry rows. Object
 * references go through get/put, and scalar fields go through typed accessors keyed by field name.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

/**
 * 发票管理 - 平台核验单信息
 *
 */
public class AbstractInvoiceCheckFormInfo extends CoreBillBaseInfo implements Serializable 
{
    //构造函数
    public AbstractInvoiceCheckFormInfo()
    {
        this("id");
    }
    //构造函数
    protected AbstractInvoiceCheckFormInfo(String pkField)
    {
        super(pkField);
        // The class offers no setter for entry, so this constructor is the only place here that
        // stores its collection.
        put("entry", new com.dornemex.eas.tm.im.inv.InvoiceCheckFormEntryCollection());
    }
    /**
     * 获取平台核验任务
     */
    public com.dornemex.eas.tm.im.inv.InvoiceCheckTaskInfo getInvoiceCheckTask()
    {
        return (com.dornemex.eas.tm.im.inv.InvoiceCheckTaskInfo)get("invoiceCheckTask");
    }
    public void setInvoiceCheckTask(com.dornemex.eas.tm.im.inv.InvoiceCheckTaskInfo item)
    {
        put("invoiceCheckTask", item);
    }
    /**
     * 获取纳税人识别号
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
     * 获取状态
     */
    public com.dornemex.eas.tm.im.inv.InvoiceCheckFormStatus getStatus()
    {
        return com.dornemex.eas.tm.im.inv.InvoiceCheckFormStatus.getEnum(getString("status"));
    }
    /**
     * 设置状态
     */
    public void setStatus(com.dornemex.eas.tm.im.inv.InvoiceCheckFormStatus item)
    {
		// A null status is ignored, keeping the prior value; the field cannot be cleared through
		// this setter.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * 获取核验人
     */
    public com.dornemex.eas.base.permission.UserInfo getCheckUser()
    {
        // The checker is held as a user object reference, not as a name string.
        return (com.dornemex.eas.base.permission.UserInfo)get("checkUser");
    }
    public void setCheckUser(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("checkUser", item);
    }
    /**
     * 获取核验时间
     */
    public java.sql.Timestamp getCheckTime()
    {
        // Both check and handle times are timestamps, so the time of day is kept.
        return getTimestamp("checkTime");
    }
    public void setCheckTime(java.sql.Timestamp item)
    {
        setTimestamp("checkTime", item);
    }
    /**
     * 获取处理人
     */
    public com.dornemex.eas.base.permission.UserInfo getHandleUser()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("handleUser");
    }
    public void setHandleUser(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("handleUser", item);
    }
    /**
     * 获取处理时间
     */
    public java.sql.Timestamp getHandleTime()
    {
        return getTimestamp("handleTime");
    }
    public void setHandleTime(java.sql.Timestamp item)
    {
        setTimestamp("handleTime", item);
    }
    /**
     * 获取核验备注
     */
    public String getRemark()
    {
        return getString("remark");
    }
    public void setRemark(String item)
    {
        setString("remark", item);
    }
    /**
     * 获取分录
     */
    public com.dornemex.eas.tm.im.inv.InvoiceCheckFormEntryCollection getEntry()
    {
        return (com.dornemex.eas.tm.im.inv.InvoiceCheckFormEntryCollection)get("entry");
    }
    /**
     * 获取boID
     */
    @Override
    public BOSObjectType getBOSType()
    {
        // Returns a fresh type object for this header's fixed id string on each call.
        return new BOSObjectType("FBB23383");
    }
}
