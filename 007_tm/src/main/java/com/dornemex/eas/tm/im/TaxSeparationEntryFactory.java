/*
 * Supplies ITaxSeparationEntry business objects through BOSObjectFactory, either as a remote proxy
 * or as a local object bound to a server Context or a session ID. All four methods create a new
 * BOSObjectType from the same fixed type code and cast the result to ITaxSeparationEntry.
 * BOSException from the factory is passed to the caller unchanged.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxSeparationEntryFactory
{
    /**
     * The private constructor leaves only the static methods as entry points.
     */
    private TaxSeparationEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.im.ITaxSeparationEntry getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.ITaxSeparationEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("02665948") ,com.dornemex.eas.tm.im.ITaxSeparationEntry.class);
    }
    /**
     * This is the same as getRemoteInstance, except that the caller's object context goes along
     * with the remote call.
     */
    public static com.dornemex.eas.tm.im.ITaxSeparationEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ITaxSeparationEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("02665948") ,com.dornemex.eas.tm.im.ITaxSeparationEntry.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.ITaxSeparationEntry getLocalInstance(Context ctx) throws BOSException {
        return (com.dornemex.eas.tm.im.ITaxSeparationEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("02665948"));
    }
    public static com.dornemex.eas.tm.im.ITaxSeparationEntry getLocalInstance(String sessionID) throws BOSException {
        return (com.dornemex.eas.tm.im.ITaxSeparationEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("02665948"));
    }
}
