/*
 * Static-only factory that builds ITaxPostEntry objects through BOSObjectFactory, using the same
 * type string as TaxPostEntry.getType. The two remote methods differ only in whether an object
 * context is supplied, and the two local methods take either a Context or a session ID.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxPostEntryFactory
{
    /**
     * The private constructor keeps the class from being instantiated; all access goes through the
     * static methods.
     */
    private TaxPostEntryFactory()
    {
    }
    public static ITaxPostEntry getRemoteInstance() throws BOSException
    {
        return (ITaxPostEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("485ADD7B"), ITaxPostEntry.class);
    }
    public static ITaxPostEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITaxPostEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("485ADD7B"), ITaxPostEntry.class, objectCtx);
    }
    public static ITaxPostEntry getLocalInstance(Context ctx) throws BOSException
    {
        // No interface class is passed here, unlike the remote methods, so the cast alone fixes
        // the returned type; a mismatch throws ClassCastException.
        return (ITaxPostEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("485ADD7B"));
    }
    public static ITaxPostEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxPostEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("485ADD7B"));
    }
}
