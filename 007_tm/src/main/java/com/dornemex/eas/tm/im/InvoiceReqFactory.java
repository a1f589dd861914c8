/*
 * Hands out IInvoiceReq business objects through BOSObjectFactory. Every method passes the same
 * type string "12F864D8", so all four resolve the same business object type. The two remote
 * methods ask for a proxy typed to the interface, one of them bound to an object context the
 * caller gives. The two local methods create the object from either a Context or a session ID. The
 * private constructor leaves only the static methods.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceReqFactory {
	private InvoiceReqFactory() {
	}

	public static com.dornemex.eas.tm.im.IInvoiceReq getRemoteInstance() throws BOSException {
		return (com.dornemex.eas.tm.im.IInvoiceReq) BOSObjectFactory
				.createRemoteBOSObject(new BOSObjectType("12F864D8"), com.dornemex.eas.tm.im.IInvoiceReq.class);
	}

	/**
	 * Like getRemoteInstance, but the caller's context is passed along with the request.
	 */
	public static com.dornemex.eas.tm.im.IInvoiceReq getRemoteInstanceWithObjectContext(Context objectCtx)
			throws BOSException {
		return (com.dornemex.eas.tm.im.IInvoiceReq) BOSObjectFactory
				.createRemoteBOSObjectWithObjectContext(new BOSObjectType("12F864D8"),
						com.dornemex.eas.tm.im.IInvoiceReq.class, objectCtx);
	}

	/**
	 * Local creation needs no interface class, only the type, and the result is cast to
	 * IInvoiceReq.
	 */
	public static com.dornemex.eas.tm.im.IInvoiceReq getLocalInstance(Context ctx) throws BOSException {
		return (com.dornemex.eas.tm.im.IInvoiceReq) BOSObjectFactory
				.createBOSObject(ctx, new BOSObjectType("12F864D8"));
	}

	public static com.dornemex.eas.tm.im.IInvoiceReq getLocalInstance(String sessionID)
			throws BOSException {
		return (com.dornemex.eas.tm.im.IInvoiceReq) BOSObjectFactory
				.createBOSObject(sessionID, new BOSObjectType("12F864D8"));
	}
}
