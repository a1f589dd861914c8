/*
 * Static factory returning IContractDetailReqFacade handles for one business object type code.
 * getRemoteInstance and its object-context variant create remote proxies, while the two
 * getLocalInstance overloads create local objects bound to a Context or a session id string. The
 * private constructor prevents instances.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ContractDetailReqFacadeFactory
{
    private ContractDetailReqFacadeFactory()
    {
    }
    public static com.dornemex.eas.sscbusiness.contract.IContractDetailReqFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.sscbusiness.contract.IContractDetailReqFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("27D593DC"), com.dornemex.eas.sscbusiness.contract.IContractDetailReqFacade.class);
    }
    /**
     * Passes objectCtx to the remote creation call alongside the type code and the interface.
     */
    public static com.dornemex.eas.sscbusiness.contract.IContractDetailReqFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.sscbusiness.contract.IContractDetailReqFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("27D593DC"), com.dornemex.eas.sscbusiness.contract.IContractDetailReqFacade.class, objectCtx);
    }
    /**
     * Local creation omits the interface class, so the returned object is only cast to
     * IContractDetailReqFacade here.
     */
    public static com.dornemex.eas.sscbusiness.contract.IContractDetailReqFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.sscbusiness.contract.IContractDetailReqFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("27D593DC"));
    }
    public static com.dornemex.eas.sscbusiness.contract.IContractDetailReqFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.sscbusiness.contract.IContractDetailReqFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("27D593DC"));
    }
}
