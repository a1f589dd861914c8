/*
 * Serializable value object for one sync property; its fields come from
 * AbstractBDSyncPropertyInfo.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class BDSyncPropertyInfo extends AbstractBDSyncPropertyInfo implements Serializable 
{
    public BDSyncPropertyInfo()
    {
        super();
    }
    protected BDSyncPropertyInfo(String pkField)
    {
        super(pkField);
    }
}
