/*
 * Client-side access point for ItemDimMergeEntry records on CoreBillEntryBase, forwarding every
 * call to ItemDimMergeEntryController with getContext() placed first. It covers existence checks,
 * single reads, creation, full and partial updates, big-object updates, deletes, key listing and
 * collection queries. Each of these is one forwarded call whose result is returned as is. Unlike
 * the other classes here, it has no number check and no cancel operations. The one conversion is
 * wrapping a RemoteException in EJBRemoteException, so the exception path is the same whichever
 * method is used.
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
import com.dornemex.eas.tm.td.cloud.datamodel.app.ItemDimMergeEntryController;
import java.rmi.RemoteException;

/**
 * Extends CoreBillEntryBase and implements IItemDimMergeEntry, which both constructors register
 * this instance under.
 */
public class ItemDimMergeEntry extends CoreBillEntryBase implements IItemDimMergeEntry
{
    public ItemDimMergeEntry()
    {
        super();
        // Registration follows super() because Java requires the superclass constructor first.
        // Both forms register, so the choice of constructor changes only what the base receives.
        registerInterface(IItemDimMergeEntry.class, this);
    }
    public ItemDimMergeEntry(Context ctx)
    {
        // The Context goes to the CoreBillEntryBase constructor rather than into a field of this
        // class.
        super(ctx);
        registerInterface(IItemDimMergeEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built from a fixed identifier on each call, so the results are
        // always distinct references.
        return new BOSObjectType("00A7B28C");
    }
    /**
     * The base-class controller is fetched and cast every time, with nothing cached. A controller
     * of the wrong type fails here with ClassCastException before anything is forwarded.
     */
    private ItemDimMergeEntryController getController() throws BOSException
    {
        return (ItemDimMergeEntryController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // This RemoteException wrapping is repeated in each method. BOSException and
            // EASBizException from the controller are not caught and reach the caller directly.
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
     * The oql string is forwarded verbatim; this class neither parses nor checks it.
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
    public ItemDimMergeEntryInfo getItemDimMergeEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getItemDimMergeEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector travels with the key to the controller, which decides which fields come back.
     */
    public ItemDimMergeEntryInfo getItemDimMergeEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getItemDimMergeEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ItemDimMergeEntryInfo getItemDimMergeEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getItemDimMergeEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * There are two creation paths: this one returns the key the controller yields, and the
     * overload below takes a caller-supplied key and returns void.
     */
    public IObjectPK addnew(ItemDimMergeEntryInfo info) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), info);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, ItemDimMergeEntryInfo info) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, info);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, ItemDimMergeEntryInfo info) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, info);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only the info and the selector are passed, with no separate key argument as update has.
     */
    public void updatePartial(ItemDimMergeEntryInfo info, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), info, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared here, so callers of this form need not handle EASBizException.
     */
    public void updateBigObject(IObjectPK pk, ItemDimMergeEntryInfo info) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, info);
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
     * The filter and the sorter are forwarded together, in that order, after the context.
     */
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
     * The collection queries declare only BOSException; the three overloads differ only in the
     * extra EntityViewInfo or oql argument.
     */
    public ItemDimMergeEntryCollection getItemDimMergeEntryCollection() throws BOSException
    {
        try {
            return getController().getItemDimMergeEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ItemDimMergeEntryCollection getItemDimMergeEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getItemDimMergeEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ItemDimMergeEntryCollection getItemDimMergeEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getItemDimMergeEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This returns the controller's IObjectPK array, while the single-key and key-array delete
     * forms return nothing.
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
     * The key array is forwarded as given, so an empty or null array reaches the controller
     * unchanged.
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
