/*
 * Static entry points that obtain IDraftItemToDataSource objects from BOSObjectFactory, remote or
 * local. Each one builds its type from the same id string that DraftItemToDataSource.getType
 * returns, and the private constructor keeps the class from being instantiated outside itself.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DraftItemToDataSourceFactory
{
    private DraftItemToDataSourceFactory()
    {
    }
    public static IDraftItemToDataSource getRemoteInstance() throws BOSException
    {
        // Returns a remote proxy with no object context, cast to the interface passed along with
        // the type.
        return (IDraftItemToDataSource) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("6502B022"), IDraftItemToDataSource.class);
    }
    public static IDraftItemToDataSource getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Like getRemoteInstance, but objectCtx is sent to the factory with the request.
        return (IDraftItemToDataSource) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("6502B022"),
 IDraftItemToDataSource.class, objectCtx);
    }
    public static IDraftItemToDataSource getLocalInstance(Context ctx) throws BOSException
    {
        // Returns a local object tied to an existing Context.
        return (IDraftItemToDataSource) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("6502B022"));
    }
    /**
     * 获取一个本地的实例<br>
     * @throws com.dornemex.bos.BOSException <br>
     * @return com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource
     */
    public static IDraftItemToDataSource getLocalInstance(String sessionID) throws BOSException
    {
        // Returns a local object found through a session id string instead of a Context.
        return (IDraftItemToDataSource) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("6502B022"));
    }
}
