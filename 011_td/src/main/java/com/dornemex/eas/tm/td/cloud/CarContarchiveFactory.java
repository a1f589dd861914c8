/*
 * Static factory for ICarContarchive objects of the type string "C94F7D10", which
 * CarContarchive.getType also returns. BOSObjectFactory creates them remotely, optionally with an
 * object context, or locally from a Context or a session ID.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CarContarchiveFactory
{
    /**
     * The private constructor prevents instances.
     */
    private CarContarchiveFactory(){}
    public static ICarContarchive getRemoteInstance() throws BOSException
    {
        try {
            // Each catch rethrows the caught BOSException unchanged. The cast throws
            // ClassCastException if the result is not an ICarContarchive.
            return (ICarContarchive) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("C94F7D10"), ICarContarchive.class);
        }
        catch (BOSException e) {
            throw e;
        }
    }
    public static ICarContarchive getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        try {
            return (ICarContarchive) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("C94F7D10"), ICarContarchive.class, objectCtx);
        }
        catch (BOSException e) {
            throw e;
        }
    }
    public static ICarContarchive getLocalInstance(Context ctx) throws BOSException
    {
        try {
            return (ICarContarchive) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("C94F7D10"));
        }
        catch (BOSException e) {
            throw e;
        }
    }
    public static ICarContarchive getLocalInstance(String sessionID) throws BOSException
    {
        try {
            // This is the session-ID variant of getLocalInstance, using the same type string.
            return (ICarContarchive) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("C94F7D10"));
        }
        catch (BOSException e) {
            throw e;
        }
    }
}
