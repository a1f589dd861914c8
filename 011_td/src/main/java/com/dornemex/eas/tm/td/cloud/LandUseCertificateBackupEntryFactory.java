/*
 * Static factory with a private constructor for ILandUseCertificateBackupEntry objects of type
 * "33CBE1C1". The remote variants go through createRemoteBOSObject, one of them adding an object
 * context, and the local variants go through createBOSObject keyed by a Context or a session ID.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class LandUseCertificateBackupEntryFactory
{
    private LandUseCertificateBackupEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.ILandUseCertificateBackupEntry getRemoteInstance() throws BOSException
    {
        // Passing the interface class lets the returned remote object be cast to
        // ILandUseCertificateBackupEntry.
        return (com.dornemex.eas.tm.td.cloud.ILandUseCertificateBackupEntry)
            BOSObjectFactory.createRemoteBOSObject
            (new BOSObjectType("33CBE1C1"), com.dornemex.eas.tm.td.cloud.ILandUseCertificateBackupEntry.class);
    }
    /**
     * Same as getRemoteInstance, with objectCtx handed to the created object.
     */
    public static com.dornemex.eas.tm.td.cloud.ILandUseCertificateBackupEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ILandUseCertificateBackupEntry)
            BOSObjectFactory.createRemoteBOSObjectWithObjectContext
            (new BOSObjectType("33CBE1C1"), com.dornemex.eas.tm.td.cloud.ILandUseCertificateBackupEntry.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.ILandUseCertificateBackupEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ILandUseCertificateBackupEntry)
            BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("33CBE1C1"));
    }
    /**
     * Session-ID variant of the local lookup, for callers that hold a session ID instead of a
     * Context.
     */
    public static com.dornemex.eas.tm.td.cloud.ILandUseCertificateBackupEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ILandUseCertificateBackupEntry)
            BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("33CBE1C1"));
    }
}
