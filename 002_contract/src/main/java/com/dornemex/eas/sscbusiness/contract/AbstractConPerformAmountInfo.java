/*
 * Records the amounts a settlement bill has performed against two kinds of linked documents, an
 * other bill and a receiving bill. Each is kept as an id string, a number string and a BigDecimal
 * amount. All values live in the inherited keyed property store, with the settlement bill kept as
 * a full object reference rather than an id.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * 合同履约金额登记表
 */
public class AbstractConPerformAmountInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable 
{
    public AbstractConPerformAmountInfo()
    {
        // Uses "id" as the primary key field name unless a subclass calls the protected
        // constructor with another.
        this("id");
    }
    protected AbstractConPerformAmountInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 结算单 结算单
     */
    public com.dornemex.eas.sscbusiness.contract.SettlementBillInfo getSettlement()
    {
        return (com.dornemex.eas.sscbusiness.contract.SettlementBillInfo)get("settlement");
    }
    /**
     * 结算单 结算单
     */
    public void setSettlement(com.dornemex.eas.sscbusiness.contract.SettlementBillInfo item)
    {
        put("settlement", item);
    }
    /**
     * 其他金额单据id ID
     */
    public String getOtherBillId()
    {
        return getString("otherBillId");
    }
    /**
     * 其他金额单据id ID
     */
    public void setOtherBillId(String item)
    {
        setString("otherBillId", item);
    }
    /**
     * 单据编码 单据编码
     */
    public String getOtherBillNumber()
    {
        return getString("otherBillNumber");
    }
    /**
     * 单据编码 单据编码
     */
    public void setOtherBillNumber(String item)
    {
        setString("otherBillNumber", item);
    }
    /**
     * 金额 金额
     */
    public java.math.BigDecimal getOtherBillAmount()
    {
        // Each amount is stored as a BigDecimal under its own key, so the other-bill and
        // receiving-bill amounts never overwrite each other even though both carry the same label.
        return getBigDecimal("otherBillAmount");
    }
    /**
     * 金额 金额
     */
    public void setOtherBillAmount(java.math.BigDecimal item)
    {
        setBigDecimal("otherBillAmount", item);
    }
    /**
     * 计量单据ID ID
     */
    public String getReceivingBillId()
    {
        return getString("receivingBillId");
    }
    /**
     * 计量单据ID ID
     */
    public void setReceivingBillId(String item)
    {
        setString("receivingBillId", item);
    }
    /**
     * 计量单据编码 计量单据编码
     */
    public String getReceivingBillNumber()
    {
        return getString("receivingBillNumber");
    }
    /**
     * 计量单据编码 计量单据编码
     */
    public void setReceivingBillNumber(String item)
    {
        setString("receivingBillNumber", item);
    }
    /**
     * 金额 金额
     */
    public java.math.BigDecimal getReceivingBillAmount()
    {
        // The receiving-bill amount is not tied to receivingBillId or receivingBillNumber here, so
        // all three have to be set together by the caller.
        return getBigDecimal("receivingBillAmount");
    }
    /**
     * 金额 金额
     */
    public void setReceivingBillAmount(java.math.BigDecimal item)
    {
        setBigDecimal("receivingBillAmount", item);
    }
    /**
     * 获取对象类型
     */
    public BOSObjectType getBOSType()
    {
        // Creates a new type object from a constant string each time it is called.
        return new BOSObjectType("56B2B0D0");
    }
}
