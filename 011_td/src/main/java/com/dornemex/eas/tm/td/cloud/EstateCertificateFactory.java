/*
 * Creates IEstateCertificate business objects through the BOS object factory, as remote proxies or
 * as local instances bound to a server context or a session ID. Every method uses the same type
 * key that EstateCertificate.getType returns. Changing one without the others would make them
 * resolve different objects.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;

public class EstateCertificateFactory
{
    /**
     * The constructor is private, so callers use only the static methods.
     */
    private EstateCertificateFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.IEstateCertificate getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IEstateCertificate)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("2C295DF7") ,com.dornemex.eas.tm.td.cloud.IEstateCertificate.class);
    }
    /**
     * Like getRemoteInstance, but also hands the given object context to the remote object
     * factory.
     */
    public static com.dornemex.eas.tm.td.cloud.IEstateCertificate getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IEstateCertificate)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("2C295DF7") ,com.dornemex.eas.tm.td.cloud.IEstateCertificate.class,objectCtx);
    }
    /**
     * Builds a local instance inside an existing server context rather than a remote proxy.
     */
    public static com.dornemex.eas.tm.td.cloud.IEstateCertificate getLocalInstance(com.dornemex.bos.Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IEstateCertificate)com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx,new com.dornemex.bos.util.BOSObjectType("2C295DF7"));
    }
    /**
     * Takes a session ID instead of a Context and otherwise builds the same local object.
     */
    public static com.dornemex.eas.tm.td.cloud.IEstateCertificate getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IEstateCertificate)com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID,new com.dornemex.bos.util.BOSObjectType("2C295DF7"));
    }
}
