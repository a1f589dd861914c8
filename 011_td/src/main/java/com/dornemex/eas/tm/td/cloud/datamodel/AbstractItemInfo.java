/*
 * Holds one item record as a keyed property map inherited from TreeBaseInfo. Every getter reads
 * one entry and every setter writes one entry under a fixed string key, so a getter and its setter
 * are paired only by using the same key text. Reference properties are stored as the objects
 * themselves and cast back when read. Enum properties are stored as their raw int or String value
 * and rebuilt through getEnum on each read. The parent property is typed as ItemInfo, so items can
 * be linked upward into a tree.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractItemInfo extends com.dornemex.eas.framework.TreeBaseInfo implements Serializable 
{
    public AbstractItemInfo()
    {
        // Delegates with "id" as the primary-key field name, so a default-built instance is keyed
        // like one built through the protected constructor with "id" and gets the same sumItems
        // seeding.
        this("id");
    }
    protected AbstractItemInfo(String pkField)
    {
        super(pkField);
        // Seeds sumItems with an empty ItemMappingCollection in the constructor every subclass
        // passes through; getSumItems has no setter, so this is the only place the class itself
        // creates that entry.
        put("sumItems", new ItemMappingCollection());
    }
    /**
     * Object: 涉税指标 's 上级指标 property 
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo getParent()
    {
        // Casts whatever is stored under "parent" to ItemInfo; an object of another type put under
        // that key through the inherited put would make this cast throw ClassCastException.
        return (com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: 涉税指标 's 税类 property 
     */
    public com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo getTaxType()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo)get("taxType");
    }
    public void setTaxType(com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item)
    {
        put("taxType", item);
    }
    /**
     * Object: 涉税指标 's 涉税指标类型 property 
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.ItemTypeInfo getItemType()
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.ItemTypeInfo)get("itemType");
    }
    public void setItemType(com.dornemex.eas.tm.td.cloud.datamodel.ItemTypeInfo item)
    {
        put("itemType", item);
    }
    /**
     * Object: 涉税指标 's 指标代码 property 
     */
    public String getCode()
    {
        // code, formula and sumItemFormula go through the typed getString and setString helpers
        // rather than get and put, so they are read back as String without a cast.
        return getString("code");
    }
    public void setCode(String item)
    {
        setString("code", item);
    }
    /**
     * Object: 涉税指标 's 取值公式 property 
     */
    public String getFormula()
    {
        return getString("formula");
    }
    public void setFormula(String item)
    {
        setString("formula", item);
    }
    /**
     * Object: 涉税指标 's 预置指标 property 
     */
    public boolean isIsPreinstall()
    {
        return getBoolean("isPreinstall");
    }
    public void setIsPreinstall(boolean item)
    {
        setBoolean("isPreinstall", item);
    }
    /**
     * Object: 涉税指标 's 汇总指标 property 
     */
    public boolean isIsSumItem()
    {
        return getBoolean("isSumItem");
    }
    public void setIsSumItem(boolean item)
    {
        setBoolean("isSumItem", item);
    }
    /**
     * Object: 涉税指标 's 汇总公式 property 
     */
    public String getSumItemFormula()
    {
        return getString("sumItemFormula");
    }
    public void setSumItemFormula(String item)
    {
        setString("sumItemFormula", item);
    }
    /**
     * Object: 涉税指标 's 汇总指标 property 
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.ItemMappingCollection getSumItems()
    {
        // No setter exists for this property, so apart from the constructor's seeding it can only
        // be replaced through the inherited put under "sumItems".
        return (com.dornemex.eas.tm.td.cloud.datamodel.ItemMappingCollection)get("sumItems");
    }
    /**
     * Object: 涉税指标 's 指标统计期间 property 
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.StatPeriodEnum getStatPeriod()
    {
        // Reads the stored int and maps it back with StatPeriodEnum.getEnum; setStatPeriod wrote
        // item.getValue(), so a round trip gives back the enum whose getValue matches.
        return com.dornemex.eas.tm.td.cloud.datamodel.StatPeriodEnum.getEnum(getInt("statPeriod"));
    }
    public void setStatPeriod(com.dornemex.eas.tm.td.cloud.datamodel.StatPeriodEnum item)
    {
		// Null is ignored rather than stored: after setStatPeriod(p) then setStatPeriod(null),
		// getStatPeriod still yields p, so this setter cannot clear the property; setDataType,
		// setState and setResourceType follow the same rule.
		if (item != null) {
        setInt("statPeriod", item.getValue());
		}
    }
    /**
     * Object: 涉税指标 's 指标数据类型 property 
     */
    public com.dornemex.eas.tm.td.basedata.DataTypeEnum getDataType()
    {
        // dataType is kept as its String value, unlike statPeriod and state, which are kept as
        // int, so code reading the raw entry must use getString for this key.
        return com.dornemex.eas.tm.td.basedata.DataTypeEnum.getEnum(getString("dataType"));
    }
    public void setDataType(com.dornemex.eas.tm.td.basedata.DataTypeEnum item)
    {
		if (item != null) {
        setString("dataType", item.getValue());
		}
    }
    /**
     * Object: 涉税指标 's 状态 property 
     */
    public com.dornemex.eas.tm.td.cloud.EnableStateEnum getState()
    {
        return com.dornemex.eas.tm.td.cloud.EnableStateEnum.getEnum(getInt("state"));
    }
    public void setState(com.dornemex.eas.tm.td.cloud.EnableStateEnum item)
    {
		if (item != null) {
        setInt("state", item.getValue());
		}
    }
    /**
     * Object: 涉税指标 's 所属申报表 property 
     */
    public com.dornemex.eas.tm.td.structure.TaxReportSheetInfo getTaxReportSheet()
    {
        return (com.dornemex.eas.tm.td.structure.TaxReportSheetInfo)get("taxReportSheet");
    }
    public void setTaxReportSheet(com.dornemex.eas.tm.td.structure.TaxReportSheetInfo item)
    {
        put("taxReportSheet", item);
    }
    /**
     * Object: 涉税指标 's 关联行项目 property 
     */
    public com.dornemex.eas.tm.td.structure.TaxReportItemInfo getReportRowItem()
    {
        return (com.dornemex.eas.tm.td.structure.TaxReportItemInfo)get("reportRowItem");
    }
    public void setReportRowItem(com.dornemex.eas.tm.td.structure.TaxReportItemInfo item)
    {
        put("reportRowItem", item);
    }
    /**
     * Object: 涉税指标 's 关联列项目 property 
     */
    public com.dornemex.eas.tm.td.structure.TaxReportItemInfo getReportColumnItem()
    {
        return (com.dornemex.eas.tm.td.structure.TaxReportItemInfo)get("reportColumnItem");
    }
    public void setReportColumnItem(com.dornemex.eas.tm.td.structure.TaxReportItemInfo item)
    {
        put("reportColumnItem", item);
    }
    /**
     * Object: 涉税指标 's 总账科目配置 property 
     */
    public com.dornemex.eas.tm.td.basedata.AccountConfigInfo getAccountConfig()
    {
        return (com.dornemex.eas.tm.td.basedata.AccountConfigInfo)get("accountConfig");
    }
    public void setAccountConfig(com.dornemex.eas.tm.td.basedata.AccountConfigInfo item)
    {
        put("accountConfig", item);
    }
    /**
     * Object: 涉税指标 's 所属分组 property 
     */
    public com.dornemex.eas.tm.td.est.RealEstateGroupInfo getBuildTaxesGroup()
    {
        return (com.dornemex.eas.tm.td.est.RealEstateGroupInfo)get("buildTaxesGroup");
    }
    public void setBuildTaxesGroup(com.dornemex.eas.tm.td.est.RealEstateGroupInfo item)
    {
        put("buildTaxesGroup", item);
    }
    /**
     * Object: 涉税指标 's 是否引用单据 property 
     */
    public boolean isIsReference()
    {
        return getBoolean("isReference");
    }
    public void setIsReference(boolean item)
    {
        setBoolean("isReference", item);
    }
    /**
     * Object: 涉税指标 's 指标生成类型 property 
     */
    public com.dornemex.eas.tm.td.ItemResourceType getResourceType()
    {
        // resourceType is also kept as a String value and converted through
        // ItemResourceType.getEnum on every call, with no cached enum object.
        return com.dornemex.eas.tm.td.ItemResourceType.getEnum(getString("resourceType"));
    }
    public void setResourceType(com.dornemex.eas.tm.td.ItemResourceType item)
    {
		if (item != null) {
        setString("resourceType", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from a fixed literal on each call rather than keeping one
        // instance.
        return new BOSObjectType("549B1847");
    }
}
