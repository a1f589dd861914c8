/*
 * Serializable TimeDimensionInfo record that adds only constructors, so its state comes from
 * AbstractTimeDimensionInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class TimeDimensionInfo extends AbstractTimeDimensionInfo implements Serializable
{
    public TimeDimensionInfo()
    {
        super();
    }
    protected TimeDimensionInfo(String pkField)
    {
        super(pkField);
    }
}
