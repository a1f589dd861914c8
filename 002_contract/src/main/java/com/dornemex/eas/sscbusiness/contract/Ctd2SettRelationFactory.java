/*
 * Builds ICtd2SettRelation service objects. Every method uses type id "1E98B2A6" and casts to
 * ICtd2SettRelation. Remote variants pass the interface class, one adding an object Context. Local
 * variants take a Context or a session ID.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class Ctd2SettRelationFactory {
	/**
	 * Private constructor. The class only offers static lookups.
	 */
	private Ctd2SettRelationFactory() {
	}

	public static com.dornemex.eas.sscbusiness.contract.ICtd2SettRelation getRemoteInstance()
			throws BOSException {
		return (com.dornemex.eas.sscbusiness.contract.ICtd2SettRelation) BOSObjectFactory
				.createRemoteBOSObject(new BOSObjectType("1E98B2A6"),
						com.dornemex.eas.sscbusiness.contract.ICtd2SettRelation.class);
	}

	public static com.dornemex.eas.sscbusiness.contract.ICtd2SettRelation getRemoteInstanceWithObjectContext(
			Context objectCtx) throws BOSException {
		// Like getRemoteInstance, but attaches the given object Context to the created remote
		// object.
		return (com.dornemex.eas.sscbusiness.contract.ICtd2SettRelation) BOSObjectFactory
				.createRemoteBOSObjectWithObjectContext(new BOSObjectType(
						"1E98B2A6"),
						com.dornemex.eas.sscbusiness.contract.ICtd2SettRelation.class,
						objectCtx);
	}

	public static com.dornemex.eas.sscbusiness.contract.ICtd2SettRelation getLocalInstance(
			Context ctx) throws BOSException {
		return (com.dornemex.eas.sscbusiness.contract.ICtd2SettRelation) BOSObjectFactory
				.createBOSObject(ctx, new BOSObjectType("1E98B2A6"));
	}

	public static com.dornemex.eas.sscbusiness.contract.ICtd2SettRelation getLocalInstance(
			String sessionID) throws BOSException {
		return (com.dornemex.eas.sscbusiness.contract.ICtd2SettRelation) BOSObjectFactory
				.createBOSObject(sessionID, new BOSObjectType("1E98B2A6"));
	}
}
