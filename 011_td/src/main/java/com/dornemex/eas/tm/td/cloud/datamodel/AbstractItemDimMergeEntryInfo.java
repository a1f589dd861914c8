/*
 * Describes one merged-row entry of an item dimension table. It holds a back-reference to its
 * ItemDimensionInfo header, the item it belongs to, a start row, a row span and a title. All of
 * these are kept under fixed keys in the inherited entry store.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

public class AbstractItemDimMergeEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractItemDimMergeEntryInfo()
    {
        this("id");
    }
    protected AbstractItemDimMergeEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Get:父
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionInfo getParent()
    {
        // Back-reference to the owning header, cast to ItemDimensionInfo on read.
        return (com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionInfo item)
    {
        put("parent", item);
    }
    /**
     * Get:科目
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo getItem()
    {
        // The item is an ItemInfo from this package; the cast fails with ClassCastException if
        // another type was put under "item".
        return (com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo)get("item");
    }
    public void setItem(com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo item)
    {
        put("item", item);
    }
    /**
     * Get:起始行
     */
    public int getStartRow()
    {
        // Start row and row span are plain ints stored exactly as given. Nothing here checks their
        // sign or their sum against any table size.
        return getInt("startRow");
    }
    public void setStartRow(int item)
    {
        setInt("startRow", item);
    }
    /**
     * Get:行跨度
     */
    public int getRowSpan()
    {
        return getInt("rowSpan");
    }
    public void setRowSpan(int item)
    {
        setInt("rowSpan", item);
    }
    /**
     * Get:行合并标题
     */
    public String getTitle()
    {
        // The merge title is a plain string with no locale parameter, unlike the header's
        // localized name.
        return getString("title");
    }
    public void setTitle(String item)
    {
        setString("title", item);
    }    /**
     * Get:项目数据维表-合并项
     */
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from a fixed code string each call.
        return new BOSObjectType("00A7B28C");
    }
}
