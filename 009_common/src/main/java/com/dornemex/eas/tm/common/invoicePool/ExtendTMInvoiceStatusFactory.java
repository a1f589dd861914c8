/*
 * Supplies IExtendTMInvoiceStatus business objects from BOSObjectFactory, either remote, with or
 * without an object Context, or local, bound to a Context or a session ID. Every method shares one
 * BOSObjectType string, so each path yields the same object type.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ExtendTMInvoiceStatusFactory
{
	/**
	 * No instances; access is through the static methods.
	 */
	private ExtendTMInvoiceStatusFactory()
	{
	}
	public static com.dornemex.eas.tm.common.invoicePool.IExtendTMInvoiceStatus getRemoteInstance() throws BOSException
	{
		return (IExtendTMInvoiceStatus) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("454641E7"), IExtendTMInvoiceStatus.class);
	}
	public static com.dornemex.eas.tm.common.invoicePool.IExtendTMInvoiceStatus getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
	{
		// Like getRemoteInstance, but objectCtx is also handed to the created remote object.
		return (IExtendTMInvoiceStatus) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("454641E7"), IExtendTMInvoiceStatus.class, objectCtx);
	}
	public static com.dornemex.eas.tm.common.invoicePool.IExtendTMInvoiceStatus getLocalInstance(Context ctx) throws BOSException
	{
		return (IExtendTMInvoiceStatus) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("454641E7"));
	}
	public static com.dornemex.eas.tm.common.invoicePool.IExtendTMInvoiceStatus getLocalInstance(String sessionID) throws BOSException
	{
		return (IExtendTMInvoiceStatus) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("454641E7"));
	}
}
