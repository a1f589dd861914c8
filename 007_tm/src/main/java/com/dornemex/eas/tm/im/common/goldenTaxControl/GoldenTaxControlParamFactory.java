/*
 * Supplies IGoldenTaxControlParam service instances, all for the entity type code that
 * AbstractGoldenTaxControlParamInfo.getBOSType also returns. The remote methods create a remote
 * object from the type and the interface class, one of them with an object context. The local
 * methods create one from a server Context or from a session ID.
 */
package com.dornemex.eas.tm.im.common.goldenTaxControl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class GoldenTaxControlParamFactory
{
    /**
     * The constructor is private, so the class offers only its static methods.
     */
    private GoldenTaxControlParamFactory()
    {
    }
    public static IGoldenTaxControlParam getRemoteInstance() throws BOSException
    {
        return (IGoldenTaxControlParam) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("9D4729FB"), IGoldenTaxControlParam.class);
    }
    public static IGoldenTaxControlParam getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IGoldenTaxControlParam) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("9D4729FB"), IGoldenTaxControlParam.class, objectCtx);
    }
    public static IGoldenTaxControlParam getLocalInstance(Context ctx) throws BOSException
    {
        return (IGoldenTaxControlParam) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("9D4729FB"));
    }
    public static IGoldenTaxControlParam getLocalInstance(String sessionID) throws BOSException
    {
        return (IGoldenTaxControlParam) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("9D4729FB"));
    }
}
