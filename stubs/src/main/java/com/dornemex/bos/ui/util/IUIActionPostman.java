// Stand-in for the platform's com.dornemex.bos.ui.util.IUIActionPostman.
package com.dornemex.bos.ui.util;

import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/** Carries a UI's request to its handler and brings back the response. */
public interface IUIActionPostman
{
    void setRequestContext(RequestContext request);
    RequestContext getRequestContext();
    ResponseContext callHandler() throws Exception;
    void setAvailabe(boolean available);
    boolean isAvailabe();
}
