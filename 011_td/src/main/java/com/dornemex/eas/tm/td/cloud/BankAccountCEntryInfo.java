/*
 * Serializable subclass of AbstractBankAccountCEntryInfo that adds only constructors; the
 * protected one forwards pkField to the superclass.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class BankAccountCEntryInfo extends AbstractBankAccountCEntryInfo implements Serializable 
{
    public BankAccountCEntryInfo()
    {
        super();
    }
    protected BankAccountCEntryInfo(String pkField)
    {
        super(pkField);
    }
}
