/*
 * Obtains ICommonSpecialInvoiceEntry business objects from BOSObjectFactory, either as a remote
 * proxy, optionally carrying an object Context, or as a local object bound to a Context or a
 * session ID. All four methods pass the same BOSObjectType string, so they differ only in how the
 * object is reached.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CommonSpecialInvoiceEntryFactory
{
	/**
	 * Private constructor: the class is used only through its static methods.
	 */
	private CommonSpecialInvoiceEntryFactory()
	{
	}
	public static com.dornemex.eas.tm.common.invoicePool.ICommonSpecialInvoiceEntry getRemoteInstance() throws BOSException
	{
		return (ICommonSpecialInvoiceEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5C2011B3"), ICommonSpecialInvoiceEntry.class);
	}
	public static com.dornemex.eas.tm.common.invoicePool.ICommonSpecialInvoiceEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
	{
		return (ICommonSpecialInvoiceEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5C2011B3"), ICommonSpecialInvoiceEntry.class, objectCtx);
	}
	public static com.dornemex.eas.tm.common.invoicePool.ICommonSpecialInvoiceEntry getLocalInstance(Context ctx) throws BOSException
	{
		return (ICommonSpecialInvoiceEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5C2011B3"));
	}
	public static com.dornemex.eas.tm.common.invoicePool.ICommonSpecialInvoiceEntry getLocalInstance(String sessionID) throws BOSException
	{
		return (ICommonSpecialInvoiceEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("5C2011B3"));
	}
}
