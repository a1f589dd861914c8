/*
 * Creates IKPIReportFacade objects through BOSObjectFactory under the type code "4F0E53F2", which
 * is the code KPIReportFacade.getType returns. A caller gets a remote proxy or a local object tied
 * to a Context or a session ID. Only static methods exist, and the constructor is private.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class KPIReportFacadeFactory
{
    private KPIReportFacadeFactory()
    {
    }
    public static IKPIReportFacade getRemoteInstance() throws BOSException
    {
        return (IKPIReportFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("4F0E53F2"), IKPIReportFacade.class);
    }
    public static IKPIReportFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Differs from getRemoteInstance only by giving objectCtx to the factory for the remote
        // object.
        return (IKPIReportFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("4F0E53F2"), IKPIReportFacade.class, objectCtx);
    }
    public static IKPIReportFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IKPIReportFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("4F0E53F2"));
    }
    public static IKPIReportFacade getLocalInstance(String sessionID) throws BOSException
    {
        // The session ID takes the place of a Context when the local object is built.
        return (IKPIReportFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("4F0E53F2"));
    }
}
