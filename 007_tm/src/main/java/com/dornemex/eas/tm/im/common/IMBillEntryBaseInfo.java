/*
 * Serializable entry value object that only adds constructors, one of which passes a pkField name
 * up.
 */
package com.dornemex.eas.tm.im.common;

import java.io.Serializable;

public class IMBillEntryBaseInfo extends AbstractIMBillEntryBaseInfo implements Serializable 
{
    public IMBillEntryBaseInfo()
    {
        super();
    }
    protected IMBillEntryBaseInfo(String pkField)
    {
        super(pkField);
    }
}
