/*
 * Static factory for IPwySetting objects, built on BOSObjectFactory. It creates a remote proxy,
 * with or without an object context, or a local object bound to a Context or a session ID. All
 * four use the BOSObjectType key that PwySetting.getType also returns, so the delegate and the
 * factory agree on the type.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PwySettingFactory
{
    private PwySettingFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IPwySetting getRemoteInstance() throws BOSException
    {
        // The cast to IPwySetting throws ClassCastException if the object created under this key
        // does not implement it.
        return (com.dornemex.eas.tm.im.IPwySetting) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5FFAC545"),com.dornemex.eas.tm.im.IPwySetting.class);
    }
    
    /**
     * Same as getRemoteInstance, but objectCtx goes along to the remote creation.
     */
    public static com.dornemex.eas.tm.im.IPwySetting getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IPwySetting) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5FFAC545"),com.dornemex.eas.tm.im.IPwySetting.class, objectCtx);
    }
    
    public static com.dornemex.eas.tm.im.IPwySetting getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IPwySetting) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5FFAC545"));
    }
    
    public static com.dornemex.eas.tm.im.IPwySetting getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IPwySetting) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("5FFAC545"));
    }
    
}
