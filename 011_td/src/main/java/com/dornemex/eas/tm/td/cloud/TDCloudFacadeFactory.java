/*
 * Static entry points that create ITDCloudFacade instances through BOSObjectFactory, either as
 * remote objects (optionally bound to an object Context) or as local objects built from a Context
 * or a session ID. Every method uses the same type code that TDCloudFacade.getType returns, so the
 * two must be changed together.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TDCloudFacadeFactory
{
    /**
     * Private so the class serves only as a holder for the static creators.
     */
    private TDCloudFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.ITDCloudFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITDCloudFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("4AE4C40B"), com.dornemex.eas.tm.td.cloud.ITDCloudFacade.class);
    }

    public static com.dornemex.eas.tm.td.cloud.ITDCloudFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITDCloudFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("4AE4C40B"), com.dornemex.eas.tm.td.cloud.ITDCloudFacade.class, objectCtx);
    }

    public static com.dornemex.eas.tm.td.cloud.ITDCloudFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITDCloudFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("4AE4C40B"));
    }

    /**
     * Same local creation as above, but located by a session ID string instead of a Context
     * object.
     */
    public static com.dornemex.eas.tm.td.cloud.ITDCloudFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITDCloudFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("4AE4C40B"));
    }

}
