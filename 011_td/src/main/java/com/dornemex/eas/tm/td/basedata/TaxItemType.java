/*
 * Client-side facade for TaxItemType records, built on DataBase. Each method obtains the
 * controller, passes the current context ahead of the caller's arguments, and returns whatever
 * comes back without changing it. No fields are declared here; the context and controller are
 * fetched from the parent on every invocation. RemoteException from the controller is always
 * wrapped in EJBRemoteException, so the remote exception type never propagates to callers.
 */
package com.dornemex.eas.tm.td.basedata;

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
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.basedata.app.TaxItemTypeController;
import java.rmi.RemoteException;

public class TaxItemType extends DataBase implements ITaxItemType
{
    /**
     * Runs the DataBase constructor and then registers this object under ITaxItemType for lookup
     * through that interface.
     */
    public TaxItemType()
    {
        super();
        registerInterface(ITaxItemType.class, this);
    }
    /**
     * The context is passed to the parent; afterwards every operation reads it with getContext()
     * rather than receiving it as an argument.
     */
    public TaxItemType(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxItemType.class, this);
    }
    /**
     * Constructs a BOSObjectType from a constant string on each call, so separate calls return
     * separate objects.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("DB8AF7A6");
    }
    /**
     * Casts the parent's biz controller to TaxItemTypeController. A controller of another class
     * fails here with ClassCastException before the forwarded call happens, and since the result
     * is not stored, each method repeats the cast.
     */
    private TaxItemTypeController getController() throws BOSException
    {
        return (TaxItemTypeController)getBizController();
    }
    /**
     * Key, filter and query-string variants of exists all return the controller's boolean
     * unchanged.
     */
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
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxItemTypeInfo getTaxItemTypeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxItemTypeInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector passes through to the controller with the key; this class does not inspect it.
     */
    public TaxItemTypeInfo getTaxItemTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxItemTypeInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxItemTypeInfo getTaxItemTypeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxItemTypeInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller supplies the new key in this form, whereas the overload after it takes the
     * key from the caller and returns void.
     */
    public IObjectPK addnew(TaxItemTypeInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxItemTypeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Pairs the full model with its key; updatePartial instead pairs the model with a selector and
     * no key.
     */
    public void update(IObjectPK pk, TaxItemTypeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxItemTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared, so this write method, unlike update, has no EASBizException
     * in its signature.
     */
    public void updateBigObject(IObjectPK pk, TaxItemTypeInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Single-key delete returns nothing; the filter and query-string deletes return the
     * controller's key array, and the array form passes many keys in one call.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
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
     * Filter and sortItem travel in one call, so the controller determines both the matching keys
     * and their order.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortItem) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sortItem);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection getters declare only BOSException; this form passes only the context, with no
     * view or query.
     */
    public TaxItemTypeCollection getTaxItemTypeCollection() throws BOSException
    {
        try {
            return getController().getTaxItemTypeCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxItemTypeCollection getTaxItemTypeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxItemTypeCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxItemTypeCollection getTaxItemTypeCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxItemTypeCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes the controller's array straight back without copying or checking, so an empty or null
     * array is seen by the caller unchanged.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String queryString) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), queryString);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * All keys go to the controller in a single call; nothing here iterates over them or removes
     * duplicates.
     */
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
