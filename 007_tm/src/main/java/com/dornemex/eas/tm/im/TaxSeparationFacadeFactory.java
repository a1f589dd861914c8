/*
 * Static factory for ITaxSeparationFacade instances. Remote lookups come with or without an object
 * context, and local creation takes either a Context or a session id. Each method builds the same
 * BOSObjectType code and casts BOSObjectFactory's result to the interface. The private constructor
 * stops instantiation.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxSeparationFacadeFactory
{
    private TaxSeparationFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.ITaxSeparationFacade getRemoteInstance() throws BOSException
    {
        // The remote variants also pass the interface class; the local ones pass only the type
        // code.
        return (com.dornemex.eas.tm.im.ITaxSeparationFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("4B5A7A84"), com.dornemex.eas.tm.im.ITaxSeparationFacade.class);
    }
    public static com.dornemex.eas.tm.im.ITaxSeparationFacade getRemoteInstanceWithObjectContext(Context objCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ITaxSeparationFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("4B5A7A84"), com.dornemex.eas.tm.im.ITaxSeparationFacade.class, objCtx);
    }
    public static com.dornemex.eas.tm.im.ITaxSeparationFacade getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation is bound to the given Context instead of a session id.
        return (com.dornemex.eas.tm.im.ITaxSeparationFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("4B5A7A84"));
    }
    public static com.dornemex.eas.tm.im.ITaxSeparationFacade getLocalInstance(String sessionId) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ITaxSeparationFacade)BOSObjectFactory.createBOSObject(sessionId, new BOSObjectType("4B5A7A84"));
    }
}
