/*
 * Creates ISettlementBillFacade objects through BOSObjectFactory, as remote proxies with or
 * without an object Context, or as local objects from a Context or session ID. Each method builds
 * its BOSObjectType from one shared string and casts the result to the interface.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class SettlementBillFacadeFactory
{
    private SettlementBillFacadeFactory()
    {
    }
    public static ISettlementBillFacade getRemoteInstance() throws BOSException
    {
        // This type string matches the one SettlementBillFacade.getType returns, and the two must
        // change together.
        return (ISettlementBillFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("82B41923"), ISettlementBillFacade.class);
    }
    public static ISettlementBillFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ISettlementBillFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("82B41923"), ISettlementBillFacade.class, objectCtx);
    }
    public static ISettlementBillFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (ISettlementBillFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("82B41923"));
    }
    public static ISettlementBillFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (ISettlementBillFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("82B41923"));
    }

}
