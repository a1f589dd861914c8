/*
 * Gives callers of INonCompliantInvoice an object that forwards each data operation to a
 * NonCompliantInvoiceController obtained from the framework, passing getContext() as the first
 * argument. Reads, writes, deletes and the four handler methods all follow one pattern: fetch the
 * controller, call its method of the same name with the same arguments, and rethrow a
 * java.rmi.RemoteException as EJBRemoteException. The class declares no fields, so it holds
 * nothing between calls beyond what ObjectBase keeps.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ObjectBase;
import com.dornemex.eas.tm.common.invoicePool.app.NonCompliantInvoiceController;

import java.rmi.RemoteException;
import java.util.Map;

public class NonCompliantInvoice extends ObjectBase implements INonCompliantInvoice
{
    /**
     * Both constructors make the same registerInterface call right after super, so an instance
     * built with or without a Context is registered under INonCompliantInvoice the same way.
     */
    public NonCompliantInvoice()
    {
        super();
        registerInterface(INonCompliantInvoice.class, this);
    }
    public NonCompliantInvoice(Context ctx)
    {
        super(ctx);
        registerInterface(INonCompliantInvoice.class, this);
    }
    /**
     * Builds a new BOSObjectType from the same string that NonCompliantInvoiceFactory uses, so the
     * two places must change together.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("53B5897A");
    }
    /**
     * Casts whatever getBizController() returns. A controller of any other class fails here with
     * ClassCastException. The controller is fetched anew in every method rather than cached.
     */
    private NonCompliantInvoiceController getController() throws BOSException
    {
        return (NonCompliantInvoiceController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is picked: by primary key,
     * FilterInfo or OQL string. Each returns the controller's boolean unchanged.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch(RemoteException err)
        {
            // RemoteException is checked and missing from the throws clause, so it cannot pass
            // through as is. It is caught and rethrown as EJBRemoteException, and every method
            // below repeats this wrap.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取有值对象
     */
    public NonCompliantInvoiceInfo getNonCompliantInvoiceInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getNonCompliantInvoiceInfo(getContext(), pk);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取有值对象
     */
    public NonCompliantInvoiceInfo getNonCompliantInvoiceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same lookup as the key-only overload above, but the SelectorItemCollection is also
            // passed to the controller.
            return getController().getNonCompliantInvoiceInfo(getContext(), pk, selector);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取有值对象
     */
    public NonCompliantInvoiceInfo getNonCompliantInvoiceInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getNonCompliantInvoiceInfo(getContext(), oql);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the primary key the controller gives the new record. The overload below takes the
     * key from the caller instead and returns nothing.
     */
    public IObjectPK addnew(NonCompliantInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, NonCompliantInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, NonCompliantInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update, no key is passed, so whatever identifies the record has to travel inside the
     * model.
     */
    public void updatePartial(NonCompliantInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so, unlike update, callers can never receive a checked
     * EASBizException from it.
     */
    public void updateBigObject(IObjectPK pk, NonCompliantInvoiceInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 获取Pk集合
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 获取PK集合
     */
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and the sorter both reach the controller unchanged; this class does not check
     * either for null.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 获取值对象集合
     */
    public NonCompliantInvoiceCollection getNonCompliantInvoiceCollection() throws BOSException
    {
        // The collection getters also declare only BOSException, so none of them can surface an
        // EASBizException.
        try {
            return getController().getNonCompliantInvoiceCollection(getContext());
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 根据查询条件获取集合
     */
    public NonCompliantInvoiceCollection getNonCompliantInvoiceCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getNonCompliantInvoiceCollection(getContext(), view);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 根据SQL语句获取集合
     */
    public NonCompliantInvoiceCollection getNonCompliantInvoiceCollection(String oql) throws BOSException
    {
        try {
            return getController().getNonCompliantInvoiceCollection(getContext(), oql);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 根据过滤器删除
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        // The filter and OQL deletes return the controller's IObjectPK array, while the single-key
        // and array deletes return nothing.
        try {
            return getController().delete(getContext(), filter);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 根据SQL语句删除
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * params goes to the controller untouched, and the controller's Map reference is returned
     * directly without a copy; batchRepealHandler below works the same way.
     */
    public Map batchNCHandler(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().batchNCHandler(getContext(), params);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public Map batchRepealHandler(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().batchRepealHandler(getContext(), params);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns void, so unlike the batch methods it gives the caller no result Map; repealHandler
     * below takes the same arguments.
     */
    public void nonCompliantInvoiceHandler(IObjectPK id, Map params) throws BOSException, EASBizException
    {
        try {
            getController().nonCompliantInvoiceHandler(getContext(), id, params);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public void repealHandler(IObjectPK id, Map params) throws BOSException, EASBizException
    {
        try {
            getController().repealHandler(getContext(), id, params);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
}
