/*
 * Client-side proxy for settlement bills, built on CoreBillBase. Every public method puts the
 * Context from getContext() first and calls the matching method of SettlementBillController,
 * returning its answer untouched. The controller is fetched from the base on every call, so
 * nothing is cached between calls. A RemoteException from the controller becomes
 * EJBRemoteException, while BOSException and EASBizException reach the caller as thrown. Both
 * constructors register the object under ISettlementBill, which is how callers are expected to
 * address it.
 */
package com.dornemex.eas.sscbusiness.contract;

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
import com.dornemex.eas.sscbusiness.contract.app.SettlementBillController;
import java.rmi.RemoteException;

public class SettlementBill extends CoreBillBase implements ISettlementBill
{
    /**
     * The no-argument form leaves the Context to CoreBillBase. The registration comes after
     * super(), which Java always runs first.
     */
    public SettlementBill()
    {
        super();
        registerInterface(ISettlementBill.class, this);
    }
    public SettlementBill(Context ctx)
    {
        super(ctx);
        registerInterface(ISettlementBill.class, this);
    }
    /**
     * Creates a fresh BOSObjectType per call from a fixed identifier string, kept as written.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("65873F29");
    }
    /**
     * Downcasts the base's business controller. A mismatched controller type throws
     * ClassCastException here, before any remote work.
     */
    private SettlementBillController getController() throws BOSException
    {
        return (SettlementBillController)getBizController();
    }
    /**
     * Existence check by primary key, answered entirely by the controller.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // The throws clause omits RemoteException, so each method converts it by handing it to
            // EJBRemoteException's constructor and throwing the result.
            throw new EJBRemoteException(err);
        }
    }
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
     * The oql string is forwarded untouched; any parsing happens behind the controller.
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
    public SettlementBillInfo getSettlementBillInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getSettlementBillInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Like the key-only lookup, but the selector collection is forwarded too.
     */
    public SettlementBillInfo getSettlementBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getSettlementBillInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SettlementBillInfo getSettlementBillInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getSettlementBillInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Adds the bill and returns the key the controller reports for it.
     */
    public IObjectPK addnew(SettlementBillInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Here the caller chooses the key, so nothing comes back.
     */
    public void addnew(IObjectPK pk, SettlementBillInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Full update of the bill under the given key. updatePartial below takes no key and adds a
     * selector collection instead.
     */
    public void update(IObjectPK pk, SettlementBillInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(SettlementBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared, as on the three collection getters, though the remote
     * wrapping is the same.
     */
    public void updateBigObject(IObjectPK pk, SettlementBillInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * getPKList comes in three forms: every record, records matched by an oql string, or a filter
     * with a sort order.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filterInfo, SorterItemCollection sortItemCol) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filterInfo, sortItemCol);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the SettlementBillCollection from the controller. The view and oql overloads pass
     * their selection along unchanged.
     */
    public SettlementBillCollection getSettlementBillCollection() throws BOSException
    {
        try {
            return getController().getSettlementBillCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SettlementBillCollection getSettlementBillCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getSettlementBillCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SettlementBillCollection getSettlementBillCollection(String oql) throws BOSException
    {
        try {
            return getController().getSettlementBillCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Filter-based delete. The keys returned are those the controller reports as deleted.
     */
    public IObjectPK[] delete(FilterInfo filterInfo) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filterInfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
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
     * Deletes the given keys and returns nothing, unlike the filter and oql forms.
     */
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
