/*
 * Hands out ITaxOtherConfirmBill service objects for one business-object type code, either as
 * remote proxies or as local objects bound to a server Context or a session ID. Each method builds
 * a BOSObjectType from the same code string, asks BOSObjectFactory for the object and casts the
 * result to ITaxOtherConfirmBill. Any BOSException raised by the factory reaches the caller
 * unchanged.
 */
package com.dornemex.eas.tm.td;

public class TaxOtherConfirmBillFactory
{
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private TaxOtherConfirmBillFactory()
    {
    }
    public static com.dornemex.eas.tm.td.ITaxOtherConfirmBill getRemoteInstance()
        throws com.dornemex.bos.BOSException
        {
            try {
                // The remote variants also pass the interface class to the factory, which the
                // local variants do not.
                return (com.dornemex.eas.tm.td.ITaxOtherConfirmBill)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("6C0FA207"), com.dornemex.eas.tm.td.ITaxOtherConfirmBill.class);
            } catch(com.dornemex.bos.BOSException e) {
                throw e;
            }
        }
    public static com.dornemex.eas.tm.td.ITaxOtherConfirmBill getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx)
        throws com.dornemex.bos.BOSException
        {
            try {
                // Same as getRemoteInstance, except that the proxy is created with the caller's
                // object context.
                return (com.dornemex.eas.tm.td.ITaxOtherConfirmBill)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("6C0FA207"), com.dornemex.eas.tm.td.ITaxOtherConfirmBill.class, objectCtx);
            } catch(com.dornemex.bos.BOSException e) {
                throw e;
            }
        }
    public static com.dornemex.eas.tm.td.ITaxOtherConfirmBill getLocalInstance(com.dornemex.bos.Context ctx)
        throws com.dornemex.bos.BOSException
        {
            try {
                return (com.dornemex.eas.tm.td.ITaxOtherConfirmBill)com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("6C0FA207"));
            } catch(com.dornemex.bos.BOSException e) {
                throw e;
            }
        }public static com.dornemex.eas.tm.td.ITaxOtherConfirmBill getLocalInstance(String sessionID)
        throws com.dornemex.bos.BOSException	
		{
			try {
				// Local lookup keyed by a session ID string instead of a Context object.
				return (com.dornemex.eas.tm.td.ITaxOtherConfirmBill)com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("6C0FA207"));
			} catch(com.dornemex.bos.BOSException e) {
				throw e;
			}
        }
}
