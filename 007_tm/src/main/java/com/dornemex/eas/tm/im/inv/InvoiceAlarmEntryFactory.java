/*
 * Static factory for IInvoiceAlarmEntry objects. The remote methods build the object from the type
 * code and the interface class, and one variant adds a Context. The local methods create it from a
 * Context or a session ID string.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceAlarmEntryFactory {
	/**
	 * The private constructor leaves only the static methods for use.
	 */
	private InvoiceAlarmEntryFactory() {
	}

	public static IInvoiceAlarmEntry getRemoteInstance() throws BOSException {
		// All four methods use the same type code, so any change must be made in each of them.
		return (IInvoiceAlarmEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("606709EA"),
				IInvoiceAlarmEntry.class);
	}

	public static IInvoiceAlarmEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException {
		return (IInvoiceAlarmEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("606709EA"),
				IInvoiceAlarmEntry.class, objectCtx);
	}

	public static IInvoiceAlarmEntry getLocalInstance(Context ctx) throws BOSException {
		return (IInvoiceAlarmEntry) BOSObjectFactory.createBOSObject(ctx,new BOSObjectType("606709EA"));
	}

	public static IInvoiceAlarmEntry getLocalInstance(String sessionID) throws BOSException {
		return (IInvoiceAlarmEntry) BOSObjectFactory.createBOSObject(sessionID,new BOSObjectType("606709EA"));
	}

}
