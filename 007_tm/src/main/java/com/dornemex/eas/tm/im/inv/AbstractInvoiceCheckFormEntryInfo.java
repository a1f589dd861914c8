/*
 * Holds one row of a platform check form. For a tax plate and invoice type it records an invoice
 * code with the first and last number of a range, plus three counts: the count the system holds,
 * the count actually found and their difference. Unlike the other entry rows here, it links to its
 * header through the invoiceCheckForm field rather than through parent.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

public class AbstractInvoiceCheckFormEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractInvoiceCheckFormEntryInfo()
    {
        // Names "id" as the primary-key field for the protected constructor.
        this("id");
    }
    protected AbstractInvoiceCheckFormEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取平台核验单父类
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
		// A null type is not written, leaving any previous value.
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
     * 获取发票号码首号
     */
    public String getFirstNumber()
    {
        // First and last numbers are kept as strings; nothing here checks that the first comes
        // before the last.
        return getString("firstNumber");
    }
    public void setFirstNumber(String item)
    {
        setString("firstNumber", item);
    }
    /**
     * 获取发票号码尾号
     */
    public String getLastNumber()
    {
        return getString("lastNumber");
    }
    public void setLastNumber(String item)
    {
        setString("lastNumber", item);
    }
    /**
     * 获取系统剩余数
     */
    public int getRemainderQty()
    {
        return getInt("remainderQty");
    }
    public void setRemainderQty(int item)
    {
        setInt("remainderQty", item);
    }
    /**
     * 获取实际剩余数
     */
    public int getActQty()
    {
        return getInt("actQty");
    }
    public void setActQty(int item)
    {
        setInt("actQty", item);
    }
    /**
     * 获取差异数
     */
    public int getDiffQty()
    {
        // diffQty is its own stored field and no code here computes it from remainderQty and
        // actQty, so setting remainderQty to 10 and actQty to 8 leaves diffQty at whatever was
        // last set rather than 2.
        return getInt("diffQty");
    }
    public void setDiffQty(int item)
    {
        setInt("diffQty", item);
    }
    /**
     * 获取boID
     */
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("6E409EAF");
    }
}
