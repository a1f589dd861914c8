/*
 * A static factory for ITeArea instances, keyed by the same type string as
 * AbstractTeAreaInfo.getBOSType. Remote instances come from BOSObjectFactory with or without an
 * object Context. Local ones come from a Context or a session ID. The private constructor blocks
 * instantiation.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TeAreaFactory
{
    private TeAreaFactory()
    {
    }
    public static com.dornemex.eas.tm.td.directdeclare.ITeArea getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.directdeclare.ITeArea)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("4EBBEE26"), com.dornemex.eas.tm.td.directdeclare.ITeArea.class);
    }
    public static com.dornemex.eas.tm.td.directdeclare.ITeArea getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.directdeclare.ITeArea)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("4EBBEE26"), com.dornemex.eas.tm.td.directdeclare.ITeArea.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.directdeclare.ITeArea getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation passes no interface class, so the cast to ITeArea depends on what the
        // type key yields.
        return (com.dornemex.eas.tm.td.directdeclare.ITeArea)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("4EBBEE26"));
    }
    public static com.dornemex.eas.tm.td.directdeclare.ITeArea getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.directdeclare.ITeArea)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("4EBBEE26"));
    }
}
