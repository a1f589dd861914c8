/*
 * Creates IReverseLog objects through BOSObjectFactory, remotely with or without an object Context
 * or locally from a Context or session ID. All four methods use one type string, and changing it
 * in only one of them would make that method produce a different object type.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ReverseLogFactory
{
    private ReverseLogFactory()
    {
    }
    public static IReverseLog getRemoteInstance() throws BOSException
    {
        return (IReverseLog) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("D2C143DB"), IReverseLog.class);
    }
    public static IReverseLog getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IReverseLog) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("D2C143DB"), IReverseLog.class, objectCtx);
    }
    public static IReverseLog getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation passes no interface class, so the cast is the only type check on the
        // result.
        return (IReverseLog) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D2C143DB"));
    }
    public static IReverseLog getLocalInstance(String sessionID) throws BOSException
    {
        return (IReverseLog) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D2C143DB"));
    }

}
