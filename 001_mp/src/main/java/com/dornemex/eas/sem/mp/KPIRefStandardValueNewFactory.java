/*
 * Static creators of IKPIRefStandardValueNew objects through BOSObjectFactory, under the type
 * KPIRefStandardValueNew.getType returns. Objects are made remotely with or without an object
 * context, or locally from a Context or a session ID.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class KPIRefStandardValueNewFactory
{
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private KPIRefStandardValueNewFactory()
    {
    }
    public static IKPIRefStandardValueNew getRemoteInstance() throws BOSException
    {
        return (IKPIRefStandardValueNew)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("B5DFC57B"), IKPIRefStandardValueNew.class);
    }
    public static IKPIRefStandardValueNew getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // The object context goes to BOSObjectFactory together with the type and the interface
        // class.
        return (IKPIRefStandardValueNew)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("B5DFC57B"), IKPIRefStandardValueNew.class, objectCtx);
    }
    public static IKPIRefStandardValueNew getLocalInstance(Context ctx) throws BOSException
    {
        return (IKPIRefStandardValueNew)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("B5DFC57B"));
    }
    public static IKPIRefStandardValueNew getLocalInstance(String sessionID) throws BOSException
    {
        // The session ID string is passed as is, and a fresh BOSObjectType is created on each
        // call.
        return (IKPIRefStandardValueNew)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("B5DFC57B"));
    }
}
