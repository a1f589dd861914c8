/*
 * Static factory for IInvMgrFacade objects. The remote methods build the object from the type code
 * and the interface class, and the WithObjectContext variant also passes a Context. The local
 * methods create it from a Context or a session ID string.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvMgrFacadeFactory {
	/**
	 * The private constructor leaves only the static methods for use.
	 */
	private InvMgrFacadeFactory() {
	}

	public static IInvMgrFacade getRemoteInstance() throws BOSException {
		// This type code must match InvMgrFacade.getType.
		return (IInvMgrFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("0B3B6C25"),
				IInvMgrFacade.class);
	}

	public static IInvMgrFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException {
		return (IInvMgrFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("0B3B6C25"),
				IInvMgrFacade.class, objectCtx);
	}

	public static IInvMgrFacade getLocalInstance(Context ctx) throws BOSException {
		return (IInvMgrFacade) BOSObjectFactory.createBOSObject(ctx,new BOSObjectType("0B3B6C25"));
	}

	public static IInvMgrFacade getLocalInstance(String sessionID) throws BOSException {
		return (IInvMgrFacade) BOSObjectFactory.createBOSObject(sessionID,new BOSObjectType("0B3B6C25"));
	}

}
