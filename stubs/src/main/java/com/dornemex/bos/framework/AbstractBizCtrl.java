// Stand-in for the platform's com.dornemex.bos.framework.AbstractBizCtrl: base of every business object X; finds X's
// controller bean (package.app.XControllerBean, else the concrete bean carrying X's type code) and calls it in-process.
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
                    b = k.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new BOSException("cannot create controller " + bean.getName(), e);
                }
                BEANS.put(bean, b);
            }
            return b;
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
