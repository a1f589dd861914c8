// Stand-in for the platform's com.dornemex.bos.framework.DynamicObjectFactory.
package com.dornemex.bos.framework;

public class DynamicObjectFactory
{
    public static IDynamicObject getLocalInstance(final com.dornemex.bos.Context ctx)
    {
        return new IDynamicObject() {
            public com.dornemex.bos.dao.IObjectCollection getCollection(com.dornemex.bos.util.BOSObjectType type, com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException
            {
                com.dornemex.bos.metadata.entity.EntityObjectInfo e = com.dornemex.bos.metadata.entity.EntityObjectInfo.forType(type);
                if (e == null) throw new com.dornemex.bos.BOSException("unknown type " + type);
                Object bo = com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, type);
                try {
                    return (com.dornemex.bos.dao.IObjectCollection) bo.getClass().getMethod("get" + e.getName() + "Collection", com.dornemex.bos.metadata.entity.EntityViewInfo.class).invoke(bo, view);
                } catch (java.lang.reflect.InvocationTargetException x) {
                    throw x.getCause() instanceof com.dornemex.bos.BOSException ? (com.dornemex.bos.BOSException) x.getCause() : new com.dornemex.bos.BOSException(x.getCause());
                } catch (ReflectiveOperationException x) {
                    throw new com.dornemex.bos.BOSException(x);
                }
            }
        };
    }
    /** The client's instance (through the client session's context). */
    public static IDynamicObject getRemoteInstance() { return getLocalInstance(com.dornemex.launcher.ServerBoot.getClientContext()); }
}
