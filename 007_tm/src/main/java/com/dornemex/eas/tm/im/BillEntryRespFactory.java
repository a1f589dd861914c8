/*
 * Creates IBillEntryResp business objects through BOSObjectFactory, either as remote objects or as
 * local ones bound to a Context or a session ID. All four methods build a BOSObjectType from the
 * same type key string, so a change to that key must be made in every method. The private
 * constructor leaves only the static methods.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;

public class BillEntryRespFactory {
	private BillEntryRespFactory(){}
    public static com.dornemex.eas.tm.im.IBillEntryResp getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IBillEntryResp) BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("2C39BB14"), com.dornemex.eas.tm.im.IBillEntryResp.class);
    }
    /**
     * 获取远程实例，可以声明上下文
     */
    public static com.dornemex.eas.tm.im.IBillEntryResp getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IBillEntryResp) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("2C39BB14"), com.dornemex.eas.tm.im.IBillEntryResp.class, objectCtx);
    }
    /**
     * The two local overloads differ only in whether a Context or a session ID selects where the
     * object is created.
     */
    public static com.dornemex.eas.tm.im.IBillEntryResp getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IBillEntryResp) BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("2C39BB14"));
    }
    public static com.dornemex.eas.tm.im.IBillEntryResp getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IBillEntryResp) BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("2C39BB14"));
    }
}
