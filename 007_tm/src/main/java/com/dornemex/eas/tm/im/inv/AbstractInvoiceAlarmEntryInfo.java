/*
 * Holds one row of an invoice alarm as a keyed record. Each getter reads, and each setter writes,
 * one named field through the inherited get/put and typed getString/getInt accessors, with the key
 * string being the field's name. The row points back to its header through the parent field. The
 * invoice type is kept as the enum's string value rather than as the enum itself.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

public class AbstractInvoiceAlarmEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractInvoiceAlarmEntryInfo()
    {
        // The no-argument form names the primary-key field "id" and passes it to the protected
        // constructor.
        this("id");
    }
    protected AbstractInvoiceAlarmEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取父类
     */
    public com.dornemex.eas.tm.im.inv.InvoiceAlarmInfo getParent()
    {
        return (com.dornemex.eas.tm.im.inv.InvoiceAlarmInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.im.inv.InvoiceAlarmInfo item)
    {
        put("parent", item);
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
		// A null type is ignored, so the earlier stored value stays; this setter cannot clear the
		// field.
		if (item != null) {
        setString("invoiceType", item.getValue());
		}
    }
    /**
     * 获取票种代码
     */
    public String getTypeCode()
    {
        return getString("typeCode");
    }
    public void setTypeCode(String item)
    {
        setString("typeCode", item);
    }
    /**
     * 获取票种名称
     */
    public String getTypeName()
    {
        return getString("typeName");
    }
    public void setTypeName(String item)
    {
        setString("typeName", item);
    }
    /**
     * 获取发票数量
     */
    public int getQuantity()
    {
        // Each quantity is an int stored as given; nothing in this class derives remaining, used
        // or alarm counts from one another, so setting one leaves the others unchanged.
        return getInt("quantity");
    }
    public void setQuantity(int item)
    {
        setInt("quantity", item);
    }
    /**
     * 获取剩余数量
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
     * 获取已使用数量
     */
    public int getUsedQty()
    {
        return getInt("usedQty");
    }
    public void setUsedQty(int item)
    {
        setInt("usedQty", item);
    }
    /**
     * 获取预警数量
     */
    public int getAlarmQty()
    {
        return getInt("alarmQty");
    }
    public void setAlarmQty(int item)
    {
        setInt("alarmQty", item);
    }
    /**
     * 获取库存剩余量
     */
    public int getTotalRemainderQty()
    {
        return getInt("totalRemainderQty");
    }
    public void setTotalRemainderQty(int item)
    {
        setInt("totalRemainderQty", item);
    }
    /**
     * 获取库存预警量
     */
    public int getTotalAlarmQty()
    {
        return getInt("totalAlarmQty");
    }
    public void setTotalAlarmQty(int item)
    {
        setInt("totalAlarmQty", item);
    }
    /**
     * 获取boID
     */
    @Override
    public BOSObjectType getBOSType()
    {
        // A new type object is built on each call from a fixed id string that differs from the
        // header's, marking this as the entry type.
        return new BOSObjectType("606709EA");
    }
}
