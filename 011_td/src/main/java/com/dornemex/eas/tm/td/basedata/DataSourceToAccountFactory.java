/*
 * Static entry point for getting IDataSourceToAccount implementations from BOSObjectFactory,
 * either as a remote object or as a local one bound to a Context or a session id. Every method
 * names the type by the same code string that DataSourceToAccount.getType returns.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DataSourceToAccountFactory
{
    /**
     * The constructor is private, so the class is never instantiated from outside.
     */
    private DataSourceToAccountFactory()
    {
    }
    public static com.dornemex.eas.tm.td.basedata.IDataSourceToAccount getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IDataSourceToAccount)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("8201EC3B"), com.dornemex.eas.tm.td.basedata.IDataSourceToAccount.class);
    }
    public static com.dornemex.eas.tm.td.basedata.IDataSourceToAccount getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Like getRemoteInstance, but objectCtx is also handed to the remote object.
        return (com.dornemex.eas.tm.td.basedata.IDataSourceToAccount)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("8201EC3B"), com.dornemex.eas.tm.td.basedata.IDataSourceToAccount.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.basedata.IDataSourceToAccount getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IDataSourceToAccount)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("8201EC3B"));
    }
    public static com.dornemex.eas.tm.td.basedata.IDataSourceToAccount getLocalInstance(String sessionID) throws BOSException
    {
        // Local instance found by session id instead of by Context.
        return (com.dornemex.eas.tm.td.basedata.IDataSourceToAccount)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("8201EC3B"));
    }
}
