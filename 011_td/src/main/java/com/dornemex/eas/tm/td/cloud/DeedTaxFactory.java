/*
 * Creates IDeedTax business objects through the BOS object factory, as remote proxies or as local
 * instances bound to a server context or a session ID. All four methods pass the same type key.
 * Changing it in one method but not the others would make them resolve different business objects.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;

public class DeedTaxFactory
{
    /**
     * The constructor is private, so the class is used only through its static methods.
     */
    private DeedTaxFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.IDeedTax getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IDeedTax)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("8A7384F7") ,com.dornemex.eas.tm.td.cloud.IDeedTax.class);
    }
    /**
     * Like getRemoteInstance, but also hands the given object context to the remote object
     * factory.
     */
    public static com.dornemex.eas.tm.td.cloud.IDeedTax getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IDeedTax)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("8A7384F7") ,com.dornemex.eas.tm.td.cloud.IDeedTax.class,objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.IDeedTax getLocalInstance(com.dornemex.bos.Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IDeedTax)com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx,new com.dornemex.bos.util.BOSObjectType("8A7384F7"));
    }
    /**
     * Takes a session ID instead of a Context and otherwise builds the same local object.
     */
    public static com.dornemex.eas.tm.td.cloud.IDeedTax getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IDeedTax)com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID,new com.dornemex.bos.util.BOSObjectType("8A7384F7"));
    }
}
