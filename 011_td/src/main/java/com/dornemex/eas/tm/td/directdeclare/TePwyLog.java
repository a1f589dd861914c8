/*
 * Client-side access object for direct-declare log records. Every method gets the log controller,
 * forwards its arguments to the matching controller method with the current context added first,
 * and returns what the controller returns. Besides the usual lookups, inserts, updates and deletes
 * by key, filter or query string, it offers three log-specific operations. These queue a log
 * value, run an action of a given type over a list of keys, and build the request parameters for
 * such an action. RemoteException is rethrown as EJBRemoteException; other exceptions reach the
 * caller unchanged.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.directdeclare.app.TePwyLogController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class TePwyLog extends DataBase implements ITePwyLog
{
    public TePwyLog()
    {
        super();
        // Both constructors register this instance as the ITePwyLog implementation.
        registerInterface(ITePwyLog.class, this);
    }
    public TePwyLog(Context ctx)
    {
        super(ctx);
        registerInterface(ITePwyLog.class, this);
    }
    public BOSObjectType getType()
    {
        // This type string is also used by TePwyLogFactory, and TePwyLogInfo.createNewData passes
        // it to BOSUuid.create for new IDs.
        return new BOSObjectType("A960F9EB");
    }
    private TePwyLogController getController() throws BOSException
    {
        // Casts the controller supplied by the base class; every method below depends on it being
        // a TePwyLogController.
        return (TePwyLogController)getBizController();
    }
    /**
     *判断一个记录是否存在
     *@param pk 主键
     *@return 返回true表示存在，反之则不存在
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Existence check by primary key; the answer comes entirely from the controller.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *判断一个记录是否存在
     *@param oql 查询条件
     *@return 返回true表示存在，反之则不存在
     */
    public boolean exists(FilterInfo oql) throws BOSException, EASBizException
    {
        try {
            // Same check, with a filter object as the condition.
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *判断一个记录是否存在
     *@param oql 查询条件
     *@return 返回true表示存在，反之则不存在
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            // Same check, with the condition given as an OQL string that is forwarded unchanged.
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取一个实体
     *@param pk 主键
     *@return 返回该主键对应的值对象
     */
    public TePwyLogInfo getTePwyLogInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Loads one record by key, without a field selector.
            return getController().getTePwyLogInfo(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取一个实体
     *@param pk 主键
     *@param selector 字段选择器
     *@return 返回该主键对应的值对象
     */
    public TePwyLogInfo getTePwyLogInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same lookup, forwarding a field selector along with the key.
            return getController().getTePwyLogInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取一个实体
     *@param oql oql查询语句
     *@return 返回满足oql查询条件的值对象
     */
    public TePwyLogInfo getTePwyLogInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // Lookup by OQL string instead of key. What happens when no row or several rows match
            // is decided by the controller.
            return getController().getTePwyLogInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *添加一条记录
     *@param value 值对象
     *@return 返回新增记录主键
     */
    public IObjectPK addnew(TePwyLogInfo value) throws BOSException, EASBizException
    {
        try {
            // Inserts a record and returns the primary key that the controller reports for it.
            return getController().addnew(getContext(), value);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *指定主键新增一条记录
     *@param pk 主键
     *@param value 值对象
     */
    public void addnew(IObjectPK pk, TePwyLogInfo value) throws BOSException, EASBizException
    {
        try {
            // Inserts under a key the caller supplies; nothing is returned, so the caller already
            // holds the key.
            getController().addnew(getContext(), pk, value);
            
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *更新一条存在的记录
     *@param pk 主键
     *@param value 值对象
     */
    public void update(IObjectPK pk, TePwyLogInfo value) throws BOSException, EASBizException
    {
        try {
            // Updates the record with the given key, using the values from value.
            getController().update(getContext(), pk, value);
            
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *更新一条存在记录的部分字段
     *@param model 包含更新数据的值对象
     *@param selector 更新字段选择器
     */
    public void updatePartial(TePwyLogInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // No key parameter is passed, so the record to update is identified through model. The
            // selector names which of its fields are written.
            getController().updatePartial(getContext(), model, selector);
            
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *更新一条存在记录的大字段值
     *@param pk 主键
     *@param value 包含更新大字段数据
     */
    public void updateBigObject(IObjectPK pk, TePwyLogInfo value) throws BOSException
    {
        try {
            // Unlike the other update methods, this one declares only BOSException, so callers
            // need not handle EASBizException.
            getController().updateBigObject(getContext(), pk, value);
            
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *删除一条存在的记录
     *@param pk 主键
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Deletes a single record by key.
            getController().delete(getContext(), pk);
            
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取所有记录的主键
     *@return 返回的主键数组
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // Keys of all records, with no filter applied.
            return getController().getPKList(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *通过oql查询语句获取所有记录的主键
     *@param oql 查询语句
     *@return 返回的主键数组
     */
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            // Keys of the records that match an OQL string.
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *通过过滤条件获取所有记录的主键
     *@param filter 过滤条件
     *@param sorter 排序条件
     *@return 返回的主键数组
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            // Keys of the records that match filter, ordered as sorter specifies.
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取所有记录的值对象
     *@return 返回的值对象集合
     */
    public TePwyLogCollection getTePwyLogCollection() throws BOSException
    {
        try {
            // Loads every record into a TePwyLogCollection. Like the other collection getters, it
            // declares only BOSException.
            return getController().getTePwyLogCollection(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *通过视图查询获取所有记录的值对象
     *@param view 视图信息
     *@return 返回的值对象集合
     */
    public TePwyLogCollection getTePwyLogCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // Loads the records selected by an entity view.
            return getController().getTePwyLogCollection(getContext(), view);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *通过oql查询语句获取所有记录的值对象
     *@param oql 查询语句
     *@return 返回的值对象集合
     */
    public TePwyLogCollection getTePwyLogCollection(String oql) throws BOSException
    {
        try {
            // Loads the records that match an OQL string.
            return getController().getTePwyLogCollection(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *通过过滤条件删除记录
     *@param filter 过滤条件信息
     *@return 返回的主键数组
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Deletes by filter and returns the key array reported by the controller.
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *通过oql查询语句删除记录
     *@param oql 查询语句
     *@return 返回的主键数组
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            // Same delete, with the condition given as an OQL string.
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *删除多条记录
     *@param arrayPK 主键数组
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            // Deletes several records by key and returns nothing.
            getController().delete(getContext(), arrayPK);
            
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *把日志信息加入到队列表.
     *@param logInfo 日志对象
     */
    public void addLog2Queue(IObjectValue logInfo) throws BOSException, EASBizException
    {
        try {
            // Hands a log value to the controller to be added to the queue table. The parameter is
            // typed IObjectValue rather than TePwyLogInfo.
            getController().addLog2Queue(getContext(), logInfo);
            
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *执行日志动作。
     *@param pkList 主键集合
     *@param logType 动作类型
     */
    public void doAction(List pkList, int logType) throws BOSException, EASBizException
    {
        try {
            // Runs the action identified by logType over the listed keys. The controller gives
            // each logType value its meaning.
            getController().doAction(getContext(), pkList, logType);
            
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *生成服务请求日志参数
     *@param pkList 主键列表
     *@param logType 动作类型
     *@return 请求参数
     */
    public Map buildLogParam(List pkList, int logType) throws BOSException, EASBizException
    {
        try {
            // Takes the same pkList and logType pair as doAction and returns the request
            // parameters built for them as a map.
            return getController().buildLogParam(getContext(), pkList, logType);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}
