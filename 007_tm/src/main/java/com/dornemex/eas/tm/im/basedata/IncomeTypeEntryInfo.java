/*
 * Serializable entry data object whose constructors pass straight through to
 * AbstractIncomeTypeEntryInfo, one of them with a pk field.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class IncomeTypeEntryInfo extends AbstractIncomeTypeEntryInfo implements Serializable 
{
    public IncomeTypeEntryInfo()
    {
        super();
    }
    protected IncomeTypeEntryInfo(String pkField)
    {
        super(pkField);
    }
}
