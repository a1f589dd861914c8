/*
 * Creates ITaxReportSheet business objects through BOSObjectFactory, using one BOSObjectType code
 * in all four methods. The remote forms pass the interface class, one of them with an object
 * context. The local forms resolve the object from a Context or from a session id.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxReportSheetFactory
{
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private TaxReportSheetFactory()
    {
    }
    public static com.dornemex.eas.tm.td.structure.ITaxReportSheet getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.ITaxReportSheet) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("24944916"),com.dornemex.eas.tm.td.structure.ITaxReportSheet.class);
    }
    public static com.dornemex.eas.tm.td.structure.ITaxReportSheet getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.ITaxReportSheet) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("24944916"),com.dornemex.eas.tm.td.structure.ITaxReportSheet.class , objectCtx);
    }
    public static com.dornemex.eas.tm.td.structure.ITaxReportSheet getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.ITaxReportSheet) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("24944916"));
    }
    public static com.dornemex.eas.tm.td.structure.ITaxReportSheet getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.ITaxReportSheet) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("24944916"));
    }
}
