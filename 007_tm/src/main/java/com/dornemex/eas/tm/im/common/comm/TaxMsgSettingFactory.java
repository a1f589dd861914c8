/*
 * Hands out ITaxMsgSetting objects through BOSObjectFactory, all bound to the type id "1DEED994"
 * that each of the four methods repeats. Remote proxies come with or without an object context,
 * and local instances come from a server Context or a session id. Any BOSException from creation
 * passes straight to the caller.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxMsgSettingFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private TaxMsgSettingFactory()
    {
    }
    /**
     * The remote variants also pass the interface class, which the local variants leave out.
     */
    public static com.dornemex.eas.tm.im.common.comm.ITaxMsgSetting getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.ITaxMsgSetting) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("1DEED994"), com.dornemex.eas.tm.im.common.comm.ITaxMsgSetting.class);
    }
    public static com.dornemex.eas.tm.im.common.comm.ITaxMsgSetting getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.ITaxMsgSetting) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("1DEED994"), com.dornemex.eas.tm.im.common.comm.ITaxMsgSetting.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.common.comm.ITaxMsgSetting getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.ITaxMsgSetting) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("1DEED994"));
    }
    public static com.dornemex.eas.tm.im.common.comm.ITaxMsgSetting getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.ITaxMsgSetting) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("1DEED994"));
    }
}
