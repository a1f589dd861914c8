/*
 * Static factory for IIMTempParam objects under type key "F76122AE". The remote variants request
 * an object cast to the interface from BOSObjectFactory, optionally with an object context, and
 * the local variants create one from a Context or a session ID string.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IMTempParamFactory
{
    /**
     * Private so that only the static methods are used.
     */
    private IMTempParamFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IIMTempParam getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMTempParam) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("F76122AE") ,IIMTempParam.class);
    }
    public static com.dornemex.eas.tm.im.IIMTempParam getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMTempParam) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("F76122AE") ,IIMTempParam.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.IIMTempParam getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMTempParam) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("F76122AE"));
    }
    /**
     * Local creation keyed by a session ID string instead of a Context.
     */
    public static com.dornemex.eas.tm.im.IIMTempParam getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMTempParam) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("F76122AE"));
    }
}
