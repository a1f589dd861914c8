/*
 * Produces IUpdateSchemaCompanyRela instances through BOSObjectFactory, always with the literal
 * that UpdateSchemaCompanyRela.getType returns. The remote methods yield a proxy, one of them
 * bound to a given object context. The local methods create an instance from a Context or from a
 * session ID. Every result is cast to IUpdateSchemaCompanyRela.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class UpdateSchemaCompanyRelaFactory
{
    /**
     * The constructor is private, so no instance is ever created and callers use only the static
     * methods.
     */
    private UpdateSchemaCompanyRelaFactory()
    {
    }
    public static IUpdateSchemaCompanyRela getRemoteInstance() throws BOSException
    {
        return (IUpdateSchemaCompanyRela)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("D858F367"), IUpdateSchemaCompanyRela.class);
    }
    public static IUpdateSchemaCompanyRela getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IUpdateSchemaCompanyRela)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("D858F367"), IUpdateSchemaCompanyRela.class, objectCtx);
    }
    public static IUpdateSchemaCompanyRela getLocalInstance(Context ctx) throws BOSException
    {
        return (IUpdateSchemaCompanyRela)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D858F367"));
    }
    public static IUpdateSchemaCompanyRela getLocalInstance(String sessionID) throws BOSException
    {
        return (IUpdateSchemaCompanyRela)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D858F367"));
    }
}
