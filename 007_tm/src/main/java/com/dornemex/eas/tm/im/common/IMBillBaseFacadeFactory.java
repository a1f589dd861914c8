/*
 * Static entry points that obtain an IIMBillBaseFacade from BOSObjectFactory, all keyed on the
 * type code that IMBillBaseFacade.getType returns. Two methods create remote objects, one of them
 * carrying an explicit object Context. The other two create local objects from either a Context or
 * a session ID, and the private constructor keeps the class from being instantiated.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IMBillBaseFacadeFactory
{
    private IMBillBaseFacadeFactory()
    {
    }
    public static IIMBillBaseFacade getRemoteInstance() throws BOSException
    {
        return ( IIMBillBaseFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("F2292A6C"), IIMBillBaseFacade.class);
    }
    public static IIMBillBaseFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return ( IIMBillBaseFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("F2292A6C"), IIMBillBaseFacade.class, objectCtx);
    }
    public static IIMBillBaseFacade getLocalInstance(Context ctx) throws BOSException
    {
        return ( IIMBillBaseFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("F2292A6C"));
    }
    public static IIMBillBaseFacade getLocalInstance(String sessionID) throws BOSException
    {
        return ( IIMBillBaseFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("F2292A6C"));
    }
}
