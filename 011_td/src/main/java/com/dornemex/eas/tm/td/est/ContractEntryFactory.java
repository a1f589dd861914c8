/*
 * Supplies IContractEntry service instances, remote with or without an object context, and local
 * from a Context or a session id. Every method builds the same fixed BOSObjectType and casts the
 * factory result to the interface.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

/**
 * desc:撤租登记
 * 
 */
public class ContractEntryFactory {
	/**
	 * Private, so the factory is used only through its static methods.
	 */
	private ContractEntryFactory(){}
	public static IContractEntry getRemoteInstance() throws BOSException
    {
        return (IContractEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("E37C8D5D") ,IContractEntry.class);
    }
	public static IContractEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IContractEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("E37C8D5D") ,IContractEntry.class,objectCtx);
    }
    public static IContractEntry getLocalInstance(Context ctx) throws BOSException
	{
		// The local form needs a Context, while the overload below takes a session id string
		// instead.
		return (IContractEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("E37C8D5D"));
	}
    public static IContractEntry getLocalInstance(String sessionID) throws BOSException
	{
		return (IContractEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("E37C8D5D"));
	}
}
