/*
 * Gives client code one object for finding, reading, adding, changing and deleting
 * ItemDimensionEntry records, and passes every request to an ItemDimensionEntryController. Each
 * public method takes the same path. getController casts what getBizController returns. The call
 * then goes out with getContext() as its first argument, followed by the caller's own arguments.
 * The controller's result comes back unchanged. A RemoteException from the controller is rethrown
 * as EJBRemoteException, while BOSException and EASBizException pass straight through. No fields
 * are kept here, so anything shared between calls lives in the base class behind getContext and
 * getBizController.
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
import com.dornemex.eas.tm.td.cloud.datamodel.app.ItemDimensionEntryController;
import java.rmi.RemoteException;

public class ItemDimensionEntry extends CoreBillEntryBase implements IItemDimensionEntry
{
    /**
     * Both constructors end with the same registerInterface call, so an instance built with or
     * without a Context is prepared alike; only what the base class receives differs.
     */
    public ItemDimensionEntry()
    {
        super();
        registerInterface(IItemDimensionEntry.class, this);
    }
    public ItemDimensionEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IItemDimensionEntry.class, this);
    }
    /**
     * A new BOSObjectType is built from the fixed code string on every call, so two calls return
     * separate objects that carry the same code.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("590BAF22");
    }
    /**
     * The controller is fetched again on every call rather than cached; if getBizController
     * returns anything that is not an ItemDimensionEntryController, the cast fails with
     * ClassCastException before any controller call happens.
     */
    private ItemDimensionEntryController getController() throws BOSException
    {
        return (ItemDimensionEntryController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is picked: by primary key, by
     * FilterInfo, or by an OQL string, each forwarded exactly as given.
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
     * The key-only and OQL lookups leave the choice of fields to the controller; the overload
     * below also forwards a SelectorItemCollection.
     */
    public ItemDimensionEntryInfo getItemDimensionEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getItemDimensionEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ItemDimensionEntryInfo getItemDimensionEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getItemDimensionEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ItemDimensionEntryInfo getItemDimensionEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getItemDimensionEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the IObjectPK that the controller hands back; the overload below takes a key from
     * the caller instead and returns nothing.
     */
    public IObjectPK addnew(ItemDimensionEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, ItemDimensionEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, ItemDimensionEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends the model together with a selector, and unlike update above it takes no separate key
     * argument.
     */
    public void updatePartial(ItemDimensionEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so callers need no EASBizException handler; a RemoteException
     * still arrives wrapped as EJBRemoteException.
     */
    public void updateBigObject(IObjectPK pk, ItemDimensionEntryInfo model) throws BOSException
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
     * Three key listings: every key, keys matching an OQL string, or keys matching a filter with a
     * sorter passed alongside.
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
     * The collection readers declare only BOSException, unlike the key and info lookups above.
     */
    public ItemDimensionEntryCollection getItemDimensionEntryCollection() throws BOSException
    {
        try {
            return getController().getItemDimensionEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ItemDimensionEntryCollection getItemDimensionEntryCollection(EntityViewInfo evi) throws BOSException
    {
        try {
            return getController().getItemDimensionEntryCollection(getContext(), evi);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ItemDimensionEntryCollection getItemDimensionEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getItemDimensionEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and OQL deletes return the controller's IObjectPK array, while the array form
     * below takes keys already known and returns nothing.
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
