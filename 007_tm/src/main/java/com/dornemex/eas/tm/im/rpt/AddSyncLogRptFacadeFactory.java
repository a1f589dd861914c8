/*
 * Static factory for IAddSyncLogRptFacade instances of the same BOS type ID the facade reports.
 * The remote variants go through BOSObjectFactory's remote creation, one of them with an explicit
 * object context. The local variants create the object bound to either a Context or a session ID.
 */
package com.dornemex.eas.tm.im.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AddSyncLogRptFacadeFactory
{
    /**
     * The private constructor prevents instances; only the static methods are used.
     */
    private AddSyncLogRptFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.rpt.IAddSyncLogRptFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.rpt.IAddSyncLogRptFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("D1530289"), com.dornemex.eas.tm.im.rpt.IAddSyncLogRptFacade.class);
    }
    public static com.dornemex.eas.tm.im.rpt.IAddSyncLogRptFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.rpt.IAddSyncLogRptFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("D1530289"), com.dornemex.eas.tm.im.rpt.IAddSyncLogRptFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.rpt.IAddSyncLogRptFacade getLocalInstance(Context ctx) throws BOSException
    {
        // The catch rethrows the same exception unchanged, so this behaves as a direct call.
        try {
            return (com.dornemex.eas.tm.im.rpt.IAddSyncLogRptFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D1530289"));
        } catch (BOSException e) {
            throw e;
        }
    }
    public static com.dornemex.eas.tm.im.rpt.IAddSyncLogRptFacade getLocalInstance(String sessionID) throws BOSException
    {
        try {
            // Same as the Context overload, but the object is bound through a session ID string.
            return (com.dornemex.eas.tm.im.rpt.IAddSyncLogRptFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D1530289"));
        } catch (BOSException e) {
            throw e;
        }
    }
}
