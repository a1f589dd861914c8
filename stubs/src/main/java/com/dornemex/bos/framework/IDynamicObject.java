// Stand-in for the platform's com.dornemex.bos.framework.IDynamicObject.
package com.dornemex.bos.framework;

public interface IDynamicObject
{
    /** The objects of any type, through the type's business object. */
    com.dornemex.bos.dao.IObjectCollection getCollection(com.dornemex.bos.util.BOSObjectType type, com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException;
    /** One object of a type by key. */
    default com.dornemex.bos.dao.IObjectValue getValue(com.dornemex.bos.util.BOSObjectType type, com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException
    {
        com.dornemex.bos.metadata.entity.FilterInfo f = new com.dornemex.bos.metadata.entity.FilterInfo();
        f.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo("id", pk.toString(), com.dornemex.bos.metadata.query.util.CompareType.EQUALS));
        com.dornemex.bos.metadata.entity.EntityViewInfo v = new com.dornemex.bos.metadata.entity.EntityViewInfo();
        v.setFilter(f);
        com.dornemex.bos.dao.IObjectCollection c = getCollection(type, v);
        return c == null || c.size() == 0 ? null : (com.dornemex.bos.dao.IObjectValue) c.getObject(0);
    }
    /** One object of a type by key, reading the selected fields (the store reads all). */
    default com.dornemex.bos.dao.IObjectValue getValue(com.dornemex.bos.util.BOSObjectType type, com.dornemex.bos.dao.IObjectPK pk,
            com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws com.dornemex.bos.BOSException
    {
        return getValue(type, pk);
    }
}
