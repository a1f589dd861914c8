/*
 * Stores a check item category whose only own property is an enabled state. The state is kept as
 * an int under "state" and read back through CheckItemStateEnum.getEnum, and a null passed to
 * setState leaves the stored value unchanged.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractCheckItemTypeInfo extends DataBaseInfo implements Serializable 
{
    public AbstractCheckItemTypeInfo()
    {
        this("id");
    }
    protected AbstractCheckItemTypeInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: [BOT]校验项分类 's 启用状态 property 
     */
     public CheckItemStateEnum getState()
    {
        return CheckItemStateEnum.getEnum(getInt("state"));
    }
    public void setState(CheckItemStateEnum item)
    {
        if (item != null) {
        setInt("state", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("FD580DB2");
    }
}
