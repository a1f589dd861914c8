// Stand-in for the platform's com.dornemex.eas.portal.PortalServiceFacadeFactory.
package com.dornemex.eas.portal;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

public class PortalServiceFacadeFactory
{
    private PortalServiceFacadeFactory() { }
    public static IPortalServiceFacade getLocalInstance(Context ctx) throws BOSException { return new PortalServiceFacade(ctx); }
    public static IPortalServiceFacade getRemoteInstance() throws BOSException { return new PortalServiceFacade(null); }
}
