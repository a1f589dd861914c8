/*
 * Supplies ITakeDataContdition instances through BOSObjectFactory, as remote proxies or as local
 * objects tied to a Context or session id. All four methods use the same BOSObjectType code, which
 * also appears in TakeDataContdition.getType, so the values must stay in step.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TakeDataContditionFactory
{
    /**
     * Private: the class only groups static factory methods.
     */
    private TakeDataContditionFactory()
    {
    }
    /**
     * Remote proxy without an explicit context; the interface class tells the factory what proxy
     * to create.
     */
    public static com.dornemex.eas.tm.td.basedata.ITakeDataContdition getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITakeDataContdition)BOSObjectFactory.createRemoteBOSObject(
            new BOSObjectType("D91004CE"),  com.dornemex.eas.tm.td.basedata.ITakeDataContdition.class);
    }
    /**
     * Remote proxy that carries the given object context.
     */
    public static com.dornemex.eas.tm.td.basedata.ITakeDataContdition getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITakeDataContdition)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(
            new BOSObjectType("D91004CE"),  com.dornemex.eas.tm.td.basedata.ITakeDataContdition.class, objectCtx);
    }
    /**
     * Local instance bound to a server Context; the next overload takes a session id.
     */
    public static com.dornemex.eas.tm.td.basedata.ITakeDataContdition getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITakeDataContdition)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D91004CE"));
    }
    public static com.dornemex.eas.tm.td.basedata.ITakeDataContdition getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITakeDataContdition)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D91004CE"));
    }
}
