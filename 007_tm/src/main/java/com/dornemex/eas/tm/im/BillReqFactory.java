/*
 * Creates IBillReq business objects through BOSObjectFactory: two remote variants, one of which
 * takes an object Context, and two local variants keyed by a Context or a session ID. Every method
 * builds a new BOSObjectType from one shared key string, so that key must stay the same in all
 * four.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;

public class BillReqFactory {
	private BillReqFactory(){}
    /**
     * Remote calls also pass IBillReq.class, while local calls pass only the type. Every result is
     * cast to IBillReq, so an object of another type fails here with ClassCastException.
     */
    public static com.dornemex.eas.tm.im.IBillReq getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IBillReq) BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("9B6E51D0"), com.dornemex.eas.tm.im.IBillReq.class);
    }
    /**
     * 获取远程实例，可以声明上下文
     */
    public static com.dornemex.eas.tm.im.IBillReq getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IBillReq) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("9B6E51D0"), com.dornemex.eas.tm.im.IBillReq.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.IBillReq getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IBillReq) BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("9B6E51D0"));
    }
    public static com.dornemex.eas.tm.im.IBillReq getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IBillReq) BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("9B6E51D0"));
    }
}
