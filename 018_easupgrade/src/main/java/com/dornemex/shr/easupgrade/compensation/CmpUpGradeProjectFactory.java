/*
 * Creates ICmpUpGradeProject handles for the migration operations, all keyed by the same BOS type
 * string: a remote proxy, a remote proxy bound to a given object context, or a local object built
 * in the caller's context, in each case cast to the interface.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CmpUpGradeProjectFactory
{
    private CmpUpGradeProjectFactory()
    {
    }
    public static ICmpUpGradeProject getRemoteInstance() throws BOSException
    {
        return (ICmpUpGradeProject) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5D2A6B23"), ICmpUpGradeProject.class);
    }
    public static ICmpUpGradeProject getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ICmpUpGradeProject) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5D2A6B23"), ICmpUpGradeProject.class, objectCtx);
    }
    /**
     * Unlike the two remote variants, this takes the caller's own Context and goes through
     * createBOSObject, so no interface class is passed to the factory.
     */
    public static ICmpUpGradeProject getLocalInstance(Context ctx) throws BOSException
    {
        return (ICmpUpGradeProject) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5D2A6B23"));
    }
}
