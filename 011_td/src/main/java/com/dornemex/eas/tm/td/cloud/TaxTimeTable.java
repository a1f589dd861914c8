/*
 * Client-side business object for tax time tables, built on DataBase. Each method reads the
 * current context with getContext, forwards it with the caller's arguments to the business
 * controller, and returns the result unchanged, rethrowing RemoteException as EJBRemoteException.
 * Besides the lookup methods it forwards three bulk operations that take a Set of ids: cancel,
 * cancelCancel and batchDelete. The type string in getType must match the one TaxTimeTableFactory
 * uses.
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
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.cloud.app.TaxTimeTableController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public class TaxTimeTable extends DataBase implements ITaxTimeTable
{
    /**
     * Both constructors call super and then register ITaxTimeTable, so each construction path ends
     * with the same registration.
     */
    public TaxTimeTable()
    {
        super();
        registerInterface(ITaxTimeTable.class, this);
    }
    public TaxTimeTable(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxTimeTable.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("1797CD68");
    }
    /**
     * The cast runs on every call; a controller of another type fails with ClassCastException at
     * the first method call, not at construction.
     */
    private TaxTimeTableController getController() throws BOSException
    {
        return (TaxTimeTableController)getBizController();
    }
    /**
     *根据ID值获取单据对象
     *
     *@param pk 单据ID 用于读取单据
     *@return 相应的单据对象
     */
    @Override
    public TaxTimeTableInfo getTaxTimeTableInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        // Wrapping RemoteException in EJBRemoteException keeps it out of the interface's throws
        // clause; the same pattern is repeated in every method below.
        try {
            return getController().getTaxTimeTableInfo(getContext(), pk);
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
    public TaxTimeTableInfo getTaxTimeTableInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        // The selector is forwarded without checking, so the controller decides what happens when
        // it is null.
        try {
            return getController().getTaxTimeTableInfo(getContext(), pk, selector);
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
    public TaxTimeTableInfo getTaxTimeTableInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The oql string is passed on unchanged; nothing here parses or validates it.
            return getController().getTaxTimeTableInfo(getContext(), oql);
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
    public TaxTimeTableCollection getTaxTimeTableCollection() throws BOSException
    {
        try {
            // With no view or query string, the controller alone decides which time tables are
            // returned.
            return getController().getTaxTimeTableCollection(getContext());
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
    public TaxTimeTableCollection getTaxTimeTableCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The view is forwarded as given, and the controller applies any filtering or sorting
            // in it.
            return getController().getTaxTimeTableCollection(getContext(), view);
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
    public TaxTimeTableCollection getTaxTimeTableCollection(String oql) throws BOSException
    {
        try {
            // The collection form of the oql lookup, forwarded unchecked like the single-object
            // variant.
            return getController().getTaxTimeTableCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *取消
     *
     *@param ids 系统唯一标识符集合
     */
    @Override
    public ArrayList cancel(Set ids) throws BOSException, EASBizException
    {
        try {
            // The raw-typed Set is passed on without checking its element types, and the ArrayList
            // the controller returns is handed back as is.
            return getController().cancel(getContext(), ids);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *反取消
     *
     *@param ids 系统唯一标识符集合
     */
    @Override
    public ArrayList cancelCancel(Set ids) throws BOSException, EASBizException
    {
        try {
            // Takes the same kind of id Set as cancel and forwards it unchanged; what an id that
            // was never cancelled does is up to the controller.
            return getController().cancelCancel(getContext(), ids);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *批量删除
     *
     *@param ids 系统唯一标识符集合
     */
    @Override
    public ArrayList batchDelete(Set ids) throws BOSException, EASBizException
    {
        try {
            // The whole Set goes to the controller in one call, so how a failure part-way through
            // is handled depends on the controller.
            return getController().batchDelete(getContext(), ids);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
