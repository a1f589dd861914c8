/*
 * Static access point for the IInvoiceAction business object. All four methods request the same
 * BOSObjectType: remotely, optionally bound to an object context, or locally through a Context or
 * a session id. The private constructor keeps the class from being instantiated.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceActionFactory {
	private InvoiceActionFactory() {
	}

	public static IInvoiceAction getRemoteInstance() throws BOSException {
		return (IInvoiceAction) BOSObjectFactory.createRemoteBOSObject(
				new BOSObjectType("7AC3AFBC"), IInvoiceAction.class);
	}

	public static IInvoiceAction getRemoteInstanceWithObjectContext(
			Context objectCtx) throws BOSException {
		return (IInvoiceAction) BOSObjectFactory
				.createRemoteBOSObjectWithObjectContext(new BOSObjectType(
						"7AC3AFBC"), IInvoiceAction.class, objectCtx);
	}

	/**
	 * Local instance bound to the caller's context, as used on the server side with a Context.
	 */
	public static IInvoiceAction getLocalInstance(Context ctx)
			throws BOSException {
		return (IInvoiceAction) BOSObjectFactory.createBOSObject(ctx,
				new BOSObjectType("7AC3AFBC"));
	}

	public static IInvoiceAction getLocalInstance(String sessionID)
			throws BOSException {
		return (IInvoiceAction) BOSObjectFactory.createBOSObject(sessionID,
				new BOSObjectType("7AC3AFBC"));
	}
}
