/*
 * Supplies ITaxControllerMac business objects through BOSObjectFactory, either as a remote proxy
 * or as a local object bound to a server Context or a session ID. All four methods build a fresh
 * BOSObjectType from the same fixed type code, so they differ only in how the object is reached.
 * The result is cast to ITaxControllerMac, and any BOSException raised by the factory passes to
 * the caller unchanged.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxControllerMacFactory
{
    /**
     * The private constructor leaves the class usable only through its static methods.
     */
    private TaxControllerMacFactory()
    {
    }
    public static com.dornemex.eas.tm.im.ITaxControllerMac getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.ITaxControllerMac) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("A1EB4B8F") ,com.dornemex.eas.tm.im.ITaxControllerMac.class);
    }
    /**
     * The given object context goes to the remote factory call; getRemoteInstance passes no
     * context.
     */
    public static com.dornemex.eas.tm.im.ITaxControllerMac getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ITaxControllerMac) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("A1EB4B8F") ,com.dornemex.eas.tm.im.ITaxControllerMac.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.ITaxControllerMac getLocalInstance(Context ctx) throws BOSException {
        return (com.dornemex.eas.tm.im.ITaxControllerMac) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1EB4B8F"));
    }
    public static com.dornemex.eas.tm.im.ITaxControllerMac getLocalInstance(String sessionID) throws BOSException {
        return (com.dornemex.eas.tm.im.ITaxControllerMac) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("A1EB4B8F"));
    }
}
