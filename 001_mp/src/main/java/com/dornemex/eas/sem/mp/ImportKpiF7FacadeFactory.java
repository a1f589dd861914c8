/*
 * Static factory for IImportKpiF7Facade whose private constructor blocks instantiation. Remote
 * instances are built from the interface class and local ones from a Context or a session id, all
 * under the type string that ImportKpiF7Facade.getType returns.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ImportKpiF7FacadeFactory
{
    private ImportKpiF7FacadeFactory()
    {
    }
    public static IImportKpiF7Facade getRemoteInstance() throws BOSException
    {
        return (IImportKpiF7Facade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("FFF6B147"), IImportKpiF7Facade.class);
    }
    /**
     * Works like getRemoteInstance, but also hands objectCtx to the object factory.
     */
    public static IImportKpiF7Facade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IImportKpiF7Facade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("FFF6B147"), IImportKpiF7Facade.class, objectCtx);
    }
    public static IImportKpiF7Facade getLocalInstance(Context ctx) throws BOSException
    {
        return (IImportKpiF7Facade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("FFF6B147"));
    }
    /**
     * A String argument selects this session-id form, while an uncast null would not compile
     * because it matches the Context overload too.
     */
    public static IImportKpiF7Facade getLocalInstance(String sessionID) throws BOSException
    {
        return (IImportKpiF7Facade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("FFF6B147"));
    }
}
