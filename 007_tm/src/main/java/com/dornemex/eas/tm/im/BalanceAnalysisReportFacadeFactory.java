/*
 * Obtains IBalanceAnalysisReportFacade instances from BOSObjectFactory, remotely or locally, with
 * or without an explicit context or session. Each method builds the same type id and casts the
 * result to the interface.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BalanceAnalysisReportFacadeFactory
{
    private BalanceAnalysisReportFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IBalanceAnalysisReportFacade getRemoteInstance() throws BOSException
    {
        // The same id appears in every method and in BalanceAnalysisReportFacade.getType(); change
        // every copy together.
        BOSObjectType boId = new BOSObjectType("5DD1E51F");
        return (com.dornemex.eas.tm.im.IBalanceAnalysisReportFacade)BOSObjectFactory.createRemoteBOSObject(boId, com.dornemex.eas.tm.im.IBalanceAnalysisReportFacade.class);
    }
    public static com.dornemex.eas.tm.im.IBalanceAnalysisReportFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        BOSObjectType boId = new BOSObjectType("5DD1E51F");
        // Like the plain remote variant, but the supplied Context goes with the remote object.
        return (com.dornemex.eas.tm.im.IBalanceAnalysisReportFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(boId, com.dornemex.eas.tm.im.IBalanceAnalysisReportFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.IBalanceAnalysisReportFacade getLocalInstance(Context ctx) throws BOSException
    {
        BOSObjectType boId = new BOSObjectType("5DD1E51F");
        // Unlike the remote variants, no interface class is passed here, so the cast alone checks
        // the result type.
        return (com.dornemex.eas.tm.im.IBalanceAnalysisReportFacade)BOSObjectFactory.createBOSObject(ctx, boId);
    }
    public static com.dornemex.eas.tm.im.IBalanceAnalysisReportFacade getLocalInstance(String sessionID) throws BOSException
    {
        BOSObjectType boId = new BOSObjectType("5DD1E51F");
        return (com.dornemex.eas.tm.im.IBalanceAnalysisReportFacade)BOSObjectFactory.createBOSObject(sessionID, boId);
    }
}
