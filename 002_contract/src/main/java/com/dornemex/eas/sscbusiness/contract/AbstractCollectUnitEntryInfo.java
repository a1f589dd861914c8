/*
 * Holds the courier shipment rows attached to a settlement bill as a property bag. Every accessor
 * reads or writes one string-keyed value through the inherited get, put, getString, setString,
 * getDate and setDate helpers, so the class keeps no fields of its own. A getter and its setter
 * share one key, so renaming the key in one of them breaks the round trip. The no-argument
 * constructor sets the primary key field name to "id" before any property is touched.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * 快递信息分录
 */
public class AbstractCollectUnitEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractCollectUnitEntryInfo()
    {
        // Delegates to the protected constructor so both paths reach the base class with a key
        // field name, and "id" is the default used when callers pass none.
        this("id");
    }
    protected AbstractCollectUnitEntryInfo(String pkField)
    {
        super(pkField);
    }
    public com.dornemex.eas.sscbusiness.contract.SettlementBillInfo getSettlementBill()
    {
        // The owning settlement bill is stored as a whole object under "settlementBill", and the
        // cast throws ClassCastException if another type was put under that key.
        return (com.dornemex.eas.sscbusiness.contract.SettlementBillInfo)get("settlementBill");
    }
    public void setSettlementBill(com.dornemex.eas.sscbusiness.contract.SettlementBillInfo item)
    {
        put("settlementBill", item);
    }
    /**
     * 收件人 收件人
     */
    public String getTaker()
    {
        return getString("taker");
    }
    /**
     * 收件人 收件人
     */
    public void setTaker(String item)
    {
        setString("taker", item);
    }
    /**
     * 收件人电话 收件人电话
     */
    public String getTakerTel()
    {
        return getString("takerTel");
    }
    /**
     * 收件人电话 收件人电话
     */
    public void setTakerTel(String item)
    {
        setString("takerTel", item);
    }
    /**
     * 收件人地址 收件人地址
     */
    public String getTakerAddr()
    {
        return getString("takerAddr");
    }
    /**
     * 收件人地址 收件人地址
     */
    public void setTakerAddr(String item)
    {
        setString("takerAddr", item);
    }
    /**
     * 邮编 邮编
     */
    public String getPostalCode()
    {
        return getString("postalCode");
    }
    /**
     * 邮编 邮编
     */
    public void setPostalCode(String item)
    {
        setString("postalCode", item);
    }
    /**
     * 收件单位 收件单位
     */
    public String getTakerOrg()
    {
        return getString("takerOrg");
    }
    /**
     * 收件单位 收件单位
     */
    public void setTakerOrg(String item)
    {
        setString("takerOrg", item);
    }
    /**
     * 收件人邮箱 收件人邮箱
     */
    public String getTakerMail()
    {
        return getString("takerMail");
    }
    /**
     * 收件人邮箱 收件人邮箱
     */
    public void setTakerMail(String item)
    {
        setString("takerMail", item);
    }
    /**
     * 快递单号 快递单号
     */
    public String getCourierNumber()
    {
        return getString("courierNumber");
    }
    /**
     * 快递单号 快递单号
     */
    public void setCourierNumber(String item)
    {
        setString("courierNumber", item);
    }
    /**
     * 邮寄时间 邮寄时间
     */
    public java.util.Date getMailDate()
    {
        return getDate("mailDate");
    }
    /**
     * 邮寄时间 邮寄时间
     */
    public void setMailDate(java.util.Date item)
    {
        setDate("mailDate", item);
    }
    /**
     * 获取分录所属头对象的类型或接口的BOSType
     */
    public BOSObjectType getBOSType()
    {
        // Returns a fresh BOSObjectType on every call, built from a constant string, so two
        // results are never the same reference and callers must compare their values instead.
        return new BOSObjectType("1EABA75D");
    }
}
