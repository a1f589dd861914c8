/*
 * Static factory for IIncomeTaxN objects. Each method asks BOSObjectFactory for an object of the
 * same type string that IncomeTaxN.getType returns and casts it to the interface. The choices are
 * a remote object (optionally with a Context) or a local object bound to a Context or a session
 * id.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IncomeTaxNFactory
{
    /**
     * The private constructor leaves the static methods as the only entry points.
     */
    private IncomeTaxNFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.IIncomeTaxN getRemoteInstance() throws BOSException
    {
        // The cast assumes the created object implements IIncomeTaxN; if it does not,
        // ClassCastException is thrown.
        return (com.dornemex.eas.tm.td.cloud.IIncomeTaxN)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("55EA3580"), com.dornemex.eas.tm.td.cloud.IIncomeTaxN.class);
    }
    public static com.dornemex.eas.tm.td.cloud.IIncomeTaxN getRemoteInstanceWithObjectContext(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IIncomeTaxN)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("55EA3580"), com.dornemex.eas.tm.td.cloud.IIncomeTaxN.class, ctx);
    }
    public static com.dornemex.eas.tm.td.cloud.IIncomeTaxN getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IIncomeTaxN)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("55EA3580"));
    }
    public static com.dornemex.eas.tm.td.cloud.IIncomeTaxN getLocalInstance(String sessionId) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IIncomeTaxN)BOSObjectFactory.createBOSObject(sessionId, new BOSObjectType("55EA3580"));
    }
}
