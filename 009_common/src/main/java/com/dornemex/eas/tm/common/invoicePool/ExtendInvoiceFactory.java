/*
 * Creates IExtendInvoice business objects through BOSObjectFactory, either as remote proxies,
 * optionally tied to an object Context, or as local objects from a Context or a session ID. The
 * same BOSObjectType string appears in every method, so all of them yield one object type.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ExtendInvoiceFactory
{
	/**
	 * Private constructor, so the class cannot be instantiated from outside.
	 */
	private ExtendInvoiceFactory()
	{
	}
	public static com.dornemex.eas.tm.common.invoicePool.IExtendInvoice getRemoteInstance() throws BOSException
	{
		return (IExtendInvoice) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("3BD7326E"), IExtendInvoice.class);
	}
	public static com.dornemex.eas.tm.common.invoicePool.IExtendInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
	{
		return (IExtendInvoice) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("3BD7326E"), IExtendInvoice.class, objectCtx);
	}
	public static com.dornemex.eas.tm.common.invoicePool.IExtendInvoice getLocalInstance(Context ctx) throws BOSException
	{
		// The two local overloads differ only in taking a Context or a session ID string.
		return (IExtendInvoice) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("3BD7326E"));
	}
	public static com.dornemex.eas.tm.common.invoicePool.IExtendInvoice getLocalInstance(String sessionID) throws BOSException
	{
		return (IExtendInvoice) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("3BD7326E"));
	}
}
