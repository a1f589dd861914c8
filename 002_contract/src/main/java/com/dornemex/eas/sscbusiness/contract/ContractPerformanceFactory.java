/*
 * Builds IContractPerformance service objects for contract performance records. All four methods
 * use type id "E45C5D05" and cast the BOSObjectFactory result to IContractPerformance. The remote
 * variants pass the interface class, one with an object Context. The local variants take a Context
 * or a session ID string.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ContractPerformanceFactory {
	/**
	 * Static-only holder. The private constructor blocks instances.
	 */
	private ContractPerformanceFactory() {
	}

	public static com.dornemex.eas.sscbusiness.contract.IContractPerformance getRemoteInstance()
			throws BOSException {
		return (com.dornemex.eas.sscbusiness.contract.IContractPerformance) BOSObjectFactory
				.createRemoteBOSObject(new BOSObjectType("E45C5D05"),
						com.dornemex.eas.sscbusiness.contract.IContractPerformance.class);
	}

	public static com.dornemex.eas.sscbusiness.contract.IContractPerformance getRemoteInstanceWithObjectContext(
			Context objectCtx) throws BOSException {
		return (com.dornemex.eas.sscbusiness.contract.IContractPerformance) BOSObjectFactory
				.createRemoteBOSObjectWithObjectContext(new BOSObjectType(
						"E45C5D05"),
						com.dornemex.eas.sscbusiness.contract.IContractPerformance.class,
						objectCtx);
	}

	public static com.dornemex.eas.sscbusiness.contract.IContractPerformance getLocalInstance(
			Context ctx) throws BOSException {
		// A Context-based local lookup. The sessionID overload below performs the same lookup
		// keyed by a session string.
		return (com.dornemex.eas.sscbusiness.contract.IContractPerformance) BOSObjectFactory
				.createBOSObject(ctx, new BOSObjectType("E45C5D05"));
	}

	public static com.dornemex.eas.sscbusiness.contract.IContractPerformance getLocalInstance(
			String sessionID) throws BOSException {
		return (com.dornemex.eas.sscbusiness.contract.IContractPerformance) BOSObjectFactory
				.createBOSObject(sessionID, new BOSObjectType("E45C5D05"));
	}
}
