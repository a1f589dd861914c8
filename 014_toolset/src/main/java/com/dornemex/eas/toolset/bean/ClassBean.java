/*
 * Pairs an object instance with reflective Method objects keyed by method name only. Overloads
 * share one slot, so setMethod replaces any earlier entry. getMethod returns null for a name never
 * set.
 */
package com.dornemex.eas.toolset.bean;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ClassBean
{
    private Object inst;
    private HashMap methods = new HashMap();

    public Object getInst()
    {
        return inst;
    }

    public void setInst(Object inst)
    {
        this.inst = inst;
    }

    public Method getMethod(String methodName)
    {
        return (Method) methods.get(methodName);
    }

    public void setMethod(String methodName, Method method)
    {
        methods.put(methodName, method);
    }

}
