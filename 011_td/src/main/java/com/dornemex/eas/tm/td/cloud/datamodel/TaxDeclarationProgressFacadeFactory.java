/*
 * Static factory for ITaxDeclarationProgressFacade, returning either a remote proxy or a local
 * instance built from a Context or a session id. All four methods use the type key that
 * TaxDeclarationProgressFacade.getType() returns, so each resolves to that facade type.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxDeclarationProgressFacadeFactory
{
    /**
     * The private constructor means the class is reached only through its static methods.
     */
    private TaxDeclarationProgressFacadeFactory()
    {
    }
    public static ITaxDeclarationProgressFacade getRemoteInstance() throws BOSException
    {
        return (ITaxDeclarationProgressFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("43F81699"), ITaxDeclarationProgressFacade.class);
    }
    public static ITaxDeclarationProgressFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // This variant ties the remote proxy to the supplied object context.
        return (ITaxDeclarationProgressFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("43F81699"), ITaxDeclarationProgressFacade.class, objectCtx);
    }
    public static ITaxDeclarationProgressFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (ITaxDeclarationProgressFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("43F81699"));
    }
    public static ITaxDeclarationProgressFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxDeclarationProgressFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("43F81699"));
    }
}
