/*
 * Static methods that obtain ITaxNotice objects from BOSObjectFactory: remote, remote with an
 * object context, or local for a given Context or session ID. All four pass the same type key
 * string, and those strings must stay in step with each other.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxNoticeFactory
{
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private TaxNoticeFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.ITaxNotice getRemoteInstance() throws BOSException
    {
        // The cast to ITaxNotice throws ClassCastException if the factory returns another type.
        return (com.dornemex.eas.tm.td.cloud.ITaxNotice)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("297919AF"), com.dornemex.eas.tm.td.cloud.ITaxNotice.class);
    }
    public static com.dornemex.eas.tm.td.cloud.ITaxNotice getRemoteInstanceWithObjectContext(Context objCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITaxNotice)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("297919AF"), com.dornemex.eas.tm.td.cloud.ITaxNotice.class, objCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.ITaxNotice getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITaxNotice)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("297919AF"));
    }
    public static com.dornemex.eas.tm.td.cloud.ITaxNotice getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITaxNotice)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("297919AF"));
    }
}
