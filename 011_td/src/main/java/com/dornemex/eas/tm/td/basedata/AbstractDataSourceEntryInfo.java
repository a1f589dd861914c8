/*
 * Describes one table that joins into a data source, keeping every value in the inherited keyed
 * store under a fixed string key that each typed getter reads back from the matching setter. Links
 * to the owning data source and to a parent table are stored as objects under parent and
 * parentTable. Because a parent table is itself an entry of this kind, entries can chain into
 * joined tables under one data source.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractDataSourceEntryInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable
{
    public AbstractDataSourceEntryInfo()
    {
        // Passes id as the primary-key field name, so the no-argument form and the protected one
        // agree unless a subclass picks another key.
        this("id");
    }
    protected AbstractDataSourceEntryInfo(String pkField)
    {
        super(pkField);

    }
    public com.dornemex.eas.tm.td.basedata.DataSourceInfo getParent()
    {
        return (com.dornemex.eas.tm.td.basedata.DataSourceInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.basedata.DataSourceInfo item)
    {
        put("parent", item);
    }
    /**
     * The stored value is cast on read, so anything other than a data-source entry put under
     * parentTable fails here with a ClassCastException.
     */
    public com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo getParentTable()
    {
        return (com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo)get("parentTable");
    }
    public void setParentTable(com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo item)
    {
        put("parentTable", item);
    }
    public String getName()
    {
        return getString("name");
    }
    public void setName(String item)
    {
        setString("name", item);
    }
    /** The name in a language (the stand-in data keeps one value for all languages). */
    public String getName(java.util.Locale locale)
    {
        return getName();
    }
    public void setName(String item, java.util.Locale locale)
    {
        setName(item);
    }
    public String getTableName()
    {
        return getString("tableName");
    }
    public void setTableName(String item)
    {
        setString("tableName", item);
    }
    public String getTableAlias()
    {
        return getString("tableAlias");
    }
    public void setTableAlias(String item)
    {
        setString("tableAlias", item);
    }
    public String getBosType()
    {
        return getString("bosType");
    }
    public void setBosType(String item)
    {
        setString("bosType", item);
    }
    public com.dornemex.eas.tm.td.basedata.RelationTypeEnum getJoinType()
    {
        return com.dornemex.eas.tm.td.basedata.RelationTypeEnum.getEnum(getInt("joinType"));
    }
    public void setJoinType(com.dornemex.eas.tm.td.basedata.RelationTypeEnum item)
    {
        // A null join type is ignored, so the value set earlier stays in place instead of being
        // cleared.
        if (item != null) {
            setInt("joinType", item.getValue());
        }
    }
    public String getJoinCondition()
    {
        return getString("joinCondition");
    }
    public void setJoinCondition(String item)
    {
        setString("joinCondition", item);
    }
    public boolean isIsMainTable()
    {
        return getBoolean("isMainTable");
    }
    public void setIsMainTable(boolean item)
    {
        setBoolean("isMainTable", item);
    }
    public int getSeq()
    {
        return getInt("seq");
    }
    public void setSeq(int item)
    {
        setInt("seq", item);
    }

    /**
     * Builds a fresh type object from the same fixed code on every call.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("910BFDFB");
    }
}
