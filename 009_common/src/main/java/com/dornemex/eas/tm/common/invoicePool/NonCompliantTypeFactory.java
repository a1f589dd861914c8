/*
 * Static creators of INonCompliantType objects through BOSObjectFactory, all using one
 * BOSObjectType string. The private constructor leaves only these methods as entry points.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class NonCompliantTypeFactory
{
    private NonCompliantTypeFactory()
    {
    }
    public static INonCompliantType getRemoteInstance() throws BOSException
    {
        // Remote creation names both the type and INonCompliantType.class. The object-context
        // variant adds a Context, while the two local forms take a Context or a session ID
        // instead.
        return (INonCompliantType) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("B554B40D"), INonCompliantType.class);
    }

    public static INonCompliantType getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (INonCompliantType) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("B554B40D"), INonCompliantType.class, objectCtx);
    }

    public static INonCompliantType getLocalInstance(Context ctx) throws BOSException
    {
        return (INonCompliantType) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("B554B40D"));
    }

    public static INonCompliantType getLocalInstance(String sessionID) throws BOSException
    {
        return (INonCompliantType) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("B554B40D"));
    }
}
