/*
 * Defines the fields every invoice in the pool shares, on top of BillBaseInfo. These cover the
 * owning company, the link back to a business bill and entry, voucher data, payment and deduction
 * flags, the invoice's identifying numbers and date, the amount, expense and verification
 * statuses, storage URLs and non-compliance tracking. The subclasses for specific invoice kinds
 * inherit these accessors and add their own. Values live in the inherited keyed storage. Scalars
 * use typed setters, and related entities such as company, period, voucher type, bill type and the
 * non-compliant invoice are stored as objects with put. Enum fields are kept as string codes, and
 * their setters ignore null.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.VoucherTypeInfo;
import com.dornemex.eas.framework.BillBaseInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Financial, machine-printed and other invoice classes extend InvoiceBaseInfo, which builds on
 * this class, so adding or renaming a property here changes every invoice kind at once.
 */
public class AbstractInvoiceBaseInfo extends BillBaseInfo implements Serializable 
{
    public AbstractInvoiceBaseInfo()
    {
        this("id");
    }
    protected AbstractInvoiceBaseInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 发票基类 's 公司 property 
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        // Returns the stored CompanyOrgUnitInfo object by casting it. A value of another type
        // stored under "company" fails here with ClassCastException.
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * Object: 发票基类 's 业务单据id property 
     */
    public String getBizBillID()
    {
        return getString("bizBillID");
    }
    public void setBizBillID(String item)
    {
        setString("bizBillID", item);
    }
    /**
     * Object: 发票基类 's 分录id property 
     */
    public String getBizBillEntryID()
    {
        return getString("bizBillEntryID");
    }
    public void setBizBillEntryID(String item)
    {
        setString("bizBillEntryID", item);
    }
    /**
     * Object: 发票基类 's 业务单据编码 property 
     */
    public String getBizBillNumber()
    {
        return getString("bizBillNumber");
    }
    public void setBizBillNumber(String item)
    {
        setString("bizBillNumber", item);
    }
    /**
     * Object:发票基类's 业务单据类型标识 property 
     */
    public BizBillTypeInfo getBizBillType()
    {
        // The business bill type is held as a BizBillTypeInfo object. bizBillID, bizBillEntryID
        // and bizBillNumber are plain strings, so nothing here checks that these four agree.
        return (BizBillTypeInfo)get("bizBillType");
    }
    public void setBizBillType(BizBillTypeInfo item)
    {
        put("bizBillType", item);
    }
    /**
     * Object: 发票基类 's 是否业务单据 property 
     */
    public boolean isIsBusiness()
    {
        // isIsBusiness, isIsPayment, isIsDeduct and isIsNonCompliant all return primitive
        // booleans, so each one cannot tell an unset state from an explicit value.
        return getBoolean("isBusiness");
    }
    public void setIsBusiness(boolean item)
    {
        setBoolean("isBusiness", item);
    }
    /**
     * Object: 发票基类 's 凭证id property 
     */
    public String getVoucherID()
    {
        return getString("voucherID");
    }
    public void setVoucherID(String item)
    {
        setString("voucherID", item);
    }
    /**
     * Object: 发票基类 's 凭证编码 property 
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
     * Object:发票基类's 会计期间 property 
     */
    public PeriodInfo getVoucherPeriod()
    {
        return (PeriodInfo)get("voucherPeriod");
    }
    public void setVoucherPeriod(PeriodInfo item)
    {
        put("voucherPeriod", item);
    }
    /**
     * Object:发票基类's 凭证类型 property 
     */
    public VoucherTypeInfo getVoucherType()
    {
        return (VoucherTypeInfo)get("voucherType");
    }
    public void setVoucherType(VoucherTypeInfo item)
    {
        put("voucherType", item);
    }
    /**
     * Object: 发票基类 's 是否支付 property 
     */
    public boolean isIsPayment()
    {
        return getBoolean("isPayment");
    }
    public void setIsPayment(boolean item)
    {
        setBoolean("isPayment", item);
    }
    /**
     * Object: 发票基类 's 是否抵扣 property 
     */
    public boolean isIsDeduct()
    {
        return getBoolean("isDeduct");
    }
    public void setIsDeduct(boolean item)
    {
        setBoolean("isDeduct", item);
    }
    /**
     * Object: 发票基类 's 抵扣发票金额（含税） property 
     */
    public BigDecimal getDeductTaxAmt()
    {
        // The deductible amount is a separate value from totalAmount. No code here limits it to
        // totalAmount or derives it from that amount.
        return getBigDecimal("deductTaxAmt");
    }
    public void setDeductTaxAmt(BigDecimal item)
    {
        setBigDecimal("deductTaxAmt", item);
    }
    /**
     * Object: 发票基类 's 来源类型 property 
     */
    public TMSourceType getSourceType()
    {
        // Reads the stored source-type code and maps it through TMSourceType.getEnum. Only the
        // code is kept in storage.
        return TMSourceType.getEnum(getString("sourceType"));
    }
    public void setSourceType(TMSourceType item)
    {
		// A null argument leaves the previous source type unchanged. The enum setters for invoice
		// type, expense status, check status and non-compliant state follow the same pattern.
		if (item != null) {
        setString("sourceType", item.getValue());
		}
    }
    /**
     * Object: 发票基类 's 发票类型 property 
     */
    public TMInvoiceType getInvoiceType()
    {
        return TMInvoiceType.getEnum(getString("invoiceType"));
    }
    public void setInvoiceType(TMInvoiceType item)
    {
		if (item != null) {
        setString("invoiceType", item.getValue());
		}
    }
    /**
     * Object: 发票基类 's 发票流水号 property 
     */
    public String getSerialNo()
    {
        return getString("serialNo");
    }
    public void setSerialNo(String item)
    {
        setString("serialNo", item);
    }
    /**
     * Object: 发票基类 's 发票代码 property 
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
     * Object: 发票基类 's 发票号码 property 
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
     * Object: 发票基类 's 开票日期 property 
     */
    public Date getInvoiceDate()
    {
        // invoiceDate and billCreateTime both use the Date accessors but are separate entries. One
        // is the date on the invoice, the other when the bill record was created.
        return getDate("invoiceDate");
    }
    public void setInvoiceDate(Date item)
    {
        setDate("invoiceDate", item);
    }
    /**
     * Object: 发票基类 's 金额 property 
     */
    public BigDecimal getTotalAmount()
    {
        // totalAmount is stored as given, with no rounding or scale applied.
        return getBigDecimal("totalAmount");
    }
    public void setTotalAmount(BigDecimal item)
    {
        setBigDecimal("totalAmount", item);
    }
    /**
     * Object: 发票基类 's 备注 property 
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
     * Object: 发票基类 's 报销状态 property 
     */
    public TMExpendStatus getExpendStatus()
    {
        // Converts the stored code with TMExpendStatus.getEnum. The expense status is independent
        // of the isPayment and isDeduct flags, and nothing here keeps them in step.
        return TMExpendStatus.getEnum(getString("expendStatus"));
    }
    public void setExpendStatus(TMExpendStatus item)
    {
		if (item != null) {
        setString("expendStatus", item.getValue());
		}
    }
    /**
     * Object: 发票基类 's 单据创建时间 property 
     */
    public Date getBillCreateTime()
    {
        // The creation time is set only by callers. Neither constructor fills it in.
        return getDate("billCreateTime");
    }
    public void setBillCreateTime(Date item)
    {
        setDate("billCreateTime", item);
    }
    /**
     * Object: 发票基类 's 验证状态 property 
     */
    public TMCheckStatus getCheckStatus()
    {
        // The verification status is stored as a TMCheckStatus code. Because the setter ignores
        // null, a status that has been set cannot be cleared back to empty through it.
        return TMCheckStatus.getEnum(getString("checkStatus"));
    }
    public void setCheckStatus(TMCheckStatus item)
    {
		if (item != null) {
        setString("checkStatus", item.getValue());
		}
    }
    /**
     * Object: 发票基类 's 下载地址 property 
     */
    public String getDownloadUrl()
    {
        return getString("downloadUrl");
    }
    public void setDownloadUrl(String item)
    {
        setString("downloadUrl", item);
    }
    /**
     * Object:发票基类's pdf下载地址 property 
     */
    public String getPdfurl()
    {
        return getString("pdfurl");
    }
    public void setPdfurl(String item)
    {
        setString("pdfurl", item);
    }
    /**
     * Object: 发票基类 's 金蝶云空间url property 
     */
    public String getKdcloudUrl()
    {
        return getString("kdcloudUrl");
    }
    public void setKdcloudUrl(String item)
    {
        setString("kdcloudUrl", item);
    }
    /**
     * Object:发票基类's PDF预览的快照 property 
     */
    public String getSnapshotUrl()
    {
        return getString("snapshotUrl");
    }
    public void setSnapshotUrl(String item)
    {
        setString("snapshotUrl", item);
    }
    /**
     * Object:发票基类's 发票是否违规 property 
     */
    public boolean isIsNonCompliant()
    {
        // isNonCompliant, nonCompliantState, nonCompliantExplain and nonCompliantInvoice are four
        // separate entries. Setting one of them does not update the others.
        return getBoolean("isNonCompliant");
    }
    public void setIsNonCompliant(boolean item)
    {
        setBoolean("isNonCompliant", item);
    }
    /**
     * Object:发票基类's 违规状态 property 
     */
    public NonCompliantStateEnum getNonCompliantState()
    {
        // Converts the stored code back with NonCompliantStateEnum.getEnum.
        // NonCompliantInvoiceEntryInfo stores its per-line state with the same enum.
        return NonCompliantStateEnum.getEnum(getString("nonCompliantState"));
    }
    public void setNonCompliantState(NonCompliantStateEnum item)
    {
		if (item != null) {
        setString("nonCompliantState", item.getValue());
		}
    }
    /**
     * Object: 发票基类 's 原因说明 property 
     */
    public String getNonCompliantExplain()
    {
        return getString("nonCompliantExplain");
    }
    public void setNonCompliantExplain(String item)
    {
        setString("nonCompliantExplain", item);
    }
    /**
     * Object:发票基类's 关联的违规发票单据 property 
     */
    public NonCompliantInvoiceInfo getNonCompliantInvoice()
    {
        // Returns the linked NonCompliantInvoiceInfo by casting it. The link is an object
        // reference held in this invoice's storage, not an id string.
        return (NonCompliantInvoiceInfo)get("nonCompliantInvoice");
    }
    public void setNonCompliantInvoice(NonCompliantInvoiceInfo item)
    {
        put("nonCompliantInvoice", item);
    }
    /**
     * Returns a new BOSObjectType with the fixed type string of the invoice base entity on each
     * call. Subclasses override this with their own string.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("345A589E");
    }
}
