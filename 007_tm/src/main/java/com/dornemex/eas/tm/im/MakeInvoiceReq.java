/*
 * Client-side implementation of IMakeInvoiceReq on top of BillBase. Every public operation fetches
 * the business controller, calls the controller method of the same name with this object's Context
 * placed before the caller's arguments, and returns the result unchanged. The controller is looked
 * up again on each call rather than kept in a field. Any RemoteException from the controller is
 * caught and rethrown wrapped in EJBRemoteException, so RemoteException itself never leaves these
 * methods. Both constructors register the instance under IMakeInvoiceReq.
 */
package com.dornemex.eas.tm.im;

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
import com.dornemex.eas.framework.BillBase;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.app.MakeInvoiceReqController;

import java.rmi.RemoteException;

public class MakeInvoiceReq extends BillBase implements IMakeInvoiceReq
{
    public MakeInvoiceReq()
    {
        super();
        // Both constructors register, so the object ends up registered under IMakeInvoiceReq
        // whichever one builds it.
        registerInterface(IMakeInvoiceReq.class, this);
    }
    public MakeInvoiceReq(Context ctx)
    {
        super(ctx);
        registerInterface(IMakeInvoiceReq.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built on each call, always from the same code string.
        return new BOSObjectType("AC368D2D");
    }
    private MakeInvoiceReqController getController() throws BOSException
    {
        // Casts the inherited getBizController result, so a controller of another type fails here
        // with ClassCastException before any operation reaches it.
        return (MakeInvoiceReqController)getBizController();
    }
    /**
     *判断是否存在
     *@param pk
     *@return
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // getContext() is passed first so the controller works with this object's context. The
            // three exists overloads differ only in how the record is named: by key, by FilterInfo
            // or by OQL string.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // RemoteException is a checked exception that this method does not declare, so it has
            // to be wrapped. The same catch-and-wrap pattern repeats in every method below.
            throw new EJBRemoteException(err);
        }
    }

    /**
     *判断是否存在
     *@param filter
     *@return
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *判断是否存在
     *@param oql
     *@return
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取值
     *@param pk
     *@return
     */
    public MakeInvoiceReqInfo getMakeInvoiceReqInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getMakeInvoiceReqInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取值
     *@param pk
     *@param selector
     *@return
     */
    public MakeInvoiceReqInfo getMakeInvoiceReqInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is passed to the controller untouched; the plain key overload above
            // sends no selector at all.
            return getController().getMakeInvoiceReqInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取值
     *@param oql
     *@return
     */
    public MakeInvoiceReqInfo getMakeInvoiceReqInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getMakeInvoiceReqInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *新增
     *@param model
     *@return
     */
    public IObjectPK addnew(MakeInvoiceReqInfo model) throws BOSException, EASBizException
    {
        try {
            // This overload returns the key the controller reports, while the void overload below
            // takes the key from the caller.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *新增
     *@param pk
     *@param model
     */
    public void addnew(IObjectPK pk, MakeInvoiceReqInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *修改
     *@param pk
     *@param model
     */
    public void update(IObjectPK pk, MakeInvoiceReqInfo model) throws BOSException, EASBizException
    {
        try {
            // update sends both the key and the whole model, whereas updatePartial below sends no
            // separate key, only the model and a selector.
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *修改
     *@param model
     *@param selector
     */
    public void updatePartial(MakeInvoiceReqInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *修改BIGOBJECT
     *@param pk
     *@param model
     */
    public void updateBigObject(IObjectPK pk, MakeInvoiceReqInfo model) throws BOSException
    {
        try {
            // Unlike update, this method declares only BOSException.
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *删除
     *@param pk
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Deleting one key returns nothing. The filter and OQL delete overloads below return
            // the controller's array of keys, and the array overload returns nothing.
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取KEY集合
     *@return
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // This form passes only the context; the other getPKList overloads narrow the result
            // by OQL string or by filter plus sorter.
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取KEY集合
     *@param oql
     *@return
     */
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取KEY集合
     *@param filter
     *@param sorter
     *@return
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取值
     *@return
     */
    public MakeInvoiceReqCollection getMakeInvoiceReqCollection() throws BOSException
    {
        try {
            // Like updateBigObject, the three collection getters declare only BOSException.
            return getController().getMakeInvoiceReqCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取值
     *@param view
     *@return
     */
    public MakeInvoiceReqCollection getMakeInvoiceReqCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getMakeInvoiceReqCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取值
     *@param oql
     *@return
     */
    public MakeInvoiceReqCollection getMakeInvoiceReqCollection(String oql) throws BOSException
    {
        try {
            return getController().getMakeInvoiceReqCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *根据过滤条件删除记录
     *@param filter
     *@return
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // The controller's array is returned as is, so an empty or null result reaches the
            // caller unchanged.
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *根据过滤条件删除记录
     *@param oql
     *@return
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *批量删除
     *@param arrayPK
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            // The whole key array goes to the controller in a single call rather than one delete
            // per key.
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *取消
     *@param pk
     *@param model
     */
    public void cancel(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        try {
            // cancel accepts any IObjectValue, while passAudit and unpassAudit below require a
            // CoreBaseInfo.
            getController().cancel(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *审批
     *@param pk
     *@param model
     */
    public void passAudit(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            // passAudit and unpassAudit have the same shape and differ only in which controller
            // method they call.
            getController().passAudit(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *反审批
     *@param pk
     *@param model
     */
    public void unpassAudit(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().unpassAudit(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *结案
     *@param pk
     */
    public void close4IERP(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // close4IERP and billWithdraw4IERP both take only a key and return nothing.
            getController().close4IERP(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *单据撤回
     *@param pk
     */
    public void billWithdraw4IERP(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().billWithdraw4IERP(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
