// Stand-in for the platform's com.dornemex.bos.metadata.bo.BusinessObjectInfo.
package com.dornemex.bos.metadata.bo;

public class BusinessObjectInfo
{
    // A business object's metadata: its type and the methods of its controller (the server interface
    // package.app.XController of the business object X carrying the type code), read by reflection.
    private com.dornemex.bos.util.BOSObjectType boType;
    public BusinessObjectInfo() { }
    public BusinessObjectInfo(com.dornemex.bos.util.BOSObjectType type) { this.boType = type; }
    public com.dornemex.bos.util.BOSObjectType getType() { return boType; }
    public static BusinessObjectInfo forType(com.dornemex.bos.util.BOSObjectType type) { return type == null ? null : new BusinessObjectInfo(type); }
    /** The controller interface of the type: package.app.XController of the business object class X. */
    public Class getControllerInterface()
    {
        com.dornemex.bos.util.BOSObjectType t = getType();
        if (t == null) return null;
        for (String n : com.dornemex.launcher.ServerBoot.classesWithType(t.toString())) {
            try {
                Class c = Class.forName(n);
                if (com.dornemex.bos.framework.AbstractBizCtrl.class.isAssignableFrom(c)) {
                    try { return Class.forName(c.getPackage().getName() + ".app." + c.getSimpleName() + "Controller"); } catch (ClassNotFoundException e) { }
                }
            } catch (Throwable e) { }
        }
        return null;
    }
    public MethodCollection getAllMethodsRuntime()
    {
        MethodCollection r = new MethodCollection();
        Class ctl = getControllerInterface();
        if (ctl == null) return r;
        for (java.lang.reflect.Method m : ctl.getMethods()) {
            Class[] p = m.getParameterTypes();
            if (p.length == 0 || p[0] != com.dornemex.bos.Context.class) continue;
            MethodInfo mi = new MethodInfo(m.getName(), java.util.Arrays.copyOfRange(p, 1, p.length));
            mi.setReturnValueType(m.getReturnType());
            r.add(mi);
        }
        return r;
    }
    public String toString() { return String.valueOf(getType()); }
    /** The business methods of the type (the same as getAllMethodsRuntime). */
    public MethodCollection getAllMethods() { return getAllMethodsRuntime(); }
}
