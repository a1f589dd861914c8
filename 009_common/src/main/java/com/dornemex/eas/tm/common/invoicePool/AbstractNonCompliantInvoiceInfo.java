/*
 * Holds an invoice record (identifiers, seller, amounts, states, links to a business bill, a tax
 * period and a PDF location) as a keyed property bag inherited from ObjectBaseInfo. Each getter
 * and setter reads or writes one named key through the base class's get, put and typed helpers, so
 * the key string is the only link between an accessor pair. Enum properties are stored as their
 * string value and rebuilt with getEnum on read. References are stored as objects and cast back,
 * and line items live in a collection that the constructor creates. No setter derives or checks
 * another property.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.ObjectBaseInfo;

import java.io.Serializable;

public class AbstractNonCompliantInvoiceInfo extends ObjectBaseInfo implements Serializable 
{
    /**
     * The public constructor fixes the primary-key field name to "id" and chains to the protected
     * one, so the entry collection is created on this path too.
     */
    public AbstractNonCompliantInvoiceInfo()
    {
        this("id");
    }
    /**
     * The base class gets the key field name first, and then an empty
     * NonCompliantInvoiceEntryCollection is stored under "entry". There is no setter for that key,
     * so unless it is overwritten through put, getEntry returns this collection and lines are
     * added to it in place.
     */
    protected AbstractNonCompliantInvoiceInfo(String pkField)
    {
        super(pkField);
        put("entry", new com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceEntryCollection());
    }
    /**
     * 获取公司组织字段(company)的值
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        // Casts whatever is stored under "company"; a value of another type put there through the
        // generic put fails here with ClassCastException.
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    /**
     * 设置公司组织字段(company)的值
     */
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * 获取流水号字段(serialNo)的值
     */
    public String getSerialNo()
    {
        return getString("serialNo");
    }
    /**
     * 设置流水号字段(serialNo)的值
     */
    public void setSerialNo(String item)
    {
        setString("serialNo", item);
    }
    /**
     * 获取发票种类字段(invoiceType)的值
     */
    public com.dornemex.eas.tm.common.invoicePool.TMInvoiceType getInvoiceType()
    {
        // The invoice type is kept as the enum's string value, and TMInvoiceType.getEnum turns
        // that string back into the enum on each read.
        return com.dornemex.eas.tm.common.invoicePool.TMInvoiceType.getEnum(getString("invoiceType"));
    }
    /**
     * 设置发票种类字段(invoiceType)的值
     */
    public void setInvoiceType(com.dornemex.eas.tm.common.invoicePool.TMInvoiceType item)
    {
		// A null type is ignored rather than cleared: after setInvoiceType(A) and then
		// setInvoiceType(null), the stored value is still A's string.
		if (item != null) {
        setString("invoiceType", item.getValue());
		}
    }
    /**
     * 获取发票编码字段(invoiceID)的值
     */
    public String getInvoiceID()
    {
        return getString("invoiceID");
    }
    /**
     * 设置发票编码字段(invoiceID)的值
     */
    public void setInvoiceID(String item)
    {
        setString("invoiceID", item);
    }
    /**
     * 获取发票代码字段(invoiceCode)的值
     */
    public String getInvoiceCode()
    {
        return getString("invoiceCode");
    }
    /**
     * 设置发票代码字段(invoiceCode)的值
     */
    public void setInvoiceCode(String item)
    {
        setString("invoiceCode", item);
    }
    /**
     * 获取发票号码字段(invoiceNo)的值
     */
    public String getInvoiceNo()
    {
        return getString("invoiceNo");
    }
    /**
     * 设置发票号码字段(invoiceNo)的值
     */
    public void setInvoiceNo(String item)
    {
        setString("invoiceNo", item);
    }
    /**
     * 获取业务日期字段(bizDate)的值
     */
    public java.util.Date getBizDate()
    {
        return getDate("bizDate");
    }
    /**
     * 设置业务日期字段(bizDate)的值
     */
    public void setBizDate(java.util.Date item)
    {
        setDate("bizDate", item);
    }
    /**
     * 获取电子票号字段(electronicTicketNum)的值
     */
    public String getElectronicTicketNum()
    {
        return getString("electronicTicketNum");
    }
    /**
     * 设置电子票号字段(electronicTicketNum)的值
     */
    public void setElectronicTicketNum(String item)
    {
        setString("electronicTicketNum", item);
    }
    /**
     * 获取打印号码字段(printNum)的值
     */
    public String getPrintNum()
    {
        return getString("printNum");
    }
    /**
     * 设置打印号码字段(printNum)的值
     */
    public void setPrintNum(String item)
    {
        setString("printNum", item);
    }
    /**
     * 获取开票日期字段(invoiceDate)的值
     */
    public java.util.Date getInvoiceDate()
    {
        return getDate("invoiceDate");
    }
    /**
     * 设置开票日期字段(invoiceDate)的值
     */
    public void setInvoiceDate(java.util.Date item)
    {
        setDate("invoiceDate", item);
    }
    /**
     * 获取金额字段(amount)的值
     */
    public java.math.BigDecimal getAmount()
    {
        return getBigDecimal("amount");
    }
    /**
     * 设置金额字段(amount)的值
     */
    public void setAmount(java.math.BigDecimal item)
    {
        setBigDecimal("amount", item);
    }
    /**
     * 获取税额字段(tax)的值
     */
    public java.math.BigDecimal getTax()
    {
        return getBigDecimal("tax");
    }
    /**
     * 设置税额字段(tax)的值
     */
    public void setTax(java.math.BigDecimal item)
    {
        setBigDecimal("tax", item);
    }
    /**
     * 获取价税合计字段(amountTax)的值
     */
    public java.math.BigDecimal getAmountTax()
    {
        return getBigDecimal("amountTax");
    }
    /**
     * 设置价税合计字段(amountTax)的值
     */
    public void setAmountTax(java.math.BigDecimal item)
    {
        // amount, tax and amountTax are three independent keys. Setting amount to 100 and tax to
        // 13 leaves amountTax unchanged until setAmountTax(113) is called, and no check compares
        // the three.
        setBigDecimal("amountTax", item);
    }
    /**
     * 获取发票状态字段(invoiceState)的值
     */
    public com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus getInvoiceState()
    {
        // Uses the same storage as the invoice type: the state's string value goes under
        // "invoiceState" and getEnum turns it back into a TMInvoiceStatus.
        return com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus.getEnum(getString("invoiceState"));
    }
    /**
     * 设置发票状态字段(invoiceState)的值
     */
    public void setInvoiceState(com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus item)
    {
		// A null state leaves the previous state in place, so this setter cannot clear it.
		if (item != null) {
        setString("invoiceState", item.getValue());
		}
    }
    /**
     * 获取销方名称字段(salerName)的值
     */
    public String getSalerName()
    {
        return getString("salerName");
    }
    /**
     * 设置销方名称字段(salerName)的值
     */
    public void setSalerName(String item)
    {
        setString("salerName", item);
    }
    /**
     * 获取销方税号字段(salerTaxNo)的值
     */
    public String getSalerTaxNo()
    {
        return getString("salerTaxNo");
    }
    /**
     * 设置销方税号字段(salerTaxNo)的值
     */
    public void setSalerTaxNo(String item)
    {
        setString("salerTaxNo", item);
    }
    /**
     * 获取业务单据ID(bizBillID)的值
     */
    public String getBizBillID()
    {
        // The source bill id, entry id, number and bizBillType reference are four separate keys;
        // nothing here checks that they describe the same bill.
        return getString("bizBillID");
    }
    /**
     * 设置业务单据ID(bizBillID)的值
     */
    public void setBizBillID(String item)
    {
        setString("bizBillID", item);
    }
    /**
     * 获取业务单据分录ID(bizBillEntryID)的值
     */
    public String getBizBillEntryID()
    {
        return getString("bizBillEntryID");
    }
    /**
     * 设置业务单据分录ID(bizBillEntryID)的值
     */
    public void setBizBillEntryID(String item)
    {
        setString("bizBillEntryID", item);
    }
    /**
     * 获取来源业务单据类型(bizBillType)的值
     */
    public com.dornemex.eas.tm.common.invoicePool.BizBillTypeInfo getBizBillType()
    {
        return (com.dornemex.eas.tm.common.invoicePool.BizBillTypeInfo)get("bizBillType");
    }
    /**
     * 设置来源业务单据类型(bizBillType)的值
     */
    public void setBizBillType(com.dornemex.eas.tm.common.invoicePool.BizBillTypeInfo item)
    {
        put("bizBillType", item);
    }
    /**
     * 获取业务单据编号(bizBillNumber)的值
     */
    public String getBizBillNumber()
    {
        return getString("bizBillNumber");
    }
    /**
     * 设置业务单据编号(bizBillNumber)的值
     */
    public void setBizBillNumber(String item)
    {
        setString("bizBillNumber", item);
    }
    /**
     * 获取是否转业务(isBusiness)的值
     */
    public boolean isIsBusiness()
    {
        return getBoolean("isBusiness");
    }
    /**
     * 设置是否转业务(isBusiness)的值
     */
    public void setIsBusiness(boolean item)
    {
        // Takes a primitive boolean, so the flag can be stored as false but never as null;
        // isBusiness, isPayment and isAccept are set independently of each other.
        setBoolean("isBusiness", item);
    }
    /**
     * 获取是否转付款(isPayment)的值
     */
    public boolean isIsPayment()
    {
        return getBoolean("isPayment");
    }
    /**
     * 设置是否转付款(isPayment)的值
     */
    public void setIsPayment(boolean item)
    {
        setBoolean("isPayment", item);
    }
    /**
     * 获取是否转承兑(isAccept)的值
     */
    public boolean isIsAccept()
    {
        return getBoolean("isAccept");
    }
    /**
     * 设置是否转承兑(isAccept)的值
     */
    public void setIsAccept(boolean item)
    {
        setBoolean("isAccept", item);
    }
    /**
     * 获取验真状态(checkState)的值
     */
    public com.dornemex.eas.tm.common.invoicePool.CheckStateEnum getCheckState()
    {
        // Check state is stored as its string value and rebuilt with CheckStateEnum.getEnum.
        return com.dornemex.eas.tm.common.invoicePool.CheckStateEnum.getEnum(getString("checkState"));
    }
    /**
     * 设置验真状态(checkState)的值
     */
    public void setCheckState(com.dornemex.eas.tm.common.invoicePool.CheckStateEnum item)
    {
		// Null is ignored, leaving the previous check state.
		if (item != null) {
        setString("checkState", item.getValue());
		}
    }
    /**
     * 获取统计状态(confirmState)的值
     */
    public com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum getConfirmState()
    {
        return com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum.getEnum(getString("confirmState"));
    }
    /**
     * 设置统计状态(confirmState)的值
     */
    public void setConfirmState(com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum item)
    {
		// Null is ignored here too, so the confirm state keeps its previous value.
		if (item != null) {
        setString("confirmState", item.getValue());
		}
    }
    /**
     * 获取所属期间(taxPeriod)的值
     */
    public com.dornemex.eas.basedata.assistant.PeriodInfo getTaxPeriod()
    {
        // Casts the value under "taxPeriod" to PeriodInfo; another type stored there fails with
        // ClassCastException.
        return (com.dornemex.eas.basedata.assistant.PeriodInfo)get("taxPeriod");
    }
    /**
     * 设置所属期间(taxPeriod)的值
     */
    public void setTaxPeriod(com.dornemex.eas.basedata.assistant.PeriodInfo item)
    {
        put("taxPeriod", item);
    }
    /**
     * 获取分录(entry)的值
     */
    public com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceEntryCollection getEntry()
    {
        // Returns the collection stored by the constructor; callers add, remove or edit lines on
        // it directly because no setter replaces it.
        return (com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceEntryCollection)get("entry");
    }
    /**
     * 获取PDFURL(pdfUrl)的值
     */
    public String getPdfUrl()
    {
        // The PDF location is plain text; nothing here checks its form or fetches it.
        return getString("pdfUrl");
    }
    /**
     * 设置PDFURL(pdfUrl)的值
     */
    public void setPdfUrl(String item)
    {
        setString("pdfUrl", item);
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from this class's fixed code on every call; subclasses that
        // do not override it report the same code.
        return new BOSObjectType("53B5897A");
    }
}
