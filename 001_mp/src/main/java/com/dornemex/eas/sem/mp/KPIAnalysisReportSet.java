/*
 * Client-side business object for KPI analysis report sets. Each public lookup puts the current
 * context from getContext() in front of the caller's arguments and forwards them to the
 * KPIAnalysisReportSetController that the framework supplies. A single record comes back as
 * KPIAnalysisReportSetInfo and a list as KPIAnalysisReportSetCollection. Records are chosen by
 * primary key, by key plus selector, by a query string or by an entity view. Every call turns a
 * RemoteException from the controller into an EJBRemoteException, so callers never handle the
 * RemoteException directly.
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
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.sem.mp.app.KPIAnalysisReportSetController;
import java.rmi.RemoteException;

public class KPIAnalysisReportSet extends DataBase implements IKPIAnalysisReportSet
{
    public KPIAnalysisReportSet()
    {
        super();
        // Both constructors register this instance under IKPIAnalysisReportSet after the
        // superclass has run, so the object can be reached through that interface whichever
        // constructor is used.
        registerInterface(IKPIAnalysisReportSet.class, this);
    }
    public KPIAnalysisReportSet(Context ctx)
    {
        super(ctx);
        registerInterface(IKPIAnalysisReportSet.class, this);
    }
    public BOSObjectType getType()
    {
        // KPIAnalysisReportSetFactory builds objects from the same type string, so the two must
        // change together.
        return new BOSObjectType("31E9C08E");
    }
    private KPIAnalysisReportSetController getController() throws BOSException
    {
        // The cast expects a KPIAnalysisReportSetController for this type; any other controller
        // fails here with ClassCastException before a lookup runs.
        return (KPIAnalysisReportSetController)getBizController();
    }
    public KPIAnalysisReportSetInfo getKPIAnalysisReportSetInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIAnalysisReportSetInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector goes to the controller unchanged, together with the key.
     */
    public KPIAnalysisReportSetInfo getKPIAnalysisReportSetInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIAnalysisReportSetInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIAnalysisReportSetInfo getKPIAnalysisReportSetInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIAnalysisReportSetInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The no-argument form sends only the context and no filter.
     */
    public KPIAnalysisReportSetCollection getKPIAnalysisReportSetCollection() throws BOSException
    {
        try {
            return getController().getKPIAnalysisReportSetCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIAnalysisReportSetCollection getKPIAnalysisReportSetCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getKPIAnalysisReportSetCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIAnalysisReportSetCollection getKPIAnalysisReportSetCollection(String oql) throws BOSException
    {
        try {
            return getController().getKPIAnalysisReportSetCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
