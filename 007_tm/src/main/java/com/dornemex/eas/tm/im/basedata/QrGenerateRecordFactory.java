/*
 * Supplies IQrGenerateRecord business objects through BOSObjectFactory, as a remote proxy or as a
 * local object bound to a Context or a session ID. Every method builds a BOSObjectType from the
 * same key string and casts the result to IQrGenerateRecord.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;

public class QrGenerateRecordFactory
{
    /**
     * The private constructor prevents instances, so only the static methods are used.
     */
    private QrGenerateRecordFactory()
    {
    }
    public static com.dornemex.eas.tm.im.basedata.IQrGenerateRecord getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IQrGenerateRecord) BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("299C2D2D"), com.dornemex.eas.tm.im.basedata.IQrGenerateRecord.class);
    }
    /**
     * Adds objectCtx to the remote creation call; otherwise it is the same as getRemoteInstance.
     */
    public static com.dornemex.eas.tm.im.basedata.IQrGenerateRecord getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IQrGenerateRecord) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("299C2D2D"), com.dornemex.eas.tm.im.basedata.IQrGenerateRecord.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.basedata.IQrGenerateRecord getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IQrGenerateRecord) BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("299C2D2D"));
    }
    public static com.dornemex.eas.tm.im.basedata.IQrGenerateRecord getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IQrGenerateRecord) BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("299C2D2D"));
    }
}
