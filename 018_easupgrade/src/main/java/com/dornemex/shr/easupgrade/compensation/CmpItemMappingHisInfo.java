/*
 * Value object for CmpItemMappingHis; its fields come from AbstractCmpItemMappingHisInfo, and
 * getBOSType returns the same key as CmpItemMappingHis and its factory.
 */
package com.dornemex.shr.easupgrade.compensation;

import java.io.Serializable;

public class CmpItemMappingHisInfo extends AbstractCmpItemMappingHisInfo implements Serializable
{
    public CmpItemMappingHisInfo()
    {
        super();
    }
    protected CmpItemMappingHisInfo(String pkField)
    {
        super(pkField);
    }
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        return new com.dornemex.bos.util.BOSObjectType("5D2A6B20");
    }
}
