/*
 * Static creators for ITDParam objects through BOSObjectFactory: two remote variants, one plain
 * and one bound to an object Context, and two local variants keyed by Context or session ID. All
 * four pass the same type code, so a change to it must be made in each method.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TDParamFactory
{
    /**
     * Private so the factory is used only through its static methods.
     */
    private TDParamFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.ITDParam getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITDParam) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("9F5E7269"), com.dornemex.eas.tm.td.cloud.ITDParam.class);
    }

    /**
     * The given Context is passed through to BOSObjectFactory with the type code and interface
     * class; getRemoteInstance supplies none.
     */
    public static com.dornemex.eas.tm.td.cloud.ITDParam getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITDParam) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("9F5E7269"), com.dornemex.eas.tm.td.cloud.ITDParam.class, objectCtx);
    }

    public static com.dornemex.eas.tm.td.cloud.ITDParam getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITDParam) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("9F5E7269"));
    }

    public static com.dornemex.eas.tm.td.cloud.ITDParam getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITDParam) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("9F5E7269"));
    }

}
