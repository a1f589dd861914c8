/*
 * Value object for a tax relief rule record: a tax item type reference, major and sub category,
 * relief name, preferential terms, related policy text, valid and expire dates, and a relief code.
 * Each property is read and written in the DataBaseInfo field store under one string key shared by
 * its getter and setter. The two dates are stored independently, and nothing here checks that the
 * valid date comes before the expire date.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;
import java.util.Date;

public class AbstractTaxReliefRulesInfo extends DataBaseInfo implements Serializable 
{
    public AbstractTaxReliefRulesInfo()
    {
        // The default constructor uses "id" as the primary key field; the protected constructor
        // lets a subclass choose another.
        this("id");
    }
    protected AbstractTaxReliefRulesInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 减免税基础信息 's 税基类型 property 
     */
    public TaxItemTypeInfo getTaxItemType()
    {
        // The stored value is cast on read, so anything other than a TaxItemTypeInfo put under
        // this key makes this getter throw ClassCastException.
        return (TaxItemTypeInfo)get("taxItemType");
    }
    public void setTaxItemType(TaxItemTypeInfo item)
    {
        put("taxItemType", item);
    }
    /**
     * Object: 减免税基础信息 's 减免税主分类 property 
     */
    public String getTaxReliefMajorCatergory()
    {
        // The key is spelled "taxReliefMajorCatergory" as it stands, and the getter and setter
        // must keep exactly the same spelling to reach one stored value.
        return getString("taxReliefMajorCatergory");
    }
    public void setTaxReliefMajorCatergory(String item)
    {
        setString("taxReliefMajorCatergory", item);
    }
    /**
     * Object: 减免税基础信息 's 减免税子分类 property 
     */
    public String getTaxReliefSubCatergory()
    {
        // Same spelling rule as the major category: getter and setter share the key
        // "taxReliefSubCatergory".
        return getString("taxReliefSubCatergory");
    }
    public void setTaxReliefSubCatergory(String item)
    {
        setString("taxReliefSubCatergory", item);
    }
    /**
     * Object: 减免税基础信息 's 减免税名称 property 
     */
    public String getTaxReliefName()
    {
        return getString("taxReliefName");
    }
    public void setTaxReliefName(String item)
    {
        setString("taxReliefName", item);
    }
    /**
     * Object: 减免税基础信息 's 优惠条件 property 
     */
    public String getPreferentialTerms()
    {
        return getString("preferentialTerms");
    }
    public void setPreferentialTerms(String item)
    {
        setString("preferentialTerms", item);
    }
    /**
     * Object: 减免税基础信息 's 相关政策条文 property 
     */
    public String getRelatedPolicyTerms()
    {
        return getString("relatedPolicyTerms");
    }
    public void setRelatedPolicyTerms(String item)
    {
        setString("relatedPolicyTerms", item);
    }
    /**
     * Object: 减免税基础信息 's 生效日期 property 
     */
    public Date getValidDate()
    {
        // Dates go through getDate and setDate rather than the generic get and put, so they are
        // stored as date-typed fields.
        return getDate("validDate");
    }
    public void setValidDate(Date item)
    {
        setDate("validDate", item);
    }
    /**
     * Object: 减免税基础信息 's 失效日期 property 
     */
    public Date getExpireDate()
    {
        return getDate("expireDate");
    }
    public void setExpireDate(Date item)
    {
        setDate("expireDate", item);
    }
    /**
     * Object: 减免税基础信息 's 减免税代码 property 
     */
    public String getDerateItemCode()
    {
        return getString("derateItemCode");
    }
    public void setDerateItemCode(String item)
    {
        setString("derateItemCode", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns a fresh BOSObjectType built from the fixed type key on every call.
        return new BOSObjectType("2C201E8D");
    }
}
