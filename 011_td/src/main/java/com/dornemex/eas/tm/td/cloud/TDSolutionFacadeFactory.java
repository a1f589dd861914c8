package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

/**
 * Static-only source of ITDSolutionFacade instances, remote or local. All four methods use the
 * same type string as TDSolutionFacade.getType, so change them together.
 */
public class TDSolutionFacadeFactory
{
    /**
     * Private so that the class is never instantiated.
     */
    private TDSolutionFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.ITDSolutionFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITDSolutionFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("28CBBBA2"), com.dornemex.eas.tm.td.cloud.ITDSolutionFacade.class);
    }

    public static com.dornemex.eas.tm.td.cloud.ITDSolutionFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITDSolutionFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("28CBBBA2"), com.dornemex.eas.tm.td.cloud.ITDSolutionFacade.class, objectCtx);
    }

    public static com.dornemex.eas.tm.td.cloud.ITDSolutionFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITDSolutionFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("28CBBBA2"));
    }

    /**
     * Same as the Context form, but it identifies the caller by session ID instead.
     */
    public static com.dornemex.eas.tm.td.cloud.ITDSolutionFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITDSolutionFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("28CBBBA2"));
    }

}
