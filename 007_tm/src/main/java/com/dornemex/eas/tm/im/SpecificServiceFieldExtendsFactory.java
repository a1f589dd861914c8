/*
 * Provides ISpecificServiceFieldExtends service objects from BOSObjectFactory. They come remotely,
 * with or without an object context, or locally from a Context or a session ID. The same
 * BOSObjectType code appears in all four methods, so they stay in step only if edited together.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class SpecificServiceFieldExtendsFactory
{
    private SpecificServiceFieldExtendsFactory()
    {
    }
    public static com.dornemex.eas.tm.im.ISpecificServiceFieldExtends getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.ISpecificServiceFieldExtends) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("2DD5AF3B"), com.dornemex.eas.tm.im.ISpecificServiceFieldExtends.class);
    }
    
    public static com.dornemex.eas.tm.im.ISpecificServiceFieldExtends getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Unlike getRemoteInstance, this variant passes the caller's object context along with the
        // type code and interface class.
        return (com.dornemex.eas.tm.im.ISpecificServiceFieldExtends) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("2DD5AF3B"), com.dornemex.eas.tm.im.ISpecificServiceFieldExtends.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.ISpecificServiceFieldExtends getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ISpecificServiceFieldExtends) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("2DD5AF3B"));
    }
    public static com.dornemex.eas.tm.im.ISpecificServiceFieldExtends getLocalInstance(String sessionID) throws BOSException
    {
        // The session-ID overload serves callers that hold only a session string. Both local
        // variants return whatever createBOSObject builds, cast to the interface.
        return (com.dornemex.eas.tm.im.ISpecificServiceFieldExtends) com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("2DD5AF3B"));
    }
}
