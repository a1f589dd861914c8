/*
 * Static entry points that obtain ITaxNoticeEntry objects from BOSObjectFactory. They come either
 * remote, optionally carrying an object context, or local, bound to a Context or a session ID.
 * Every method passes the same type key string, so it must stay identical across all four methods.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxNoticeEntryFactory
{
    /**
     * The private constructor leaves the class usable only through its static methods.
     */
    private TaxNoticeEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.ITaxNoticeEntry getRemoteInstance() throws BOSException
    {
        // The result is cast to ITaxNoticeEntry, so an object of another type fails here with a
        // ClassCastException.
        return (com.dornemex.eas.tm.td.cloud.ITaxNoticeEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("B1EEB403"), com.dornemex.eas.tm.td.cloud.ITaxNoticeEntry.class);
    }
    public static com.dornemex.eas.tm.td.cloud.ITaxNoticeEntry getRemoteInstanceWithObjectContext(Context objCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITaxNoticeEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("B1EEB403"), com.dornemex.eas.tm.td.cloud.ITaxNoticeEntry.class, objCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.ITaxNoticeEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITaxNoticeEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("B1EEB403"));
    }
    public static com.dornemex.eas.tm.td.cloud.ITaxNoticeEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITaxNoticeEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("B1EEB403"));
    }
}
