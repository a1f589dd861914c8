/*
 * Handles KPI values on the client side. Each public method fetches KPIValueController, puts the
 * current context in front of the caller's arguments and returns the controller's result
 * unchanged. Any RemoteException is rethrown as EJBRemoteException, so callers only handle BOS and
 * business exceptions. Besides single-record loads by key, key with selector, or OQL, and
 * collection loads, it offers a reference check, formula calculation and a detail query with extra
 * parameters.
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
import com.dornemex.eas.sem.mp.app.KPIValueController;
import java.rmi.RemoteException;
import java.util.Map;

public class KPIValue extends DataBase implements IKPIValue
{
    /**
     * Both constructors register this object as the IKPIValue implementation right after the base
     * constructor runs; only the second supplies a Context.
     */
    public KPIValue()
    {
        super();
        registerInterface(IKPIValue.class, this);
    }
    public KPIValue(Context ctx)
    {
        super(ctx);
        registerInterface(IKPIValue.class, this);
    }
    public BOSObjectType getType()
    {
        // This code matches the one KPIValueFactory passes to BOSObjectFactory.
        return new BOSObjectType("DC43D4ED");
    }
    private KPIValueController getController() throws BOSException
    {
        // The controller is cast on each call and never kept in a field.
        return (KPIValueController)getBizController();
    }
    public KPIValueInfo getKPIValueInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIValueInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIValueInfo getKPIValueInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Works like the key-only lookup, but the selector is also passed on to the
            // controller.
            return getController().getKPIValueInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIValueInfo getKPIValueInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIValueInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIValueCollection getKPIValueCollection() throws BOSException
    {
        try {
            // With no filter, the controller receives only the context.
            return getController().getKPIValueCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIValueCollection getKPIValueCollection(String oql) throws BOSException
    {
        try {
            return getController().getKPIValueCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIValueCollection getKPIValueCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getKPIValueCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean isRef(String kpiId) throws BOSException
    {
        try {
            // The kpiId string goes through unchanged, and the controller alone decides what true
            // means.
            return getController().isRef(getContext(), kpiId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIValueInfo calculateFormula(String formula) throws BOSException, EASBizException
    {
        try {
            // The formula text is passed without any parsing here. Evaluation and its failures
            // happen in the controller, which may report them as EASBizException.
            return getController().calculateFormula(getContext(), formula);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIValueCollection getKpiValueDetail(EntityViewInfo view, Map params) throws BOSException
    {
        try {
            // params travels alongside the view to the controller. Unlike the single-record loads,
            // this method declares only BOSException.
            return getController().getKpiValueDetail(getContext(), view, params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
