/*
 * Extends CheckBaseInfo with an index reference and a "rangeEntry" collection of range rows. The
 * constructor creates the collection, so getRangeEntry returns a collection on a new object, and
 * no setter replaces it.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractCheckIndexInfo extends CheckBaseInfo implements Serializable 
{
    public AbstractCheckIndexInfo()
    {
        this("id");
    }
    protected AbstractCheckIndexInfo(String pkField)
    {
        super(pkField);
        put("rangeEntry", new CheckIndexRangeEntryCollection());
    }
    /**
     * Object: [BOT]指标校验 's 指标 property 
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.IndexTypeInfo getIndexType()
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.IndexTypeInfo)get("indexType");
    }
    public void setIndexType(com.dornemex.eas.tm.td.cloud.datamodel.IndexTypeInfo item)
    {
        put("indexType", item);
    }
    /**
     * Object: [BOT]指标校验 's 分录 property 
     */
    public CheckIndexRangeEntryCollection getRangeEntry()
    {
        // Range rows set their parent through their own setParent, which does not add them to this
        // collection.
        return (CheckIndexRangeEntryCollection)get("rangeEntry");
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("3999162D");
    }
}
