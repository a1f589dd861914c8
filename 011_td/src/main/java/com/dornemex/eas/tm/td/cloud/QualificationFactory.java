/*
 * Static factory for IQualification objects. The remote variants ask BOSObjectFactory for a remote
 * object implementing the interface. The local variants create one from a Context or a session ID.
 * Each variant casts its result to IQualification.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class QualificationFactory
{
    /**
     * The constructor is private, so the class is used only through its static methods.
     */
    private QualificationFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.IQualification getRemoteInstance() throws BOSException
    {
        // The type literal matches the one Qualification.getType() returns. Changing one without
        // the other makes the two disagree.
        return (com.dornemex.eas.tm.td.cloud.IQualification) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("15609B3B"),com.dornemex.eas.tm.td.cloud.IQualification.class);
    }
    public static com.dornemex.eas.tm.td.cloud.IQualification getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IQualification) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("15609B3B"),com.dornemex.eas.tm.td.cloud.IQualification.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.IQualification getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IQualification) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("15609B3B"));
    }
    public static com.dornemex.eas.tm.td.cloud.IQualification getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IQualification) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("15609B3B"));
    }
}
