/*
 * Static factory for IItemAnalysisFacade objects through BOSObjectFactory, either remote or local.
 * All methods use the type code that ItemAnalysisFacade.getType returns, so changing it in one
 * place means changing it in the other.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ItemAnalysisFacadeFactory
{
    /**
     * The private constructor means only the static methods are usable.
     */
    private ItemAnalysisFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.IItemAnalysisFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.IItemAnalysisFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("21F2CF0C"), com.dornemex.eas.tm.td.cloud.datamodel.IItemAnalysisFacade.class);
    }
    /**
     * Same as getRemoteInstance, but passes objectCtx on to the remote object.
     */
    public static com.dornemex.eas.tm.td.cloud.datamodel.IItemAnalysisFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.IItemAnalysisFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("21F2CF0C"), com.dornemex.eas.tm.td.cloud.datamodel.IItemAnalysisFacade.class, objectCtx);
    }
    /**
     * Local instance created with a server Context.
     */
    public static com.dornemex.eas.tm.td.cloud.datamodel.IItemAnalysisFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.IItemAnalysisFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("21F2CF0C"));
    }
    /**
     * Local instance found by session ID rather than by Context.
     */
    public static com.dornemex.eas.tm.td.cloud.datamodel.IItemAnalysisFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.IItemAnalysisFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("21F2CF0C"));
    }
}
