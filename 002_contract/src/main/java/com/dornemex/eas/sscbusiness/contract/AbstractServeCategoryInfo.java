/*
 * Declares a service category with no properties of its own, only a default key field name of "id"
 * and a fixed type object from getBOSType.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * 服务大类
 */
public class AbstractServeCategoryInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable 
{
    public AbstractServeCategoryInfo()
    {
        this("id");
    }
    protected AbstractServeCategoryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取对象类型
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("0AB3CBB4");
    }
}
