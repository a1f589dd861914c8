/*
 * Holds preset field settings for one BOS type: required, ignored and default field strings,
 * together with billBosType. It extends CoreBaseInfo rather than DataBaseInfo, unlike the
 * neighbouring mapping and rule infos, but it stores every value the same way through getString
 * and setString.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractBDSyncPropertyInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable 
{
    public AbstractBDSyncPropertyInfo()
    {
        this("id");
    }
    protected AbstractBDSyncPropertyInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 基础资料预设字段 's 作用BOSType property 
     */
    public String getBillBosType()
    {
        // billBosType names the type these presets apply to. It is a stored value, unrelated to
        // the constant returned by getBOSType.
        return getString("billBosType");
    }
    public void setBillBosType(String item)
    {
        setString("billBosType", item);
    }
    /**
     * Object: 基础资料预设字段 's 必填 property 
     */
    public String getRequiredField()
    {
        return getString("requiredField");
    }
    public void setRequiredField(String item)
    {
        setString("requiredField", item);
    }
    /**
     * Object: 基础资料预设字段 's 忽略 property 
     */
    public String getIgnoreField()
    {
        return getString("ignoreField");
    }
    public void setIgnoreField(String item)
    {
        setString("ignoreField", item);
    }
    /**
     * Object: 基础资料预设字段 's 默认 property 
     */
    public String getDefaultField()
    {
        // Default values are kept as a single string under "defaultField", independent of the
        // required and ignored keys.
        return getString("defaultField");
    }
    public void setDefaultField(String item)
    {
        setString("defaultField", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("401A16D8");
    }
}
