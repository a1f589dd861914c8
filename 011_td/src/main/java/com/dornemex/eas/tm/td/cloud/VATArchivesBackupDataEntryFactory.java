/*
 * Builds IVATArchivesBackupDataEntry instances for the identifier that
 * VATArchivesBackupDataEntry.getType also returns. The remote variants take either no context or
 * an object context, and the local ones take a Context or a session ID. The private constructor
 * leaves the static methods as the only entry points.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class VATArchivesBackupDataEntryFactory
{
    private VATArchivesBackupDataEntryFactory()
    {
    }
    public static IVATArchivesBackupDataEntry getRemoteInstance() throws BOSException
    {
        return (IVATArchivesBackupDataEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("1CE87BE0"), IVATArchivesBackupDataEntry.class);    
    }
    public static IVATArchivesBackupDataEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IVATArchivesBackupDataEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("1CE87BE0"), IVATArchivesBackupDataEntry.class, objectCtx);    
    }
    public static IVATArchivesBackupDataEntry getLocalInstance(Context ctx) throws BOSException
    {
        // Unlike the remote variants, the local ones pass no interface class, so only this cast
        // gives the result its IVATArchivesBackupDataEntry type.
        return (IVATArchivesBackupDataEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("1CE87BE0"));    
    }
    public static IVATArchivesBackupDataEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IVATArchivesBackupDataEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("1CE87BE0"));    
    }

}
