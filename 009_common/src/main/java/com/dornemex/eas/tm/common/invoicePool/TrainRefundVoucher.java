/*
 * Offers ITrainRefundVoucher over train refund voucher records, extending InvoiceBase in the same
 * way TrainInvoice does. Reads, existence checks, inserts, updates, key listings and deletes are
 * each handed to TrainRefundVoucherController, taken from getBizController at the moment of the
 * call and given getContext() as the leading argument. The class declares no fields, so
 * InvoiceBase carries any shared state. What each method adds is only the conversion of a checked
 * RemoteException into EJBRemoteException, so ITrainRefundVoucher callers never see
 * RemoteException in a signature.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.dornemex.eas.tm.common.invoicePool.TrainRefundVoucherCollection;
import com.dornemex.eas.tm.common.invoicePool.TrainRefundVoucherInfo;

import com.dornemex.eas.tm.common.invoicePool.InvoiceBase;
import com.dornemex.eas.tm.common.invoicePool.app.TrainRefundVoucherController;

/**
 * Business object of TrainRefundVoucher: each ITrainRefundVoucher method hands this object's context to TrainRefundVoucherController.
 */
public class TrainRefundVoucher extends InvoiceBase implements ITrainRefundVoucher
{
    /**
     * Completes the InvoiceBase constructor, then registers this object under ITrainRefundVoucher.
     * Because the context constructor ends identically, the registration happens however the
     * object is made, and omitting it would leave the interface unregistered for this instance.
     */
    public TrainRefundVoucher()
    {
        super();
        registerInterface(ITrainRefundVoucher.class, this);
    }
    /**
     * Passes ctx up to InvoiceBase. No field exists in this class, so a context later returned by
     * getContext() is one the base holds.
     */
    public TrainRefundVoucher(Context ctx)
    {
        super(ctx);
        registerInterface(ITrainRefundVoucher.class, this);
    }
    /**
     * Constructs a new BOSObjectType from one constant code string per call, giving separate
     * objects that all carry the same code.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("2DD57013");
    }
    /**
     * Unchecked downcast of getBizController() to TrainRefundVoucherController, so a controller of
     * any other type fails with ClassCastException at the first delegated call. The controller is
     * not stored, so this runs again for every public method.
     */
    private TrainRefundVoucherController getController() throws BOSException
    {
        return (TrainRefundVoucherController)getBizController();
    }
    /**
     * Existence can be tested by key, by FilterInfo or by an OQL string. Each overload returns the
     * controller's boolean untouched.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch(RemoteException err) {
            // Catches only RemoteException, wrapping it by handing err to EJBRemoteException;
            // BOSException and EASBizException thrown by the controller escape unchanged. Every
            // method below repeats this try and catch.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Looks up a single TrainRefundVoucherInfo by key. The next overloads combine the key with a
     * SelectorItemCollection or swap the key for an OQL string, all passed on exactly as received.
     */
    public TrainRefundVoucherInfo getTrainRefundVoucherInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTrainRefundVoucherInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TrainRefundVoucherInfo getTrainRefundVoucherInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTrainRefundVoucherInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TrainRefundVoucherInfo getTrainRefundVoucherInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTrainRefundVoucherInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Insert without a key returns the IObjectPK reported by the controller, whereas the pk
     * overload that follows takes the key from the caller and is void.
     */
    public IObjectPK addnew(TrainRefundVoucherInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TrainRefundVoucherInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Full update forwards both the key and the model, in contrast to updatePartial below, which
     * carries no key.
     */
    public void update(IObjectPK pk, TrainRefundVoucherInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * With no key parameter, the controller sees only the model and the selector here.
     */
    public void updatePartial(TrainRefundVoucherInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares BOSException but not EASBizException, so this update path has a narrower checked
     * contract than update.
     */
    public void updateBigObject(IObjectPK pk, TrainRefundVoucherInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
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
     * Listing keys works three ways: everything, an OQL match, or a FilterInfo match ordered by
     * the SorterItemCollection named sorter. Each returns the controller's array.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection getters declare only BOSException. This one sends neither a view nor a query,
     * so the controller alone decides which vouchers are returned.
     */
    public TrainRefundVoucherCollection getTrainRefundVoucherCollection() throws BOSException
    {
        try {
            return getController().getTrainRefundVoucherCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TrainRefundVoucherCollection getTrainRefundVoucherCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTrainRefundVoucherCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TrainRefundVoucherCollection getTrainRefundVoucherCollection(String oql) throws BOSException
    {
        try {
            return getController().getTrainRefundVoucherCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The FilterInfo and OQL deletes hand back the IObjectPK array from the controller, while
     * deleting one key or a key array returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Delivers the entire key array in one delegated call rather than deleting key by key, and
     * performs no empty or null check on it first.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
