/*
 * Value object for CalSchemeMappingHis; its fields come from AbstractCalSchemeMappingHisInfo, and
 * getBOSType returns the same type key as CalSchemeMappingHis and its factory.
 */
package com.dornemex.shr.easupgrade.compensation;

import java.io.Serializable;

public class CalSchemeMappingHisInfo extends AbstractCalSchemeMappingHisInfo implements Serializable
{
    public CalSchemeMappingHisInfo()
    {
        super();
    }
    protected CalSchemeMappingHisInfo(String pkField)
    {
        super(pkField);
    }
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        return new com.dornemex.bos.util.BOSObjectType("5D2A6B1E");
    }
}
