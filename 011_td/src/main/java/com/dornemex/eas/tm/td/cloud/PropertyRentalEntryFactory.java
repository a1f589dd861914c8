/*
 * Static helpers that obtain IPropertyRentalEntry objects from BOSObjectFactory: a remote object,
 * a remote object tied to a given Context, or an object created from a Context or from a session
 * ID.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PropertyRentalEntryFactory
{
    /**
     * A private constructor stops instantiation; callers use the static methods.
     */
    private PropertyRentalEntryFactory()
    {
    }
    public static IPropertyRentalEntry getRemoteInstance() throws BOSException
    {
        // All four methods build the type from the literal that PropertyRentalEntry.getType
        // returns, and cast BOSObjectFactory's result to the interface.
        return (IPropertyRentalEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("000148E5"), IPropertyRentalEntry.class    );
    }
    public static IPropertyRentalEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IPropertyRentalEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("000148E5"), IPropertyRentalEntry.class, objectCtx);
    }
    /**
     *获取本地实例
     */
    public static IPropertyRentalEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IPropertyRentalEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("000148E5"));
    }
    /**
     *获取会话远程实例
     */
    public static IPropertyRentalEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IPropertyRentalEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("000148E5"));
    }
}
