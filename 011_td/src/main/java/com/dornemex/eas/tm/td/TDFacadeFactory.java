/*
 * Creates ITDFacade handles for one fixed BOS object type: remote handles, a remote handle bound
 * to a given object context, and local handles from a Context or a session id. The private
 * constructor keeps the class static-only.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TDFacadeFactory
{

	private TDFacadeFactory()
	{
	}

	public static ITDFacade getRemoteInstance()
		throws BOSException
	{
		// All four factory methods build the same type string, so changing it means changing each
		// of them.
		return (ITDFacade)BOSObjectFactory.createRemoteBOSObject(
			new BOSObjectType("07020378"), 
			com.dornemex.eas.tm.td.ITDFacade.class);
	}
	
	public static ITDFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITDFacade)BOSObjectFactory.
            createRemoteBOSObjectWithObjectContext(new BOSObjectType("07020378"), com.dornemex.eas.tm.td.ITDFacade.class, objectCtx);
    }

	public static ITDFacade getLocalInstance(Context ctx)
		throws BOSException
	{
		return (ITDFacade)BOSObjectFactory.createBOSObject(
			ctx, new BOSObjectType("07020378"));
	}
	
	public static ITDFacade getLocalInstance(String sessionID)
            throws BOSException
        {
            return (ITDFacade)BOSObjectFactory.createBOSObject(
                    sessionID, new BOSObjectType("07020378"));
        }

}
