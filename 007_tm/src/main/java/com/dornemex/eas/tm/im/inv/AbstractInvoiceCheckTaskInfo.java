/*
 * Holds a platform check task header as a keyed record. It carries the task's name, status,
 * remark, planned check date, taxpayer number, check method and whether a check form is to be
 * generated. It also records the actual start and completion of checking, the handling and audit
 * times, and a collection of task entry rows, each naming a tax plate. Enums are stored by their
 * string values and read back through each enum's lookup, while every other field goes through a
 * typed accessor keyed by its field name.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

/**
 * 发票管理 - 平台核验任务信息
 *
 */
public class AbstractInvoiceCheckTaskInfo extends CoreBillBaseInfo implements Serializable 
{
    //构造函数
    public AbstractInvoiceCheckTaskInfo()
    {
        this("id");
    }
    //构造函数
    protected AbstractInvoiceCheckTaskInfo(String pkField)
    {
        super(pkField);
        // No setter exists for entry, so the collection stored here at construction is the one
        // getEntry reads.
        put("entry", new com.dornemex.eas.tm.im.inv.InvoiceCheckTaskEntryCollection());
    }
    /**
     * 获取任务名称
     */
    public String getName()
    {
        return getString("name");
    }
    public void setName(String item)
    {
        setString("name", item);
    }
    /**
     * 获取状态
     */
    public com.dornemex.eas.tm.im.inv.InvoiceCheckTaskStatus getStatus()
    {
        return com.dornemex.eas.tm.im.inv.InvoiceCheckTaskStatus.getEnum(getString("status"));
    }
    /**
     * 设置状态
     */
    public void setStatus(com.dornemex.eas.tm.im.inv.InvoiceCheckTaskStatus item)
    {
		// A null status is skipped, so the earlier status remains.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * 获取备注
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
     * 获取计划核验日期
     */
    public java.util.Date getPlanCheckDate()
    {
        // The planned date is a java.util.Date, while the start, handle and audit times are
        // timestamps.
        return getDate("planCheckDate");
    }
    public void setPlanCheckDate(java.util.Date item)
    {
        setDate("planCheckDate", item);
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
     * 获取核验方式
     */
    public com.dornemex.eas.tm.im.inv.CheckMethodEnum getCheckMethod()
    {
        return com.dornemex.eas.tm.im.inv.CheckMethodEnum.getEnum(getString("checkMethod"));
    }
    /**
     * 设置核验方式
     */
    public void setCheckMethod(com.dornemex.eas.tm.im.inv.CheckMethodEnum item)
    {
		// As with the status setter, a null check method leaves the stored value unchanged.
		if (item != null) {
        setString("checkMethod", item.getValue());
		}
    }
    /**
     * 获取是否生成平台核验单
     */
    public boolean isIsGenerateForm()
    {
        // Read with getBoolean; the accessor name keeps the field's own Is prefix, giving
        // isIsGenerateForm.
        return getBoolean("isGenerateForm");
    }
    public void setIsGenerateForm(boolean item)
    {
        setBoolean("isGenerateForm", item);
    }
    /**
     * 获取实际开始核验时间
     */
    public java.sql.Timestamp getCheckStartTime()
    {
        return getTimestamp("checkStartTime");
    }
    public void setCheckStartTime(java.sql.Timestamp item)
    {
        setTimestamp("checkStartTime", item);
    }
    /**
     * 获取实际完成核验日期
     */
    public java.util.Date getCheckCompleteTime()
    {
        // Although it pairs with checkStartTime, this field is read and written as a
        // java.util.Date through getDate and setDate rather than as a timestamp.
        return getDate("checkCompleteTime");
    }
    public void setCheckCompleteTime(java.util.Date item)
    {
        setDate("checkCompleteTime", item);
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
     * 获取审批时间
     */
    public java.sql.Timestamp getAuditTime()
    {
        return getTimestamp("auditTime");
    }
    public void setAuditTime(java.sql.Timestamp item)
    {
        setTimestamp("auditTime", item);
    }
    /**
     * 获取分录
     */
    public com.dornemex.eas.tm.im.inv.InvoiceCheckTaskEntryCollection getEntry()
    {
        return (com.dornemex.eas.tm.im.inv.InvoiceCheckTaskEntryCollection)get("entry");
    }
    /**
     * 获取boID
     */
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("FBB85C44");
    }
}
