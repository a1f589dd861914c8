/*
 * Describes a real estate group as a tree node with a parent link, location references, tax bureau
 * contact details, payee bank details, a state code and two child collections of entry rows. Every
 * property lives in the keyed store inherited from the tree base class: references go through put
 * and get with a cast, text through setString and getString, and the state through its string
 * code. The constructor seeds the entry and land tax collections. No setters exist for these
 * collections, so callers fill them by adding to the objects that getEntry and getLandTaxEntry
 * return.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractRealEstateGroupInfo extends com.dornemex.eas.framework.TreeBaseInfo implements Serializable 
{
    public AbstractRealEstateGroupInfo()
    {
        this("id");
    }
    protected AbstractRealEstateGroupInfo(String pkField)
    {
        super(pkField);
        // Creating both collections here means getEntry and getLandTaxEntry return a non-null
        // collection on a fresh object; without this step those getters would cast whatever get
        // returns for an unset key.
        put("entry", new com.dornemex.eas.tm.td.est.RealEstateGroupEntryCollection());
        put("landTaxEntry", new com.dornemex.eas.tm.td.est.LandTaxStandardEntryCollection());
    }
    /**
     * Object:房地产公司's 上级组织 property 
     */
    public com.dornemex.eas.tm.td.est.RealEstateGroupInfo getParent()
    {
        // The parent is of the same group type, so groups chain upward one level per call.
        return (com.dornemex.eas.tm.td.est.RealEstateGroupInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.est.RealEstateGroupInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: 房地产公司 's 国家 property 
     */
    public com.dornemex.eas.basedata.assistant.CountryInfo getCountry()
    {
        return (com.dornemex.eas.basedata.assistant.CountryInfo)get("country");
    }
    public void setCountry(com.dornemex.eas.basedata.assistant.CountryInfo item)
    {
        put("country", item);
    }
    /**
     * Object: 房地产公司 's 省 property 
     */
    public com.dornemex.eas.basedata.assistant.ProvinceInfo getProvince()
    {
        return (com.dornemex.eas.basedata.assistant.ProvinceInfo)get("province");
    }
    public void setProvince(com.dornemex.eas.basedata.assistant.ProvinceInfo item)
    {
        put("province", item);
    }
    /**
     * Object: 房地产公司 's 市 property 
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
     * Object: 房地产公司 's 区 property 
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
     * Object: 房地产公司 's 地址 property 
     */
    public String getAddress()
    {
        return getString("address");
    }
    public void setAddress(String item)
    {
        setString("address", item);
    }
    /**
     * Object: 房地产公司 's 税务所 property 
     */
    public String getTaxBureau()
    {
        return getString("taxBureau");
    }
    public void setTaxBureau(String item)
    {
        setString("taxBureau", item);
    }
    /**
     * Object: 房地产公司 's 税务所电话 property 
     */
    public String getTaxBureauTel()
    {
        return getString("taxBureauTel");
    }
    public void setTaxBureauTel(String item)
    {
        setString("taxBureauTel", item);
    }
    /**
     * Object: 房地产公司 's 状态 property 
     */
    public EstStateEnum getState()
    {
        // The state is stored as its string code and turned back into an EstStateEnum constant on
        // each read.
        return EstStateEnum.getEnum(getString("state"));
    }
    public void setState(EstStateEnum item)
    {
		// Passing null does not clear the state; the previous code stays stored.
		if (item != null) {
        setString("state", item.getValue());
		}
    }
    /**
     * Object: 房地产公司 's 分录 property 
     */
    public com.dornemex.eas.tm.td.est.RealEstateGroupEntryCollection getEntry()
    {
        // Returns the collection put in by the constructor, so rows added to it are held by this
        // object; no setter replaces it.
        return (com.dornemex.eas.tm.td.est.RealEstateGroupEntryCollection)get("entry");
    }
    /**
     * Object: 房地产公司's 城镇土地税标准 property 
     */
    public com.dornemex.eas.tm.td.est.LandTaxStandardEntryCollection getLandTaxEntry()
    {
        return (com.dornemex.eas.tm.td.est.LandTaxStandardEntryCollection)get("landTaxEntry");
    }
    /**
     * Object: 房地产公司 's 收款方 property 
     */
    public String getPayee()
    {
        return getString("payee");
    }
    public void setPayee(String item)
    {
        setString("payee", item);
    }
    /**
     * Object: 房地产公司 's 收款银行 property 
     */
    public String getBank()
    {
        return getString("bank");
    }
    public void setBank(String item)
    {
        setString("bank", item);
    }
    /**
     * Object: 房地产公司 's 收款银行帐号 property 
     */
    public String getBankAccount()
    {
        return getString("bankAccount");
    }
    public void setBankAccount(String item)
    {
        setString("bankAccount", item);
    }
	public BOSObjectType getBOSType()
	{
        // Each call builds a fresh BOSObjectType from this class's fixed code.
        return new BOSObjectType("D5C621B2");
    }
}
