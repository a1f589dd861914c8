/*
 * Static entry points that hand back an ITaxInspect for one fixed object type, either as a remote
 * object or as a local one bound to a context or session ID; the private constructor stops the
 * class from being instantiated.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.Context;

public class TaxInspectFactory
{
    private TaxInspectFactory()
    {        
    }

    public static com.dornemex.eas.tm.td.cloud.ITaxInspect getRemoteInstance() throws com.dornemex.bos.BOSException
    {
        // Each call builds a fresh BOSObjectType with the same literal; the cast throws
        // ClassCastException if the returned object does not implement ITaxInspect.
        return (com.dornemex.eas.tm.td.cloud.ITaxInspect) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("FB6B3A1D"), com.dornemex.eas.tm.td.cloud.ITaxInspect.class);
    }

    public static com.dornemex.eas.tm.td.cloud.ITaxInspect getRemoteInstanceWithObjectContext(Context objectCtx) throws com.dornemex.bos.BOSException
    {
        // Same as the plain remote variant but hands objectCtx through to the factory call.
        return (com.dornemex.eas.tm.td.cloud.ITaxInspect) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("FB6B3A1D"), com.dornemex.eas.tm.td.cloud.ITaxInspect.class, objectCtx);
    }

    public static com.dornemex.eas.tm.td.cloud.ITaxInspect getLocalInstance(Context ctx) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITaxInspect) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("FB6B3A1D"));
    }

    public static com.dornemex.eas.tm.td.cloud.ITaxInspect getLocalInstance(String sessionID) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITaxInspect) com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("FB6B3A1D"));
    }

    
}
