/*
 * Value object for CmpItemMapping; its fields come from AbstractCmpItemMappingInfo, and getBOSType
 * matches the key used by CmpItemMapping and its factory.
 */
package com.dornemex.shr.easupgrade.compensation;

import java.io.Serializable;

public class CmpItemMappingInfo extends AbstractCmpItemMappingInfo implements Serializable
{
    public CmpItemMappingInfo()
    {
        super();
    }
    protected CmpItemMappingInfo(String pkField)
    {
        super(pkField);
    }
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        return new com.dornemex.bos.util.BOSObjectType("5D2A6B1F");
    }
}
