/*
 * Static factory for ITaxOfficeBase business objects. It returns a remote proxy, a remote proxy
 * bound to an object context, or a local instance from a Context or a session ID. All four methods
 * pass one fixed BOSObjectType string to BOSObjectFactory and cast the result to the interface.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSObjectFactory;

public class TaxOfficeBaseFactory
{
    /**
     * Private constructor, since the class is only a holder for static methods.
     */
    private TaxOfficeBaseFactory()
    {
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxOfficeBase getRemoteInstance() throws com.dornemex.bos.BOSException
    {
        // The remote variants pass the interface class too, whereas the local ones pass a context
        // or session ID.
        return (com.dornemex.eas.tm.td.basedata.ITaxOfficeBase)BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("6F586C26") ,com.dornemex.eas.tm.td.basedata.ITaxOfficeBase.class);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxOfficeBase getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxOfficeBase)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("6F586C26") ,com.dornemex.eas.tm.td.basedata.ITaxOfficeBase.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxOfficeBase getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxOfficeBase)BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("6F586C26"));
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxOfficeBase getLocalInstance(String sessionID) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxOfficeBase)BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("6F586C26"));
    }
}
