/*
 * Concrete bill value object whose log text is its number, or an empty string when no number is
 * set.
 */
package com.dornemex.eas.tm.im.common;

import java.io.Serializable;

public class IMBillBaseInfo extends AbstractIMBillBaseInfo implements Serializable
{
    public IMBillBaseInfo()
    {
        super();
    }
    protected IMBillBaseInfo(String pkField)
    {
        super(pkField);
    }

    public String getLogInfo()
    {
        String retValue = "";
        if (this.getNumber() != null)
            retValue = this.getNumber();
        return retValue;
    }
}
