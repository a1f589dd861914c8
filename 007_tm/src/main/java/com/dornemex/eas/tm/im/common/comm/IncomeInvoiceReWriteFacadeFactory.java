/*
 * Static creator for IIncomeInvoiceReWriteFacade instances: remote, remote bound to an object
 * context, or local from a Context or a session ID. Every method asks BOSObjectFactory for the
 * same type id that IncomeInvoiceReWriteFacade.getType returns, so the two must change together.
 * The remote forms also pass the interface class, while the local forms rely on the cast alone.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IncomeInvoiceReWriteFacadeFactory
{
    /**
     * Private, so the class serves only as a holder for the static creators.
     */
    private IncomeInvoiceReWriteFacadeFactory()
    {
    }
    public static IIncomeInvoiceReWriteFacade getRemoteInstance() throws BOSException
    {
        return (IIncomeInvoiceReWriteFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("2CE8AC88"), IIncomeInvoiceReWriteFacade.class);
    }
    public static IIncomeInvoiceReWriteFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IIncomeInvoiceReWriteFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("2CE8AC88"), IIncomeInvoiceReWriteFacade.class, objectCtx);
    }
    public static IIncomeInvoiceReWriteFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IIncomeInvoiceReWriteFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("2CE8AC88"));
    }
    public static IIncomeInvoiceReWriteFacade getLocalInstance(String sessionID) throws BOSException
	      {
	            return (IIncomeInvoiceReWriteFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("2CE8AC88"));
	      }
}
