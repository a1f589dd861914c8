/*
 * Static factory for ITaxBasePartnerEntry business objects. It offers a remote proxy, a remote
 * proxy bound to a given object context, or a local instance built from a Context or a session ID.
 * All four methods pass the same BOSObjectType string, which is the one
 * TaxBasePartnerEntry.getType returns, and cast the result to the interface.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSObjectFactory;

public class TaxBasePartnerEntryFactory
{
    /**
     * Private constructor, since the class has only static members.
     */
    private TaxBasePartnerEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBasePartnerEntry getRemoteInstance() throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBasePartnerEntry)BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("B94413B4") ,com.dornemex.eas.tm.td.basedata.ITaxBasePartnerEntry.class);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBasePartnerEntry getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBasePartnerEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("B94413B4") ,com.dornemex.eas.tm.td.basedata.ITaxBasePartnerEntry.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBasePartnerEntry getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
    {
        // The local variants pass no interface class, so only the cast fixes the returned type.
        return (com.dornemex.eas.tm.td.basedata.ITaxBasePartnerEntry)BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("B94413B4"));
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBasePartnerEntry getLocalInstance(String sessionID) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBasePartnerEntry)BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("B94413B4"));
    }
}
