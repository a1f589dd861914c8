/*
 * Value object for AdjRecord; its fields come from AbstractAdjRecordInfo, and getBOSType reports
 * the same type key as AdjRecord and AdjRecordFactory.
 */
package com.dornemex.shr.easupgrade.compensation;

import java.io.Serializable;

public class AdjRecordInfo extends AbstractAdjRecordInfo implements Serializable
{
    public AdjRecordInfo()
    {
        super();
    }
    protected AdjRecordInfo(String pkField)
    {
        super(pkField);
    }
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        return new com.dornemex.bos.util.BOSObjectType("5D2A6B22");
    }
}
