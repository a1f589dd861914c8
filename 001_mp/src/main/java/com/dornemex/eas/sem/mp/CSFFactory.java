/*
 * Creates ICSF instances remotely, or locally from a Context or a session id. Each method uses the
 * same BOSObjectType literal that CSF.getType returns, and keeping the two equal is what ties this
 * factory to CSF.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CSFFactory
{
    private CSFFactory()
    {
    }
    public static ICSF getRemoteInstance() throws BOSException
    {
        return (ICSF)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("8A82DD36"), ICSF.class);
    }
    public static ICSF getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ICSF)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("8A82DD36"), ICSF.class, objectCtx);
    }
    /**
     * The result is cast to ICSF, the interface that CSF registers in both of its constructors.
     */
    public static ICSF getLocalInstance(Context ctx) throws BOSException
    {
        return (ICSF)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("8A82DD36"));
    }
    public static ICSF getLocalInstance(String sessionID) throws BOSException
    {
        return (ICSF)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("8A82DD36"));
    }
}
