// Stand-in for the platform's com.dornemex.eas.framework.batchHandler.client.UIActionPostman.
package com.dornemex.eas.framework.batchHandler.client;

import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/** Calls the handler named by the request in-process: handle&lt;Method&gt;(request, response, context). */
public class UIActionPostman implements IUIActionPostman
{
    private RequestContext request;

    /** A postman for that screen. */
    public static UIActionPostman getInstance(Object ui) { return new UIActionPostman(); }
    private boolean available = true;

    public void setRequestContext(RequestContext request) { this.request = request; }
    public RequestContext getRequestContext() { return request; }
    public void setAvailabe(boolean available) { this.available = available; }
    public boolean isAvailabe() { return available; }

    public ResponseContext callHandler() throws Exception
    {
        ResponseContext response = new ResponseContext();
        if (!available || request == null || request.getClassName() == null) return response;
        Class<?> c;
        try { c = Class.forName(request.getClassName()); } catch (ClassNotFoundException e) { return response; }
        Object handler = c.getDeclaredConstructor().newInstance();
        String m = request.getMethodName() == null ? "handleInit" : request.getMethodName();
        try {
            c.getMethod(m, RequestContext.class, ResponseContext.class, com.dornemex.bos.Context.class)
                .invoke(handler, request, response, com.dornemex.launcher.ServerBoot.getClientContext());
        } catch (NoSuchMethodException e) {
            return response;
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof Exception) throw (Exception) e.getCause();
            throw e;
        }
        return response;
    }
}
