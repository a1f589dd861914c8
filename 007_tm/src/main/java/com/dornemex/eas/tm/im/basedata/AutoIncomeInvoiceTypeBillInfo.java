/*
 * Concrete type bill value object; its properties come from AbstractAutoIncomeInvoiceTypeBillInfo,
 * and both constructors only forward to it.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class AutoIncomeInvoiceTypeBillInfo extends AbstractAutoIncomeInvoiceTypeBillInfo implements Serializable 
{
    public AutoIncomeInvoiceTypeBillInfo()
    {
        super();
    }
    protected AutoIncomeInvoiceTypeBillInfo(String pkField)
    {
        super(pkField);
    }
}
