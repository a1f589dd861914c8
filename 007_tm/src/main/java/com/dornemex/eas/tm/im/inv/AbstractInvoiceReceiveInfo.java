/*
 * Holds the header of an invoice receive request together with its entry lines, in the base
 * class's keyed storage. Enum fields are written as value strings and decoded on read. User,
 * company and tax plate references are stored as whole objects, and timestamps use
 * java.sql.Timestamp. The requested, returned and actually received quantities are independent
 * fields, and nothing in this class computes one from another, so code that sets them must keep
 * them consistent.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractInvoiceReceiveInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractInvoiceReceiveInfo()
    {
        this("id");
    }
    protected AbstractInvoiceReceiveInfo(String pkField)
    {
        super(pkField);
        // The entry collection exists from construction on, so getEntry does not return null on a
        // freshly built object. There is no setter, so lines are added to this same instance.
        put("entry", new com.dornemex.eas.tm.im.inv.InvoiceReceiveEntryCollection());
    }
    /**
     * Object: 发票接收通知单申请 's 分录 property 
     */
    public com.dornemex.eas.tm.im.inv.InvoiceReceiveEntryCollection getEntry()
    {
        return (com.dornemex.eas.tm.im.inv.InvoiceReceiveEntryCollection)get("entry");
    }
    /**
     * Object: 发票接收通知单申请 's 税控盘 property 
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
     * Object: 发票接收通知单申请 's 业务类型 property 
     */
    public com.dornemex.eas.tm.im.inv.InvoiceReceiveEunm getServiceType()
    {
        return com.dornemex.eas.tm.im.inv.InvoiceReceiveEunm.getEnum(getString("serviceType"));
    }
    public void setServiceType(com.dornemex.eas.tm.im.inv.InvoiceReceiveEunm item)
    {
		// Every enum setter in this class ignores null, so serviceType, invoiceType and status can
		// be overwritten but not cleared through them.
		if (item != null) {
        setString("serviceType", item.getValue());
		}
    }
    /**
     * Object: 发票接收通知单申请 's 发票类型 property 
     */
    public com.dornemex.eas.tm.im.inv.OutputInvoiceType getInvoiceType()
    {
        return com.dornemex.eas.tm.im.inv.OutputInvoiceType.getEnum(getString("invoiceType"));
    }
    public void setInvoiceType(com.dornemex.eas.tm.im.inv.OutputInvoiceType item)
    {
		if (item != null) {
        setString("invoiceType", item.getValue());
		}
    }
    /**
     * Object: 发票接收通知单申请 's 单据状态 property 
     */
    public com.dornemex.eas.tm.im.inv.InvoiceReceiveStatusEnum getStatus()
    {
        return com.dornemex.eas.tm.im.inv.InvoiceReceiveStatusEnum.getEnum(getString("status"));
    }
    public void setStatus(com.dornemex.eas.tm.im.inv.InvoiceReceiveStatusEnum item)
    {
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Object: 发票接收通知单申请 's 是否退票 property 
     */
    public boolean isIsReturn()
    {
        // This flag is separate from returnQty; a request can carry a non-zero returnQty while
        // isReturn stays false, unless the caller sets both.
        return getBoolean("isReturn");
    }
    public void setIsReturn(boolean item)
    {
        setBoolean("isReturn", item);
    }
    /**
     * Object: 发票接收通知单申请 's 备注 property 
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
     * Object:发票接收通知单申请's 申请数量property 
     */
    public int getReceiveQty()
    {
        return getInt("receiveQty");
    }
    public void setReceiveQty(int item)
    {
        setInt("receiveQty", item);
    }
    /**
     * Object:发票接收通知单申请's 退票数量property 
     */
    public int getReturnQty()
    {
        return getInt("returnQty");
    }
    public void setReturnQty(int item)
    {
        setInt("returnQty", item);
    }
    /**
     * Object:发票接收通知单申请's 实际接收数量property 
     */
    public int getRealReceiveQty()
    {
        // Stored independently of receiveQty and returnQty; for instance, receiveQty 100 and
        // returnQty 20 do not make this 80 unless a caller writes 80.
        return getInt("realReceiveQty");
    }
    public void setRealReceiveQty(int item)
    {
        setInt("realReceiveQty", item);
    }
    /**
     * Object: 发票接收通知单申请 's 通知单分配人 property 
     */
    public com.dornemex.eas.base.permission.UserInfo getAllocator()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("allocator");
    }
    public void setAllocator(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("allocator", item);
    }
    /**
     * Object:发票接收通知单申请's 分配时间property 
     */
    public java.sql.Timestamp getAllocateTime()
    {
        // Set separately from setAllocator; assigning an allocator does not stamp this time.
        return getTimestamp("allocateTime");
    }
    public void setAllocateTime(java.sql.Timestamp item)
    {
        setTimestamp("allocateTime", item);
    }
    /**
     * Object: 发票接收通知单申请 's 接收确认人 property 
     */
    public com.dornemex.eas.base.permission.UserInfo getConfirmUser()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("confirmUser");
    }
    public void setConfirmUser(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("confirmUser", item);
    }
    /**
     * Object:发票接收通知单申请's 接收确认时间property 
     */
    public java.sql.Timestamp getConfirmTime()
    {
        // Likewise, setConfirmUser does not stamp this time; the user and the time are two
        // independent slots.
        return getTimestamp("confirmTime");
    }
    public void setConfirmTime(java.sql.Timestamp item)
    {
        setTimestamp("confirmTime", item);
    }
    /**
     * Object:发票接收通知单申请's 入库时间property 
     */
    public java.sql.Timestamp getAuditTime()
    {
        // Kept under the key auditTime. Nothing here relates it to confirmTime or allocateTime, so
        // no ordering among the three is enforced.
        return getTimestamp("auditTime");
    }
    public void setAuditTime(java.sql.Timestamp item)
    {
        setTimestamp("auditTime", item);
    }
    /**
     * Object: 发票接收通知单申请 's 所属公司 property 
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
     * Each call returns a new BOSObjectType built from the same fixed string.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A74E7E3A");
    }
}
