/*
 * Static entry points that build ITaxAnalysisFacade instances through BOSObjectFactory. They
 * return either remote objects or local objects bound to a Context or a session ID, and all four
 * pass the same type code. The class cannot be instantiated.
 */
package com.dornemex.eas.tm.td.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;

public class TaxAnalysisFacadeFactory
{
    private TaxAnalysisFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.td.rpt.ITaxAnalysisFacade getRemoteInstance() throws BOSException
    {
        // The remote forms pass the interface class to BOSObjectFactory; the local forms pass only
        // the type code and rely on the cast.
        return (ITaxAnalysisFacade)BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("3BE0AFEE"), ITaxAnalysisFacade.class);
    }
    public static com.dornemex.eas.tm.td.rpt.ITaxAnalysisFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Same as getRemoteInstance, but hands an object context to the remote creation call.
        return (ITaxAnalysisFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("3BE0AFEE"), ITaxAnalysisFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.rpt.ITaxAnalysisFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (ITaxAnalysisFacade)BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("3BE0AFEE"));
    }
    public static com.dornemex.eas.tm.td.rpt.ITaxAnalysisFacade getLocalInstance(String sessionID) throws BOSException
    {
        // The local object is looked up by session ID instead of by a Context.
        return (ITaxAnalysisFacade)BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("3BE0AFEE"));
    }
}
