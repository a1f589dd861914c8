/*
 * Holds a train ticket refund voucher as an InvoiceBaseInfo with a title string and a company-seal
 * flag, each kept under its own key through inherited accessors, and reports a fixed BOS object
 * type.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTrainRefundVoucherInfo extends InvoiceBaseInfo implements Serializable 
{
    /**
     * Uses "id" as the primary-key field name.
     */
    public AbstractTrainRefundVoucherInfo()
    {
        this("id");
    }
    protected AbstractTrainRefundVoucherInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 火车票退票凭证 's 红印抬头 property 
     */
    public String getTitle()
    {
        return getString("title");
    }
    public void setTitle(String item)
    {
        setString("title", item);
    }
    /**
     * Object:车票退票凭证 's 是否有公司章 property 
     */
    public boolean isCompanySeal()
    {
        return getBoolean("companySeal");
    }
    public void setCompanySeal(boolean item)
    {
        setBoolean("companySeal", item);
    }

    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("2DD57013");
    }
}
