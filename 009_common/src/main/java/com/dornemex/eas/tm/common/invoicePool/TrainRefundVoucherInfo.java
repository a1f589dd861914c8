/*
 * Concrete, serializable refund voucher record that adds no fields; its state lives in
 * AbstractTrainRefundVoucherInfo.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class TrainRefundVoucherInfo extends AbstractTrainRefundVoucherInfo implements Serializable 
{
    public TrainRefundVoucherInfo()
    {
        super();
    }
    protected TrainRefundVoucherInfo(String pkField)
    {
        super(pkField);
    }
}
