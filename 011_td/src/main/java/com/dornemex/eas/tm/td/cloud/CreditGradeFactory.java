/*
 * Static source of ICreditGrade instances, either remote or local to a context or session. Every
 * method passes the same type id to BOSObjectFactory and casts the result to ICreditGrade.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CreditGradeFactory
{
    /**
     * Private so the class is never instantiated.
     */
    private CreditGradeFactory(){}
    public static ICreditGrade getRemoteInstance() throws BOSException
    {
        return (ICreditGrade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("B251F8AA"), ICreditGrade.class);
    }
    public static ICreditGrade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Differs from getRemoteInstance only by passing objectCtx to the created object.
        return (ICreditGrade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("B251F8AA"), ICreditGrade.class, objectCtx);
    }
    public static ICreditGrade getLocalInstance(Context ctx) throws BOSException
    {
        // The local forms bind the object to ctx or to the session id instead of returning a
        // remote proxy.
        return (ICreditGrade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("B251F8AA"));
    }
    public static ICreditGrade getLocalInstance(String sessionID) throws BOSException
    {
        return (ICreditGrade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("B251F8AA"));
    }
}
