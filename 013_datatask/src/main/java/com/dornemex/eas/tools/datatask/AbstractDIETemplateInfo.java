/*
 * Describes a dynamic import/export template. It records which query and entity the template works
 * on, the permission names for import and export, its place under a folder, the implementing class
 * name, a localized sheet name, and batch settings such as records per transaction and the maximum
 * import count. Values are kept in the key-value store inherited from DataBaseInfo, and each
 * accessor pair shares one key. Field rows are held in a DIETemplateFieldEntryCollection that the
 * constructor creates, so callers fill that collection instead of replacing it.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.util.TypeConversionUtils;

import java.io.Serializable;

public class AbstractDIETemplateInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractDIETemplateInfo()
    {
        this("id");
    }
    protected AbstractDIETemplateInfo(String pkField)
    {
        super(pkField);
        // The public constructor also passes through here, so every instance starts with an empty
        // field-entry collection. getFieldEntries therefore returns a usable collection right
        // after construction. Because there is no setter, entries are added to the returned
        // object.
        put("fieldEntries", new DIETemplateFieldEntryCollection());
    }
    /**
     * Object: 动态模板 's 字段分录 property 
     */
    public DIETemplateFieldEntryCollection getFieldEntries()
    {
        return (DIETemplateFieldEntryCollection)get("fieldEntries");
    }
    /**
     * Object: 动态模板 's 父文件夹 property 
     */
    public TemplateFolderInfo getParentFolder()
    {
        return (TemplateFolderInfo)get("parentFolder");
    }
    public void setParentFolder(TemplateFolderInfo item)
    {
        put("parentFolder", item);
    }
    /**
     * Object: 动态模板 's 查询对象名称 property 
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
     * Object: 动态模板 's 导入权限名 property 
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
     * Object: 动态模板 's 导出权限名 property 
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
     * Object: 动态模板 's bos类型 property 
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
     * Object: 动态模板 's 实体别名 property 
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
     * Object: 动态模板 's 长编码 property 
     */
    public String getLongNumber()
    {
        // longNumber, level and parentFolder are stored independently, and nothing here keeps them
        // in step.
        return getString("longNumber");
    }
    public void setLongNumber(String item)
    {
        setString("longNumber", item);
    }
    /**
     * Object: 动态模板 's 树形节点级次 property 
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
     * Object: 动态模板 's 实现类名称 property 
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
     * Object: 动态模板 's 工作表名 property 
     */
    public String getSheetName()
    {
        // The no-locale overloads pass a null Locale through to the localized get and put.
        return getSheetName((java.util.Locale) null);
    }
    public void setSheetName(String item)
    {
        setSheetName(item, (java.util.Locale) null);
    }
    public String getSheetName(java.util.Locale local)
    {
        // The value is fetched for the given locale and converted to text with
        // TypeConversionUtils.objToString.
        return TypeConversionUtils.objToString(get("sheetName", local));
    }
    public void setSheetName(String item, java.util.Locale local)
    {
        put("sheetName", item, local);
    }
    /**
     * Object: 动态模板 's 批操作单个事务操作记录数 property 
     */
    public short getCountEachTime()
    {
        // The value is stored as a short, so it cannot exceed 32767 records.
        return getShort("countEachTime");
    }
    public void setCountEachTime(short item)
    {
        setShort("countEachTime", item);
    }
    /**
     * Object: 动态模板 's 是否提供操作记录 property 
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
     * Object: 动态模板 's 是否允许添加新的数据 property 
     */
    public boolean isAllowAddNewImport()
    {
        // allowAddNewImport, allowOverWriteImport and allowPartialImport are separate flags, and
        // setting one does not change the others.
        return getBoolean("allowAddNewImport");
    }
    public void setAllowAddNewImport(boolean item)
    {
        setBoolean("allowAddNewImport", item);
    }
    /**
     * Object: 动态模板 's 是否允许根据编码更新数据 property 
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
     * Object: 动态模板 's 部分成功 property 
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
     * Object: 动态模板 's 最大导入数量 property 
     */
    public int getImportMaxCount()
    {
        // This class only stores the limit and does not check it against anything.
        return getInt("importMaxCount");
    }
    public void setImportMaxCount(int item)
    {
        setInt("importMaxCount", item);
    }

    /**
     * Returns a fixed type, the same for every template instance.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("47755EB3");
    }
}
