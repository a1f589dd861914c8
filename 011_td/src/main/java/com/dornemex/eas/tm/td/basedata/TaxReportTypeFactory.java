/*
 * Static entry points that obtain an ITaxReportType business object, either remote or local. All
 * four build the same BOSObjectType key and differ only in how the session is given: none, an
 * object Context, a local Context, or a session ID string.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxReportTypeFactory
{
	/**
	 * Private constructor so the class is used only through its static methods.
	 */
	private TaxReportTypeFactory()
    {}
    public static ITaxReportType getRemoteInstance() throws BOSException
    {
        // Remote proxy that takes no caller context.
        return (ITaxReportType) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("1E960F07"), ITaxReportType.class);
    }
    public static ITaxReportType getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITaxReportType) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("1E960F07"), ITaxReportType.class, objectCtx);
    }
    public static ITaxReportType getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants cast the created object to ITaxReportType and do not pass the
        // interface class.
        return (ITaxReportType) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("1E960F07"));
    }
    public static ITaxReportType getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxReportType) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("1E960F07"));
    }
}
