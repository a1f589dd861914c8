/*
 * Client-side facade for TaxDimSettings records. Each public method looks up the business
 * controller, puts the current context in front of the caller's arguments, and returns the
 * controller's answer unchanged. The operations are existence checks, single-record reads,
 * inserts, full and partial updates, deletes, and key or collection queries. Most come in
 * overloads keyed by primary key, FilterInfo, OQL text or EntityViewInfo. The class keeps no state
 * of its own beyond CoreBase, so once it is constructed the calls need no fixed order, and every
 * RemoteException is rewrapped while other declared exceptions pass straight through.
 */
package com.dornemex.eas.tm.td.rpt;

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
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.tm.td.rpt.app.TaxDimSettingsController;
import java.rmi.RemoteException;

public class TaxDimSettings extends CoreBase implements ITaxDimSettings
{
    public TaxDimSettings()
    {
        super();
        // Registers this instance under ITaxDimSettings with CoreBase. Both constructors do this,
        // so the object is registered whichever constructor a caller uses.
        registerInterface(ITaxDimSettings.class, this);
    }
    public TaxDimSettings(Context ctx)
    {
        // Hands ctx to CoreBase, whereas the no-argument constructor passes none. Every delegate
        // below forwards getContext() as the first controller argument.
        super(ctx);
        registerInterface(ITaxDimSettings.class, this);
    }
    public BOSObjectType getType()
    {
        // Builds a new BOSObjectType on every call from the same constant string, so repeated
        // calls give equal content but not the same object.
        return new BOSObjectType("A746E673");
    }
    private TaxDimSettingsController getController() throws BOSException
    {
        // Fetches the controller again on every call instead of caching it. The cast throws
        // ClassCastException if getBizController() yields anything but a TaxDimSettingsController.
        return (TaxDimSettingsController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is picked out: by primary key, by
     * FilterInfo, or by OQL text passed over as written.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Wrapping here keeps RemoteException out of every throws clause. BOSException and
            // EASBizException from the controller are not caught, so they reach the caller as they
            // are.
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
    /**
     * Reads one record by key. The next overload also passes a SelectorItemCollection, and the one
     * after names the record by OQL text instead of a key.
     */
    public TaxDimSettingsInfo getTaxDimSettingsInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxDimSettingsInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxDimSettingsInfo getTaxDimSettingsInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxDimSettingsInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxDimSettingsInfo getTaxDimSettingsInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxDimSettingsInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns whatever key the controller hands back. The overload below takes the key from the
     * caller and returns nothing.
     */
    public IObjectPK addnew(TaxDimSettingsInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxDimSettingsInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * update works against an explicit key. updatePartial below takes no key argument, only the
     * model and a selector.
     */
    public void update(IObjectPK pk, TaxDimSettingsInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxDimSettingsInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update, this declares only BOSException, so callers never have to handle
     * EASBizException from it.
     */
    public void updateBigObject(IObjectPK pk, TaxDimSettingsInfo model) throws BOSException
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
     * Key listing comes three ways: with no criteria, by OQL text, or by a FilterInfo whose
     * results are ordered by the given SorterItemCollection.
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sic);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection getters declare only BOSException. This one sends nothing but the context,
     * and the later overloads narrow by EntityViewInfo or OQL.
     */
    public TaxDimSettingsCollection getTaxDimSettingsCollection() throws BOSException
    {
        try {
            return getController().getTaxDimSettingsCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxDimSettingsCollection getTaxDimSettingsCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxDimSettingsCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxDimSettingsCollection getTaxDimSettingsCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxDimSettingsCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deleting by filter or by OQL returns the controller's array of keys. Deleting by an explicit
     * key array, further down, returns nothing.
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
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
