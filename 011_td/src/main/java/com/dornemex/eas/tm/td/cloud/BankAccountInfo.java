/*
 * Serializable subclass of AbstractBankAccountInfo with only constructors; the protected one
 * forwards pkField upward.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class BankAccountInfo extends AbstractBankAccountInfo implements Serializable 
{
    public BankAccountInfo()
    {
        super();
    }
    protected BankAccountInfo(String pkField)
    {
        super(pkField);
    }
}
