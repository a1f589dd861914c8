/*
 * Client-side business object for tax post entries. Each query method reads the current context
 * with getContext, passes it with the caller's arguments to the business controller, and returns
 * the controller's result unchanged. The class declares no fields of its own. The type string
 * returned by getType is the same one TaxPostEntryFactory passes to BOSObjectFactory, so a change
 * to one must be made in the other.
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
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.cloud.app.TaxPostEntryController;

import java.rmi.RemoteException;

public class TaxPostEntry extends CoreBillEntryBase implements ITaxPostEntry
{
    /**
     * Both constructors call the superclass first and then register ITaxPostEntry against this
     * instance, so either way of building the object ends with the same registration.
     */
    public TaxPostEntry()
    {
        super();
        registerInterface(ITaxPostEntry.class, this);
    }
    public TaxPostEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxPostEntry.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("485ADD7B");
    }
    /**
     * The cast runs on every call, so a controller of another type fails with ClassCastException
     * at the first query, not at construction.
     */
    private TaxPostEntryController getController() throws BOSException
    {
        return (TaxPostEntryController)getBizController();
    }
    /**
     *根据ID值获取单据对象
     *
     *@param pk 单据ID 用于读取单据
     *@return 相应的单据对象
     */
    @Override
    public TaxPostEntryInfo getTaxPostEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        // RemoteException, which the interface methods do not declare, is caught and rethrown as
        // EJBRemoteException; every method below wraps it the same way, so it never escapes to
        // callers.
        try {
            return getController().getTaxPostEntryInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *根据ID值获取单据对象
     *
     *@param pk 单据ID 用于读取单据
     *@param selector 字段过滤
     *@return 相应的单据对象
     */
    @Override
    public TaxPostEntryInfo getTaxPostEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        // The selector is passed through without any check, so how null is handled is up to the
        // controller.
        try {
            return getController().getTaxPostEntryInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *根据查询条件获取单据对象
     *
     *@param oql 查询条件
     *@return 相应的单据对象
     */
    @Override
    public TaxPostEntryInfo getTaxPostEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The oql string goes to the controller as given; nothing here parses or validates it.
            return getController().getTaxPostEntryInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取单据合集
     *
     *@return 相应的单据合集
     */
    @Override
    public TaxPostEntryCollection getTaxPostEntryCollection() throws BOSException
    {
        try {
            // With no view or query string, the controller alone decides which entries the
            // collection holds.
            return getController().getTaxPostEntryCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取单据合集
     *
     *@param view 查询视图
     *@return 相应的单据合集
     */
    @Override
    public TaxPostEntryCollection getTaxPostEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The view is forwarded unchanged; any filtering or sorting it carries is applied by
            // the controller.
            return getController().getTaxPostEntryCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取单据合集
     *
     *@param oql 查询条件
     *@return 相应的单据合集
     */
    @Override
    public TaxPostEntryCollection getTaxPostEntryCollection(String oql) throws BOSException
    {
        try {
            // The collection form of the oql lookup; the string is again forwarded without checks.
            return getController().getTaxPostEntryCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
