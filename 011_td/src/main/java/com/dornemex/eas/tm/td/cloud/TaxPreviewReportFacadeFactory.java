/*
 * Static-only factory for ITaxPreviewReportFacade objects, built through BOSObjectFactory with the
 * type string that TaxPreviewReportFacade.getType returns. The remote methods pass the interface
 * class, with or without an object context. The local methods take a Context or a session ID and
 * rely on the cast for the result type.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxPreviewReportFacadeFactory
{
    /**
     * The private constructor blocks instances, so only the static methods are used.
     */
    private TaxPreviewReportFacadeFactory()
    {
    }
    public static ITaxPreviewReportFacade getRemoteInstance() throws BOSException
    {
        return (ITaxPreviewReportFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("0A3D9E81"), ITaxPreviewReportFacade.class);
    }
    public static ITaxPreviewReportFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITaxPreviewReportFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("0A3D9E81"), ITaxPreviewReportFacade.class, objectCtx);
    }
    public static ITaxPreviewReportFacade getLocalInstance(Context ctx) throws BOSException
    {
        // A type string bound to some other class makes this cast throw ClassCastException.
        return (ITaxPreviewReportFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("0A3D9E81"));
    }
    public static ITaxPreviewReportFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxPreviewReportFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("0A3D9E81"));
    }
}
