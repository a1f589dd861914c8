/*
 * Gives typed access to tax item bills: every public method passes getContext() and its own
 * arguments to TaxItemBillController and returns what comes back, turning RemoteException into
 * EJBRemoteException. The class sits under TaxBaseBill, whose constructors and registration run
 * first. It reuses the base exception pattern but not the base controller, because the private
 * getController here is a separate method. Overriding signatures send exists, key listing and
 * deletes to the item controller, while methods taking TaxItemBillInfo add item-typed reads,
 * creation and updates beside the inherited base-typed ones.
 */
package com.dornemex.eas.tm.td;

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
import com.dornemex.eas.tm.td.app.TaxItemBillController;
import java.rmi.RemoteException;

public class TaxItemBill extends TaxBaseBill implements ITaxItemBill
{
    /**
     * After super() registers ITaxBaseBill, the instance is also registered as ITaxItemBill, so
     * both registrations point at this object.
     */
    public TaxItemBill()
    {
        super();
        registerInterface(ITaxItemBill.class, this);
    }
    /**
     * ctx travels up through TaxBaseBill before the item interface is registered.
     */
    public TaxItemBill(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxItemBill.class, this);
    }
    /**
     * Returns a fresh BOSObjectType on each call; the override makes the item type win over the
     * base type for this object.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("ED4D060A");
    }
    /**
     * Casts getBizController() to TaxItemBillController; a controller of another type raises
     * ClassCastException when one of the methods below first runs, not at construction.
     */
    private TaxItemBillController getController() throws BOSException
    {
        return (TaxItemBillController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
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
     * The OQL text is forwarded as given, with no local check on its content.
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
    public TaxItemBillInfo getTaxItemBillInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxItemBillInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector travels with the key to the controller untouched.
     */
    public TaxItemBillInfo getTaxItemBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxItemBillInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxItemBillInfo getTaxItemBillInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxItemBillInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller produces the new key and this method returns it; the two-argument form below
     * takes the key from the caller instead.
     */
    public IObjectPK addnew(TaxItemBillInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxItemBillInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TaxItemBillInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxItemBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException while still throwing EJBRemoteException, which must therefore be
     * a BOSException or unchecked.
     */
    public void updateBigObject(IObjectPK pk, TaxItemBillInfo model) throws BOSException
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
     * Overrides the parent's array delete; the whole array goes in one call and nothing is
     * returned.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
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
    /**
     * The filter and sorter are forwarded together, so the order of the returned keys is whatever
     * the controller applies.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sic);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxItemBillCollection getTaxItemBillCollection() throws BOSException
    {
        try {
            return getController().getTaxItemBillCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes the EntityViewInfo unchanged to the item controller.
     */
    public TaxItemBillCollection getTaxItemBillCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxItemBillCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxItemBillCollection getTaxItemBillCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxItemBillCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the controller's key array, unlike the single-key and array deletes, which return
     * nothing.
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
    /**
     * strWhere is forwarded as raw text, and the returned keys are the controller's result.
     */
    public IObjectPK[] delete(String strWhere) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), strWhere);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
