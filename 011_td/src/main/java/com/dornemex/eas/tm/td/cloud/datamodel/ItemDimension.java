/*
 * Client-side access point for ItemDimension records on CoreBillBase. Every public method fetches
 * ItemDimensionController, places getContext() first, forwards its arguments and returns the
 * controller's result without change. Besides the standard read, create, update, delete,
 * key-listing and collection calls, it forwards a number check and the cancel and cancelCancel
 * operations over sets of ids. No fields are declared in this class, and it imposes no call order
 * of its own. RemoteException from the controller is always converted to EJBRemoteException; other
 * exceptions pass straight through.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.td.cloud.datamodel.app.ItemDimensionController;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

/**
 * Extends CoreBillBase and implements IItemDimension, the interface that both constructors
 * register this instance under.
 */
public class ItemDimension extends CoreBillBase implements IItemDimension
{
    public ItemDimension()
    {
        super();
        // Java requires super() to run first, so registration follows it; because both
        // constructors register, neither form skips it.
        registerInterface(IItemDimension.class, this);
    }
    public ItemDimension(Context ctx)
    {
        // The Context is handed to the CoreBillBase constructor and is not kept in a field of this
        // class.
        super(ctx);
        registerInterface(IItemDimension.class, this);
    }
    public BOSObjectType getType()
    {
        // A fresh BOSObjectType is created from a fixed identifier on every call, so no two calls
        // return the same reference.
        return new BOSObjectType("6F256730");
    }
    /**
     * The base-class controller is cast on each call and never cached. A controller of another
     * type makes this throw ClassCastException before any forwarding.
     */
    private ItemDimensionController getController() throws BOSException
    {
        return (ItemDimensionController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Every method wraps a controller RemoteException the same way. BOSException and
            // EASBizException are left uncaught and reach the caller directly.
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
     * The oql condition is forwarded verbatim, with no parsing or validation in this class.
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
    public ItemDimensionInfo getItemDimensionInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getItemDimensionInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector is sent with the key, and the controller decides which fields of the returned
     * info are filled.
     */
    public ItemDimensionInfo getItemDimensionInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getItemDimensionInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ItemDimensionInfo getItemDimensionInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getItemDimensionInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This returns the key the controller assigns; the overload below takes the key from the
     * caller and returns void.
     */
    public IObjectPK addnew(ItemDimensionInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, ItemDimensionInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, ItemDimensionInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * No key argument is forwarded here, only the model and the selector, unlike update.
     */
    public void updatePartial(ItemDimensionInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared, so EASBizException does not have to be handled by callers of
     * this form.
     */
    public void updateBigObject(IObjectPK pk, ItemDimensionInfo model) throws BOSException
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
     * The filter and the sorter are passed together after the context; neither is checked for null
     * here.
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
     * The collection queries declare only BOSException and differ only in sending nothing, an
     * EntityViewInfo, or an oql string.
     */
    public ItemDimensionCollection getItemDimensionCollection() throws BOSException
    {
        try {
            return getController().getItemDimensionCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ItemDimensionCollection getItemDimensionCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getItemDimensionCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ItemDimensionCollection getItemDimensionCollection(String oql) throws BOSException
    {
        try {
            return getController().getItemDimensionCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and oql deletes return the controller's IObjectPK array, while the single-key and
     * key-array forms return void.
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
    /**
     * This accepts any IObjectValue rather than only ItemDimensionInfo, and the boolean result
     * comes directly from the controller.
     */
    public boolean checkNumber(IObjectValue caller) throws BOSException, EASBizException
    {
        try {
            return getController().checkNumber(getContext(), caller);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * A raw Set of ids goes in and a raw ArrayList comes back, so element types are unchecked at
     * compile time; an empty set is forwarded as is.
     */
    public ArrayList cancel(Set idSet) throws BOSException, EASBizException
    {
        try {
            return getController().cancel(getContext(), idSet);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This mirrors cancel in shape: the same raw Set and ArrayList types, forwarded with only the
     * context added.
     */
    public ArrayList cancelCancel(Set idSet) throws BOSException, EASBizException
    {
        try {
            return getController().cancelCancel(getContext(), idSet);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
