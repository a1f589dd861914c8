/*
 * Static entry point that obtains IQualificationEntry implementations through BOSObjectFactory. It
 * can return a remote object, or a local one bound to a Context or a session ID. All four methods
 * use the same type string and cast the result to IQualificationEntry.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class QualificationEntryFactory
{
    /**
     * The constructor is private because the class holds only static methods and is never
     * instantiated.
     */
    private QualificationEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.IQualificationEntry getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IQualificationEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("2E7649F7"),com.dornemex.eas.tm.td.cloud.IQualificationEntry.class);
    }
    public static com.dornemex.eas.tm.td.cloud.IQualificationEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Differs from getRemoteInstance only by forwarding objectCtx to the factory.
        return (com.dornemex.eas.tm.td.cloud.IQualificationEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("2E7649F7"),com.dornemex.eas.tm.td.cloud.IQualificationEntry.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.IQualificationEntry getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants pass no interface class, so the cast alone enforces the returned
        // type.
        return (com.dornemex.eas.tm.td.cloud.IQualificationEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("2E7649F7"));
    }
    public static com.dornemex.eas.tm.td.cloud.IQualificationEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IQualificationEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("2E7649F7"));
    }
}
