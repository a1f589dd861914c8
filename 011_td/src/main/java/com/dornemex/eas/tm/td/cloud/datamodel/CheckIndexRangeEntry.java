/*
 * Wraps CheckIndexRangeEntryInfo records, built on CoreBillEntryBase, in a facade whose methods
 * forward unchanged to a CheckIndexRangeEntryController. Each call obtains the controller through
 * a fresh cast of getBizController and prefixes the arguments with the object's Context. A
 * RemoteException is turned into EJBRemoteException; every other exception and every return value
 * passes through as is. The class has no fields, so instances share no state beyond what the
 * CoreBillEntryBase parent holds.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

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
import com.dornemex.eas.tm.td.cloud.datamodel.app.CheckIndexRangeEntryController;
import java.rmi.RemoteException;

public class CheckIndexRangeEntry extends CoreBillEntryBase implements ICheckIndexRangeEntry
{
    /**
     * Registration with ICheckIndexRangeEntry follows super(), so the interface is bound only once
     * the parent is fully built.
     */
    public CheckIndexRangeEntry()
    {
        super();
        registerInterface(ICheckIndexRangeEntry.class, this);
    }
    /**
     * Passes ctx to CoreBillEntryBase; each later controller call receives it via getContext.
     */
    public CheckIndexRangeEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ICheckIndexRangeEntry.class, this);
    }
    /**
     * Reports a fixed type identifier, building a new BOSObjectType object on every call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("AB19FB42");
    }
    /**
     * A ClassCastException here means getBizController did not yield a
     * CheckIndexRangeEntryController. It surfaces before any remote work starts.
     */
    private CheckIndexRangeEntryController getController() throws BOSException
    {
        return (CheckIndexRangeEntryController)getBizController();
    }
    /**
     * Key-based existence test. The filter and OQL versions below delegate the same way with a
     * condition in place of the key.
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
    /**
     * Reads one entry by key and returns the controller's object without modification.
     */
    public CheckIndexRangeEntryInfo getCheckIndexRangeEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckIndexRangeEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector limits which properties of the entry the controller loads. The OQL overload
     * after it selects the entry by query.
     */
    public CheckIndexRangeEntryInfo getCheckIndexRangeEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckIndexRangeEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckIndexRangeEntryInfo getCheckIndexRangeEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckIndexRangeEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller chooses the new entry's key and returns it. The two-argument overload stores
     * under a key the caller provides and returns nothing.
     */
    public IObjectPK addnew(CheckIndexRangeEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, CheckIndexRangeEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Replaces the entry at pk with model. The partial overload writes only the selected
     * properties and takes no key argument.
     */
    public void update(IObjectPK pk, CheckIndexRangeEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(CheckIndexRangeEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares BOSException alone, so its callers need no EASBizException handler.
     */
    public void updateBigObject(IObjectPK pk, CheckIndexRangeEntryInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes a single entry by key. The bulk forms by filter, OQL or key array follow at the end.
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
    /**
     * Lists every entry key the controller returns. The overloads narrow the list by OQL, or by a
     * filter with a sorter that sets the order.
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
     * The three collection reads throw only BOSException. They pass the context alone, an
     * EntityViewInfo, or an OQL string.
     */
    public CheckIndexRangeEntryCollection getCheckIndexRangeEntryCollection() throws BOSException
    {
        try {
            return getController().getCheckIndexRangeEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckIndexRangeEntryCollection getCheckIndexRangeEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCheckIndexRangeEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckIndexRangeEntryCollection getCheckIndexRangeEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getCheckIndexRangeEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the controller's key array for a filter-based delete without copying it. The OQL
     * form below behaves the same way.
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
    /**
     * Has no return value because the caller already supplied the keys. Empty or null arrays are
     * not checked here and go to the controller as given.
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
