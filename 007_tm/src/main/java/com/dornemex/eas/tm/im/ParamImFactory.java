/*
 * Static entry points that obtain an IParamIm from BOSObjectFactory. Every one uses the type
 * string that ParamIm.getType returns.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ParamImFactory
{
    private ParamImFactory()
    {
    }
    /**
     * The remote lookup needs no context; the resulting proxy is cast to IParamIm.
     */
    public static com.dornemex.eas.tm.im.IParamIm getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IParamIm)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("72AEB94A") ,com.dornemex.eas.tm.im.IParamIm.class);
    }
    public static com.dornemex.eas.tm.im.IParamIm getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IParamIm)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("72AEB94A") ,com.dornemex.eas.tm.im.IParamIm.class, objectCtx);
    }
    /**
     * Creates the object locally from a Context; the overload below takes a session ID instead.
     */
    public static com.dornemex.eas.tm.im.IParamIm getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IParamIm) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("72AEB94A"));
    }
    public static com.dornemex.eas.tm.im.IParamIm getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IParamIm) com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("72AEB94A"));
    }
}
