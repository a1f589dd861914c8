/*
 * Creates IAutoImport instances through BOSObjectFactory, remotely or locally by Context or
 * session id, each time with the same object type that AutoImport.getType returns.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AutoImportFactory
{
    /**
     * Private constructor, so only the static methods are used.
     */
    private AutoImportFactory()
    {
    }
    public static IAutoImport getRemoteInstance() throws BOSException
    {
        return (IAutoImport) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("B68D07A8"), IAutoImport.class);
    }
    /**
     * Unlike getRemoteInstance, passes the caller's Context along with the request.
     */
    public static IAutoImport getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IAutoImport) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("B68D07A8"), IAutoImport.class, objectCtx);
    }
    /**
     * Local creation needs either a Context or, in the next overload, a session id string.
     */
    public static IAutoImport getLocalInstance(Context ctx) throws BOSException
    {
        return (IAutoImport) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("B68D07A8"));
    }
    public static IAutoImport getLocalInstance(String sessionID) throws BOSException
    {
        return (IAutoImport) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("B68D07A8"));
    }
}
