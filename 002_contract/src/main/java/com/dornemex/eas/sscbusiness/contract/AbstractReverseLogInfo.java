/*
 * Logs one write-back from a settlement bill to a related document. Each row holds the document's
 * id, number, date and original-currency amount, plus the id of its source bill, all as keyed
 * values in the inherited store. Each id is a plain string, so nothing here ties the log row to a
 * loaded object.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * 结算单关联单据反写日志
 */
public class AbstractReverseLogInfo extends com.dornemex.eas.framework.ObjectBaseInfo implements Serializable 
{
    public AbstractReverseLogInfo()
    {
        // Defaults the key field name to "id".
        this("id");
    }
    protected AbstractReverseLogInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 单据ID 单据ID
     */
    public String getBillId()
    {
        return getString("billId");
    }
    /**
     * 单据ID 单据ID
     */
    public void setBillId(String item)
    {
        setString("billId", item);
    }
    /**
     * 单据编码 单据编码
     */
    public String getBillNumber()
    {
        return getString("billNumber");
    }
    /**
     * 单据编码 单据编码
     */
    public void setBillNumber(String item)
    {
        setString("billNumber", item);
    }
    /**
     * 单据日期 单据日期
     */
    public java.util.Date getBillDate()
    {
        return getDate("billDate");
    }
    /**
     * 单据日期 单据日期
     */
    public void setBillDate(java.util.Date item)
    {
        setDate("billDate", item);
    }
    /**
     * 单据原币金额 单据原币金额
     */
    public java.math.BigDecimal getBillAmount()
    {
        return getBigDecimal("billAmount");
    }
    /**
     * 单据原币金额 单据原币金额
     */
    public void setBillAmount(java.math.BigDecimal item)
    {
        setBigDecimal("billAmount", item);
    }
    /**
     * 来源单据ID 来源单据ID
     */
    public String getSrcBillId()
    {
        // srcBillId is separate from billId, and both must be set for the row to show which bill
        // the logged document came from.
        return getString("srcBillId");
    }
    /**
     * 来源单据ID 来源单据ID
     */
    public void setSrcBillId(String item)
    {
        setString("srcBillId", item);
    }
    /**
     * 获取对象类型
     */
    public BOSObjectType getBOSType()
    {
        // Returns a new type object built from a constant string on each call.
        return new BOSObjectType("D2C143DB");
    }
}
