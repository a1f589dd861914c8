/*
 * Data holder for an item type record, keyed by the field named "id" unless a subclass passes
 * another key field, adding one boolean stored under "isPreinstall".
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractItemTypeInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable
{
    public AbstractItemTypeInfo()
    {
        this("id");
    }
    protected AbstractItemTypeInfo(String pkField)
    {
        super(pkField);

    }
    public boolean isIsPreinstall()
    {
        // Getter and setter share the same property name, so they must stay spelled alike.
        return getBoolean("isPreinstall");
    }
    public void setIsPreinstall(boolean item)
    {
        setBoolean("isPreinstall", item);
    }

    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("E55FA021");
    }
}
