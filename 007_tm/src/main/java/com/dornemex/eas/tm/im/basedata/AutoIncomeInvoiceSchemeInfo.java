/*
 * Concrete scheme value object; its properties come from AbstractAutoIncomeInvoiceSchemeInfo, and
 * both constructors only forward to it.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class AutoIncomeInvoiceSchemeInfo extends AbstractAutoIncomeInvoiceSchemeInfo implements Serializable 
{
    public AutoIncomeInvoiceSchemeInfo()
    {
        super();
    }
    protected AutoIncomeInvoiceSchemeInfo(String pkField)
    {
        super(pkField);
    }
}
