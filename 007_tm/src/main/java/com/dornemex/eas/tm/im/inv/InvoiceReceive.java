/*
 * Client-side business object for invoice receive bills, built on CoreBillBase. Each public method
 * gets the InvoiceReceiveController from getBizController, passes the current Context as the first
 * argument along with its own parameters, and returns the controller's result unchanged. Any
 * RemoteException is rethrown wrapped in EJBRemoteException, while BOSException and
 * EASBizException pass through untouched. Both constructors register this object under
 * IInvoiceReceive, and getType returns the same type string that InvoiceReceiveFactory uses.
 */
package com.dornemex.eas.tm.im.inv;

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
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.im.inv.app.InvoiceReceiveController;

import java.rmi.RemoteException;

public class InvoiceReceive extends CoreBillBase implements IInvoiceReceive
{
    public InvoiceReceive()
    {
        super();
        // Registers this object as the implementation of IInvoiceReceive; both constructors do
        // this right after super().
        registerInterface(IInvoiceReceive.class, this);
    }
    /**
     * ctx goes to CoreBillBase, and every controller call below takes its Context from
     * getContext().
     */
    public InvoiceReceive(Context ctx)
    {
        super(ctx);
        registerInterface(IInvoiceReceive.class, this);
    }
    public BOSObjectType getType()
    {
        // Must stay equal to the type string in InvoiceReceiveFactory; a new BOSObjectType is
        // returned on each call.
        return new BOSObjectType("A74E7E3A");
    }
    /**
     * Casts whatever getBizController() returns, so a controller of another class fails here with
     * ClassCastException before any business call runs.
     */
    private InvoiceReceiveController getController() throws BOSException
    {
        return (InvoiceReceiveController)getBizController();
    }
    /**
     * exists has three overloads, taking a primary key, a FilterInfo or an OQL string, and each
     * one leaves the check entirely to the controller.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Turns the checked RemoteException into EJBRemoteException, the same pattern used by
            // every method in this class.
            throw new  EJBRemoteException(err);
        }
    }

    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *获取发票领用记录<p>
     */
    public InvoiceReceiveInfo getInvoiceReceiveInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        // Loads one record by its key; the next overload also sends a selector, and the one after
        // that sends an OQL string in place of the key.
        try {
            return getController().getInvoiceReceiveInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *获取发票领用记录<p>
     */
    public InvoiceReceiveInfo getInvoiceReceiveInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceReceiveInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *获取发票领用记录<p>
     */
    public InvoiceReceiveInfo getInvoiceReceiveInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceReceiveInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *添加新纪录<p>
     */
    public IObjectPK addnew(InvoiceReceiveInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the key the controller reports for the new record, whereas the overload
            // below takes the key from the caller and returns nothing.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *添加新纪录<p>
     */
    public void addnew(IObjectPK pk, InvoiceReceiveInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *更新数据<p>
     */
    public void update(IObjectPK pk, InvoiceReceiveInfo model) throws BOSException, EASBizException
    {
        // Unlike updatePartial, this method passes the key separately from model.
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *更新提交项<p>
     *只修改selector指定的列
     */
    public void updatePartial(InvoiceReceiveInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *更新大对象字段<p>
     */
    public void updateBigObject(IObjectPK pk, InvoiceReceiveInfo model) throws BOSException
    {
        try {
            // Declares only BOSException, so large-object updates never surface an EASBizException
            // to callers.
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *删除数据库中的数据对象<p>
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Deletes by a single key; the overloads further down delete by filter, by OQL string
            // or by an array of keys.
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *取数据包ID集合
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        // The getPKList overloads take nothing, an OQL string, or a filter with a sorter, and each
        // returns the controller's key array unchanged.
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *取数据包ID集合
     */
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *取数据包ID集合
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *获取记录集合<p>
     */
    public InvoiceReceiveCollection getInvoiceReceiveCollection() throws BOSException
    {
        try {
            // The collection getters declare only BOSException; their overloads take nothing, an
            // EntityViewInfo or an OQL string.
            return getController().getInvoiceReceiveCollection(getContext());
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *获取记录集合<p>
     */
    public InvoiceReceiveCollection getInvoiceReceiveCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getInvoiceReceiveCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *获取记录集合<p>
     */
    public InvoiceReceiveCollection getInvoiceReceiveCollection(String oql) throws BOSException
    {
        try {
            return getController().getInvoiceReceiveCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *删除记录<p>
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // The filter and OQL deletes return the keys the controller reports, while the array
            // form returns nothing.
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *删除记录<p>
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *删除记录<p>
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *归还确认<p>
     */
    public void returnConfirm(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // returnConfirm, receiveConfirm, audit, unAudit and submitSave each pass only the key,
            // and no state is checked here before the call is delegated.
            getController().returnConfirm(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *领用确认<p>
     */
    public void receiveConfirm(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().receiveConfirm(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *审核<p>
     */
    public void audit(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().audit(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *反审核<p>
     */
    public void unAudit(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().unAudit(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *获取单据归还时间<p>
     */
    public String getReturnTime(String id) throws BOSException
    {
        try {
            // Takes the record id as a plain string rather than an IObjectPK, returns the
            // controller's string as is, and declares no EASBizException.
            return getController().getReturnTime(getContext(), id);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *提交保存<p>
     */
    public void submitSave(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().submitSave(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

    /**
     *领用分配<p>
     */
    public void receiveAllocate(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        try {
            // model is typed as IObjectValue, not InvoiceReceiveInfo, and is forwarded without a
            // cast.
            getController().receiveAllocate(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new  EJBRemoteException(err);
        }
    }

}
