/*
 * Static-only factory for ITaxStructureFacade: remote methods request a proxy for the interface,
 * optionally bound to an object context, and local methods create the object from a context or a
 * session ID. All four use the type string that TaxStructureFacade.getType also returns.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxStructureFacadeFactory
{
    private TaxStructureFacadeFactory()
    {
    }
    public static ITaxStructureFacade getRemoteInstance() throws BOSException
    {
        return (ITaxStructureFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("32407AF8"), ITaxStructureFacade.class);
    }
    public static ITaxStructureFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITaxStructureFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("32407AF8"), ITaxStructureFacade.class, objectCtx);
    }
    public static ITaxStructureFacade getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation gives no interface class, so the returned object is cast to
        // ITaxStructureFacade directly.
        return (ITaxStructureFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("32407AF8"));
    }
    public static ITaxStructureFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxStructureFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("32407AF8"));
    }
}
