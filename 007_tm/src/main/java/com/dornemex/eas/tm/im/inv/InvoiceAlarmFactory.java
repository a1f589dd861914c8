package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

/**
 * Static-only factory. The type string matches InvoiceAlarm.getType(), so change both together.
 */
public class InvoiceAlarmFactory {
	private InvoiceAlarmFactory() {
	}

	public static IInvoiceAlarm getRemoteInstance() throws BOSException {
		return (IInvoiceAlarm) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("A5BE6F68"),
				IInvoiceAlarm.class);
	}

	/**
	 * Same as getRemoteInstance, but the remote object is bound to objectCtx.
	 */
	public static IInvoiceAlarm getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException {
		return (IInvoiceAlarm) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("A5BE6F68"),
				IInvoiceAlarm.class, objectCtx);
	}

	public static IInvoiceAlarm getLocalInstance(Context ctx) throws BOSException {
		return (IInvoiceAlarm) BOSObjectFactory.createBOSObject(ctx,new BOSObjectType("A5BE6F68"));
	}

	public static IInvoiceAlarm getLocalInstance(String sessionID) throws BOSException {
		return (IInvoiceAlarm) BOSObjectFactory.createBOSObject(sessionID,new BOSObjectType("A5BE6F68"));
	}

}
