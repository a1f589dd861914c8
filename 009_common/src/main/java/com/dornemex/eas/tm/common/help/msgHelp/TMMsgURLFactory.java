/*
 * Static factory for ITMMsgURL business objects, built the same way as TMMsgURLFacadeFactory. It
 * uses the type code that AbstractTMMsgURLInfo.getBOSType returns. GenMsgUrlTextForWeb uses
 * getRemoteInstance.
 */
package com.dornemex.eas.tm.common.help.msgHelp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TMMsgURLFactory
{
    private TMMsgURLFactory()
    {
    }
    public static ITMMsgURL getRemoteInstance() throws BOSException
    {
        return (ITMMsgURL) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("E0E338FA"), ITMMsgURL.class);
    }
    public static ITMMsgURL getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITMMsgURL) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("E0E338FA"), ITMMsgURL.class, objectCtx);
    }
    /**
     * The local forms use a context or session ID in place of the remote lookup, and cast the
     * framework's result to ITMMsgURL.
     */
    public static ITMMsgURL getLocalInstance(Context ctx) throws BOSException
    {
        return (ITMMsgURL) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("E0E338FA"));
    }
    public static ITMMsgURL getLocalInstance(String sessionID) throws BOSException
    {
        return (ITMMsgURL) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("E0E338FA"));
    }
    
}
