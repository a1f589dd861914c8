/*
 * Serializable TempStandardValueInfo record that declares only constructors, so its state comes
 * from AbstractTempStandardValueInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class TempStandardValueInfo extends AbstractTempStandardValueInfo implements Serializable
{
    public TempStandardValueInfo()
    {
        super();
    }
    protected TempStandardValueInfo(String pkField)
    {
        super(pkField);
    }
}
