/*
 * Client-side access object for DeedTax records. Each public query passes the current context and
 * the caller's arguments to the bound DeedTaxController and returns its result. Collections can be
 * read whole, through an EntityViewInfo filter, or by OQL; single records by primary key, key plus
 * selector, or OQL. A RemoteException is rethrown as EJBRemoteException in every method, so
 * callers see only the declared exceptions. DeedTaxFactory is expected to create instances with
 * the type id that getType returns.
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
import com.dornemex.eas.tm.td.cloud.app.DeedTaxController;

import java.rmi.RemoteException;

public class DeedTax extends CoreBillBase implements IDeedTax
{
    public DeedTax()
    {
        super();
        // Registering under IDeedTax lets this object be obtained and called through that
        // interface; the context form hands ctx to the base class first.
        registerInterface(IDeedTax.class, this);
    }
    public DeedTax(Context ctx)
    {
        super(ctx);
        registerInterface(IDeedTax.class, this);
    }
    public BOSObjectType getType()
    {
        // Any code that creates this type by id must use this exact literal to get this class.
        return new BOSObjectType("8A7384F7");
    }
    private DeedTaxController getController() throws BOSException
    {
        // The cast assumes the bound controller is a DeedTaxController; if it is not, each query
        // throws ClassCastException.
        return (DeedTaxController)getBizController();
    }
    /**
     *获取有值对象集合
     */
    public DeedTaxCollection getDeedTaxCollection() throws BOSException
    {
        try {
            return getController().getDeedTaxCollection(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象集合 按照视图条件获取
     */
    public DeedTaxCollection getDeedTaxCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getDeedTaxCollection(getContext(), view);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象集合 按照OQL语句获取
     */
    public DeedTaxCollection getDeedTaxCollection(String oql) throws BOSException
    {
        try {
            return getController().getDeedTaxCollection(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象
     */
    public DeedTaxInfo getDeedTaxInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getDeedTaxInfo(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象
     */
    public DeedTaxInfo getDeedTaxInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector goes to the controller along with the key, and the controller uses it
            // to choose what to load.
            return getController().getDeedTaxInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有值对象
     */
    public DeedTaxInfo getDeedTaxInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getDeedTaxInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}
