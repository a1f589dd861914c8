// Stand-in for the platform's com.dornemex.eas.portal.PortletParameterFactory.
package com.dornemex.eas.portal;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PortletParameterFactory
{
    private PortletParameterFactory() { }
    public static IPortletParameter getRemoteInstance() throws BOSException
    {
        return (IPortletParameter) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5C3A1E02"), IPortletParameter.class);
    }
    public static IPortletParameter getLocalInstance(Context ctx) throws BOSException
    {
        return (IPortletParameter) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5C3A1E02"), IPortletParameter.class, ctx);
    }
}
