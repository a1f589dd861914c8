/*
 * Maps a TaxReportSheetInfo to a physical table name and a primary key name, keeps two flags for
 * pending index and column updates, and owns a StructDynTblMapEntryCollection of index entries. It
 * is a thin typed view over the inherited property map, keyed by property name strings.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractStructDynTblMapInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable 
{
    public AbstractStructDynTblMapInfo()
    {
        this("id");
    }
    protected AbstractStructDynTblMapInfo(String pkField)
    {
        super(pkField);
        // Creates the entries collection up front because no setter exists for it; callers add
        // StructDynTblMapEntryInfo rows to the object returned by getEntries, and an entry refers
        // back here only if its setParent is called.
        put("entries", new com.dornemex.eas.tm.td.structure.StructDynTblMapEntryCollection());
    }
    /**
     * Object:基本信息's 申报项目property 
     */
    public com.dornemex.eas.tm.td.structure.TaxReportSheetInfo getReportSheet()
    {
        return (com.dornemex.eas.tm.td.structure.TaxReportSheetInfo)get("reportSheet");
    }
    public void setReportSheet(com.dornemex.eas.tm.td.structure.TaxReportSheetInfo item)
    {
        put("reportSheet", item);
    }
    /**
     * Object:基本信息's 物理表名property 
     */
    public String getPhysicalTblName()
    {
        return getString("physicalTblName");
    }
    public void setPhysicalTblName(String item)
    {
        setString("physicalTblName", item);
    }
    /**
     * Object:基本信息's 数据表主键property 
     */
    public String getPrimaryKeyName()
    {
        return getString("primaryKeyName");
    }
    public void setPrimaryKeyName(String item)
    {
        setString("primaryKeyName", item);
    }
    /**
     * Object: 基本信息 's 需要更新索引 property 
     */
    public boolean isNeedUpdateIndex()
    {
        // Read as a primitive boolean through getBoolean; the flag is only a stored value and
        // nothing in this class acts on it.
        return getBoolean("needUpdateIndex");
    }
    public void setNeedUpdateIndex(boolean item)
    {
        setBoolean("needUpdateIndex", item);
    }
    /**
     * Object: 基本信息 's 需要更新列 property 
     */
    public boolean isNeedUpdateColumn()
    {
        // Stored apart from needUpdateIndex, so setting one flag never changes the other.
        return getBoolean("needUpdateColumn");
    }
    public void setNeedUpdateColumn(boolean item)
    {
        setBoolean("needUpdateColumn", item);
    }
    /**
     * Object:基本信息's 分录property 
     */
    public com.dornemex.eas.tm.td.structure.StructDynTblMapEntryCollection getEntries()
    {
        // Returns the collection created in the constructor unless the "entries" key was replaced
        // through the inherited put.
        return (com.dornemex.eas.tm.td.structure.StructDynTblMapEntryCollection)get("entries");
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A8CA89CC");
    }
}
