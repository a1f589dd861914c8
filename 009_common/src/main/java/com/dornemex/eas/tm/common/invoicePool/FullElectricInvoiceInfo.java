/*
 * Serializable value object for a full electric invoice that passes both constructors through and
 * chooses, at call time, which list UI class name to report.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class FullElectricInvoiceInfo extends AbstractFullElectricInvoiceInfo implements Serializable 
{
    public FullElectricInvoiceInfo()
    {
        super();
    }
    protected FullElectricInvoiceInfo(String pkField)
    {
        super(pkField);
    }

    public String getBOTPListUI()
    {

        String listUi = null;
        try
        {
            // Class.forName probes whether the im client list UI class can be loaded, initializing
            // it if so; if this throws an Exception, the common invoicePool list UI name is
            // returned instead, so whenever the method returns, the value is one of the two names.
            Class.forName("com.dornemex.eas.tm.im.client.FullElecInvoiceListUI");
            listUi = "com.dornemex.eas.tm.im.client.FullElecInvoiceListUI";
        }
        catch (Exception e)
        {
            listUi = "com.dornemex.eas.tm.common.invoicePool.client.FullElecSpecInvoiceListUI";
        }
        return listUi;
    }
}
