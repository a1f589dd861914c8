/*
 * Hands out IContractDetail business objects by a static call, all four methods building the same
 * BOSObjectType identifier. The remote forms use BOSObjectFactory's remote creation, optionally
 * with an object Context. The local forms are created for a server Context or a session ID. The
 * private constructor blocks instantiation.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ContractDetailFactory {
	private ContractDetailFactory(){}
	public static IContractDetail getRemoteInstance() throws BOSException
    {
        return (IContractDetail) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("600CA8EF"), IContractDetail.class);
    }
	
	public static IContractDetail getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IContractDetail) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("600CA8EF"), IContractDetail.class, objectCtx);
    }
	
	public static IContractDetail getLocalInstance(Context ctx) throws BOSException
    {
        return (IContractDetail) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("600CA8EF"));
    }
	
	public static IContractDetail getLocalInstance(String sessionID) throws BOSException
    {
        return (IContractDetail) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("600CA8EF"));
    }
}
