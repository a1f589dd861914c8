/*
 * Serializable concrete class whose state and behaviour all come from AbstractAccountTypeInfo;
 * both constructors pass straight to it.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class AccountTypeInfo extends AbstractAccountTypeInfo implements Serializable 
{
    public AccountTypeInfo()
    {
        super();
    }
    protected AccountTypeInfo(String pkField)
    {
        super(pkField);
    }
}
