/*
 * Remote business interface for TeArea records, declaring the lookup, create, update and delete
 * operations a caller may run. Most operations come in overloads keyed by primary key, filter or
 * OQL string, and every method also declares RemoteException.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.directdeclare.TeAreaCollection;
import com.dornemex.eas.tm.td.directdeclare.TeAreaInfo;

import java.rmi.RemoteException;

public interface TeAreaController extends DataBaseController
{
    /**
     * The three exists overloads test for a record by primary key, by filter, or by an OQL query
     * string.
     */
    public boolean exists(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter)
        throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;
    /**
     * Fetches one TeAreaInfo, with overloads taking a key, a key plus a selector, or an OQL
     * string.
     */
    public TeAreaInfo getTeAreaInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;
    public TeAreaInfo getTeAreaInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException, RemoteException;
    public TeAreaInfo getTeAreaInfo(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;
    /**
     * This addnew returns the key of the new record; the next overload stores the model under a
     * key the caller supplies.
     */
    public IObjectPK addnew(Context ctx, TeAreaInfo model)
        throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TeAreaInfo model)
        throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TeAreaInfo model)
        throws BOSException, EASBizException, RemoteException;
    /**
     * Takes no separate key, only the model and a selector.
     */
    public void updatePartial(Context ctx, TeAreaInfo model, SelectorItemCollection selector)
        throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other write methods, updateBigObject does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TeAreaInfo model)
        throws BOSException, RemoteException;
    /**
     * Delete overloads work by one key, by filter or OQL (each returning an array of keys), or by
     * an array of keys.
     */
    public void delete(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;
    /**
     *查询数据主键集合
     */
    public IObjectPK[] getPKList(Context ctx)
        throws BOSException, EASBizException, RemoteException;
    /**
     *通过过滤查询数据主键集合
     */
    public IObjectPK[] getPKList(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;
    /**
     *查询数据主键集合
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter)
        throws BOSException, EASBizException, RemoteException;
    /**
     *查询数据对象集合
     */
    public TeAreaCollection getTeAreaCollection(Context ctx)
        throws BOSException, RemoteException;
    /**
     *使用视图方式查询数据对象集合
     */
    public TeAreaCollection getTeAreaCollection(Context ctx, EntityViewInfo view)
        throws BOSException, RemoteException;
    /**
     *通过oql方式查询数据对象集合
     */
    public TeAreaCollection getTeAreaCollection(Context ctx, String oql)
        throws BOSException, RemoteException;
    /**
     *通过过滤条件删除数据
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter)
        throws BOSException, EASBizException, RemoteException;
    /**
     *通过oql方式删除数据
     */
    public IObjectPK[] delete(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;
    /**
     *删除数据
     */
    public void delete(Context ctx, IObjectPK[] arrayPK)
        throws BOSException, EASBizException, RemoteException;
}
