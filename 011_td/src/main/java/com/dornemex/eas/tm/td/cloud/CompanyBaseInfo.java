/*
 * Client-side access object for CompanyBaseInfo records. Each public query reads the current
 * context and passes it, with the caller's arguments, to the bound CompanyBaseInfoController, then
 * returns the collection or value object the controller gives back. Records can be fetched as a
 * collection (all of them, filtered by an EntityViewInfo, or selected by an OQL string) or one at
 * a time (by primary key, by key plus selector, or by OQL). In every method a RemoteException is
 * rethrown as EJBRemoteException, so callers only handle the declared exceptions.
 * CompanyBaseInfoFactory creates instances using the same type id that getType returns.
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
import com.dornemex.eas.tm.td.cloud.app.CompanyBaseInfoController;

import java.rmi.RemoteException;

public class CompanyBaseInfo extends CoreBillBase implements ICompanyBaseInfo
{
    public CompanyBaseInfo()
    {
        super();
        // Both constructors register this object under ICompanyBaseInfo, because the factory casts
        // what it creates to that interface. The second constructor also hands ctx to the base
        // class.
        registerInterface(ICompanyBaseInfo.class, this);
    }
    public CompanyBaseInfo(Context ctx)
    {
        super(ctx);
        registerInterface(ICompanyBaseInfo.class, this);
    }
    public BOSObjectType getType()
    {
        // This id must stay identical to the literal used in CompanyBaseInfoFactory, or the
        // factory and this class will refer to different object types.
        return new BOSObjectType("30C6BD08");
    }
    private CompanyBaseInfoController getController() throws BOSException
    {
        // The cast assumes the controller bound for this type is a CompanyBaseInfoController; if
        // it is not, every query fails with ClassCastException before any work is done.
        return (CompanyBaseInfoController)getBizController();
    }
    /**
     *获取有值对象集合
     */
    public CompanyBaseInfoCollection getCompanyBaseInfoCollection() throws BOSException
    {
        try {
            // With no filter, the controller receives only the context.
            return getController().getCompanyBaseInfoCollection(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象集合 按照视图条件获取
     */
    public CompanyBaseInfoCollection getCompanyBaseInfoCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCompanyBaseInfoCollection(getContext(), view);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象集合 按照OQL语句获取
     */
    public CompanyBaseInfoCollection getCompanyBaseInfoCollection(String oql) throws BOSException
    {
        try {
            // The OQL text goes to the controller unchanged, together with the context.
            return getController().getCompanyBaseInfoCollection(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象
     */
    public CompanyBaseInfoInfo getCompanyBaseInfoInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCompanyBaseInfoInfo(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象
     */
    public CompanyBaseInfoInfo getCompanyBaseInfoInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCompanyBaseInfoInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象
     */
    public CompanyBaseInfoInfo getCompanyBaseInfoInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCompanyBaseInfoInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}
