/*
 * Static entry points that build ITaxAnalysisItem instances through BOSObjectFactory. They return
 * either remote objects or local objects tied to a Context or a session ID. Every method uses the
 * type code that AbstractTaxAnalysisItemInfo.getBOSType returns, which links the factory to the
 * entity.
 */
package com.dornemex.eas.tm.td.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;

public class TaxAnalysisItemFactory
{
    /**
     * The constructor is private, so callers use only the static methods.
     */
    private TaxAnalysisItemFactory()
    {
    }
    public static com.dornemex.eas.tm.td.rpt.ITaxAnalysisItem getRemoteInstance() throws BOSException
    {
        // The remote creation passes both the type code and ITaxAnalysisItem.class.
        return (ITaxAnalysisItem)BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("F09E3F67"), ITaxAnalysisItem.class);
    }
    public static com.dornemex.eas.tm.td.rpt.ITaxAnalysisItem getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Adds an object context to the remote creation.
        return (ITaxAnalysisItem)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("F09E3F67"), ITaxAnalysisItem.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.rpt.ITaxAnalysisItem getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants pass only the type code and cast the result to ITaxAnalysisItem.
        return (ITaxAnalysisItem)BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("F09E3F67"));
    }
    public static com.dornemex.eas.tm.td.rpt.ITaxAnalysisItem getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxAnalysisItem)BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("F09E3F67"));
    }
}
