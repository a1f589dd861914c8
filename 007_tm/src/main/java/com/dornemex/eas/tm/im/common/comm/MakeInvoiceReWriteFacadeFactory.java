/*
 * Static creator for IMakeInvoiceReWriteFacade instances: remote, remote with an object context,
 * or local from a Context or a session ID. Each method requests the same type id that
 * MakeInvoiceReWriteFacade.getType returns, so the two must be changed together.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class MakeInvoiceReWriteFacadeFactory
{
    /**
     * Private to prevent instances of a class with only static members.
     */
    private MakeInvoiceReWriteFacadeFactory()
    {
    }
    public static IMakeInvoiceReWriteFacade getRemoteInstance() throws BOSException
    {
        return (IMakeInvoiceReWriteFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("EEB415CD"), IMakeInvoiceReWriteFacade.class);
    }
    public static IMakeInvoiceReWriteFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IMakeInvoiceReWriteFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("EEB415CD"), IMakeInvoiceReWriteFacade.class, objectCtx);
    }
    public static IMakeInvoiceReWriteFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IMakeInvoiceReWriteFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("EEB415CD"));
    }
    public static IMakeInvoiceReWriteFacade getLocalInstance(String sessionID) throws BOSException
	      {
	            return (IMakeInvoiceReWriteFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("EEB415CD"));
	      }
}
