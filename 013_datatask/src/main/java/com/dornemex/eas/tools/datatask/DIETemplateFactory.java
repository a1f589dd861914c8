/*
 * Static entry points that create DIETemplate business objects through BOSObjectFactory. They
 * return remote proxies typed as IDIETemplate, optionally given an object context, or local
 * objects bound to a Context or session id. Every method builds the same type string that
 * DIETemplate.getType returns.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DIETemplateFactory
{
    /**
     * The private constructor keeps callers on the static methods.
     */
    private DIETemplateFactory()
    {
    }
    public static IDIETemplate getRemoteInstance() throws BOSException
    {
        try {
            return (IDIETemplate) BOSObjectFactory
                    .createRemoteBOSObject(
                            new BOSObjectType("47755EB3"),
                            IDIETemplate.class);
        } catch (BOSException ex) {
            // The catch rethrows the same exception, so failures from BOSObjectFactory reach the
            // caller unchanged.
            throw ex;
        }
    }

    public static IDIETemplate getRemoteInstanceWithObjectContext(
            Context objectCtx) throws BOSException
    {
        try {
            return (IDIETemplate) BOSObjectFactory
                    .createRemoteBOSObjectWithObjectContext(
                            new BOSObjectType("47755EB3"),
                            IDIETemplate.class,
                            objectCtx);
        } catch (BOSException ex) {
            throw ex;
        }
    }

    /**
     * Local instance that runs under the given Context.
     */
    public static IDIETemplate getLocalInstance(Context ctx)
            throws BOSException
    {
        try {
            return (IDIETemplate) BOSObjectFactory
                    .createBOSObject(
                            ctx,
                            new BOSObjectType("47755EB3"));
        } catch (BOSException ex) {
            throw ex;
        }
    }

    /**
     * A session id replaces the Context to locate the local object.
     */
    public static IDIETemplate getLocalInstance(String sessionID)
            throws BOSException
    {
        try {
            return (IDIETemplate) BOSObjectFactory
                    .createBOSObject(sessionID,
                            new BOSObjectType("47755EB3"));
        } catch (BOSException ex) {
            throw ex;
        }
    }

}
