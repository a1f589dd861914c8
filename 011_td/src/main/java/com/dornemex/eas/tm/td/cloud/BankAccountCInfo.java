/*
 * Serializable subclass of AbstractBankAccountCInfo with only constructors; the protected one
 * forwards pkField upward.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class BankAccountCInfo extends AbstractBankAccountCInfo implements Serializable 
{
    public BankAccountCInfo()
    {
        super();
    }
    protected BankAccountCInfo(String pkField)
    {
        super(pkField);
    }
}
