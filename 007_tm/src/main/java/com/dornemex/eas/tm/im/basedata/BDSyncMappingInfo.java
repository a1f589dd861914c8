/*
 * Serializable value object for one sync mapping; its fields come from AbstractBDSyncMappingInfo.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class BDSyncMappingInfo extends AbstractBDSyncMappingInfo implements Serializable 
{
    public BDSyncMappingInfo()
    {
        super();
    }
    protected BDSyncMappingInfo(String pkField)
    {
        super(pkField);
    }
}
