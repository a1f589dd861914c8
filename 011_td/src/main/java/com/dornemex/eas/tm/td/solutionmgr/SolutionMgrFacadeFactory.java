/*
 * Provides static entry points for obtaining an ISolutionMgrFacade. All four build the same
 * BOSObjectType string that SolutionMgrFacade.getType returns. The remote forms ask
 * BOSObjectFactory for a remote object, optionally bound to an object context. The local forms
 * create one for a given Context or session id. The private constructor prevents instantiation.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class SolutionMgrFacadeFactory
{
    private SolutionMgrFacadeFactory()
    {
    }
    public static ISolutionMgrFacade getRemoteInstance() throws BOSException
    {
        return (ISolutionMgrFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("870F392E"), ISolutionMgrFacade.class);
    }
    
    public static ISolutionMgrFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ISolutionMgrFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("870F392E"), ISolutionMgrFacade.class,objectCtx);
    }
	
    public static ISolutionMgrFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (ISolutionMgrFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("870F392E"));
    }
    
    public static ISolutionMgrFacade getLocalInstance(String sessionId) throws BOSException
    {
        return (ISolutionMgrFacade) BOSObjectFactory.createBOSObject(sessionId, new BOSObjectType("870F392E"));
    }
    
    

}
