// Stand-in for the platform's com.dornemex.bos.appframework.client.servicebinding.ActionProxyFactory.
package com.dornemex.bos.appframework.client.servicebinding;

public class ActionProxyFactory
{
/** Services bound to an action run in-process here: the proxy is the action itself. */
    public static Object getProxy(Object action, Class[] interfaces, java.util.Map serviceContext) { return action; }
    public static Object getProxy(Object action, Class[] interfaces, Object serviceContext) { return action; }
}
