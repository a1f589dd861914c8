package com.dornemex.eas.tm.im.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.app.service.IMBizService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Runs a named service method on the server: serviceName is the service class, an IMBizService
 * subclass, serviceMethod a public method of it taking (Context, Map) or (Map).
 */
public class IMBillBaseFacadeControllerBean extends AbstractIMBillBaseFacadeControllerBean
{
    protected Object _invokeService(Context ctx, String serviceName, String serviceMethod, Map params)
        throws BOSException, EASBizException
    {
        try {
            // The class is loaded without being initialised, and anything that is not an
            // IMBizService subclass is refused before it is instantiated.
            Class cls = Class.forName(serviceName, false, IMBizService.class.getClassLoader());
            if (!IMBizService.class.isAssignableFrom(cls))
                throw new IllegalArgumentException("not a biz service: " + serviceName);
            Object service = cls.getDeclaredConstructor().newInstance();
            try {
                Method m = cls.getMethod(serviceMethod, Context.class, Map.class);
                return m.invoke(service, ctx, params);
            } catch (NoSuchMethodException e) {
                return cls.getMethod(serviceMethod, Map.class).invoke(service, params);
            }
        } catch (InvocationTargetException e) {
            Throwable t = e.getTargetException();
            if (t instanceof BOSException) throw (BOSException) t;
            if (t instanceof EASBizException) throw (EASBizException) t;
            throw new BOSException(t);
        } catch (Exception e) {
            throw new BOSException(e);
        }
    }
}
