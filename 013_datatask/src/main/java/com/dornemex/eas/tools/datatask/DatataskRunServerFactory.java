/*
 * Provides static entry points for obtaining an IDatataskRunServer. The remote variants ask
 * BOSObjectFactory for a remote object typed to the interface, and the local ones create the
 * object for a context or a session id. Each uses the type code that DatataskRunServer.getType
 * returns.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DatataskRunServerFactory {
    /**
     * Private so the class is never instantiated; only its static methods are used.
     */
    private DatataskRunServerFactory() {
    }

    public static IDatataskRunServer getRemoteInstance() throws BOSException {
        return (IDatataskRunServer) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5C28524B"),
                IDatataskRunServer.class);
    }

    public static IDatataskRunServer getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException {
        return (IDatataskRunServer) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5C28524B"),
                IDatataskRunServer.class, objectCtx);
    }
    
    public static IDatataskRunServer getLocalInstance(Context ctx) throws BOSException
    {
        return (IDatataskRunServer) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5C28524B"));
    }

    public static IDatataskRunServer getLocalInstance(String sessionID) throws BOSException
    {
        return (IDatataskRunServer) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("5C28524B"));
    }
}
