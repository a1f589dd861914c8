/*
 * Client-side proxy for reads of KPIAnalysisReportOfCompanyInfo records. Each method obtains
 * KPIAnalysisReportOfCompanyController from the framework, passes this object's context and then
 * the caller's arguments, and returns the result as is. A RemoteException is rethrown wrapped in
 * EJBRemoteException, which keeps it out of the declared throws clauses, while BOSException and
 * EASBizException raised by the controller pass through.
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
import com.dornemex.eas.sem.mp.app.KPIAnalysisReportOfCompanyController;
import java.rmi.RemoteException;

public class KPIAnalysisReportOfCompany extends CoreBase implements IKPIAnalysisReportOfCompany
{
    public KPIAnalysisReportOfCompany()
    {
        super();
        // Both constructors register the interface, so an instance built with or without a Context
        // serves IKPIAnalysisReportOfCompany.
        registerInterface(IKPIAnalysisReportOfCompany.class, this);
    }
    public KPIAnalysisReportOfCompany(Context ctx)
    {
        super(ctx);
        registerInterface(IKPIAnalysisReportOfCompany.class, this);
    }
    public BOSObjectType getType()
    {
        // Returns the same type string that KPIAnalysisReportOfCompanyFactory uses, which ties
        // objects from that factory to this class.
        return new BOSObjectType("1DAB09D2");
    }
    private KPIAnalysisReportOfCompanyController getController() throws BOSException
    {
        // The cast fails with ClassCastException if the framework supplies a controller of any
        // other type.
        return (KPIAnalysisReportOfCompanyController)getBizController();
    }
    public KPIAnalysisReportOfCompanyInfo getKPIAnalysisReportOfCompanyInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIAnalysisReportOfCompanyInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Forwards the selector unchanged after the key.
     */
    public KPIAnalysisReportOfCompanyInfo getKPIAnalysisReportOfCompanyInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIAnalysisReportOfCompanyInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIAnalysisReportOfCompanyInfo getKPIAnalysisReportOfCompanyInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIAnalysisReportOfCompanyInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The no-argument read passes only the context, so the caller cannot narrow which records come
     * back.
     */
    public KPIAnalysisReportOfCompanyCollection getKPIAnalysisReportOfCompanyCollection() throws BOSException
    {
        try {
            return getController().getKPIAnalysisReportOfCompanyCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIAnalysisReportOfCompanyCollection getKPIAnalysisReportOfCompanyCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getKPIAnalysisReportOfCompanyCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * An uncast null would not compile here, because it matches both the view and the query-string
     * overloads.
     */
    public KPIAnalysisReportOfCompanyCollection getKPIAnalysisReportOfCompanyCollection(String oql) throws BOSException
    {
        try {
            return getController().getKPIAnalysisReportOfCompanyCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
