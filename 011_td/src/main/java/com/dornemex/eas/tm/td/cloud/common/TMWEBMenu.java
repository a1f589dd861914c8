/*
 * Client-side facade for the TMWEBMenu business object. Each call fetches the TMWEBMenuController
 * through getBizController, passes getContext() as the first argument, and returns the
 * controller's result unchanged. Every method catches java.rmi.RemoteException and rethrows it
 * wrapped in EJBRemoteException, while BOSException and EASBizException from the controller pass
 * straight through. The calls fall into existence checks, single-record reads, adds, updates and
 * deletes, primary key lists, collection queries, and two menu calls: buildPermissionMenu and
 * getDepMenuParams.
 */
package com.dornemex.eas.tm.td.cloud.common;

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
import com.dornemex.eas.framework.TreeBase;
import com.dornemex.eas.tm.td.cloud.common.app.TMWEBMenuController;

import java.rmi.RemoteException;
import java.util.Map;

public class TMWEBMenu extends TreeBase implements ITMWEBMenu
{
    public TMWEBMenu()
    {
        super();
        // Both constructors register this object under ITMWEBMenu after super(...) returns, so any
        // new constructor should repeat this call.
        registerInterface(ITMWEBMenu.class, this);
    }
    
    public TMWEBMenu(Context ctx)
    {
        super(ctx);
        registerInterface(ITMWEBMenu.class, this);
    }

    public BOSObjectType getType()
    {
        // A new BOSObjectType is built on each call, and its string is the same one
        // TMWEBMenuFactory passes to BOSObjectFactory.
        return new BOSObjectType("50FB91A0");
    }

    /**
     * This is the one place where the controller is fetched and narrowed; if getBizController
     * returns anything else, the cast throws ClassCastException, which none of the callers catch.
     */
    private TMWEBMenuController getController() throws BOSException
    {
        return (TMWEBMenuController)getBizController();
    }

    @Override
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        // RemoteException is checked and none of these method signatures declare it, so every
        // method must wrap it in EJBRemoteException to compile.
        try {
            return getController().exists(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // The whole filter is judged by the controller; nothing is checked on this side.
            return getController().exists(getContext(), filter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     根据sql语句，判断记录是否存在
     * @param oql - sql语句
     */
    @Override
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL text goes to the controller unchanged, with no checking or escaping here.
            return getController().exists(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *返回实体
     */
    @Override
    public TMWEBMenuInfo getTMWEBMenuInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // How a missing pk is reported is left entirely to the controller.
            return getController().getTMWEBMenuInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *返回实体
     */
    @Override
    public TMWEBMenuInfo getTMWEBMenuInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same lookup as above, with the SelectorItemCollection forwarded next to pk.
            return getController().getTMWEBMenuInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     根据sql语句，取出信息
     * @param oql - sql语句
     * @return 返回查询结果
     */
    @Override
    public TMWEBMenuInfo getTMWEBMenuInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // Like exists(String), this passes the OQL through untouched and returns whatever
            // single entity the controller picks.
            return getController().getTMWEBMenuInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *增加新记录
     */
    @Override
    public IObjectPK addnew(TMWEBMenuInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the IObjectPK that the controller's addnew produces for model.
            return getController().addnew(getContext(), model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *增加新纪录
     */
    @Override
    public void addnew(IObjectPK pk, TMWEBMenuInfo model) throws BOSException, EASBizException
    {
        try {
            // The caller supplies the key here, so nothing is returned.
            getController().addnew(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *更新记录
     */
    @Override
    public void update(IObjectPK pk, TMWEBMenuInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *更新指定字段（参数加载字段）
     */
    @Override
    public void updatePartial(TMWEBMenuInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Only the fields named by selector are meant to be written, and that choice is made
            // in the controller.
            getController().updatePartial(getContext(), model, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Unlike the other writes, this method declares only BOSException, so the controller's
     * updateBigObject cannot throw EASBizException or this would not compile.
     */
    @Override
    public void updateBigObject(IObjectPK pk, TMWEBMenuInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *删除记录
     */
    @Override
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *取出主键
     */
    @Override
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // Returns the controller's keys with no filter or ordering applied on this side.
            return getController().getPKList(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     根据sql语句，取含有主键值的IPrimaryKey列表结果集
     * @param oql - sql语句
     * @return IPrimaryKey列表
     */
    @Override
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     取满足filter条件的主键，按sorter排序
     * @param filter - 数据过滤器
     * @param sorter - 排序条件
     * @return 主键集合
     */
    @Override
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            // Both filter and sorter are forwarded; ordering of the returned keys comes from the
            // controller.
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *取整个集合
     */
    @Override
    public TMWEBMenuCollection getTMWEBMenuCollection() throws BOSException
    {
        try {
            // Like updateBigObject, the three collection getters declare only BOSException.
            return getController().getTMWEBMenuCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *按视图条件取集合
     */
    @Override
    public TMWEBMenuCollection getTMWEBMenuCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTMWEBMenuCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *按SQL取集合
     */
    @Override
    public TMWEBMenuCollection getTMWEBMenuCollection(String oql) throws BOSException
    {
        try {
            return getController().getTMWEBMenuCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * The filter and OQL deletes return the affected keys from the controller, while the array
     * delete returns nothing.
     */
    @Override
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            // The array goes to the controller in one call instead of one call per key.
            getController().delete(getContext(), arrayPK);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public TMWEBMenuCollection buildPermissionMenu(String typeStr) throws BOSException, EASBizException
    {
        try {
            // typeStr is forwarded as is, and the whole menu collection is built by the
            // controller.
            return getController().buildPermissionMenu(getContext(), typeStr);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public Map getDepMenuParams(Map params) throws BOSException, EASBizException
    {
        try {
            // Takes and returns a raw Map, so the controller sets the keys and value types and
            // callers must cast what they read.
            return getController().getDepMenuParams(getContext(), params);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
