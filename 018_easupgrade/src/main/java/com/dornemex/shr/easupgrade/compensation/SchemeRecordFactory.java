/*
 * Builds ISchemeRecord handles for the scheme migration record type: a remote one, a remote one
 * bound to a given object context, or a local one inside a caller's Context.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class SchemeRecordFactory
{
    private SchemeRecordFactory()
    {
    }
    public static ISchemeRecord getRemoteInstance() throws BOSException
    {
        return (ISchemeRecord) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5D2A6B21"), ISchemeRecord.class);
    }
    /**
     * The objectCtx argument is handed to the factory, unlike the plain remote variant, which
     * passes no context at all.
     */
    public static ISchemeRecord getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ISchemeRecord) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5D2A6B21"), ISchemeRecord.class, objectCtx);
    }
    public static ISchemeRecord getLocalInstance(Context ctx) throws BOSException
    {
        return (ISchemeRecord) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5D2A6B21"));
    }
}
