// Stand-in for the platform's com.dornemex.bos.framework.IDynamicObject.
package com.dornemex.bos.framework;

public interface IDynamicObject
{
    /** The objects of any type, through the type's business object. */
    com.dornemex.bos.dao.IObjectCollection getCollection(com.dornemex.bos.util.BOSObjectType type, com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException;
}
