/*
 * Holds one index definition for a mapping from a report sheet to a physical table: a parent
 * StructDynTblMapInfo, an index name and its index columns kept as a single string. Each accessor
 * reads or writes a named key of the inherited property map.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractStructDynTblMapEntryInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable 
{
    public AbstractStructDynTblMapEntryInfo()
    {
        this("id");
    }
    protected AbstractStructDynTblMapEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:分录's 父对象property 
     */
    public com.dornemex.eas.tm.td.structure.StructDynTblMapInfo getParent()
    {
        // Links back to the owning StructDynTblMapInfo, whose getEntries collection holds entries
        // of this type.
        return (com.dornemex.eas.tm.td.structure.StructDynTblMapInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.structure.StructDynTblMapInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:分录's 索引名property 
     */
    public String getIndexName()
    {
        return getString("indexName");
    }
    public void setIndexName(String item)
    {
        setString("indexName", item);
    }
    /**
     * Object:分录's 索引列property 
     */
    public String getIndexColumns()
    {
        return getString("indexColumns");
    }
    public void setIndexColumns(String item)
    {
        setString("indexColumns", item);
    }
    /**
     * Creates a new BOSObjectType for this entry entity on each call.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("6D7FCE06");
    }
}
