/*
 * Builds IContractPerformanceFacade service objects. Each method uses type id "585A61FF", the same
 * id that ContractPerformanceFacade.getType returns, and casts the factory result to the
 * interface. Remote lookups pass the interface class, optionally with an object Context. Local
 * lookups take a Context or a session ID string.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ContractPerformanceFacadeFactory {
	/**
	 * Prevents instantiation. Only the static factory methods are meant to be used.
	 */
	private ContractPerformanceFacadeFactory() {
	}

	public static com.dornemex.eas.sscbusiness.contract.IContractPerformanceFacade getRemoteInstance()
			throws BOSException {
		return (com.dornemex.eas.sscbusiness.contract.IContractPerformanceFacade) BOSObjectFactory
				.createRemoteBOSObject(new BOSObjectType("585A61FF"),
						com.dornemex.eas.sscbusiness.contract.IContractPerformanceFacade.class);
	}

	/**
	 * Same remote lookup as getRemoteInstance, except the supplied Context is handed to the
	 * created object.
	 */
	public static com.dornemex.eas.sscbusiness.contract.IContractPerformanceFacade getRemoteInstanceWithObjectContext(
			Context objectCtx) throws BOSException {
		return (com.dornemex.eas.sscbusiness.contract.IContractPerformanceFacade) BOSObjectFactory
				.createRemoteBOSObjectWithObjectContext(new BOSObjectType(
						"585A61FF"),
						com.dornemex.eas.sscbusiness.contract.IContractPerformanceFacade.class,
						objectCtx);
	}

	public static com.dornemex.eas.sscbusiness.contract.IContractPerformanceFacade getLocalInstance(
			Context ctx) throws BOSException {
		// The local path passes no interface class. The returned object must still implement
		// IContractPerformanceFacade, or the cast throws ClassCastException.
		return (com.dornemex.eas.sscbusiness.contract.IContractPerformanceFacade) BOSObjectFactory
				.createBOSObject(ctx, new BOSObjectType("585A61FF"));
	}

	public static com.dornemex.eas.sscbusiness.contract.IContractPerformanceFacade getLocalInstance(
			String sessionID) throws BOSException {
		return (com.dornemex.eas.sscbusiness.contract.IContractPerformanceFacade) BOSObjectFactory
				.createBOSObject(sessionID, new BOSObjectType("585A61FF"));
	}
}
