/*
 * Static factory producing ITaxBaseHiTechEntry objects through BOSObjectFactory, either remote,
 * optionally with an object Context, or local from a Context or a session ID. Every method uses
 * the one id string that TaxBaseHiTechEntry.getType also returns. A change to it must be made in
 * both places.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxBaseHiTechEntryFactory
{
    /**
     * Private so that no instances are made; all access is static.
     */
    private TaxBaseHiTechEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseHiTechEntry getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseHiTechEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("DC60FF11"), com.dornemex.eas.tm.td.basedata.ITaxBaseHiTechEntry.class);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseHiTechEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // As getRemoteInstance, plus objectCtx forwarded to the remote creation call.
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseHiTechEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("DC60FF11"), com.dornemex.eas.tm.td.basedata.ITaxBaseHiTechEntry.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseHiTechEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseHiTechEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("DC60FF11"));
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseHiTechEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseHiTechEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("DC60FF11"));
    }
}
