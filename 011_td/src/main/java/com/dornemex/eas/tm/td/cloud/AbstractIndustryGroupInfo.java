/*
 * Defines a data record with no fields of its own beyond those of DataBaseInfo, adding only an
 * "id" primary-key default and a fixed type code returned by getBOSType.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractIndustryGroupInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractIndustryGroupInfo()
    {
        this("id");
    }
    protected AbstractIndustryGroupInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:该类的类型
     */
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("39E03C8D");
    }
}
