// Stand-in for the platform's com.dornemex.bos.metadata.MDContext.
package com.dornemex.bos.metadata;

/** The metadata context: the entity of each business type. */
public class MDContext
{
    public final EntityMapping entityMapping = new EntityMapping();
    public static class EntityMapping
    {
        public com.dornemex.bos.metadata.entity.EntityObjectInfo getProperty(com.dornemex.bos.util.BOSObjectType type) { return com.dornemex.bos.metadata.entity.EntityObjectInfo.forType(type); }
    }
}
