/*
 * Hands out IDetailItemData service objects for the data table entity from BOSObjectFactory, by
 * remote lookup with or without an object Context, or locally with a Context or a session id. All
 * four use the type string that DetailItemDataInfo gets from
 * AbstractDetailItemDataInfo.getBOSType.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DetailItemDataFactory
{
    /**
     * Private constructor; only the static methods are meant to be used.
     */
    private DetailItemDataFactory(){}
    public static com.dornemex.eas.tm.td.structure.IDetailItemData getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.IDetailItemData)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("C19CCA04"), com.dornemex.eas.tm.td.structure.IDetailItemData.class);
    }
    public static com.dornemex.eas.tm.td.structure.IDetailItemData getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.IDetailItemData)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("C19CCA04"), com.dornemex.eas.tm.td.structure.IDetailItemData.class, objectCtx);
    }
    /**
     * Unlike the remote methods, local creation passes no interface class, so the cast alone fixes
     * the returned type.
     */
    public static com.dornemex.eas.tm.td.structure.IDetailItemData getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.IDetailItemData)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("C19CCA04"));
    }
    public static com.dornemex.eas.tm.td.structure.IDetailItemData getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.IDetailItemData)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("C19CCA04"));
    }
}
