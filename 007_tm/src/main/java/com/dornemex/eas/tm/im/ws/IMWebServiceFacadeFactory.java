/*
 * Creates service instances by type code through BOSObjectFactory. The remote variants return a
 * proxy typed to the interface, and one of them is bound to a given object context. The local
 * variants create the object from a server context or from a session id. The private constructor
 * means the class is used only through its static methods.
 */
package com.dornemex.eas.tm.im.ws;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IMWebServiceFacadeFactory {
	private IMWebServiceFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.ws.IIMWebServiceFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.ws.IIMWebServiceFacade) BOSObjectFactory.createRemoteBOSObject((new BOSObjectType("4A657477")), com.dornemex.eas.tm.im.ws.IIMWebServiceFacade.class);
    }

    public static com.dornemex.eas.tm.im.ws.IIMWebServiceFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ws.IIMWebServiceFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext((new BOSObjectType("4A657477")), com.dornemex.eas.tm.im.ws.IIMWebServiceFacade.class, objectCtx);
    }

    public static com.dornemex.eas.tm.im.ws.IIMWebServiceFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ws.IIMWebServiceFacade) BOSObjectFactory.createBOSObject(ctx, (new BOSObjectType("4A657477")));
    }
    
    /**
     * Overload chosen by argument type: a String is treated as a session id, not a context.
     */
    public static com.dornemex.eas.tm.im.ws.IIMWebServiceFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ws.IIMWebServiceFacade) BOSObjectFactory.createBOSObject(sessionID, (new BOSObjectType("4A657477")));
    }
    
}
