/*
 * Client-side proxy for collect unit entry records, built on CoreBillEntryBase. Each public method
 * obtains the business controller, forwards its arguments with this object's context as the first
 * one, and returns what comes back. The only local logic turns RemoteException into
 * EJBRemoteException. It covers existence checks, three single-record lookups, two add forms,
 * full, partial and big-object update, delete by PK, filter, query string or PK array, PK listing
 * and collection queries.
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
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.sscbusiness.contract.app.CollectUnitEntryController;
import java.rmi.RemoteException;

/**
 * Implements ICollectUnitEntry purely by delegation and declares no fields of its own.
 */
public class CollectUnitEntry extends CoreBillEntryBase implements ICollectUnitEntry
{
    /**
     * Registers this object as the ICollectUnitEntry implementation once the superclass
     * constructor has run. This form passes no Context upward.
     */
    public CollectUnitEntry()
    {
        super();
        registerInterface(ICollectUnitEntry.class, this);
    }
    /**
     * The given ctx is handed to the superclass constructor, and the forwarding methods later pass
     * getContext() to the controller.
     */
    public CollectUnitEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ICollectUnitEntry.class, this);
    }
    /**
     * The type id is a fixed constant, wrapped in a new BOSObjectType on each call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("1EABA75D");
    }
    /**
     * Looked up on every call rather than cached. The downcast throws ClassCastException if the
     * base class supplies a controller of another type, and a BOSException from the lookup
     * propagates unwrapped.
     */
    private CollectUnitEntryController getController() throws BOSException
    {
        return (CollectUnitEntryController)getBizController();
    }
    /**
     * The catch exists because RemoteException is checked and absent from the throws clause, so
     * wrapping it keeps the signature unchanged.
     */
    public boolean exists(IObjectPK objectpk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), objectpk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Filter form of exists. The filter is passed on without inspection, so its meaning is left to
     * the controller.
     */
    public boolean exists(FilterInfo filterinfo) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filterinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String id) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), id);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CollectUnitEntryInfo getCollectUnitEntryInfo(IObjectPK objectpk) throws BOSException, EASBizException
    {
        try {
            return getController().getCollectUnitEntryInfo(getContext(), objectpk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Same lookup as the single-PK overload, with a selector also forwarded unchanged.
     */
    public CollectUnitEntryInfo getCollectUnitEntryInfo(IObjectPK objectpk, SelectorItemCollection selectoritemcollection) throws BOSException, EASBizException
    {
        try {
            return getController().getCollectUnitEntryInfo(getContext(), objectpk, selectoritemcollection);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * String lookup. No parsing or validation happens before the controller call.
     */
    public CollectUnitEntryInfo getCollectUnitEntryInfo(String id) throws BOSException, EASBizException
    {
        try {
            return getController().getCollectUnitEntryInfo(getContext(), id);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The info is passed by reference, and the IObjectPK the controller returns is handed back as
     * is.
     */
    public IObjectPK addnew(CollectUnitEntryInfo collectunitentryinfo) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), collectunitentryinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Variant where the caller supplies the PK; it returns nothing.
     */
    public void addnew(IObjectPK objectpk, CollectUnitEntryInfo collectunitentryinfo) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), objectpk, collectunitentryinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Full update keyed by the given PK. Compare updatePartial, which takes no PK and adds a
     * selector.
     */
    public void update(IObjectPK objectpk, CollectUnitEntryInfo collectunitentryinfo) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), objectpk, collectunitentryinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(CollectUnitEntryInfo collectunitentryinfo, SelectorItemCollection selectoritemcollection) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), collectunitentryinfo, selectoritemcollection);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so, unlike update, EASBizException is not part of this method's
     * checked contract.
     */
    public void updateBigObject(IObjectPK objectpk, CollectUnitEntryInfo collectunitentryinfo) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), objectpk, collectunitentryinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The single-PK delete returns nothing, while the filter and query-string deletes below return
     * IObjectPK arrays.
     */
    public void delete(IObjectPK objectpk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), objectpk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unfiltered listing; the order and size of the array come from the controller.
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
    /**
     * The query string travels unchanged, with no escaping or checking done here.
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
     * Filter and sorter go to the controller together in one call, both unchanged.
     */
    public IObjectPK[] getPKList(FilterInfo filterinfo, SorterItemCollection sortercollection) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filterinfo, sortercollection);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection queries declare only BOSException, not EASBizException.
     */
    public CollectUnitEntryCollection getCollectUnitEntryCollection() throws BOSException
    {
        try {
            return getController().getCollectUnitEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The view is forwarded as is.
     */
    public CollectUnitEntryCollection getCollectUnitEntryCollection(EntityViewInfo entityviewinfo) throws BOSException
    {
        try {
            return getController().getCollectUnitEntryCollection(getContext(), entityviewinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CollectUnitEntryCollection getCollectUnitEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getCollectUnitEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the IObjectPK array the controller reports for this filter delete.
     */
    public IObjectPK[] delete(FilterInfo filterinfo) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filterinfo);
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
     * Unlike the filter and query-string deletes, the array form returns nothing. The array is
     * forwarded without copying or checks.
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
}
