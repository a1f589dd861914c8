/*
 * Reads BussAnalysisThemeReportInfo records through BussAnalysisThemeReportController on an
 * ObjectBase object: a single record by key, key plus selector, or OQL, and collections that are
 * unfiltered, shaped by an EntityViewInfo, or selected by OQL. Each method puts the current
 * Context ahead of its own arguments and returns the controller's result unchanged. A
 * RemoteException is rethrown inside EJBRemoteException; BOSException and EASBizException pass
 * straight through.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ObjectBase;
import com.dornemex.eas.sem.mp.app.BussAnalysisThemeReportController;
import java.rmi.RemoteException;

public class BussAnalysisThemeReport extends ObjectBase implements IBussAnalysisThemeReport
{
    public BussAnalysisThemeReport()
    {
        super();
        registerInterface(IBussAnalysisThemeReport.class, this);
    }
    /**
     * getContext() supplies this Context to every controller call below.
     */
    public BussAnalysisThemeReport(Context ctx)
    {
        super(ctx);
        registerInterface(IBussAnalysisThemeReport.class, this);
    }
    /**
     * Matches the literal in BussAnalysisThemeReportFactory; altering only one copy splits them
     * onto different types.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("A5DF622E");
    }
    /**
     * Fetched per call; the cast fails if the framework supplies another controller class.
     */
    private BussAnalysisThemeReportController getController() throws BOSException
    {
        return (BussAnalysisThemeReportController)getBizController();
    }
    /**
     * The selector is forwarded untouched; the key-only overload below leaves it out of the
     * controller call.
     */
    public BussAnalysisThemeReportInfo getBussAnalysisThemeReportInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisThemeReportInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisThemeReportInfo getBussAnalysisThemeReportInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisThemeReportInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The OQL text is not parsed or checked here.
     */
    public BussAnalysisThemeReportInfo getBussAnalysisThemeReportInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getBussAnalysisThemeReportInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection reads declare only BOSException, so EASBizException cannot arise from them.
     */
    public BussAnalysisThemeReportCollection getBussAnalysisThemeReportCollection() throws BOSException
    {
        try {
            return getController().getBussAnalysisThemeReportCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisThemeReportCollection getBussAnalysisThemeReportCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getBussAnalysisThemeReportCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BussAnalysisThemeReportCollection getBussAnalysisThemeReportCollection(String oql) throws BOSException
    {
        try {
            return getController().getBussAnalysisThemeReportCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
