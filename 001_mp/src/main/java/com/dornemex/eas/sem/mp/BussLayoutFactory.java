/*
 * Supplies IBussLayout instances via BOSObjectFactory under the type code that BussLayout.getType
 * also returns. The remote variants pass the interface class, one of them with an object Context;
 * the local variants need a Context or a session ID.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BussLayoutFactory
{
    /**
     * The private constructor means the class is used only through its static methods, never
     * instantiated.
     */
    private BussLayoutFactory()
    {
    }
    public static IBussLayout getRemoteInstance() throws BOSException
    {
        return (IBussLayout)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("9688AFBD"), IBussLayout.class);
    }
    public static IBussLayout getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IBussLayout)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("9688AFBD"), IBussLayout.class, objectCtx);
    }
    public static IBussLayout getLocalInstance(Context ctx) throws BOSException
    {
        return (IBussLayout)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("9688AFBD"));
    }
    public static IBussLayout getLocalInstance(String sessionID) throws BOSException
    {
        return (IBussLayout)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("9688AFBD"));
    }
}
