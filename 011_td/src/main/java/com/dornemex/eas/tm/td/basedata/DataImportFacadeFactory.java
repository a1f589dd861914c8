/*
 * Four static ways to get an IDataImportFacade from BOSObjectFactory: remote, remote with an
 * object context, or local from a Context or from a session id. The type string is the one
 * DataImportFacade.getType returns, and it is repeated in each method, so a change must be made in
 * all of them.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DataImportFacadeFactory
{
    /**
     * The constructor is private, so only the static methods are used.
     */
    private DataImportFacadeFactory()
    {
    }
    public static IDataImportFacade getRemoteInstance() throws BOSException
    {
        return (IDataImportFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("C822283B"), IDataImportFacade.class);
    }
    public static IDataImportFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IDataImportFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("C822283B"), IDataImportFacade.class,objectCtx);
    }
    public static IDataImportFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IDataImportFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("C822283B"));
    }
    public static IDataImportFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IDataImportFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("C822283B"));
   }
}
