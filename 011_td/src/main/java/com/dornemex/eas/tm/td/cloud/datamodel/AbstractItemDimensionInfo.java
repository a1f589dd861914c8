/*
 * Describes an item dimension table header that owns two entry collections, one for item rows and
 * one for merged rows, both created at construction. It also has a localized name, a preinstalled
 * flag and an enable state kept as an int code. The no-locale name accessors delegate to the
 * locale-aware ones, so every name read and write goes through one path.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.util.TypeConversionUtils;

import java.io.Serializable;
import java.util.Locale;

public class AbstractItemDimensionInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractItemDimensionInfo()
    {
        this("id");
    }
    protected AbstractItemDimensionInfo(String pkField)
    {
        // Both collections are put in place before any caller can reach them. That is why getEntry
        // and getMergeEntry have no setters: callers add rows to the returned collections, and the
        // casts depend on these values keeping their collection types.
        super(pkField);
        put("entry", new ItemDimensionEntryCollection());
        put("mergeEntry", new ItemDimMergeEntryCollection());
    }
    /**
     * Get:项
     */
    public ItemDimensionEntryCollection getEntry()
    {
        return (ItemDimensionEntryCollection)get("entry");
    }
    /**
     * Get:合并项
     */
    public ItemDimMergeEntryCollection getMergeEntry()
    {
        return (ItemDimMergeEntryCollection)get("mergeEntry");
    }
    /**
     * Get:名称
     */
    public String getName()
    {
        // Passes a null Locale to the locale-aware overload, so this and getName(Locale) share one
        // read path.
        return getName((Locale)null);
    }
    public void setName(String item)
    {
		setName(item,(Locale)null);
    }
    public String getName(Locale local)
    {
        // The stored value is converted with TypeConversionUtils.objToString rather than cast, so
        // a non-string value under "name" does not cause a ClassCastException here.
        return TypeConversionUtils.objToString(get("name",local));
    }
    public void setName(String item, Locale local)
    {
        // Writes the name through the three-argument put together with its locale; setName(String)
        // reaches this with a null Locale.
        put("name", item, local);
    }
    /**
     * Get:预制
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
     * Get:状态
     */
    public EnableStateEnum getState()
    {
        // EnableStateEnum comes from the cloud package, not this one; the state is read as an int
        // code.
        return EnableStateEnum.getEnum(getInt("state"));
    }
    public void setState(EnableStateEnum item)
    {
		if (item != null) {
        setInt("state", item.getValue());
		}
    }    /**
     * Get:项目数据维表
     */
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from a fixed code string every time it is called.
        return new BOSObjectType("6F256730");
    }
}
