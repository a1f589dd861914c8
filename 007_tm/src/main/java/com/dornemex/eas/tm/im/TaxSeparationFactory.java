/*
 * Static factory for ITaxSeparation instances, with the same four entry points as the facade
 * factory: remote, remote with an object context, local by Context, and local by session id. Each
 * one creates a BOSObjectType from one shared code and casts BOSObjectFactory's result to
 * ITaxSeparation.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxSeparationFactory
{
    private TaxSeparationFactory()
    {
    }
    public static com.dornemex.eas.tm.im.ITaxSeparation getRemoteInstance() throws BOSException
    {
        // The code differs from the facade factory's and is repeated in all four methods, so a
        // change must touch each one.
        return (com.dornemex.eas.tm.im.ITaxSeparation)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("3D667D4A"), com.dornemex.eas.tm.im.ITaxSeparation.class);
    }
    public static com.dornemex.eas.tm.im.ITaxSeparation getRemoteInstanceWithObjectContext(Context objCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ITaxSeparation)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("3D667D4A"), com.dornemex.eas.tm.im.ITaxSeparation.class, objCtx);
    }
    public static com.dornemex.eas.tm.im.ITaxSeparation getLocalInstance(Context ctx) throws BOSException
    {
        // Local variants omit the interface class that the remote variants supply.
        return (com.dornemex.eas.tm.im.ITaxSeparation)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("3D667D4A"));
    }
    public static com.dornemex.eas.tm.im.ITaxSeparation getLocalInstance(String sessionId) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ITaxSeparation)BOSObjectFactory.createBOSObject(sessionId, new BOSObjectType("3D667D4A"));
    }
}
