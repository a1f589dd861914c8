/*
 * Describes a dynamic import/export template as keyed properties in the DataBaseInfo store: its
 * field entries, parent folder, query and permission names, entity type and alias, sheet name and
 * import limits. The field-entry collection is created once in the constructor and has no setter,
 * so callers work with the collection returned by getFieldEntries rather than replacing it. The
 * sheet name is the only property stored per locale, and its plain accessors forward to the locale
 * variants with a null locale.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractDIETemplateInfo extends DataBaseInfo implements Serializable 
{
    public AbstractDIETemplateInfo()
    {
        this("id");
    }
    /**
     * Subclasses can choose another primary-key field, but the entry collection is installed here
     * whichever field they pass.
     */
    protected AbstractDIETemplateInfo(String pkField)
    {
        super(pkField);
        // Seeding an empty collection means getFieldEntries gives a non-null collection on a fresh
        // object, with no null check needed.
        put("fieldEntries", new com.dornemex.eas.tools.datatask.DIETemplateFieldEntryCollection());
    }
    /**
     * Object: 动态导入导出模板 's 分录 property 
     */
    public com.dornemex.eas.tools.datatask.DIETemplateFieldEntryCollection getFieldEntries()
    {
        return (com.dornemex.eas.tools.datatask.DIETemplateFieldEntryCollection)get("fieldEntries");
    }
    /**
     * Object: 动态导入导出模板 's 所属目录 property 
     */
    public com.dornemex.eas.tools.datatask.TemplateFolderInfo getParentFolder()
    {
        // Cast on read, so a value of another type stored under "parentFolder" throws
        // ClassCastException here.
        return (com.dornemex.eas.tools.datatask.TemplateFolderInfo)get("parentFolder");
    }
    public void setParentFolder(com.dornemex.eas.tools.datatask.TemplateFolderInfo item)
    {
        put("parentFolder", item);
    }
    /**
     * Object:动态导入导出模板's 模板查询名property 
     */
    public String getQueryName()
    {
        return getString("queryName");
    }
    public void setQueryName(String item)
    {
        setString("queryName", item);
    }
    /**
     * Object: 动态导入导出模板 's 导入权限名称 property 
     */
    public String getImportPermName()
    {
        return getString("importPermName");
    }
    public void setImportPermName(String item)
    {
        setString("importPermName", item);
    }
    /**
     * Object:动态导入导出模板's 导出权限名称property 
     */
    public String getExportPermName()
    {
        return getString("exportPermName");
    }
    public void setExportPermName(String item)
    {
        setString("exportPermName", item);
    }
    /**
     * Object: 动态导入导出模板 's 业务实体的bos类型 property 
     */
    public String getEntityBosType()
    {
        return getString("entityBosType");
    }
    public void setEntityBosType(String item)
    {
        setString("entityBosType", item);
    }
    /**
     * Object:动态导入导出模板's 实体别名property 
     */
    public String getEntityAlias()
    {
        return getString("entityAlias");
    }
    public void setEntityAlias(String item)
    {
        setString("entityAlias", item);
    }
    /**
     * Object: 动态导入导出模板 's 长编码 property 
     */
    public String getLongNumber()
    {
        return getString("longNumber");
    }
    public void setLongNumber(String item)
    {
        setString("longNumber", item);
    }
    /**
     * Object: 动态导入导出模板 's 级次 property 
     */
    public short getLevel()
    {
        return getShort("level");
    }
    public void setLevel(short item)
    {
        setShort("level", item);
    }
    /**
     * Object: 动态导入导出模板 's 实现类名称 property 
     */
    public String getImplementClassName()
    {
        return getString("implementClassName");
    }
    public void setImplementClassName(String item)
    {
        setString("implementClassName", item);
    }
    /**
     * Equivalent to getSheetName(null); which text a null locale yields is decided by
     * DataBaseInfo.get.
     */
    public String getSheetName()
    {
        return getSheetName(null);
    }
    public void setSheetName(String item)
    {
        setSheetName(item, null);
    }
    public String getSheetName(java.util.Locale local)
    {
        // The locale-specific value comes back as an Object and is turned into a String through
        // TypeConversionUtils.objToString.
        return com.dornemex.util.TypeConversionUtils.objToString(get("sheetName", local));
    }
    public void setSheetName(String item, java.util.Locale local)
    {
        // Stored with put and a locale instead of setString, because setString takes only a key
        // and a value.
        put("sheetName", item, local);
    }
    /**
     * Object: 动态导入导出模板 's 每次导入数 property 
     */
    public short getCountEachTime()
    {
        // Kept as a short, so values run up to 32767, while importMaxCount below is stored as an
        // int.
        return getShort("countEachTime");
    }
    public void setCountEachTime(short item)
    {
        setShort("countEachTime", item);
    }
    /**
     * Object:动态导入导出模板's 导入单据内提示property 
     */
    public boolean isIsHintInTool()
    {
        return getBoolean("isHintInTool");
    }
    public void setIsHintInTool(boolean item)
    {
        setBoolean("isHintInTool", item);
    }
    /**
     * Object: 动态导入导出模板 's 是否允许新增 property 
     */
    public boolean isAllowAddNewImport()
    {
        return getBoolean("allowAddNewImport");
    }
    public void setAllowAddNewImport(boolean item)
    {
        setBoolean("allowAddNewImport", item);
    }
    /**
     * Object: 动态导入导出模板 's 是否允许修改 property 
     */
    public boolean isAllowOverWriteImport()
    {
        return getBoolean("allowOverWriteImport");
    }
    public void setAllowOverWriteImport(boolean item)
    {
        setBoolean("allowOverWriteImport", item);
    }
    /**
     * Object:动态导入导出模板's 是否部分导入property 
     */
    public boolean isAllowPartialImport()
    {
        return getBoolean("allowPartialImport");
    }
    public void setAllowPartialImport(boolean item)
    {
        setBoolean("allowPartialImport", item);
    }
    /**
     * Object:动态导入导出模板's 导入最大行数property 
     */
    public int getImportMaxCount()
    {
        return getInt("importMaxCount");
    }
    public void setImportMaxCount(int item)
    {
        setInt("importMaxCount", item);
    }

    /**
     * Initializes a new instance of BOS Type '47755EB3'
     */
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        // Returns a fresh BOSObjectType for this template's type code on each call.
        return new com.dornemex.bos.util.BOSObjectType("47755EB3");
    }

}
