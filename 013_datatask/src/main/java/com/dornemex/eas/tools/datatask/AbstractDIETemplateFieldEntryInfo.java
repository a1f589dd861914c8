/*
 * Holds one field row of an import/export template. It maps a field's code and localized name to a
 * query property and an entity property, each with its own alias and type name, and carries flags
 * for required, primary key and automatic matching. All values live in the key-value store
 * inherited from CoreBillEntryBaseInfo, and each getter reads the key its setter writes. The row
 * points back to its owning DIETemplateInfo through the parent property.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.util.TypeConversionUtils;

import java.io.Serializable;

public class AbstractDIETemplateFieldEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractDIETemplateFieldEntryInfo()
    {
        this("id");
    }
    protected AbstractDIETemplateFieldEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 字段条目 's 分录ID property 
     */
    public com.dornemex.bos.util.BOSUuid getId()
    {
        // The id is kept as a BOSUuid under the key id, the same name the public constructor
        // passes as the primary-key field.
        return getBOSUuid("id");
    }
    public void setId(com.dornemex.bos.util.BOSUuid item)
    {
        setBOSUuid("id", item);
    }
    /**
     * Object: 字段条目 's 字段编码 property 
     */
    public String getNumber()
    {
        return getString("number");
    }
    public void setNumber(String item)
    {
        setString("number", item);
    }
    /**
     * Object: 字段条目 's 字段名称 property 
     */
    public String getName()
    {
        // The no-locale overloads pass a null Locale, so the name goes to whatever entry the
        // underlying get and put use for a null locale.
        return getName((java.util.Locale) null);
    }
    public void setName(String item)
    {
        setName(item, (java.util.Locale) null);
    }
    public String getName(java.util.Locale local)
    {
        // The value is fetched for the given locale and turned into text by
        // TypeConversionUtils.objToString, so a non-String value stored under name still reads
        // back as a String.
        return TypeConversionUtils.objToString(get("name", local));
    }
    public void setName(String item, java.util.Locale local)
    {
        put("name", item, local);
    }
    /**
     * Object: 字段条目 's 父业务模板 property 
     */
    public DIETemplateInfo getParent()
    {
        return (DIETemplateInfo)get("parent");
    }
    public void setParent(DIETemplateInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: 字段条目 's 查询属性名 property 
     */
    public String getQueryPropName()
    {
        // The query and entity sides each have a name, an alias and a type name under separate
        // keys, and nothing here keeps the two sides consistent with each other.
        return getString("queryPropName");
    }
    public void setQueryPropName(String item)
    {
        setString("queryPropName", item);
    }
    /**
     * Object: 字段条目 's 实体属性名 property 
     */
    public String getEntityPropName()
    {
        return getString("entityPropName");
    }
    public void setEntityPropName(String item)
    {
        setString("entityPropName", item);
    }
    /**
     * Object: 字段条目 's 备注 property 
     */
    public String getMemo()
    {
        return getString("memo");
    }
    public void setMemo(String item)
    {
        setString("memo", item);
    }
    /**
     * Object: 字段条目 's 实体属性别名 property 
     */
    public String getEntityPropAlias()
    {
        return getString("entityPropAlias");
    }
    public void setEntityPropAlias(String item)
    {
        setString("entityPropAlias", item);
    }
    /**
     * Object: 字段条目 's 查询属性别名 property 
     */
    public String getQueryPropAlias()
    {
        return getString("queryPropAlias");
    }
    public void setQueryPropAlias(String item)
    {
        setString("queryPropAlias", item);
    }
    /**
     * Object: 字段条目 's 实体属性类型 property 
     */
    public String getEntityPropClass()
    {
        return getString("entityPropClass");
    }
    public void setEntityPropClass(String item)
    {
        setString("entityPropClass", item);
    }
    /**
     * Object: 字段条目 's 查询属性类型 property 
     */
    public String getQueryPropClass()
    {
        return getString("queryPropClass");
    }
    public void setQueryPropClass(String item)
    {
        setString("queryPropClass", item);
    }
    /**
     * Object: 字段条目 's 是否导入必需 property 
     */
    public boolean isIsNeed()
    {
        // The three flags are independent booleans, and setting one leaves the others unchanged.
        return getBoolean("isNeed");
    }
    public void setIsNeed(boolean item)
    {
        setBoolean("isNeed", item);
    }
    /**
     * Object: 字段条目 's 是否是主键 property 
     */
    public boolean isIsPrimary()
    {
        return getBoolean("isPrimary");
    }
    public void setIsPrimary(boolean item)
    {
        setBoolean("isPrimary", item);
    }
    /**
     * Object: 字段条目 's 是否自动匹配 property 
     */
    public boolean isIsAutoMapping()
    {
        return getBoolean("isAutoMapping");
    }
    public void setIsAutoMapping(boolean item)
    {
        setBoolean("isAutoMapping", item);
    }
    /**
     * Object: 字段条目 's 区域码(Excel 用) property 
     */
    public String getLocale()
    {
        // This locale is a plain string property of the row, separate from the java.util.Locale
        // used for the localized name.
        return getString("locale");
    }
    public void setLocale(String item)
    {
        setString("locale", item);
    }

    /**
     * Returns a fixed type, the same for every field row.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("E683BAAB");
    }
}
