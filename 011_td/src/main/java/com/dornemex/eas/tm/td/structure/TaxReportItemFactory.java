/*
 * Supplies ITaxReportItem business objects from BOSObjectFactory, with one BOSObjectType code
 * repeated in all four methods. The remote forms cast to the interface class, one of them with an
 * object context. The local forms use a Context or a session id.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxReportItemFactory
{
    /**
     * The private constructor leaves only the static methods available.
     */
    private TaxReportItemFactory()
    {
    }
    public static com.dornemex.eas.tm.td.structure.ITaxReportItem getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.ITaxReportItem) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("854ABC7C"),com.dornemex.eas.tm.td.structure.ITaxReportItem.class);
    }
    public static com.dornemex.eas.tm.td.structure.ITaxReportItem getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.ITaxReportItem) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("854ABC7C"),com.dornemex.eas.tm.td.structure.ITaxReportItem.class , objectCtx);
    }
    public static com.dornemex.eas.tm.td.structure.ITaxReportItem getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.ITaxReportItem) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("854ABC7C"));
    }
    public static com.dornemex.eas.tm.td.structure.ITaxReportItem getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.ITaxReportItem) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("854ABC7C"));
    }
}
