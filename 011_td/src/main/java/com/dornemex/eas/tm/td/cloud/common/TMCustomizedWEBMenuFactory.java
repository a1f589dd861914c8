/*
 * Static entry points that get an ITMCustomizedWEBMenu from BOSObjectFactory, either as a remote
 * object or as a local one bound to a Context or a session ID. All four calls use the same
 * BOSObjectType string and cast the result to ITMCustomizedWEBMenu.
 */
package com.dornemex.eas.tm.td.cloud.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TMCustomizedWEBMenuFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private TMCustomizedWEBMenuFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.common.ITMCustomizedWEBMenu getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.common.ITMCustomizedWEBMenu)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("05B3ED9F"), com.dornemex.eas.tm.td.cloud.common.ITMCustomizedWEBMenu.class);
    }
    /**
     * Works like getRemoteInstance, but also hands objectCtx to the factory for the remote object.
     */
    public static com.dornemex.eas.tm.td.cloud.common.ITMCustomizedWEBMenu getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.common.ITMCustomizedWEBMenu)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("05B3ED9F"), com.dornemex.eas.tm.td.cloud.common.ITMCustomizedWEBMenu.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.common.ITMCustomizedWEBMenu getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.common.ITMCustomizedWEBMenu)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("05B3ED9F"));
    }
    
    /**
     * A bare null argument does not compile here, since it fits both the Context and the String
     * overload; cast it to pick one.
     */
    public static com.dornemex.eas.tm.td.cloud.common.ITMCustomizedWEBMenu getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.common.ITMCustomizedWEBMenu)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("05B3ED9F"));
    }
}
