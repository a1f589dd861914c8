/*
 * Gives callers ITestsss instances from BOSObjectFactory under one BOSObjectType literal. They get
 * remote proxies, optionally bound to an object context, or local instances created from a Context
 * or a session ID, each cast to ITestsss.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TestsssFactory
{
    /**
     * The constructor is private, so the class is only a holder for static methods.
     */
    private TestsssFactory()
    {
    }
    public static ITestsss getRemoteInstance() throws BOSException
    {
        return (ITestsss)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("4B771781"), ITestsss.class);
    }
    public static ITestsss getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITestsss)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("4B771781"), ITestsss.class, objectCtx);
    }
    public static ITestsss getLocalInstance(Context ctx) throws BOSException
    {
        return (ITestsss)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("4B771781"));
    }
    public static ITestsss getLocalInstance(String sessionID) throws BOSException
    {
        return (ITestsss)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("4B771781"));
    }
}
