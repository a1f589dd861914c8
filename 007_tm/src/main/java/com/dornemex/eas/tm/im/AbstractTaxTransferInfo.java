/*
 * Models the header of a tax transfer bill on top of the bill base class, keeping every field as a
 * named value in the inherited property map. The constructor seeds "entries" with an empty
 * TaxTransferEntryCollection, which holds the bill's lines; callers add lines to that collection,
 * since there is no setter for it. Source system, status and business type are stored as their
 * enum string values and turned back into enums on read. Tax period, transfer item, voucher and
 * voucher type are kept as object references.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AbstractTaxTransferInfo extends com.dornemex.eas.framework.BillBaseInfo implements Serializable 
{
    public AbstractTaxTransferInfo()
    {
        this("id");
    }
    protected AbstractTaxTransferInfo(String pkField)
    {
        super(pkField);
        // Seeding the collection here means getEntries returns a usable collection on a fresh
        // object without a null check.
        put("entries", new TaxTransferEntryCollection());
    }
    /**
     * Object: 业务抵扣单 's 本体 property 
     */
    public BOSUuid getId()
    {
        // The id is read as a BOSUuid and stays unset until setId or another write under "id".
        return getBOSUuid("id");
    }
    public void setId(BOSUuid item)
    {
        setBOSUuid("id", item);
    }
    /**
     * Object: 业务抵扣单 's 税款所属期 property 
     */
    public com.dornemex.eas.basedata.assistant.PeriodInfo getTaxPeriod()
    {
        return (com.dornemex.eas.basedata.assistant.PeriodInfo)get("taxPeriod");
    }
    public void setTaxPeriod(com.dornemex.eas.basedata.assistant.PeriodInfo item)
    {
        put("taxPeriod", item);
    }
    /**
     * Object:业务抵扣单's 税款合计 property 
     */
    public BigDecimal getTotalTaxAmount()
    {
        // The total is its own key. Nothing here sums the entries' tax values, so keeping the
        // total and the lines in step is up to whoever fills the bill.
        return getBigDecimal("totalTaxAmount");
    }
    public void setTotalTaxAmount(BigDecimal item)
    {
        setBigDecimal("totalTaxAmount", item);
    }
    /**
     * Object: 业务抵扣单 's 票据类型 property 
     */
    public com.dornemex.eas.tm.im.basedata.TaxTransferItemInfo getTaxTransferItem()
    {
        return (com.dornemex.eas.tm.im.basedata.TaxTransferItemInfo)get("taxTransferItem");
    }
    public void setTaxTransferItem(com.dornemex.eas.tm.im.basedata.TaxTransferItemInfo item)
    {
        put("taxTransferItem", item);
    }
    /**
     * Object: 业务抵扣单 's 来源系统 property 
     */
    public com.dornemex.eas.tm.im.TransSrcSystemEnum getSrcType()
    {
        return com.dornemex.eas.tm.im.TransSrcSystemEnum.getEnum(getString("srcType"));
    }
    public void setSrcType(com.dornemex.eas.tm.im.TransSrcSystemEnum item)
    {
		// Passing null leaves the previous source system in place; this setter cannot clear it.
		if (item != null) {
        setString("srcType", item.getValue());
		}
    }
    /**
     * Object:业务抵扣单's 摘要 property 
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
     * Object:业务抵扣单's 交易日期 property 
     */
    public Date getTransferDate()
    {
        return getDate("transferDate");
    }
    public void setTransferDate(Date item)
    {
        setDate("transferDate", item);
    }
    /**
     * Object:业务抵扣单's 分录 property 
     */
    public com.dornemex.eas.tm.im.TaxTransferEntryCollection getEntries()
    {
        // Returns the collection seeded in the constructor. Changes made through it change this
        // bill's lines directly.
        return (com.dornemex.eas.tm.im.TaxTransferEntryCollection)get("entries");
    }
    /**
     * Object: 业务抵扣单 's 审核日期 property 
     */
    public java.sql.Timestamp getAudittime()
    {
        return getTimestamp("audittime");
    }
    public void setAudittime(java.sql.Timestamp item)
    {
        setTimestamp("audittime", item);
    }
    /**
     * Object:业务抵扣单's 单据状态 property 
     */
    public com.dornemex.eas.tm.im.InvoiceBillStatus getStatus()
    {
        // Status is stored as text and mapped back through getEnum each time it is read.
        return com.dornemex.eas.tm.im.InvoiceBillStatus.getEnum(getString("status"));
    }
    public void setStatus(com.dornemex.eas.tm.im.InvoiceBillStatus item)
    {
		// As with the other enum setters, null is skipped, so a status cannot be reset to empty
		// through this method.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Object: 业务抵扣单 's 凭证 property 
     */
    public com.dornemex.eas.fi.gl.VoucherInfo getVoucher()
    {
        // voucher, voucherNumber and fiVouchered are three independent keys. Setting the voucher
        // object does not fill the number or the flag.
        return (com.dornemex.eas.fi.gl.VoucherInfo)get("voucher");
    }
    public void setVoucher(com.dornemex.eas.fi.gl.VoucherInfo item)
    {
        put("voucher", item);
    }
    /**
     * Object: 业务抵扣单 's 凭证类型 property 
     */
    public com.dornemex.eas.basedata.assistant.VoucherTypeInfo getVoucherType()
    {
        return (com.dornemex.eas.basedata.assistant.VoucherTypeInfo)get("voucherType");
    }
    public void setVoucherType(com.dornemex.eas.basedata.assistant.VoucherTypeInfo item)
    {
        put("voucherType", item);
    }
    /**
     * Object:业务抵扣单's 是否创建过凭证 property 
     */
    public boolean isFiVouchered()
    {
        return getBoolean("fiVouchered");
    }
    public void setFiVouchered(boolean item)
    {
        setBoolean("fiVouchered", item);
    }
    /**
     * Object:业务抵扣单's 凭证号 property 
     */
    public String getVoucherNumber()
    {
        return getString("voucherNumber");
    }
    public void setVoucherNumber(String item)
    {
        setString("voucherNumber", item);
    }
    /**
     * Object: 业务抵扣单 's 业务类型 property 
     */
    public com.dornemex.eas.tm.im.TransBizBillTypeEnum getBizBillType()
    {
        return com.dornemex.eas.tm.im.TransBizBillTypeEnum.getEnum(getString("bizBillType"));
    }
    public void setBizBillType(com.dornemex.eas.tm.im.TransBizBillTypeEnum item)
    {
		// Null is ignored here too, keeping any earlier business type.
		if (item != null) {
        setString("bizBillType", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from the same fixed code on every call.
        return new BOSObjectType("573282EF");
    }
}
