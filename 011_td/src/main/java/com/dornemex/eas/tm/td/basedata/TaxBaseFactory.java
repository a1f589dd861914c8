/*
 * Static factory that returns ITaxBase objects from BOSObjectFactory: remote, remote with an
 * object Context, or local by Context or session ID. All four methods share one BOSObjectType id
 * string, which must be kept consistent when edited.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxBaseFactory
{
    /**
     * No instances; access is through the static methods only.
     */
    private TaxBaseFactory()
    {
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBase getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBase) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("343D860A"), com.dornemex.eas.tm.td.basedata.ITaxBase.class);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBase getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Also passes objectCtx to the remote creation call.
        return (com.dornemex.eas.tm.td.basedata.ITaxBase) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("343D860A"), com.dornemex.eas.tm.td.basedata.ITaxBase.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBase getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBase) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("343D860A"));
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBase getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBase) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("343D860A"));
    }
}
