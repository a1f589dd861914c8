/*
 * Static accessors for ITMWEBParam objects built by BOSObjectFactory, either remote or local to a
 * Context or a session ID. All four use one BOSObjectType string and cast the result to
 * ITMWEBParam.
 */
package com.dornemex.eas.tm.td.cloud.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TMWEBParamFactory
{
    /**
     * Private constructor, since the class holds only static methods.
     */
    private TMWEBParamFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.common.ITMWEBParam getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.common.ITMWEBParam)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("CE9F246C"), com.dornemex.eas.tm.td.cloud.common.ITMWEBParam.class);
    }
    /**
     * Same as getRemoteInstance, with objectCtx also handed to the factory.
     */
    public static com.dornemex.eas.tm.td.cloud.common.ITMWEBParam getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.common.ITMWEBParam)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("CE9F246C"), com.dornemex.eas.tm.td.cloud.common.ITMWEBParam.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.common.ITMWEBParam getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.common.ITMWEBParam)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("CE9F246C"));
    }
    
    /**
     * getLocalInstance(null) is ambiguous between this overload and the Context one, so it does
     * not compile.
     */
    public static com.dornemex.eas.tm.td.cloud.common.ITMWEBParam getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.common.ITMWEBParam)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("CE9F246C"));
    }
}
