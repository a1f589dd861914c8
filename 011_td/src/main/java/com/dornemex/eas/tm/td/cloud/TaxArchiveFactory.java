/*
 * Static creators for ITaxArchive through BOSObjectFactory: remote, remote bound to an object
 * Context, and local from a Context or session ID. Each repeats the type code returned by
 * TaxArchive.getType, so the two must stay identical.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxArchiveFactory
{
    /**
     * Private so the class cannot be instantiated and acts only as a holder for its static
     * methods.
     */
    private TaxArchiveFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.ITaxArchive getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITaxArchive) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5A27B8CB"), com.dornemex.eas.tm.td.cloud.ITaxArchive.class);
    }

    public static com.dornemex.eas.tm.td.cloud.ITaxArchive getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITaxArchive) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5A27B8CB"), com.dornemex.eas.tm.td.cloud.ITaxArchive.class, objectCtx);
    }

    public static com.dornemex.eas.tm.td.cloud.ITaxArchive getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITaxArchive) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5A27B8CB"));
    }

    /**
     * Local creation located by session ID instead of a Context; otherwise identical to the
     * overload above.
     */
    public static com.dornemex.eas.tm.td.cloud.ITaxArchive getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITaxArchive) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("5A27B8CB"));
    }

}
