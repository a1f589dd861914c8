/*
 * Holds one child row of a customer tax record as a keyed property bag, with no fields of its own.
 * Every getter and setter reads or writes a named key through the inherited CoreBillEntryBaseInfo
 * accessors. Linked objects are put under a key and cast back on read. Enum properties are stored
 * as their string value and turned back into an enum on read. The parent property ties the row to
 * a CustomerTaxInfo header, and getBOSType reports this class's fixed type code.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractCustomerTaxEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    /**
     * The no-argument constructor passes id as the primary-key field name to the protected
     * constructor, which hands it to the base class.
     */
    public AbstractCustomerTaxEntryInfo()
    {
        this("id");
    }
    protected AbstractCustomerTaxEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 开票设置 's 父 property 
     */
    public com.dornemex.eas.tm.im.basedata.CustomerTaxInfo getParent()
    {
        // The parent is held as an object under the key parent. The cast throws ClassCastException
        // if anything other than a CustomerTaxInfo or null was put there.
        return (com.dornemex.eas.tm.im.basedata.CustomerTaxInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.im.basedata.CustomerTaxInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:开票设置's 发票种类 property 
     */
    public com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum getInvoiceType()
    {
        // Only the enum's string value is stored. This getter rebuilds the enum from that string
        // through PayInvoiceTypeEnum.getEnum on each read.
        return com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum.getEnum(getString("invoiceType"));
    }
    public void setInvoiceType(com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum item)
    {
		// A null argument is ignored rather than clearing the key. Once set, the invoice type
		// cannot be reset to null through this setter; discount type and print-list flag behave
		// the same way.
		if (item != null) {
        setString("invoiceType", item.getValue());
		}
    }
    /**
     * Object:开票设置's 每份开票限额 property 
     */
    public java.math.BigDecimal getLimitAmt()
    {
        // Being a BigDecimal, the limit keeps exact decimal digits instead of binary
        // floating-point rounding.
        return getBigDecimal("limitAmt");
    }
    public void setLimitAmt(java.math.BigDecimal item)
    {
        setBigDecimal("limitAmt", item);
    }
    /**
     * Object:开票设置's 折扣类型 property 
     */
    public com.dornemex.eas.tm.im.basedata.DiscountTypeEnum getDiscountType()
    {
        return com.dornemex.eas.tm.im.basedata.DiscountTypeEnum.getEnum(getString("discountType"));
    }
    public void setDiscountType(com.dornemex.eas.tm.im.basedata.DiscountTypeEnum item)
    {
		if (item != null) {
        setString("discountType", item.getValue());
		}
    }
    /**
     * Object:开票设置's 是否折扣清单 property 
     */
    public com.dornemex.eas.tm.im.basedata.IsPrintListEnum getIsPrintList()
    {
        return com.dornemex.eas.tm.im.basedata.IsPrintListEnum.getEnum(getString("isPrintList"));
    }
    public void setIsPrintList(com.dornemex.eas.tm.im.basedata.IsPrintListEnum item)
    {
		if (item != null) {
        setString("isPrintList", item.getValue());
		}
    }
    /**
     * Object:开票设置's 是否默认 property 
     */
    public boolean isIsDefault()
    {
        return getBoolean("isDefault");
    }
    public void setIsDefault(boolean item)
    {
        setBoolean("isDefault", item);
    }    
    @Override
    public BOSObjectType getBOSType()
    {
        // Each call builds a new BOSObjectType from the same fixed code, so two calls return
        // distinct objects.
        return new BOSObjectType("3C03F00B");
    }
}
