/*
 * Static factory for IIncomeTypeEntry objects. It returns either a remote proxy, with or without
 * an object context, or a local object bound to a Context or a session id. All four methods build
 * the same type string, so each route asks for the same business object type. The private
 * constructor keeps the class from being instantiated.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IncomeTypeEntryFactory
{
    private IncomeTypeEntryFactory()
    {}
    public static IIncomeTypeEntry getRemoteInstance() throws BOSException
    {
        return (IIncomeTypeEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("7E100269"), IIncomeTypeEntry.class);
    }
    public static IIncomeTypeEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IIncomeTypeEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("7E100269"), IIncomeTypeEntry.class, objectCtx);
    }
    /**
     * The local variants pass no interface class, so only the cast checks the result, and an
     * object that does not implement IIncomeTypeEntry fails with ClassCastException.
     */
    public static IIncomeTypeEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IIncomeTypeEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("7E100269"));
    }
    public static IIncomeTypeEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IIncomeTypeEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("7E100269"));
    }
}
