/*
 * Creates IPropertyRoomCerEntry instances through BOSObjectFactory, either remote (optionally with
 * an object Context) or from a Context or session ID, each time with a fresh BOSObjectType.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PropertyRoomCerEntryFactory
{
    private PropertyRoomCerEntryFactory()
    {
    }
    public static IPropertyRoomCerEntry getRemoteInstance() throws BOSException
    {
        return (IPropertyRoomCerEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("6357F3A6"), IPropertyRoomCerEntry.class    );
    }
    public static IPropertyRoomCerEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Differs from getRemoteInstance only in also passing objectCtx to the factory.
        return (IPropertyRoomCerEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("6357F3A6"), IPropertyRoomCerEntry.class, objectCtx);
    }
    /**
     *获取本地实例
     */
    public static IPropertyRoomCerEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IPropertyRoomCerEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("6357F3A6"));
    }
    /**
     *获取会话远程实例
     */
    public static IPropertyRoomCerEntry getLocalInstance(String sessionID) throws BOSException
    {
        // Takes the String overload of createBOSObject, unlike the Context-based getLocalInstance
        // above; both use the type literal that PropertyRoomCerEntry.getType returns.
        return (IPropertyRoomCerEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("6357F3A6"));
    }
}
