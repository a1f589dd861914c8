/*
 * Static factory for IIndustryGroup objects. Every method passes one fixed type string to
 * BOSObjectFactory and casts the result to IIndustryGroup. It can build a remote object, with or
 * without an explicit Context, or a local object bound to a Context or a session id.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IndustryGroupFactory
{
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private IndustryGroupFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.IIndustryGroup getRemoteInstance() throws BOSException
    {
        // The interface class is passed for remote creation. If the created object does not
        // implement IIndustryGroup, the cast throws ClassCastException.
        return (com.dornemex.eas.tm.td.cloud.IIndustryGroup)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("39E03C8D"), com.dornemex.eas.tm.td.cloud.IIndustryGroup.class);
    }
    public static com.dornemex.eas.tm.td.cloud.IIndustryGroup getRemoteInstanceWithObjectContext(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IIndustryGroup)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("39E03C8D"), com.dornemex.eas.tm.td.cloud.IIndustryGroup.class, ctx);
    }
    public static com.dornemex.eas.tm.td.cloud.IIndustryGroup getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants pass the type string only, with no interface class.
        return (com.dornemex.eas.tm.td.cloud.IIndustryGroup)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("39E03C8D"));
    }
    public static com.dornemex.eas.tm.td.cloud.IIndustryGroup getLocalInstance(String sessionId) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IIndustryGroup)BOSObjectFactory.createBOSObject(sessionId, new BOSObjectType("39E03C8D"));
    }
}
