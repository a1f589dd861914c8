/*
 * Static entry points that create DIETemplateFieldEntry business objects through BOSObjectFactory.
 * They return remote IDIETemplateFieldEntry proxies, optionally with an object context, or local
 * objects bound to a Context or session id. Each builds the same type string that
 * DIETemplateFieldEntry.getType returns.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DIETemplateFieldEntryFactory
{
    /**
     * Private, so the class serves only through its static methods.
     */
    private DIETemplateFieldEntryFactory()
    {
    }
    public static IDIETemplateFieldEntry getRemoteInstance() throws BOSException
    {
        try {
            return (IDIETemplateFieldEntry) BOSObjectFactory
                    .createRemoteBOSObject(
                            new BOSObjectType("E683BAAB"),
                            IDIETemplateFieldEntry.class);
        } catch (BOSException ex) {
            // Rethrows the caught exception itself, so callers see BOSObjectFactory's failure
            // unchanged.
            throw ex;
        }
    }

    /**
     * Remote proxy that is also handed objectCtx.
     */
    public static IDIETemplateFieldEntry getRemoteInstanceWithObjectContext(
            Context objectCtx) throws BOSException
    {
        try {
            return (IDIETemplateFieldEntry) BOSObjectFactory
                    .createRemoteBOSObjectWithObjectContext(
                            new BOSObjectType("E683BAAB"),
                            IDIETemplateFieldEntry.class,
                            objectCtx);
        } catch (BOSException ex) {
            throw ex;
        }
    }

    /**
     * Local object running under the given Context.
     */
    public static IDIETemplateFieldEntry getLocalInstance(Context ctx)
            throws BOSException
    {
        try {
            return (IDIETemplateFieldEntry) BOSObjectFactory
                    .createBOSObject(
                            ctx,
                            new BOSObjectType("E683BAAB"));
        } catch (BOSException ex) {
            throw ex;
        }
    }

    /**
     * Locates the local object by session id instead of a Context.
     */
    public static IDIETemplateFieldEntry getLocalInstance(String sessionID)
            throws BOSException
    {
        try {
            return (IDIETemplateFieldEntry) BOSObjectFactory
                    .createBOSObject(sessionID,
                            new BOSObjectType("E683BAAB"));
        } catch (BOSException ex) {
            throw ex;
        }
    }

}
