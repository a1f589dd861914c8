/*
 * Static factory for ITaxBasePersonEntry business objects, returning either a remote proxy, a
 * remote proxy bound to an object context, or a local instance built from a Context or a session
 * ID. All four methods pass one fixed BOSObjectType string to BOSObjectFactory and cast the result
 * to the interface.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSObjectFactory;

public class TaxBasePersonEntryFactory
{
    /**
     * Private, so the class is never instantiated and is used only through its static methods.
     */
    private TaxBasePersonEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBasePersonEntry getRemoteInstance() throws com.dornemex.bos.BOSException
    {
        // The remote variants also pass the interface class, whereas the local variants pass a
        // context or session ID instead.
        return (com.dornemex.eas.tm.td.basedata.ITaxBasePersonEntry)BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("45BE21B3") ,com.dornemex.eas.tm.td.basedata.ITaxBasePersonEntry.class);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBasePersonEntry getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBasePersonEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("45BE21B3") ,com.dornemex.eas.tm.td.basedata.ITaxBasePersonEntry.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBasePersonEntry getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBasePersonEntry)BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("45BE21B3"));
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBasePersonEntry getLocalInstance(String sessionID) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBasePersonEntry)BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("45BE21B3"));
    }
}
