/*
 * Client-side proxy for KPI records. Every method fetches KPIController from the framework, passes
 * this object's context first and the caller's arguments after, and returns the controller's
 * result unchanged. It covers record and collection reads, formula evaluation, drilling to child
 * KPIs, copying from parent records, value updates and assignment to org units. A RemoteException
 * from any call is rethrown as EJBRemoteException, so none escapes these methods; BOSException and
 * EASBizException from the controller pass through untouched.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.sem.mp.app.KPIController;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KPI extends DataBase implements IKPI
{
    public KPI()
    {
        super();
        // Both constructors register IKPI, so instances built either way serve the same interface.
        registerInterface(IKPI.class, this);
    }
    public KPI(Context ctx)
    {
        super(ctx);
        registerInterface(IKPI.class, this);
    }
    public BOSObjectType getType()
    {
        // Builds a new BOSObjectType on every call rather than reusing one instance.
        return new BOSObjectType("8A82FAE4");
    }
    private KPIController getController() throws BOSException
    {
        // The cast assumes the framework's controller for this object is a KPIController; any
        // other type fails with ClassCastException when a method runs.
        return (KPIController)getBizController();
    }
    public KPIInfo getKPIInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIInfo getKPIInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIInfo getKPIInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPICollection getKPICollection() throws BOSException
    {
        try {
            return getController().getKPICollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPICollection getKPICollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getKPICollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPICollection getKPICollection(String oql) throws BOSException
    {
        try {
            return getController().getKPICollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns whatever BigDecimal the controller yields for pk; this method applies no rounding or
     * scale of its own.
     */
    public BigDecimal calcFormula(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().calcFormula(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectCollection drillChildKpi(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().drillChildKpi(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The two importDataFromParent overloads differ only in taking keys or strings, so an uncast
     * null first argument would not compile, since it matches both array types.
     */
    public List importDataFromParent(IObjectPK[] ids, HashMap orgMap) throws BOSException, EASBizException
    {
        try {
            return getController().importDataFromParent(getContext(), ids, orgMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller receives only the context here, so the scope of the update is set by that
     * context or by the controller, not by the caller.
     */
    public void updateFormulaValue() throws BOSException, EASBizException
    {
        try {
            getController().updateFormulaValue(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * value is typed as Object, so the compiler checks none of its type before it reaches the
     * controller.
     */
    public void updateWithoutExecuteWarn(IObjectPK kpiPk, Object value) throws BOSException, EASBizException
    {
        try {
            getController().updateWithoutExecuteWarn(getContext(), kpiPk, value);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key that the controller gives back for the added value; paramMap is passed
     * through unchanged.
     */
    public IObjectPK addKPIValue(KPIInfo kpiInfo, Map paramMap) throws BOSException, EASBizException
    {
        try {
            return getController().addKPIValue(getContext(), kpiInfo, paramMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public List importDataFromParent(String[] ids, HashMap orgMap) throws BOSException, EASBizException
    {
        try {
            return getController().importDataFromParent(getContext(), ids, orgMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * adminOrg, both lists and the parameter map go to the controller in the same order; the lists
     * are raw, so the compiler does not check their element types.
     */
    public List assignKPI(OrgUnitInfo adminOrg, List kpiList, List ordgUnitList, Map assignParamMap) throws BOSException, EASBizException
    {
        try {
            return getController().assignKPI(getContext(), adminOrg, kpiList, ordgUnitList, assignParamMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
