/*
 * Supplies IPrivateFieldScheme business objects through BOSObjectFactory, either as a remote proxy
 * or as a local object bound to a Context or a session ID. Each of the four methods builds a
 * BOSObjectType from the same key string and casts the result to the interface, so the key must
 * stay identical in all of them.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;

public class PrivateFieldSchemeFactory
{
    /**
     * The private constructor leaves the static methods as the only way to use this class.
     */
    private PrivateFieldSchemeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.basedata.IPrivateFieldScheme getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IPrivateFieldScheme) BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("81C076C2"), com.dornemex.eas.tm.im.basedata.IPrivateFieldScheme.class);
    }
    public static com.dornemex.eas.tm.im.basedata.IPrivateFieldScheme getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Works like getRemoteInstance, but also passes objectCtx on to the factory call.
        return (com.dornemex.eas.tm.im.basedata.IPrivateFieldScheme) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("81C076C2"), com.dornemex.eas.tm.im.basedata.IPrivateFieldScheme.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.basedata.IPrivateFieldScheme getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IPrivateFieldScheme) BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("81C076C2"));
    }
    public static com.dornemex.eas.tm.im.basedata.IPrivateFieldScheme getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IPrivateFieldScheme) BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("81C076C2"));
    }
}
