/*
 * Static entry points that obtain an IBussReportLayout, either as a remote object or as a local
 * one tied to a Context or a session id. All four methods build a BOSObjectType from the same
 * literal, so a change to it must be made in every method. The private constructor keeps the class
 * from being instantiated.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BussReportLayoutFactory
{
    private BussReportLayoutFactory()
    {
    }
    public static IBussReportLayout getRemoteInstance() throws BOSException
    {
        return (IBussReportLayout)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("93A7C5D5"), IBussReportLayout.class);
    }
    public static IBussReportLayout getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IBussReportLayout)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("93A7C5D5"), IBussReportLayout.class, objectCtx);
    }
    public static IBussReportLayout getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants are not given the interface class, so the cast is the only check that
        // the created object implements IBussReportLayout.
        return (IBussReportLayout)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("93A7C5D5"));
    }
    public static IBussReportLayout getLocalInstance(String sessionID) throws BOSException
    {
        return (IBussReportLayout)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("93A7C5D5"));
    }
}
