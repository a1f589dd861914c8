/*
 * Holds one area record as a data-base value object. Province, city and region are stored as
 * referenced info objects under their keys in the inherited property store, and the area code as a
 * string. Each getter reads the same key its setter writes, so renaming a key means changing both.
 * getBOSType ties instances to the entity type key that TeAreaFactory also uses.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractTeAreaInfo extends DataBaseInfo implements Serializable 
{
    public AbstractTeAreaInfo()
    {
        // The no-argument constructor uses "id" as the primary-key field name; subclasses can pass
        // another name through the protected constructor.
        this("id");
    }
    protected AbstractTeAreaInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 泰易Area 's 省 property 
     */
    public com.dornemex.eas.basedata.assistant.ProvinceInfo getProvince()
    {
        // The cast throws ClassCastException if the value stored under "province" is of another
        // type; the same holds for city and region.
        return (com.dornemex.eas.basedata.assistant.ProvinceInfo)get("province");
    }
    public void setProvince(com.dornemex.eas.basedata.assistant.ProvinceInfo item)
    {
        put("province", item);
    }
    /**
     * Object: 泰易Area 's 市 property 
     */
    public com.dornemex.eas.basedata.assistant.CityInfo getCity()
    {
        return (com.dornemex.eas.basedata.assistant.CityInfo)get("city");
    }
    public void setCity(com.dornemex.eas.basedata.assistant.CityInfo item)
    {
        put("city", item);
    }
    /**
     * Object: 泰易Area 's 区县 property 
     */
    public com.dornemex.eas.basedata.assistant.RegionInfo getRegion()
    {
        return (com.dornemex.eas.basedata.assistant.RegionInfo)get("region");
    }
    public void setRegion(com.dornemex.eas.basedata.assistant.RegionInfo item)
    {
        put("region", item);
    }
    /**
     * Object: 泰易Area 's 地区代码 property 
     */
    public String getAreaCode()
    {
        return getString("areaCode");
    }
    public void setAreaCode(String item)
    {
        setString("areaCode", item);
    }
    public BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built on every call. Its key string is the same one TeAreaFactory
        // uses to create ITeArea instances, so the two must change together.
        return new BOSObjectType("4EBBEE26");
    }
}
