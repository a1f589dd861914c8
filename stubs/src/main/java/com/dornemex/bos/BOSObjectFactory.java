// Stand-in for the platform's com.dornemex.bos.BOSObjectFactory: creates the business object for a type code or interface
// (IX -> X by the naming convention, else the class carrying the type code), with the client's or the given context.
package com.dornemex.bos;

import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.launcher.ServerBoot;

public class BOSObjectFactory
{
    public static Object createRemoteBOSObject(BOSObjectType type, Class intf) throws BOSException
    {
        return create(ServerBoot.getClientContext(), type, intf);
    }
    public static Object createRemoteBOSObjectWithObjectContext(BOSObjectType type, Class intf, Context objectCtx) throws BOSException
    {
        return create(objectCtx == null ? ServerBoot.getClientContext() : objectCtx, type, intf);
    }
    public static Object createBOSObject(Context ctx, BOSObjectType type) throws BOSException { return create(ctx, type, callerFactoryInterface()); }
    public static Object createBOSObject(String sessionID, BOSObjectType type) throws BOSException { return create(ServerBoot.getClientContext(), type, callerFactoryInterface()); }
    /** The interface IX of the calling factory XFactory (same package), as the factories name it; null when the caller is no factory. */
    private static Class callerFactoryInterface()
    {
        return StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(s -> s
                .map(f -> f.getDeclaringClass()).filter(c -> c != BOSObjectFactory.class).findFirst()
                .map(c -> {
                    String n = c.getSimpleName();
                    if (!n.endsWith("Factory") || n.length() == 7) return null;
                    try {
                        return (Class) Class.forName(c.getPackage().getName() + ".I" + n.substring(0, n.length() - 7));
                    } catch (ClassNotFoundException e) {
                        return null;
                    }
                }).orElse(null));
    }
    public static Object createCommonBOSObject(Context ctx, BOSObjectType type) throws BOSException { return create(ctx, type, null); }
    /** By the business object's class name, in the caller's session (the in-process server keeps one session). */
    public static Object createBOSObject(String sessionID, String className) throws BOSException { return byName(className); }
    /** By class name at a server address; this server is in-process, so the object is created here. */
    public static Object createRemoteBOSObject(String serverURL, String className, Class intf) throws BOSException { return byName(className); }
    private static Object byName(String className) throws BOSException
    {
        try {
            Class c = Class.forName(className);
            return create(ServerBoot.getClientContext(), null, c.getInterfaces().length > 0 ? c.getInterfaces()[0] : null);
        } catch (ClassNotFoundException e) {
            throw new BOSException("no business object " + className, e);
        }
    }

    private static Object create(Context ctx, BOSObjectType type, Class intf) throws BOSException
    {
        ServerBoot.boot();
        Class impl = null;
        if (intf != null && intf.getSimpleName().startsWith("I")) {
            try {
                impl = Class.forName(intf.getPackage().getName() + "." + intf.getSimpleName().substring(1));
            } catch (ClassNotFoundException e) { }
        }
        if (impl == null && type != null) {
            for (String n : ServerBoot.classesWithType(type.toString())) {
                try {
                    Class c = Class.forName(n);
                    if (AbstractBizCtrl.class.isAssignableFrom(c) && !java.lang.reflect.Modifier.isAbstract(c.getModifiers())
                            && (intf == null || intf.isAssignableFrom(c))) { impl = c; break; }
                } catch (ClassNotFoundException e) { }
            }
        }
        if (impl == null) throw new BOSException("no business object for type " + type + (intf == null ? "" : " / " + intf.getName()));
        try {
            return impl.getConstructor(Context.class).newInstance(ctx);
        } catch (NoSuchMethodException e) {
            try {
                AbstractBizCtrl o = (AbstractBizCtrl) impl.getDeclaredConstructor().newInstance();
                o.setContext(ctx);
                return o;
            } catch (ReflectiveOperationException e2) {
                throw new BOSException("cannot create " + impl.getName(), e2);
            }
        } catch (ReflectiveOperationException e) {
            throw new BOSException("cannot create " + impl.getName(), e.getCause() == null ? e : e.getCause());
        }
    }
    /** The business object of an entity given by its metadata key (full name). */
    public static Object createCommonBOSObject(Context ctx, com.dornemex.bos.metadata.IMetaDataPK pk) throws BOSException
    {
        com.dornemex.bos.metadata.entity.EntityObjectInfo e = com.dornemex.bos.metadata.entity.EntityObjectInfo.forFullName(pk == null ? null : pk.getFullName());
        if (e == null) throw new BOSException("no entity " + (pk == null ? null : pk.getFullName()));
        return create(ctx, e.getType(), null);
    }
}
