/*
 * Static access to ITaxTransLog objects by the type string that TaxTransLog.getType returns. The
 * remote methods request a remote object by type and interface, optionally with an object Context,
 * and the local ones build it from a Context or a session ID. The private constructor prevents
 * instantiation.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxTransLogFactory
{
    private TaxTransLogFactory()
    {
    }
    public static ITaxTransLog getRemoteInstance() throws BOSException
    {
        return (ITaxTransLog) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("34DD32C1"), ITaxTransLog.class);
    }
    public static ITaxTransLog getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITaxTransLog) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("34DD32C1"), ITaxTransLog.class, objectCtx);
    }
    public static ITaxTransLog getLocalInstance(Context ctx) throws BOSException
    {
        // The cast to ITaxTransLog relies on the type string naming a class that implements it.
        return (ITaxTransLog) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("34DD32C1"));
    }
    public static ITaxTransLog getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxTransLog) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("34DD32C1"));
    }
}
