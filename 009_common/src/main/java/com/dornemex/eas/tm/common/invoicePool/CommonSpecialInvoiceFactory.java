/*
 * Hands out ICommonSpecialInvoice business objects created by BOSObjectFactory, remotely with or
 * without an object Context, or locally from a Context or a session ID. Each method builds a
 * BOSObjectType from the same string, which keeps all four paths on one object type.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CommonSpecialInvoiceFactory
{
	/**
	 * No instances; callers use the static methods.
	 */
	private CommonSpecialInvoiceFactory()
	{
	}
	public static com.dornemex.eas.tm.common.invoicePool.ICommonSpecialInvoice getRemoteInstance() throws BOSException
	{
		return (ICommonSpecialInvoice) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("84EFEDFF"), ICommonSpecialInvoice.class);
	}
	public static com.dornemex.eas.tm.common.invoicePool.ICommonSpecialInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
	{
		// Same as getRemoteInstance, except that the created remote object is given objectCtx.
		return (ICommonSpecialInvoice) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("84EFEDFF"), ICommonSpecialInvoice.class, objectCtx);
	}
	public static com.dornemex.eas.tm.common.invoicePool.ICommonSpecialInvoice getLocalInstance(Context ctx) throws BOSException
	{
		return (ICommonSpecialInvoice) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("84EFEDFF"));
	}
	public static com.dornemex.eas.tm.common.invoicePool.ICommonSpecialInvoice getLocalInstance(String sessionID) throws BOSException
	{
		return (ICommonSpecialInvoice) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("84EFEDFF"));
	}
}
