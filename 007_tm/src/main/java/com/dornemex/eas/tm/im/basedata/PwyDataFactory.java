/*
 * Supplies IPwyData business objects through BOSObjectFactory, either as a remote proxy or as a
 * local object bound to a Context or a session ID. All four methods use the same BOSObjectType key
 * and cast the result to IPwyData.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;

public class PwyDataFactory
{
    private PwyDataFactory()
    {
    }
    public static com.dornemex.eas.tm.im.basedata.IPwyData getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IPwyData) BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("10D030D6"), com.dornemex.eas.tm.im.basedata.IPwyData.class);
    }
    public static com.dornemex.eas.tm.im.basedata.IPwyData getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IPwyData) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("10D030D6"), com.dornemex.eas.tm.im.basedata.IPwyData.class, objectCtx);
    }
    /**
     * The local calls pass no interface class, unlike the remote ones, so the cast alone checks
     * the type and throws ClassCastException on a mismatch.
     */
    public static com.dornemex.eas.tm.im.basedata.IPwyData getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IPwyData) BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("10D030D6"));
    }
    public static com.dornemex.eas.tm.im.basedata.IPwyData getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IPwyData) BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("10D030D6"));
    }
}
