package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

/**
 * Creates ITemplateFolder instances through BOSObjectFactory, remotely or locally, always with the
 * same type code as TemplateFolder.getType.
 */
public class TemplateFolderFactory
{
    /**
     * Private constructor: only the static methods are used.
     */
    private TemplateFolderFactory()
    {
    }
    public static ITemplateFolder getRemoteInstance() throws BOSException
    {
        return (ITemplateFolder) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("047240FC"), ITemplateFolder.class);
    }
    

    public static ITemplateFolder getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Like getRemoteInstance, but passes objectCtx along with the remote creation.
        return (ITemplateFolder) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("047240FC"), ITemplateFolder.class, objectCtx);
    }
    public static ITemplateFolder getLocalInstance(Context ctx) throws BOSException
    {
        // Local instances are bound to a Context or to a session ID string; the result is cast to
        // ITemplateFolder.
        return (ITemplateFolder) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("047240FC"));
    }
    public static ITemplateFolder getLocalInstance(String sessionID) throws BOSException
    {
        return (ITemplateFolder) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("047240FC"));
    }
}
