/*
 * Static-only factory for ITaxQuotaRecord objects built by BOSObjectFactory under the type string
 * 33318872. Remote creation takes an optional object context, and local creation takes a Context
 * or a session ID. The string is repeated in all four methods, so a change must be made in every
 * one.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxQuotaRecordFactory
{
    private TaxQuotaRecordFactory()
    {
    }
    public static ITaxQuotaRecord getRemoteInstance() throws BOSException
    {
        return (ITaxQuotaRecord) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("33318872"), ITaxQuotaRecord.class);
    }
    public static ITaxQuotaRecord getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITaxQuotaRecord) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("33318872"), ITaxQuotaRecord.class, objectCtx);
    }
    public static ITaxQuotaRecord getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation passes no interface class, so the cast is what enforces ITaxQuotaRecord;
        // a mismatch throws ClassCastException.
        return (ITaxQuotaRecord) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("33318872"));
    }
    public static ITaxQuotaRecord getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxQuotaRecord) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("33318872"));
    }
}
