/*
 * Static factory for ITaxSeparationScheme instances. It offers remote creation, remote creation
 * with an object context, and local creation from a Context or a session id. Each method wraps one
 * shared BOSObjectType code and casts BOSObjectFactory's result to ITaxSeparationScheme. The
 * private constructor stops instantiation.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxSeparationSchemeFactory
{
    private TaxSeparationSchemeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.ITaxSeparationScheme getRemoteInstance() throws BOSException
    {
        // The code is repeated in all four methods and must stay identical in each.
        return (com.dornemex.eas.tm.im.ITaxSeparationScheme)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("61A7FF8F"), com.dornemex.eas.tm.im.ITaxSeparationScheme.class);
    }
    public static com.dornemex.eas.tm.im.ITaxSeparationScheme getRemoteInstanceWithObjectContext(Context objCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ITaxSeparationScheme)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("61A7FF8F"), com.dornemex.eas.tm.im.ITaxSeparationScheme.class, objCtx);
    }
    public static com.dornemex.eas.tm.im.ITaxSeparationScheme getLocalInstance(Context ctx) throws BOSException
    {
        // Unlike the remote variants, local creation passes no interface class.
        return (com.dornemex.eas.tm.im.ITaxSeparationScheme)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("61A7FF8F"));
    }
    public static com.dornemex.eas.tm.im.ITaxSeparationScheme getLocalInstance(String sessionId) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ITaxSeparationScheme)BOSObjectFactory.createBOSObject(sessionId, new BOSObjectType("61A7FF8F"));
    }
}
