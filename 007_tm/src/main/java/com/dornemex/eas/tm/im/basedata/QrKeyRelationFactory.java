/*
 * Supplies IQrKeyRelation business objects through BOSObjectFactory, as a remote proxy or as a
 * local object tied to a Context or a session ID. The same BOSObjectType key appears in every
 * method, and each result is cast to IQrKeyRelation.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;

public class QrKeyRelationFactory
{
    private QrKeyRelationFactory()
    {
    }
    public static com.dornemex.eas.tm.im.basedata.IQrKeyRelation getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IQrKeyRelation) BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("C8BFF7D4"), com.dornemex.eas.tm.im.basedata.IQrKeyRelation.class);
    }
    public static com.dornemex.eas.tm.im.basedata.IQrKeyRelation getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IQrKeyRelation) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("C8BFF7D4"), com.dornemex.eas.tm.im.basedata.IQrKeyRelation.class, objectCtx);
    }
    /**
     * No interface class is passed here, so the cast alone checks the type and throws
     * ClassCastException if the created object does not implement IQrKeyRelation.
     */
    public static com.dornemex.eas.tm.im.basedata.IQrKeyRelation getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IQrKeyRelation) BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("C8BFF7D4"));
    }
    public static com.dornemex.eas.tm.im.basedata.IQrKeyRelation getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IQrKeyRelation) BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("C8BFF7D4"));
    }
}
