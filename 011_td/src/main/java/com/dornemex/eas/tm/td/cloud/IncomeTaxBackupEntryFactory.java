/*
 * Builds IIncomeTaxBackupEntry instances through BOSObjectFactory, remotely or locally from a
 * Context or session ID. All four methods pass the same BOSObjectType string, so it must change in
 * every one of them together.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IncomeTaxBackupEntryFactory
{
    private IncomeTaxBackupEntryFactory()
    {
    }
    public static IIncomeTaxBackupEntry getRemoteInstance() throws BOSException
    {
        // The remote forms also pass the interface class, which the local forms below do not.
        return (IIncomeTaxBackupEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("8BCD7262"), IIncomeTaxBackupEntry.class);
    }
    public static IIncomeTaxBackupEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IIncomeTaxBackupEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("8BCD7262"), IIncomeTaxBackupEntry.class, objectCtx);
    }
    public static IIncomeTaxBackupEntry getLocalInstance(Context ctx) throws BOSException
    {
        // The result is cast to IIncomeTaxBackupEntry, so a mismatched object type fails here with
        // ClassCastException.
        return (IIncomeTaxBackupEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("8BCD7262"));
    }
    public static IIncomeTaxBackupEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IIncomeTaxBackupEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("8BCD7262"));
    }
}
