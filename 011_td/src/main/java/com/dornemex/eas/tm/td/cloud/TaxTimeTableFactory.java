/*
 * Static-only factory for ITaxTimeTable objects built through BOSObjectFactory with the same type
 * string as TaxTimeTable.getType. The remote methods differ only in whether an object context is
 * supplied, and the local methods take either a Context or a session ID.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxTimeTableFactory
{
    /**
     * The private constructor prevents instances; callers use the static methods.
     */
    private TaxTimeTableFactory()
    {
    }
    public static ITaxTimeTable getRemoteInstance() throws BOSException
    {
        return (ITaxTimeTable) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("1797CD68"), ITaxTimeTable.class);
    }
    public static ITaxTimeTable getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITaxTimeTable) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("1797CD68"), ITaxTimeTable.class, objectCtx);
    }
    public static ITaxTimeTable getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation passes no interface class, so the cast alone enforces ITaxTimeTable, and
        // a mismatch throws ClassCastException.
        return (ITaxTimeTable) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("1797CD68"));
    }
    public static ITaxTimeTable getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxTimeTable) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("1797CD68"));
    }
}
