/*
 * Records a mapping between a source and a target BOS type. The source side keeps a type string, a
 * query text and a selector. The target side keeps a type string plus required-field and
 * ignored-field strings. All of these are plain strings in the DataBaseInfo store.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractBDSyncMappingInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractBDSyncMappingInfo()
    {
        this("id");
    }
    protected AbstractBDSyncMappingInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 对象映射 's 源单BOSType property 
     */
    public String getSrcBosType()
    {
        return getString("srcBosType");
    }
    public void setSrcBosType(String item)
    {
        setString("srcBosType", item);
    }
    /**
     * Object: 对象映射 's 源取数sql property 
     */
    public String getSrcQueryInfo()
    {
        // The source query text is stored and returned as given; no parsing happens in this class.
        return getString("srcQueryInfo");
    }
    public void setSrcQueryInfo(String item)
    {
        setString("srcQueryInfo", item);
    }
    /**
     * Object: 对象映射 's 源selector property 
     */
    public String getSrcSelector()
    {
        return getString("srcSelector");
    }
    public void setSrcSelector(String item)
    {
        setString("srcSelector", item);
    }
    /**
     * Object: 对象映射 's 目标单BOSType property 
     */
    public String getDestBosType()
    {
        // The destination type is an independent string; nothing here checks it against
        // srcBosType.
        return getString("destBosType");
    }
    public void setDestBosType(String item)
    {
        setString("destBosType", item);
    }
    /**
     * Object: 对象映射 's 必填字段 property 
     */
    public String getDestRequiredField()
    {
        // Required and ignored fields are separate keys, and nothing here prevents one name from
        // appearing in both strings.
        return getString("destRequiredField");
    }
    public void setDestRequiredField(String item)
    {
        setString("destRequiredField", item);
    }
    /**
     * Object: 对象映射 's 忽略字段 property 
     */
    public String getDestIgnoreField()
    {
        return getString("destIgnoreField");
    }
    public void setDestIgnoreField(String item)
    {
        setString("destIgnoreField", item);
    }
    public BOSObjectType getBOSType()
    {
        // Fixed type string for this info class, separate from the srcBosType and destBosType
        // values it stores.
        return new BOSObjectType("A983336B");
    }
}
