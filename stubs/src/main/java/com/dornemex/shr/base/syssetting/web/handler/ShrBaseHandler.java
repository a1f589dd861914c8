// Stand-in for the platform's com.dornemex.shr.base.syssetting.web.handler.ShrBaseHandler: base of the s-HR web handlers; runs an action the way the web host does.
package com.dornemex.shr.base.syssetting.web.handler;

import com.dornemex.shr.base.syssetting.exception.SHRWebException;
import com.dornemex.shr.base.syssetting.web.json.JSONUtils;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.springframework.ui.ModelMap;

public abstract class ShrBaseHandler
{
    /**
     * The host's dispatch: calls the action named by the request parameter "method" (method "xyz" -> xyzAction(request,
     * response, modelMap)) with the response set for JSONUtils; an SHRWebException from the action answers
     * {"result":"error","summary":message}. Returns the action's view name.
     */
    public String handle(HttpServletRequest request, HttpServletResponse response) throws SHRWebException
    {
        String name = request.getParameter("method");
        if (name == null || name.length() == 0) throw new SHRWebException("no method");
        JSONUtils.setCurrentResponse(response);
        try {
            Method m = getClass().getMethod(name + "Action", HttpServletRequest.class, HttpServletResponse.class, ModelMap.class);
            return (String) m.invoke(this, request, response, new ModelMap());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new SHRWebException("unknown method: " + name);
        } catch (InvocationTargetException e) {
            Throwable t = e.getTargetException();
            if (!(t instanceof SHRWebException)) throw new SHRWebException(t);
            response.setStatus(500);
            JSONUtils.ERROR(t.getMessage());
            return null;
        } finally {
            JSONUtils.setCurrentResponse(null);
        }
    }
    protected void writeSuccessData(Object data) throws SHRWebException { JSONUtils.SUCCESS(data); }
    protected void writeErrorData(String message, Exception e) throws SHRWebException { JSONUtils.ERROR(message); }
    /** The business-object package of this handler: its package without ".web.handler". */
    protected String getBizPackage() { return handlerClass().getPackage().getName().replaceAll("\\.web\\.handler$", ""); }
    /** The handler's own (named) class. */
    protected Class handlerClass() { Class k = getClass(); while (k.isAnonymousClass()) k = k.getSuperclass(); return k; }
}
