/*
 * Creates IBSC instances through BOSObjectFactory, either as remote proxies or as local objects
 * for a Context or session ID. All four methods use one type code string, which must also match
 * BSC.getType.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BSCFactory
{
    private BSCFactory()
    {
    }
    public static IBSC getRemoteInstance() throws BOSException
    {
        return (IBSC)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("8A82D972"), IBSC.class);
    }
    public static IBSC getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IBSC)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("8A82D972"), IBSC.class, objectCtx);
    }
    public static IBSC getLocalInstance(Context ctx) throws BOSException
    {
        // No interface class is passed to the local methods, so only the cast checks the result.
        return (IBSC)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("8A82D972"));
    }
    public static IBSC getLocalInstance(String sessionID) throws BOSException
    {
        return (IBSC)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("8A82D972"));
    }
}
