/*
 * Value object for CalSchemeMapping; its fields come from AbstractCalSchemeMappingInfo, and
 * getBOSType matches the key used by CalSchemeMapping and its factory.
 */
package com.dornemex.shr.easupgrade.compensation;

import java.io.Serializable;

public class CalSchemeMappingInfo extends AbstractCalSchemeMappingInfo implements Serializable
{
    public CalSchemeMappingInfo()
    {
        super();
    }
    protected CalSchemeMappingInfo(String pkField)
    {
        super(pkField);
    }
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        return new com.dornemex.bos.util.BOSObjectType("5D2A6B1D");
    }
}
