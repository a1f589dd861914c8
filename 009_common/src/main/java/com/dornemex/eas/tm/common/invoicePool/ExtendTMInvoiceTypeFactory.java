/*
 * Builds IExtendTMInvoiceType business objects with BOSObjectFactory: remote, optionally with an
 * object Context, or local, from a Context or a session ID. All four methods use one BOSObjectType
 * string, so they differ only in where and how the object is created.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ExtendTMInvoiceTypeFactory
{
	/**
	 * Private constructor, so the class serves only through its static methods.
	 */
	private ExtendTMInvoiceTypeFactory()
	{
	}
	public static com.dornemex.eas.tm.common.invoicePool.IExtendTMInvoiceType getRemoteInstance() throws BOSException
	{
		return (IExtendTMInvoiceType) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("7A9CFA6F"), IExtendTMInvoiceType.class);
	}
	public static com.dornemex.eas.tm.common.invoicePool.IExtendTMInvoiceType getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
	{
		// Same remote creation as getRemoteInstance, with objectCtx passed along to the new
		// object.
		return (IExtendTMInvoiceType) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("7A9CFA6F"), IExtendTMInvoiceType.class, objectCtx);
	}
	public static com.dornemex.eas.tm.common.invoicePool.IExtendTMInvoiceType getLocalInstance(Context ctx) throws BOSException
	{
		return (IExtendTMInvoiceType) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("7A9CFA6F"));
	}
	public static com.dornemex.eas.tm.common.invoicePool.IExtendTMInvoiceType getLocalInstance(String sessionID) throws BOSException
	{
		return (IExtendTMInvoiceType) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("7A9CFA6F"));
	}
}
