/*
 * Static factory for the tax draft calculate facade. Each method asks BOSObjectFactory for the
 * same business object type, as a remote proxy, a remote proxy bound to an object context, or a
 * local instance for a server context or session id.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxDraftCalculateFacadeFactory
{
	/**
	 * The private constructor keeps callers on the static methods.
	 */
	private TaxDraftCalculateFacadeFactory(){}
	public static com.dornemex.eas.tm.td.ITaxDraftCalculateFacade getRemoteInstance() throws BOSException
	{
		return (ITaxDraftCalculateFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("0BF995DC"), ITaxDraftCalculateFacade.class);
    }
	  
	public static com.dornemex.eas.tm.td.ITaxDraftCalculateFacade getRemoteInstanceWithObjectContext(
			Context objectCtx) throws BOSException {
		return (ITaxDraftCalculateFacade) BOSObjectFactory
				.createRemoteBOSObjectWithObjectContext(new BOSObjectType(
						"0BF995DC"), ITaxDraftCalculateFacade.class, objectCtx);
	}
    
    public static com.dornemex.eas.tm.td.ITaxDraftCalculateFacade getLocalInstance(Context ctx) throws BOSException
    {
        // _autoCreateReport uses this local form to submit its jobs.
        return (ITaxDraftCalculateFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("0BF995DC"));
    }
    
    public static com.dornemex.eas.tm.td.ITaxDraftCalculateFacade getLocalInstance(String sessionID) throws BOSException
    {
        return 	(ITaxDraftCalculateFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("0BF995DC"));
    }
    
}
