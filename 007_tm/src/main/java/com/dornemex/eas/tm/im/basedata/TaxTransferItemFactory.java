/*
 * Supplies ITaxTransferItem business objects through BOSObjectFactory, as a remote proxy or as a
 * local object tied to a Context or a session ID. Each method builds a BOSObjectType from the same
 * key string and casts the result to ITaxTransferItem.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;

public class TaxTransferItemFactory
{
    /**
     * The private constructor leaves the static methods as the only entry points.
     */
    private TaxTransferItemFactory()
    {
    }
    public static com.dornemex.eas.tm.im.basedata.ITaxTransferItem getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.ITaxTransferItem) BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("4BA65DA3"), com.dornemex.eas.tm.im.basedata.ITaxTransferItem.class);
    }
    /**
     * Same as getRemoteInstance, except that objectCtx is also passed to the factory.
     */
    public static com.dornemex.eas.tm.im.basedata.ITaxTransferItem getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.ITaxTransferItem) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("4BA65DA3"), com.dornemex.eas.tm.im.basedata.ITaxTransferItem.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.basedata.ITaxTransferItem getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.ITaxTransferItem) BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("4BA65DA3"));
    }
    public static com.dornemex.eas.tm.im.basedata.ITaxTransferItem getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.ITaxTransferItem) BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("4BA65DA3"));
    }
}
