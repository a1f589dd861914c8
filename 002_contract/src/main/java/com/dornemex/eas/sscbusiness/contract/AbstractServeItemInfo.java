/*
 * Declares a service item that adds nothing to its base class beyond the default key field name
 * "id" and a constant type string for getBOSType.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * 服务项目
 */
public class AbstractServeItemInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable 
{
    public AbstractServeItemInfo()
    {
        this("id");
    }
    protected AbstractServeItemInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取对象类型
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("EBF254C9");
    }
}
