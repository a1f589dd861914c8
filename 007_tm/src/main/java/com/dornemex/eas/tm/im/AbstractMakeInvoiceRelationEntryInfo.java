/*
 * Holds one link record between a source and a destination object as string entries in the
 * key-value store inherited from CoreBaseInfo: object IDs, entry IDs, entry and property names,
 * and a value, plus the owning MakeInvoiceRelationInfo under "parent". Getters and setters read
 * and write those keys directly, with no checks.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractMakeInvoiceRelationEntryInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable 
{
    public AbstractMakeInvoiceRelationEntryInfo()
    {
        this("id");
    }
    /**
     * Unlike the bill header, nothing is seeded here, so every key starts unset until its setter
     * is called.
     */
    protected AbstractMakeInvoiceRelationEntryInfo(String pkField)
    {
        super(pkField);
    }
    public String getSrcObjectID()
    {
        return getString("srcObjectID");
    }
    public void setSrcObjectID(String item)
    {
        setString("srcObjectID", item);
    }
    public String getDestObjectID()
    {
        return getString("destObjectID");
    }
    public void setDestObjectID(String item)
    {
        setString("destObjectID", item);
    }
    public String getSrcEntryID()
    {
        return getString("srcEntryID");
    }
    public void setSrcEntryID(String item)
    {
        setString("srcEntryID", item);
    }
    public String getDestEntryID()
    {
        return getString("destEntryID");
    }
    public void setDestEntryID(String item)
    {
        setString("destEntryID", item);
    }
    public String getSrcEntryPropName()
    {
        return getString("srcEntryPropName");
    }
    public void setSrcEntryPropName(String item)
    {
        setString("srcEntryPropName", item);
    }
    public String getDestEntryPropName()
    {
        return getString("destEntryPropName");
    }
    public void setDestEntryPropName(String item)
    {
        setString("destEntryPropName", item);
    }
    public String getSrcPropertyName()
    {
        return getString("srcPropertyName");
    }
    public void setSrcPropertyName(String item)
    {
        setString("srcPropertyName", item);
    }
    public String getDestPropertyName()
    {
        return getString("destPropertyName");
    }
    public void setDestPropertyName(String item)
    {
        setString("destPropertyName", item);
    }
    /**
     * A free string beside the property names; its meaning depends on the caller pairing it with
     * them.
     */
    public String getValue()
    {
        return getString("value");
    }
    public void setValue(String item)
    {
        setString("value", item);
    }
    public MakeInvoiceRelationInfo getParent()
    {
        return (MakeInvoiceRelationInfo)get("parent");
    }
    /**
     * Only stores the reference under "parent"; it does not add this entry to any collection on
     * the parent object.
     */
    public void setParent(MakeInvoiceRelationInfo item)
    {
        put("parent", item);
    }
    /**
     * A new BOSObjectType is built from the fixed code on each call.
     */
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("0275D31E");
    }
}
