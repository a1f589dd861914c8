/*
 * Serializable value object for a machine invoice; both constructors pass straight through to the
 * parent.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class MachineInvoiceInfo extends AbstractMachineInvoiceInfo implements Serializable 
{
    public MachineInvoiceInfo()
    {
        super();
    }
    protected MachineInvoiceInfo(String pkField)
    {
        super(pkField);
    }
}
