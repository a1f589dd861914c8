/*
 * Static-only factory that obtains ITaxCalendarFacade objects by a fixed type code, either
 * remotely or locally from a Context or a session ID, and casts each result to the interface.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxCalendarFacadeFactory
{
    /**
     * Private so the class is never instantiated.
     */
    private TaxCalendarFacadeFactory()
    {
    }
    public static ITaxCalendarFacade getRemoteInstance() throws BOSException
    {
        return (ITaxCalendarFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("E002BAED"), ITaxCalendarFacade.class);
    }
    public static ITaxCalendarFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITaxCalendarFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("E002BAED"), ITaxCalendarFacade.class, objectCtx);
    }
    public static ITaxCalendarFacade getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants pass only the type code and rely on the cast, which throws
        // ClassCastException if the created object does not implement ITaxCalendarFacade.
        return (ITaxCalendarFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("E002BAED"));
    }
    public static ITaxCalendarFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxCalendarFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("E002BAED"));
    }
}
