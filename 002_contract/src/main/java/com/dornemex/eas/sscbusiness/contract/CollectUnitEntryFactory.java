/*
 * Static factory for the collect-unit entry business object. All four methods build the same
 * object type code: two create a remote proxy, and two create a local object bound to a context or
 * a session id. The private constructor prevents instances.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CollectUnitEntryFactory
{
    private CollectUnitEntryFactory()
    {
    }
    public static com.dornemex.eas.sscbusiness.contract.ICollectUnitEntry getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.sscbusiness.contract.ICollectUnitEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("1EABA75D"), com.dornemex.eas.sscbusiness.contract.ICollectUnitEntry.class);
    }
    /**
     * Passes the given context along when creating the remote object.
     */
    public static com.dornemex.eas.sscbusiness.contract.ICollectUnitEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.sscbusiness.contract.ICollectUnitEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("1EABA75D"), com.dornemex.eas.sscbusiness.contract.ICollectUnitEntry.class, objectCtx);
    }
    /**
     * The local variants omit the interface class and rely on the cast to ICollectUnitEntry.
     */
    public static com.dornemex.eas.sscbusiness.contract.ICollectUnitEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.sscbusiness.contract.ICollectUnitEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("1EABA75D"));
    }
    public static com.dornemex.eas.sscbusiness.contract.ICollectUnitEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.sscbusiness.contract.ICollectUnitEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("1EABA75D"));
    }
}
