/*
 * Describes one extension field of a specific service as a keyed property bag on ObjectBaseInfo.
 * It has six string properties and one boolean required flag, and each is read or written directly
 * under its own key. No validation or link between the properties happens here.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractSpecificServiceFieldExtendsInfo extends com.dornemex.eas.framework.ObjectBaseInfo implements Serializable 
{
    /**
     * Uses "id" as the primary-key field name, passed on through the protected constructor.
     */
    public AbstractSpecificServiceFieldExtendsInfo()
    {
        this("id");
    }
    protected AbstractSpecificServiceFieldExtendsInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 特定服务扩展字段 's 特定业务 property 
     */
    public String getSpecificService()
    {
        return getString("specificService");
    }
    public void setSpecificService(String item)
    {
        setString("specificService", item);
    }
    /**
     * Object: 特定服务扩展字段 's 系统名称 property 
     */
    public String getSystemName()
    {
        return getString("systemName");
    }
    public void setSystemName(String item)
    {
        setString("systemName", item);
    }
    /**
     * Object: 特定服务扩展字段 's 显示名称 property 
     */
    public String getDisplayName()
    {
        return getString("displayName");
    }
    public void setDisplayName(String item)
    {
        setString("displayName", item);
    }
    /**
     * Object: 特定服务扩展字段 's 转换名称 property 
     */
    public String getTransName()
    {
        return getString("transName");
    }
    public void setTransName(String item)
    {
        setString("transName", item);
    }
    /**
     * Object: 特定服务扩展字段 's 转换特定类型 property 
     */
    public String getTransSpecType()
    {
        return getString("transSpecType");
    }
    public void setTransSpecType(String item)
    {
        setString("transSpecType", item);
    }
    /**
     * Object: 特定服务扩展字段 's 面板名称 property 
     */
    public String getPanelName()
    {
        // The stored key is "PanelName" with a capital P, unlike every other key in this class.
        // Code that reads the raw entry must use the same case.
        return getString("PanelName");
    }
    public void setPanelName(String item)
    {
        setString("PanelName", item);
    }
    /**
     * Object: 特定服务扩展字段 's 是否必填项 property 
     */
    public boolean isIsRequired()
    {
        // The required flag is a plain boolean entry. Nothing here checks it against displayName
        // or any other property.
        return getBoolean("isRequired");
    }
    public void setIsRequired(boolean item)
    {
        setBoolean("isRequired", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns a fresh BOSObjectType built from one fixed string each time.
        return new BOSObjectType("2DD5AF3B");
    }
}
