/*
 * Hands out ITaxMsgSendSetting objects through BOSObjectFactory, all bound to the type id
 * "DF1B56EC", which is repeated in each of the four methods. Callers choose a remote proxy,
 * optionally with an object context, or a local instance from a server Context or a session id.
 * Each method only creates and casts the object, and any BOSException reaches the caller
 * unchanged.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxMsgSendSettingFactory
{
    /**
     * Private, so the class is reached only through its static methods.
     */
    private TaxMsgSendSettingFactory()
    {
    }
    public static com.dornemex.eas.tm.im.common.comm.ITaxMsgSendSetting getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.ITaxMsgSendSetting) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("DF1B56EC"), com.dornemex.eas.tm.im.common.comm.ITaxMsgSendSetting.class);
    }
    public static com.dornemex.eas.tm.im.common.comm.ITaxMsgSendSetting getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.ITaxMsgSendSetting) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("DF1B56EC"), com.dornemex.eas.tm.im.common.comm.ITaxMsgSendSetting.class, objectCtx);
    }
    /**
     * The local variants take either a server Context or a session id string, and neither of them
     * passes the interface class.
     */
    public static com.dornemex.eas.tm.im.common.comm.ITaxMsgSendSetting getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.ITaxMsgSendSetting) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("DF1B56EC"));
    }
    public static com.dornemex.eas.tm.im.common.comm.ITaxMsgSendSetting getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.ITaxMsgSendSetting) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("DF1B56EC"));
    }
}
