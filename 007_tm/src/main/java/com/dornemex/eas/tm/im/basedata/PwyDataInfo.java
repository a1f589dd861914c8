/*
 * Serializable concrete PwyData record; all of its fields and accessors come from
 * AbstractPwyDataInfo.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class PwyDataInfo extends AbstractPwyDataInfo implements Serializable 
{
    public PwyDataInfo()
    {
        super();
    }
    protected PwyDataInfo(String pkField)
    {
        super(pkField);
    }
}
