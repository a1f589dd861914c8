/*
 * Serializable income type data object. getLogInfo returns its number, or an empty string, never
 * null, when the number is unset.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class IncomeTypeInfo extends AbstractIncomeTypeInfo implements Serializable 
{
    public IncomeTypeInfo()
    {
        super();
    }
    protected IncomeTypeInfo(String pkField)
    {
        super(pkField);
    }
    public String getLogInfo() {
        String retValue = "";
        if (getNumber() != null)
            retValue = getNumber();
        return retValue;
    }

}
