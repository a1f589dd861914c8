/*
 * Hands out IContractDetailEntry business objects by a static call, all four methods building the
 * same BOSObjectType identifier. The remote forms go through BOSObjectFactory's remote creation,
 * optionally bound to an object Context. The local forms are created for a server Context or a
 * session ID. The private constructor blocks instantiation.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ContractDetailEntryFactory {
	private ContractDetailEntryFactory(){}
	public static IContractDetailEntry getRemoteInstance() throws BOSException
    {
        return (IContractDetailEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("1172ACC3"), IContractDetailEntry.class);
    }
	
	public static IContractDetailEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IContractDetailEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("1172ACC3"), IContractDetailEntry.class, objectCtx);
    }
	
	public static IContractDetailEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IContractDetailEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("1172ACC3"));
    }
	
	public static IContractDetailEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IContractDetailEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("1172ACC3"));
    }
}
