/*
 * Creates IBillResp business objects through BOSObjectFactory, as remote objects with or without
 * an object Context, or as local objects for a given Context or session ID. All four methods build
 * a BOSObjectType from one shared key string, so editing that key means editing every method. The
 * private constructor leaves only the static methods.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;

public class BillRespFactory {
	private BillRespFactory(){}
    /**
     * Only the remote variants also pass IBillResp.class. Each result is cast to IBillResp, so an
     * object of another type raises ClassCastException at the cast.
     */
    public static com.dornemex.eas.tm.im.IBillResp getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IBillResp) BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("D25BE8DE"), com.dornemex.eas.tm.im.IBillResp.class);
    }
    /**
     * 获取远程实例，可以声明上下文
     */
    public static com.dornemex.eas.tm.im.IBillResp getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IBillResp) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("D25BE8DE"), com.dornemex.eas.tm.im.IBillResp.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.IBillResp getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IBillResp) BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("D25BE8DE"));
    }
    public static com.dornemex.eas.tm.im.IBillResp getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IBillResp) BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("D25BE8DE"));
    }
}
