/*
 * Client-side proxy for reads of KPIAnalysisReportOfKPIInfo records. Every method takes
 * KPIAnalysisReportOfKPIController from the framework, passes this object's context ahead of the
 * caller's arguments, and hands back the controller's result untouched. RemoteException is the
 * only exception converted, into EJBRemoteException, so it never leaves these methods, while
 * BOSException and EASBizException propagate as thrown.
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
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.sem.mp.app.KPIAnalysisReportOfKPIController;
import java.rmi.RemoteException;

public class KPIAnalysisReportOfKPI extends CoreBase implements IKPIAnalysisReportOfKPI
{
    public KPIAnalysisReportOfKPI()
    {
        super();
        // Registers IKPIAnalysisReportOfKPI in both constructors, so either way of building the
        // object yields the same interface.
        registerInterface(IKPIAnalysisReportOfKPI.class, this);
    }
    public KPIAnalysisReportOfKPI(Context ctx)
    {
        super(ctx);
        registerInterface(IKPIAnalysisReportOfKPI.class, this);
    }
    public BOSObjectType getType()
    {
        // Shares its type string with KPIAnalysisReportOfKPIFactory, and the two must stay equal
        // for the factory to produce this class.
        return new BOSObjectType("5E435B79");
    }
    private KPIAnalysisReportOfKPIController getController() throws BOSException
    {
        // Any controller that is not a KPIAnalysisReportOfKPIController makes this cast throw
        // ClassCastException.
        return (KPIAnalysisReportOfKPIController)getBizController();
    }
    public KPIAnalysisReportOfKPIInfo getKPIAnalysisReportOfKPIInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIAnalysisReportOfKPIInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIAnalysisReportOfKPIInfo getKPIAnalysisReportOfKPIInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Passes the selector on unchanged, after the key.
            return getController().getKPIAnalysisReportOfKPIInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIAnalysisReportOfKPIInfo getKPIAnalysisReportOfKPIInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIAnalysisReportOfKPIInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIAnalysisReportOfKPICollection getKPIAnalysisReportOfKPICollection() throws BOSException
    {
        try {
            // Only the context reaches the controller here, so this form gives the caller no way
            // to limit the result.
            return getController().getKPIAnalysisReportOfKPICollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIAnalysisReportOfKPICollection getKPIAnalysisReportOfKPICollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getKPIAnalysisReportOfKPICollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIAnalysisReportOfKPICollection getKPIAnalysisReportOfKPICollection(String oql) throws BOSException
    {
        try {
            // Passing an uncast null would not compile, since both the view and the query-string
            // overloads accept it.
            return getController().getKPIAnalysisReportOfKPICollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
