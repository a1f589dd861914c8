/*
 * Hands out IInvoiceResp business objects through BOSObjectFactory. Every method uses the type
 * "4C1436D6", the same one InvoiceResp.getType returns. The remote methods ask for a proxy typed
 * to the interface, optionally bound to a caller's object context. The local methods create the
 * object from a Context or a session ID. The private constructor leaves only the static methods.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceRespFactory {
	private InvoiceRespFactory() {
	}

	public static com.dornemex.eas.tm.im.IInvoiceResp getRemoteInstance() throws BOSException {
		return (com.dornemex.eas.tm.im.IInvoiceResp) BOSObjectFactory
				.createRemoteBOSObject(new BOSObjectType("4C1436D6"), com.dornemex.eas.tm.im.IInvoiceResp.class);
	}

	/**
	 * Same type and interface as getRemoteInstance, with the given context passed to the factory.
	 */
	public static com.dornemex.eas.tm.im.IInvoiceResp getRemoteInstanceWithObjectContext(Context objectCtx)
			throws BOSException {
		return (com.dornemex.eas.tm.im.IInvoiceResp) BOSObjectFactory
				.createRemoteBOSObjectWithObjectContext(new BOSObjectType("4C1436D6"),
						com.dornemex.eas.tm.im.IInvoiceResp.class, objectCtx);
	}

	public static com.dornemex.eas.tm.im.IInvoiceResp getLocalInstance(Context ctx) throws BOSException {
		return (com.dornemex.eas.tm.im.IInvoiceResp) BOSObjectFactory
				.createBOSObject(ctx, new BOSObjectType("4C1436D6"));
	}

	/**
	 * Local creation keyed by session ID rather than a Context; the type string is the same.
	 */
	public static com.dornemex.eas.tm.im.IInvoiceResp getLocalInstance(String sessionID)
			throws BOSException {
		return (com.dornemex.eas.tm.im.IInvoiceResp) BOSObjectFactory
				.createBOSObject(sessionID, new BOSObjectType("4C1436D6"));
	}
}
