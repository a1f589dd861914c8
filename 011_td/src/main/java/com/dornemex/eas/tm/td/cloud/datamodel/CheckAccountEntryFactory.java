/*
 * Supplies ICheckAccountEntry business objects through BOSObjectFactory as remote objects,
 * optionally with an object Context, or as local ones bound to a Context or a session ID, all
 * built from one shared type literal.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CheckAccountEntryFactory
{
    private CheckAccountEntryFactory()
    {
    }
    public static ICheckAccountEntry getRemoteInstance() throws BOSException
    {
        return (ICheckAccountEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("94F5488A"), ICheckAccountEntry.class);
    }
    public static ICheckAccountEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ICheckAccountEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("94F5488A"), ICheckAccountEntry.class, objectCtx);
    }
    /**
     * The local variants pass no interface class and cast the created object instead, so a
     * ClassCastException arises here if that object does not implement ICheckAccountEntry.
     */
    public static ICheckAccountEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (ICheckAccountEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("94F5488A"));
    }
    public static ICheckAccountEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (ICheckAccountEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("94F5488A"));
    }
}
