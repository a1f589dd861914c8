// Stand-in for the platform's com.dornemex.eas.framework.util.EntityUtility.
package com.dornemex.eas.framework.util;

public class EntityUtility
{
    public static com.dornemex.bos.metadata.entity.EntityObjectInfo getBOSEntity(com.dornemex.bos.Context ctx, com.dornemex.bos.util.BOSObjectType type)
    {
        return com.dornemex.bos.metadata.entity.EntityObjectInfo.forType(type);
    }
}
