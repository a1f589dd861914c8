/*
 * Static entry points for getting the facade. Each one builds the same object type string as the
 * facade's getType and casts the framework result to the facade interface. The two remote variants
 * ask the framework's object factory for a remote object, and one of them also passes an object
 * context. The two local variants create the object inside a given context or session ID. The
 * private constructor prevents instantiation.
 */
package com.dornemex.eas.tm.td.structure.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxItemDataAnalysisFacadeFactory
{
    private TaxItemDataAnalysisFacadeFactory()
    {
    }
    public static ITaxItemDataAnalysisFacade getRemoteInstance() throws BOSException
    {
        return (ITaxItemDataAnalysisFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("35ECC270"), ITaxItemDataAnalysisFacade.class);
    }
    
    public static ITaxItemDataAnalysisFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITaxItemDataAnalysisFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("35ECC270"), ITaxItemDataAnalysisFacade.class, objectCtx);
    }
    public static ITaxItemDataAnalysisFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (ITaxItemDataAnalysisFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("35ECC270"));
    }
    public static ITaxItemDataAnalysisFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxItemDataAnalysisFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("35ECC270"));
    }
}
