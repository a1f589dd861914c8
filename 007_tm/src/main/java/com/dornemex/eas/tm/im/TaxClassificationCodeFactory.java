/*
 * Static factory that creates ITaxClassificationCode objects through BOSObjectFactory using the
 * type string that TaxClassificationCode.getType returns. It creates them either remotely, with or
 * without an object context, or locally from a Context or a session ID.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxClassificationCodeFactory
{
    /**
     * The private constructor leaves the static methods as the only entry points.
     */
    private TaxClassificationCodeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.ITaxClassificationCode getRemoteInstance() throws BOSException
    {
        // The literal must match TaxClassificationCode.getType; the remote methods also name the
        // interface class.
        return (com.dornemex.eas.tm.im.ITaxClassificationCode) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("3A2CC8F7"), com.dornemex.eas.tm.im.ITaxClassificationCode.class);
    }
    public static com.dornemex.eas.tm.im.ITaxClassificationCode getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ITaxClassificationCode) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("3A2CC8F7"), com.dornemex.eas.tm.im.ITaxClassificationCode.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.ITaxClassificationCode getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation passes only the type, so the cast to ITaxClassificationCode throws
        // ClassCastException if the created object does not implement it.
        return (com.dornemex.eas.tm.im.ITaxClassificationCode) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("3A2CC8F7"));
    }
    public static com.dornemex.eas.tm.im.ITaxClassificationCode getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ITaxClassificationCode) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("3A2CC8F7"));
    }

}
