/*
 * Static, non-instantiable source of ICheckResult objects. The remote methods ask BOSObjectFactory
 * for a remote object by type and interface, optionally with an object context. The local methods
 * build one from a Context or a session ID. All four use the type string that CheckResult.getType
 * returns.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CheckResultFactory
{
    /**
     * A private constructor limits the class to its static methods.
     */
    private CheckResultFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.ICheckResult getRemoteInstance() throws BOSException
    {
        // The type and interface class both go to BOSObjectFactory, and the result is cast to
        // ICheckResult.
        return (com.dornemex.eas.tm.td.cloud.datamodel.ICheckResult)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("086D8622"), com.dornemex.eas.tm.td.cloud.datamodel.ICheckResult.class);
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.ICheckResult getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // As getRemoteInstance, with objectCtx passed through as well.
        return (com.dornemex.eas.tm.td.cloud.datamodel.ICheckResult)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("086D8622"), com.dornemex.eas.tm.td.cloud.datamodel.ICheckResult.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.ICheckResult getLocalInstance(Context ctx) throws BOSException
    {
        // The local forms give no interface class; the cast depends on the built object
        // implementing ICheckResult.
        return (com.dornemex.eas.tm.td.cloud.datamodel.ICheckResult)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("086D8622"));
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.ICheckResult getLocalInstance(String sessionID) throws BOSException
    {
        // Selects the local object by session ID instead of a Context.
        return (com.dornemex.eas.tm.td.cloud.datamodel.ICheckResult)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("086D8622"));
    }
}
