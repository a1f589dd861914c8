// Stand-in for the platform's com.dornemex.eas.portal.PortletFactory.
package com.dornemex.eas.portal;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PortletFactory
{
    private PortletFactory() { }
    public static IPortlet getRemoteInstance() throws BOSException
    {
        return (IPortlet) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5C3A1E01"), IPortlet.class);
    }
    public static IPortlet getLocalInstance(Context ctx) throws BOSException
    {
        return (IPortlet) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5C3A1E01"), IPortlet.class, ctx);
    }
}
