/*
 * Stores only a preset flag as a keyed boolean on a DataBaseInfo, along with a fixed type code
 * from getBOSType.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxTransferItemInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractTaxTransferItemInfo()
    {
        this("id");
    }
    protected AbstractTaxTransferItemInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:税目与开票类型表's 是否预置数据 property 
     */
    public boolean isIsPreset()
    {
        return getBoolean("isPreset");
    }
    public void setIsPreset(boolean item)
    {
        setBoolean("isPreset", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        // Each call builds a new BOSObjectType from this class's fixed code.
        return new BOSObjectType("4BA65DA3");
    }
}
