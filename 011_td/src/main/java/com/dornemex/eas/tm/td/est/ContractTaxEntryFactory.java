/*
 * Supplies IContractTaxEntry service instances through four static methods, two remote and two
 * local. All four build from the same fixed BOSObjectType code and cast to the interface.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

/**
 * desc:租金收入明细表
 * 
 */
public class ContractTaxEntryFactory {
	/**
	 * Private constructor, so no instance of the factory is made.
	 */
	private ContractTaxEntryFactory(){}
	public static IContractTaxEntry getRemoteInstance() throws BOSException
    {
        return (IContractTaxEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("461D3ABC") ,IContractTaxEntry.class);
    }
	public static IContractTaxEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // The object context is passed through to the remote creation call.
        return (IContractTaxEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("461D3ABC") ,IContractTaxEntry.class,objectCtx);
    }
    public static IContractTaxEntry getLocalInstance(Context ctx) throws BOSException
	{
		return (IContractTaxEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("461D3ABC"));
	}
    /**
     * Creates the local instance from a session id string rather than a Context.
     */
    public static IContractTaxEntry getLocalInstance(String sessionID) throws BOSException
	{
		return (IContractTaxEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("461D3ABC"));
	}
}
