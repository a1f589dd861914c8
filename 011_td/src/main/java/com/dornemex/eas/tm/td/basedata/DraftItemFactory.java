/*
 * Static factory for IDraftItem objects through BOSObjectFactory. Remote methods use the type code
 * and interface class, optionally with a Context, and local methods use a Context or a session id.
 * The private constructor prevents instances.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DraftItemFactory
{
    private DraftItemFactory()
    {
    }
    public static com.dornemex.eas.tm.td.basedata.IDraftItem getRemoteInstance() throws BOSException
    {
        // All four methods use the same type code that DraftItem.getType returns, and they must
        // keep matching it.
        return (com.dornemex.eas.tm.td.basedata.IDraftItem) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("3A5945C2"), com.dornemex.eas.tm.td.basedata.IDraftItem.class);
    }
    public static com.dornemex.eas.tm.td.basedata.IDraftItem getRemoteInstanceWithObjectContext(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IDraftItem) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("3A5945C2"), com.dornemex.eas.tm.td.basedata.IDraftItem.class, ctx);
    }
    public static com.dornemex.eas.tm.td.basedata.IDraftItem getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IDraftItem) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("3A5945C2"));
    }
    public static com.dornemex.eas.tm.td.basedata.IDraftItem getLocalInstance(String sessionId) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IDraftItem) BOSObjectFactory.createBOSObject(sessionId, new BOSObjectType("3A5945C2"));
    }
}
