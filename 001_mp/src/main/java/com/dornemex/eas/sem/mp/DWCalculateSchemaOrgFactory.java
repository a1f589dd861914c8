/*
 * Creates IDWCalculateSchemaOrg instances, either remotely or locally from a Context or a session
 * id. Each method builds the BOSObjectType from the literal that DWCalculateSchemaOrg.getType
 * returns, so the two must stay equal. The private constructor blocks instantiation.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DWCalculateSchemaOrgFactory
{
    private DWCalculateSchemaOrgFactory()
    {
    }
    public static IDWCalculateSchemaOrg getRemoteInstance() throws BOSException
    {
        return (IDWCalculateSchemaOrg)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("39A9DEBE"), IDWCalculateSchemaOrg.class);
    }
    public static IDWCalculateSchemaOrg getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IDWCalculateSchemaOrg)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("39A9DEBE"), IDWCalculateSchemaOrg.class, objectCtx);
    }
    /**
     * No interface class is passed for local creation, so a mismatched object fails at the cast
     * with ClassCastException.
     */
    public static IDWCalculateSchemaOrg getLocalInstance(Context ctx) throws BOSException
    {
        return (IDWCalculateSchemaOrg)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("39A9DEBE"));
    }
    public static IDWCalculateSchemaOrg getLocalInstance(String sessionID) throws BOSException
    {
        return (IDWCalculateSchemaOrg)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("39A9DEBE"));
    }
}
