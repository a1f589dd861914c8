/*
 * Static factory for IIncomeTaxNEntrysTow objects. All four methods pass the same fixed type
 * string to BOSObjectFactory and cast the result to the interface. Two methods create remote
 * objects, one with an explicit Context. The other two create local objects from a Context or a
 * session id.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IncomeTaxNEntrysTowFactory
{
    /**
     * The private constructor prevents instances; only the static methods are meant to be used.
     */
    private IncomeTaxNEntrysTowFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntrysTow getRemoteInstance() throws BOSException
    {
        // The interface class is passed so the remote object can be typed; a result that does not
        // implement IIncomeTaxNEntrysTow makes the cast throw ClassCastException.
        return (com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntrysTow)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("656729BB"), com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntrysTow.class);
    }
    public static com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntrysTow getRemoteInstanceWithObjectContext(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntrysTow)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("656729BB"), com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntrysTow.class, ctx);
    }
    public static com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntrysTow getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation takes only the context and the type string, with no interface class.
        return (com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntrysTow)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("656729BB"));
    }
    public static com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntrysTow getLocalInstance(String sessionId) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntrysTow)BOSObjectFactory.createBOSObject(sessionId, new BOSObjectType("656729BB"));
    }
}
