/*
 * Builds IContract service objects for the contract entity. Every method passes the same
 * business-object type id, "3085E22B", to BOSObjectFactory and casts the result to IContract. The
 * two remote variants also pass the IContract interface class, and one of them adds an object
 * Context. The two local variants take either a server Context or a session ID string instead.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ContractFactory {
	/**
	 * The private constructor keeps this class static-only. Callers go through the four factory
	 * methods.
	 */
	private ContractFactory() {
	}

	public static com.dornemex.eas.sscbusiness.contract.IContract getRemoteInstance()
			throws BOSException {
		// If the factory returns an object that does not implement IContract, this cast throws
		// ClassCastException rather than returning null.
		return (com.dornemex.eas.sscbusiness.contract.IContract) BOSObjectFactory
				.createRemoteBOSObject(new BOSObjectType("3085E22B"),
						com.dornemex.eas.sscbusiness.contract.IContract.class);
	}

	public static com.dornemex.eas.sscbusiness.contract.IContract getRemoteInstanceWithObjectContext(
			Context objectCtx) throws BOSException {
		return (com.dornemex.eas.sscbusiness.contract.IContract) BOSObjectFactory
				.createRemoteBOSObjectWithObjectContext(new BOSObjectType(
						"3085E22B"),
						com.dornemex.eas.sscbusiness.contract.IContract.class,
						objectCtx);
	}

	public static com.dornemex.eas.sscbusiness.contract.IContract getLocalInstance(
			Context ctx) throws BOSException {
		return (com.dornemex.eas.sscbusiness.contract.IContract) BOSObjectFactory
				.createBOSObject(ctx, new BOSObjectType("3085E22B"));
	}

	public static com.dornemex.eas.sscbusiness.contract.IContract getLocalInstance(
			String sessionID) throws BOSException {
		return (com.dornemex.eas.sscbusiness.contract.IContract) BOSObjectFactory
				.createBOSObject(sessionID, new BOSObjectType("3085E22B"));
	}
}
