// Stand-in for the platform's com.dornemex.bos.framework.AbstractBizCtrl: base of every business object X; finds X's
// controller bean (package.app.XControllerBean, else the concrete bean carrying X's type code) and calls it in-process,
// each outermost business call of a thread in one database transaction.
package com.dornemex.bos.framework;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.launcher.ServerBoot;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractBizCtrl implements IBizCtrl
{
    private static final Map<Class, Object> BEANS = new HashMap<Class, Object>();
    private final Map<Class, Object> interfaces = new HashMap<Class, Object>();
    private Context context;

    protected AbstractBizCtrl() { this(null); }
    protected AbstractBizCtrl(Context ctx) { this.context = ctx == null ? ServerBoot.getClientContext() : ctx; }

    public Context getContext() { return context; }
    public void setContext(Context ctx) { this.context = ctx; }
    protected void registerInterface(Class intf, Object impl) { interfaces.put(intf, impl); }
    public BOSObjectType getType() { return null; }

    protected Object getBizController() throws BOSException
    {
        Class bean = findBean(getClass());
        synchronized (BEANS) {
            Object b = BEANS.get(bean);
            if (b == null) {
                try {
                    java.lang.reflect.Constructor k = bean.getDeclaredConstructor();
                    k.setAccessible(true);
                    b = transactional(k.newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new BOSException("cannot create controller " + bean.getName(), e);
                }
                BEANS.put(bean, b);
            }
            return b;
        }
    }

    private static final ThreadLocal<java.sql.Connection> TRANSACTION = new ThreadLocal<java.sql.Connection>();

    /** The connection of the business call running on this thread, or null outside one: its statements belong to the
     *  call's transaction, which the call itself ends (closing, committing or rolling back this connection does nothing). */
    public static java.sql.Connection transaction() { return TRANSACTION.get(); }

    /** The bean behind its controller interfaces: a call made outside any business call of its thread runs in a
     *  transaction of its own, committed when the call returns and rolled back when it throws; calls made within it join it. */
    private static Object transactional(final Object bean)
    {
        java.util.Set<Class> intfs = new java.util.LinkedHashSet<Class>();
        for (Class k = bean.getClass(); k != null; k = k.getSuperclass())
            for (Class i : k.getInterfaces()) if (java.lang.reflect.Modifier.isPublic(i.getModifiers())) intfs.add(i);
        return java.lang.reflect.Proxy.newProxyInstance(bean.getClass().getClassLoader(), intfs.toArray(new Class[0]), (p, m, a) -> {
            if (TRANSACTION.get() != null || m.getDeclaringClass() == Object.class) return invoke(bean, m, a);
            final java.sql.Connection c = ServerBoot.getConnection();
            c.setAutoCommit(false);
            TRANSACTION.set((java.sql.Connection) java.lang.reflect.Proxy.newProxyInstance(AbstractBizCtrl.class.getClassLoader(),
                    new Class[]{java.sql.Connection.class}, (p2, m2, a2) -> {
                        String n = m2.getName();
                        if (n.equals("close") || n.equals("commit") || n.equals("rollback") || n.equals("setAutoCommit")) return null;
                        return invoke(c, m2, a2);
                    }));
            Object r;
            try {
                r = invoke(bean, m, a);
            } catch (Throwable t) {
                TRANSACTION.remove();
                try { c.rollback(); } catch (java.sql.SQLException e) { t.addSuppressed(e); } finally { c.close(); }
                throw t;
            }
            TRANSACTION.remove();
            try { c.commit(); } finally { c.close(); }
            return r;
        });
    }

    private static Object invoke(Object target, java.lang.reflect.Method m, Object[] a) throws Throwable
    {
        try {
            return m.invoke(target, a);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    private Class findBean(Class c) throws BOSException
    {
        for (Class k = c; k != null && k != AbstractBizCtrl.class; k = k.getSuperclass()) {
            String p = k.getPackage().getName();
            // the controller type the object casts its bean to (its getController()), when it declares one
            Class want = null;
            try { want = k.getDeclaredMethod("getController").getReturnType(); } catch (NoSuchMethodException e) { }
            for (String n : new String[]{p + ".app." + k.getSimpleName() + "ControllerBean", p + "." + k.getSimpleName() + "ControllerBean"}) {
                try {
                    Class b = Class.forName(n);
                    if (!java.lang.reflect.Modifier.isAbstract(b.getModifiers()) && (want == null || want.isAssignableFrom(b))) return b;
                } catch (ClassNotFoundException e) { }
            }
            if (k == c && getType() != null) {
                for (String n : ServerBoot.classesWithType(getType().toString())) {
                    try {
                        Class b = Class.forName(n);
                        if (b.getSimpleName().startsWith("Abstract")) b = Class.forName(b.getPackage().getName() + "." + b.getSimpleName().substring(8));
                        if (AbstractBizControllerBean.class.isAssignableFrom(b) && !java.lang.reflect.Modifier.isAbstract(b.getModifiers())
                                && (want == null || want.isAssignableFrom(b))) return b;
                    } catch (ClassNotFoundException e) { }
                }
                // an object with its own type code has its own bean: a parent's bean would serve the parent's table
                break;
            }
        }
        throw new BOSException("no controller bean for " + c.getName());
    }
}
