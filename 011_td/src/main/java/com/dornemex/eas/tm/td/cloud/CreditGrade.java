/*
 * Client-side access object for CreditGrade records. Each public query takes the current context
 * and passes it, with the caller's arguments, to the bound CreditGradeController, then returns its
 * result. Records can be fetched as a collection (all, filtered by an EntityViewInfo, or by OQL)
 * or singly (by primary key, by key plus selector, or by OQL). A RemoteException from the
 * controller is rethrown as EJBRemoteException, so callers see only the declared exceptions.
 * CreditGradeFactory creates instances using the same type id that getType returns.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.td.cloud.app.CreditGradeController;

import java.rmi.RemoteException;

public class CreditGrade extends CoreBillBase implements ICreditGrade
{
    public CreditGrade()
    {
        super();
        // Registering under ICreditGrade lets the factory's interface cast resolve to this object;
        // the context form passes ctx to the base class first.
        registerInterface(ICreditGrade.class, this);
    }
    public CreditGrade(Context ctx)
    {
        super(ctx);
        registerInterface(ICreditGrade.class, this);
    }
    public BOSObjectType getType()
    {
        // This id must match the literal in CreditGradeFactory; if the two differ, the factory
        // creates a different type from the one this class reports.
        return new BOSObjectType("B251F8AA");
    }
    private CreditGradeController getController() throws BOSException
    {
        // If the controller bound for this type is not a CreditGradeController, the cast throws
        // ClassCastException and no query runs.
        return (CreditGradeController)getBizController();
    }
    /**
     *获取有值对象集合
     */
    public CreditGradeCollection getCreditGradeCollection() throws BOSException
    {
        try {
            return getController().getCreditGradeCollection(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象集合 按照视图条件获取
     */
    public CreditGradeCollection getCreditGradeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCreditGradeCollection(getContext(), view);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象集合 按照OQL语句获取
     */
    public CreditGradeCollection getCreditGradeCollection(String oql) throws BOSException
    {
        try {
            return getController().getCreditGradeCollection(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象
     */
    public CreditGradeInfo getCreditGradeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCreditGradeInfo(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象
     */
    public CreditGradeInfo getCreditGradeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector travels with the key to the controller, which decides which properties
            // are returned.
            return getController().getCreditGradeInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象
     */
    public CreditGradeInfo getCreditGradeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // Unlike the key overloads, this one picks the single record with an OQL string.
            return getController().getCreditGradeInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}
