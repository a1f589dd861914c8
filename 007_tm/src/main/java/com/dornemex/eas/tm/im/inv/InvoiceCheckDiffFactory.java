/*
 * Static factory for IInvoiceCheckDiff objects. The remote methods build the object from the type
 * code and the interface class, and one variant adds a Context. The local methods create it from a
 * Context or a session ID string.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceCheckDiffFactory {
	/**
	 * The private constructor leaves only the static methods for use.
	 */
	private InvoiceCheckDiffFactory() {
	}

	public static IInvoiceCheckDiff getRemoteInstance() throws BOSException {
		// All four methods use the same type code, so any change must be made in each of them.
		return (IInvoiceCheckDiff) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("FBB132C4"),
				IInvoiceCheckDiff.class);
	}

	public static IInvoiceCheckDiff getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException {
		return (IInvoiceCheckDiff) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("FBB132C4"),
				IInvoiceCheckDiff.class, objectCtx);
	}

	public static IInvoiceCheckDiff getLocalInstance(Context ctx) throws BOSException {
		return (IInvoiceCheckDiff) BOSObjectFactory.createBOSObject(ctx,new BOSObjectType("FBB132C4"));
	}

	public static IInvoiceCheckDiff getLocalInstance(String sessionID) throws BOSException {
		return (IInvoiceCheckDiff) BOSObjectFactory.createBOSObject(sessionID,new BOSObjectType("FBB132C4"));
	}

}
