/*
 * Builds ITaxTransLogHis business-object proxies through BOSObjectFactory. A proxy can be remote,
 * remote with an object context, or local to a Context or session id. Every method passes the same
 * BOSObjectType code and casts the result to ITaxTransLogHis.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.util.BOSObjectType;

public class TaxTransLogHisFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private TaxTransLogHisFactory()
    {
    }
    public static com.dornemex.eas.tm.im.common.comm.ITaxTransLogHis getRemoteInstance() throws BOSException
    {
        return (ITaxTransLogHis) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("550D8A57"), com.dornemex.eas.tm.im.common.comm.ITaxTransLogHis.class);
    }

    /**
     * Same as getRemoteInstance, but also hands objectCtx to the factory along with the type and
     * interface.
     */
    public static com.dornemex.eas.tm.im.common.comm.ITaxTransLogHis getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws BOSException
    {
    	return (ITaxTransLogHis) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("550D8A57"), com.dornemex.eas.tm.im.common.comm.ITaxTransLogHis.class,objectCtx);
    }
    public static com.dornemex.eas.tm.im.common.comm.ITaxTransLogHis getLocalInstance(com.dornemex.bos.Context ctx) throws BOSException
    {
        return (ITaxTransLogHis) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("550D8A57"));
    }
    /**
     * Session-id form of the local lookup; the session string replaces the Context.
     */
    public static com.dornemex.eas.tm.im.common.comm.ITaxTransLogHis getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxTransLogHis) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("550D8A57"));
    }
}
