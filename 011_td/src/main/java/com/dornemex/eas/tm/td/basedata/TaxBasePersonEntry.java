/*
 * Client-side facade for TaxBasePersonEntry records, derived from DataBase. Every public method
 * gets the controller, forwards the current context plus its own parameters, and returns the
 * controller's value unchanged. The instance has no fields of its own, so context and controller
 * are taken from the parent at the moment of each call. Each method turns a RemoteException from
 * the controller into EJBRemoteException, which keeps the remote exception type out of callers'
 * hands.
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
import com.dornemex.eas.tm.td.basedata.app.TaxBasePersonEntryController;
import java.rmi.RemoteException;

public class TaxBasePersonEntry extends DataBase implements ITaxBasePersonEntry
{
    /**
     * The DataBase constructor runs first, and then this object is registered as the
     * ITaxBasePersonEntry implementation.
     */
    public TaxBasePersonEntry()
    {
        super();
        registerInterface(ITaxBasePersonEntry.class, this);
    }
    /**
     * Hands the context to the parent before registering; afterwards, methods read it through
     * getContext() instead of accepting it as a parameter.
     */
    public TaxBasePersonEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxBasePersonEntry.class, this);
    }
    /**
     * Every call builds a new BOSObjectType from a fixed string, so no single instance is shared
     * between calls.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("45BE21B3");
    }
    /**
     * Downcasts the parent's biz controller to TaxBasePersonEntryController. If the controller has
     * a different type, ClassCastException is thrown before the intended controller call runs, and
     * each method repeats this lookup because nothing is held between calls.
     */
    private TaxBasePersonEntryController getController() throws BOSException
    {
        return (TaxBasePersonEntryController)getBizController();
    }
    /**
     * Whether the record is named by key, filter or query string, each exists variant simply
     * returns the controller's boolean.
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
    public TaxBasePersonEntryInfo getTaxBasePersonEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxBasePersonEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector is not read by this class and travels to the controller together with the key.
     */
    public TaxBasePersonEntryInfo getTaxBasePersonEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxBasePersonEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxBasePersonEntryInfo getTaxBasePersonEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxBasePersonEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The key comes back from the controller in this form, while the next overload is given the
     * key by the caller and returns nothing.
     */
    public IObjectPK addnew(TaxBasePersonEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxBasePersonEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends a key together with the full model; updatePartial, in contrast, pairs the model with a
     * selector and omits the key.
     */
    public void update(IObjectPK pk, TaxBasePersonEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxBasePersonEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Its signature declares BOSException but not EASBizException, which sets it apart from update
     * and updatePartial.
     */
    public void updateBigObject(IObjectPK pk, TaxBasePersonEntryInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deleting by one key returns nothing; deleting by filter or query string returns the
     * controller's key array, and the array form submits several keys in one call.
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
     * Selection and ordering are both delegated by sending filter and sortItem in the same call.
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
     * The collection getters declare only BOSException; with no view or query argument, this one
     * sends just the context.
     */
    public TaxBasePersonEntryCollection getTaxBasePersonEntryCollection() throws BOSException
    {
        try {
            return getController().getTaxBasePersonEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxBasePersonEntryCollection getTaxBasePersonEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxBasePersonEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxBasePersonEntryCollection getTaxBasePersonEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxBasePersonEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller's array is returned as is, with no copy or check, so empty or null results go
     * straight back to the caller.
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
     * Forwards all keys at once; no loop, ordering or duplicate handling happens here.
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
