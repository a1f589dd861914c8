/*
 * Hands out IInvoiceWarning business objects through BOSObjectFactory, with every method using the
 * type "65F7AED6". The remote methods build a proxy typed to the interface, one of them with a
 * caller's object context. The local methods create the object from a Context or a session ID.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceWarningFactory {
	private InvoiceWarningFactory() {
	}

	public static IInvoiceWarning getRemoteInstance() throws BOSException {
		return (IInvoiceWarning) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("65F7AED6"),
				IInvoiceWarning.class);
	}

	public static IInvoiceWarning getRemoteInstanceWithObjectContext(Context objectCtx)
			throws BOSException {
		return (IInvoiceWarning) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(
				new BOSObjectType("65F7AED6"), IInvoiceWarning.class, objectCtx);
	}

	public static IInvoiceWarning getLocalInstance(Context ctx) throws BOSException {
		return (IInvoiceWarning) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType(
				"65F7AED6"));
	}

	public static IInvoiceWarning getLocalInstance(String sessionID) throws BOSException {
		return (IInvoiceWarning) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType(
				"65F7AED6"));
	}
}
