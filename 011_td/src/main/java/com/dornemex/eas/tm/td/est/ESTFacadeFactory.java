/*
 * Static factory that creates the IESTFacade interface from the same type code ESTFacade.getType
 * returns. There are two remote variants, one of them bound to an explicit object context, and two
 * local variants keyed by a context or a session id. Each method casts the framework factory's
 * result to the interface.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ESTFacadeFactory
{
	/**
	 * A private constructor means no instance can be created outside this class, so only the
	 * static methods are usable.
	 */
	private ESTFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.td.est.IESTFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.est.IESTFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("9797071D"), com.dornemex.eas.tm.td.est.IESTFacade.class);
    }
    public static com.dornemex.eas.tm.td.est.IESTFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.est.IESTFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("9797071D"), com.dornemex.eas.tm.td.est.IESTFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.est.IESTFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.est.IESTFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("9797071D"));
    }
    public static com.dornemex.eas.tm.td.est.IESTFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.est.IESTFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("9797071D"));
    }
}
