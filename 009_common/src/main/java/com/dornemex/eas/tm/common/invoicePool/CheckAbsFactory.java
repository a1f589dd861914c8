/*
 * Static factory that returns ICheckAbs objects, either by a remote lookup or locally from a
 * Context or a session ID. Every method creates a new BOSObjectType from one shared type key and
 * casts what BOSObjectFactory returns to ICheckAbs.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CheckAbsFactory
{
    /**
     * The private constructor blocks instantiation, so all access goes through the static methods.
     */
    private CheckAbsFactory()
    {
    }
    public static com.dornemex.eas.tm.common.invoicePool.ICheckAbs getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.ICheckAbs)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("D5280DAF"), com.dornemex.eas.tm.common.invoicePool.ICheckAbs.class);
    }
    public static com.dornemex.eas.tm.common.invoicePool.ICheckAbs getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.ICheckAbs)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("D5280DAF"), com.dornemex.eas.tm.common.invoicePool.ICheckAbs.class, objectCtx);
    }
    /**
     * The local overloads differ only in passing a Context or a session ID string to
     * createBOSObject, and neither passes the interface class the remote variants supply.
     */
    public static com.dornemex.eas.tm.common.invoicePool.ICheckAbs getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.ICheckAbs)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D5280DAF"));
    }
    public static com.dornemex.eas.tm.common.invoicePool.ICheckAbs getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.ICheckAbs)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D5280DAF"));
    }
}
