/*
 * Records one difference found during platform checking as a keyed record. It references the check
 * task and check form it came from, the tax plate, and the invoice by type, code and number. It
 * then carries who is liable, why the figures differ, and who handled it, when and with what
 * remark. Object links go through get/put, while text, time and enum fields use typed accessors,
 * and the invoice type enum is stored by its string value. Unlike the task and form headers, it
 * holds no entry collection.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

public class AbstractInvoiceCheckDiffInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractInvoiceCheckDiffInfo()
    {
        // Delegates with "id" as the primary-key field name.
        this("id");
    }
    protected AbstractInvoiceCheckDiffInfo(String pkField)
    {
        super(pkField);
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
     * 获取平台核验单
     */
    public com.dornemex.eas.tm.im.inv.InvoiceCheckFormInfo getInvoiceCheckForm()
    {
        return (com.dornemex.eas.tm.im.inv.InvoiceCheckFormInfo)get("invoiceCheckForm");
    }
    public void setInvoiceCheckForm(com.dornemex.eas.tm.im.inv.InvoiceCheckFormInfo item)
    {
        put("invoiceCheckForm", item);
    }
    /**
     * 获取税盘
     */
    public com.dornemex.eas.tm.im.basedata.TaxPlateInfo getTaxPlate()
    {
        return (com.dornemex.eas.tm.im.basedata.TaxPlateInfo)get("taxPlate");
    }
    public void setTaxPlate(com.dornemex.eas.tm.im.basedata.TaxPlateInfo item)
    {
        put("taxPlate", item);
    }
    /**
     * 获取票种
     */
    public com.dornemex.eas.tm.im.inv.OutputInvoiceType getInvoiceType()
    {
        return com.dornemex.eas.tm.im.inv.OutputInvoiceType.getEnum(getString("invoiceType"));
    }
    /**
     * 设置票种
     */
    public void setInvoiceType(com.dornemex.eas.tm.im.inv.OutputInvoiceType item)
    {
		// Passing null does nothing, so an existing type is kept rather than cleared.
		if (item != null) {
        setString("invoiceType", item.getValue());
		}
    }
    /**
     * 获取发票代码
     */
    public String getInvoiceCode()
    {
        return getString("invoiceCode");
    }
    public void setInvoiceCode(String item)
    {
        setString("invoiceCode", item);
    }
    /**
     * 获取发票号码
     */
    public String getInvoiceNo()
    {
        return getString("invoiceNo");
    }
    public void setInvoiceNo(String item)
    {
        setString("invoiceNo", item);
    }
    /**
     * 获取责任人
     */
    public com.dornemex.eas.base.permission.UserInfo getPersonLiable()
    {
        // Stored as a user object reference, as is handleUser, unlike the plain-text remark
        // fields.
        return (com.dornemex.eas.base.permission.UserInfo)get("personLiable");
    }
    public void setPersonLiable(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("personLiable", item);
    }
    /**
     * 获取差异原因
     */
    public String getAbnormalRemark()
    {
        // The reason for the difference is kept apart from handleRemark, which belongs with the
        // handling user and time.
        return getString("abnormalRemark");
    }
    public void setAbnormalRemark(String item)
    {
        setString("abnormalRemark", item);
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
        // Kept as a java.sql.Timestamp, so the time of day is held along with the date.
        return getTimestamp("handleTime");
    }
    public void setHandleTime(java.sql.Timestamp item)
    {
        setTimestamp("handleTime", item);
    }
    /**
     * 获取处理备注
     */
    public String getHandleRemark()
    {
        return getString("handleRemark");
    }
    public void setHandleRemark(String item)
    {
        setString("handleRemark", item);
    }
    /**
     * 获取boID
     */
    @Override
    public BOSObjectType getBOSType()
    {
        // Built anew on every call from this type's fixed id string.
        return new BOSObjectType("FBB132C4");
    }
}
