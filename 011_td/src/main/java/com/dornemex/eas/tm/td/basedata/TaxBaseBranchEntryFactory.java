/*
 * Static factory that creates ITaxBaseBranchEntry objects through BOSObjectFactory: remote
 * proxies, with or without an explicit object Context, or local objects tied to a Context or a
 * session ID. Every method builds its BOSObjectType from one id string, the same one
 * TaxBaseBranchEntry.getType returns. Keep the two in step.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxBaseBranchEntryFactory
{
    /**
     * Prevents instantiation, since every member is static.
     */
    private TaxBaseBranchEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseBranchEntry getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseBranchEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("23FDFF86"), com.dornemex.eas.tm.td.basedata.ITaxBaseBranchEntry.class);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseBranchEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Like getRemoteInstance, but objectCtx is also handed to the remote creation call.
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseBranchEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("23FDFF86"), com.dornemex.eas.tm.td.basedata.ITaxBaseBranchEntry.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseBranchEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseBranchEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("23FDFF86"));
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseBranchEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseBranchEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("23FDFF86"));
    }
}
