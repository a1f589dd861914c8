/*
 * Concrete, serializable train invoice record that adds no fields; its state lives in
 * AbstractTrainInvoiceInfo.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class TrainInvoiceInfo extends AbstractTrainInvoiceInfo implements Serializable 
{
    public TrainInvoiceInfo()
    {
        super();
    }
    protected TrainInvoiceInfo(String pkField)
    {
        super(pkField);
    }
}
