/*
 * Value object for a tax office base-data record, holding an electronic-office flag, province,
 * city and region references, a status and a mnemonic code. Every property lives in the field
 * store inherited from DataBaseInfo under a string key, and each getter reads the same key its
 * setter writes, so a key changed on one side must be changed on the other.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.assistant.CityInfo;
import com.dornemex.eas.basedata.assistant.ProvinceInfo;
import com.dornemex.eas.basedata.assistant.RegionInfo;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractTaxOfficeBaseInfo extends DataBaseInfo implements Serializable 
{
    public AbstractTaxOfficeBaseInfo()
    {
        // The public constructor names "id" as the primary key field; subclasses can pass a
        // different key name through the protected constructor.
        this("id");
    }
    protected AbstractTaxOfficeBaseInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 税局基础资料 's 是否电子税务局 property 
     */
    public boolean isIsEleOffice()
    {
        return getBoolean("isEleOffice");
    }
    public void setIsEleOffice(boolean item)
    {
        setBoolean("isEleOffice", item);
    }
    /**
     * Object: 税局基础资料 's 省 property 
     */
    public ProvinceInfo getProvince()
    {
        return (ProvinceInfo)get("province");
    }
    public void setProvince(ProvinceInfo item)
    {
        put("province", item);
    }
    /**
     * Object: 税局基础资料 's 市 property 
     */
    public CityInfo getCity()
    {
        return (CityInfo)get("city");
    }
    public void setCity(CityInfo item)
    {
        put("city", item);
    }
    /**
     * Object: 税局基础资料 's 区/县 property 
     */
    public RegionInfo getRegion()
    {
        return (RegionInfo)get("region");
    }
    public void setRegion(RegionInfo item)
    {
        put("region", item);
    }
    /**
     * Object: 税局基础资料 's 状态 property 
     */
    public TaxOfficeBaseStatus getStatus()
    {
        // Status is kept as an int and turned back into a TaxOfficeBaseStatus through getEnum on
        // every read.
        return TaxOfficeBaseStatus.getEnum(getInt("status"));
    }
    public void setStatus(TaxOfficeBaseStatus item)
    {
		// A null status is skipped, so the value stored before stays in place instead of being
		// cleared.
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    /**
     * Object: 税局基础资料 's 助记码 property 
     */
    public String getSpell()
    {
        return getString("spell");
    }
    public void setSpell(String item)
    {
        setString("spell", item);
    }
    public BOSObjectType getBOSType()
    {
        // Each call builds a new BOSObjectType from the same fixed type key.
        return new BOSObjectType("6F586C26");
    }
}
