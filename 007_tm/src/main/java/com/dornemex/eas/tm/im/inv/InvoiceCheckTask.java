/*
 * Forwards create, read, update, delete, audit and status calls for InvoiceCheckTask to its
 * business controller. Each public method fetches the controller, passes the current context along
 * with its own arguments, and returns the controller's result unchanged. The two constructors
 * differ only in whether a Context reaches the base class, and both register this object under
 * IInvoiceCheckTask. No state is kept here beyond what the base class holds, so this side imposes
 * no call order. A RemoteException from any controller call is rethrown wrapped in
 * EJBRemoteException, while BOSException and EASBizException pass through as thrown.
 */
package com.dornemex.eas.tm.im.inv;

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
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.im.inv.app.InvoiceCheckTaskController;

import java.rmi.RemoteException;

/**
 * Extends CoreBillBase for the shared bill behaviour and implements IInvoiceCheckTask by handing
 * each operation to InvoiceCheckTaskController.
 */
public class InvoiceCheckTask extends CoreBillBase implements IInvoiceCheckTask
{
    /**
     * registerInterface is called in both constructors, so either way this object is recorded
     * under IInvoiceCheckTask.
     */
    public InvoiceCheckTask()
    {
        super();
        registerInterface(IInvoiceCheckTask.class, this);
    }
    /**
     * Hands ctx to the base class before making the same interface registration as the no-argument
     * constructor.
     */
    public InvoiceCheckTask(Context ctx)
    {
        super(ctx);
        registerInterface(IInvoiceCheckTask.class, this);
    }
    public BOSObjectType getType()
    {
        // InvoiceCheckTaskFactory builds its BOSObjectType from the same string, so a change here
        // has a counterpart there.
        return new BOSObjectType("FBB85C44");
    }
    /**
     * Single point where the base class's controller is cast; every public method calls it afresh
     * rather than caching the result.
     */
    private InvoiceCheckTaskController getController() throws BOSException {
        return (InvoiceCheckTaskController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is identified: by primary key, by
     * FilterInfo, or by an OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    /**
     * The getInvoiceCheckTaskInfo overloads mirror exists: by key, by key with a selector passed
     * on beside it, or by OQL.
     */
    public InvoiceCheckTaskInfo getInvoiceCheckTaskInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceCheckTaskInfo(getContext(), pk);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    public InvoiceCheckTaskInfo getInvoiceCheckTaskInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceCheckTaskInfo(getContext(), pk, selector);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    public InvoiceCheckTaskInfo getInvoiceCheckTaskInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceCheckTaskInfo(getContext(), oql);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    /**
     * Returns the key the controller reports; the overload below takes the key from the caller
     * instead and returns nothing.
     */
    public IObjectPK addnew(InvoiceCheckTaskInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    public void addnew(IObjectPK pk, InvoiceCheckTaskInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    /**
     * update sends the whole model under the given key, whereas updatePartial takes no key and
     * pairs the model with a selector.
     */
    public void update(IObjectPK pk, InvoiceCheckTaskInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    public void updatePartial(InvoiceCheckTaskInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    /**
     * Declares only BOSException, yet still throws EJBRemoteException when the remote call fails,
     * as the collection getters do.
     */
    public void updateBigObject(IObjectPK pk, InvoiceCheckTaskInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    /**
     * The single-key delete returns nothing, while the filter and OQL forms below return an
     * IObjectPK array from the controller.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    /**
     * The no-argument form passes only the context, so any narrowing of the key list is left to
     * the controller.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    /**
     * The collection getters take nothing, an EntityViewInfo, or an OQL string, and like
     * updateBigObject declare no EASBizException.
     */
    public InvoiceCheckTaskCollection getInvoiceCheckTaskCollection() throws BOSException
    {
        try {
            return getController().getInvoiceCheckTaskCollection(getContext());
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    public InvoiceCheckTaskCollection getInvoiceCheckTaskCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getInvoiceCheckTaskCollection(getContext(), view);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    public InvoiceCheckTaskCollection getInvoiceCheckTaskCollection(String oql) throws BOSException
    {
        try {
            return getController().getInvoiceCheckTaskCollection(getContext(), oql);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    /**
     *批量删除
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    /**
     *批量删除
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    /**
     *批量删除
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        // The array form returns void, unlike the filter and OQL forms, which hand back an
        // IObjectPK array.
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    /**
     *审核功能
     */
    public void audit(IObjectPK pk) throws BOSException, EASBizException
    {
        // audit and unAudit each forward a single key; this side makes no check of the record's
        // current state.
        try {
            getController().audit(getContext(), pk);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    /**
     *反审核功能
     */
    public void unAudit(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().unAudit(getContext(), pk);
        }
        catch (RemoteException ex) {
            throw new EJBRemoteException(ex);
        }
    }
    /**
     * genForm and delForm forward the key unchanged; any pairing or ordering between them is left
     * to the controller.
     */
    public void genForm(IObjectPK pk) throws BOSException, EASBizException
	{
		try {    
			getController().genForm(getContext(), pk);
		}
		catch (RemoteException ex) {
			throw new EJBRemoteException(ex);
		}
	}
    public void delForm(IObjectPK pk) throws BOSException, EASBizException
	{
		try {    
			getController().delForm(getContext(), pk);
		}
		catch (RemoteException ex) {
			throw new EJBRemoteException(ex);
		}
	}
/**
     *更新单据状态
     */
    public void updateStatus(IObjectPK pk) throws BOSException, EASBizException
	{
		try {    
			// Only the key is passed, so the new status is decided by the controller, not supplied
			// by the caller.
			getController().updateStatus(getContext(), pk);
		}
		catch (RemoteException ex) {
			throw new EJBRemoteException(ex);
		}
	}

}
