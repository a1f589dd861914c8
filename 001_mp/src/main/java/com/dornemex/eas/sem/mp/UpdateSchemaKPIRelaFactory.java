/*
 * Static factory for IUpdateSchemaKPIRela handles. It offers remote proxies, with or without a
 * caller object context, and local objects bound to a Context or a session ID. All four use the
 * type code that UpdateSchemaKPIRela.getType returns.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class UpdateSchemaKPIRelaFactory
{
    /**
     * Private constructor: the class only holds static methods.
     */
    private UpdateSchemaKPIRelaFactory()
    {
    }
    public static IUpdateSchemaKPIRela getRemoteInstance() throws BOSException
    {
        return (IUpdateSchemaKPIRela)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("1F4118C2"), IUpdateSchemaKPIRela.class);
    }
    public static IUpdateSchemaKPIRela getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IUpdateSchemaKPIRela)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("1F4118C2"), IUpdateSchemaKPIRela.class, objectCtx);
    }
    public static IUpdateSchemaKPIRela getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation goes through the framework by type code, and the result is cast to the
        // interface, so a type mapped elsewhere would throw ClassCastException.
        return (IUpdateSchemaKPIRela)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("1F4118C2"));
    }
    public static IUpdateSchemaKPIRela getLocalInstance(String sessionID) throws BOSException
    {
        return (IUpdateSchemaKPIRela)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("1F4118C2"));
    }
}
