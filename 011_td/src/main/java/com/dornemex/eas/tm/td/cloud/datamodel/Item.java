/*
 * Client-side access point for Item records, built on TreeBase. Each public method obtains
 * ItemController, puts getContext() first, forwards its arguments and returns the controller's
 * result unchanged. Besides the usual lookup, create, update, delete, key-listing and collection
 * calls, it forwards a formula-based item query and the cancel and cancelCancel operations on sets
 * of ids. No fields are declared here. A RemoteException from the controller is always rethrown as
 * EJBRemoteException, and all other exceptions propagate as thrown.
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
import com.dornemex.eas.framework.TreeBase;
import com.dornemex.eas.tm.td.cloud.datamodel.app.ItemController;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

/**
 * Callers that depend only on IItem can use this class through the interface that both
 * constructors register.
 */
public class Item extends TreeBase implements IItem
{
    public Item()
    {
        super();
        // Java requires super() to run first, so registering under IItem comes after it; removing
        // this line from either constructor would leave that form unregistered.
        registerInterface(IItem.class, this);
    }
    public Item(Context ctx)
    {
        super(ctx);
        registerInterface(IItem.class, this);
    }
    public BOSObjectType getType()
    {
        // Each call creates a new BOSObjectType from a fixed identifier, so repeated calls never
        // share a reference.
        return new BOSObjectType("549B1847");
    }
    /**
     * The controller is looked up from the base class and cast on each call, with no caching. A
     * controller of another type fails the cast before any call is forwarded.
     */
    private ItemController getController() throws BOSException
    {
        return (ItemController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // The RemoteException is handed to EJBRemoteException, and every method repeats this.
            // BOSException and EASBizException are not caught and reach the caller directly.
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
    public ItemInfo getItemInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getItemInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * For this selector-based read, the selector goes to the controller together with the key,
     * with no checking in this class.
     */
    public ItemInfo getItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getItemInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ItemInfo getItemInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getItemInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This form returns the key the controller produces; the next overload instead takes the key
     * from the caller and returns void.
     */
    public IObjectPK addnew(ItemInfo info) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), info);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, ItemInfo info) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, info);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, ItemInfo info) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, info);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only the info and the selector are forwarded, unlike update, which receives the key as a
     * separate argument.
     */
    public void updatePartial(ItemInfo info, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), info, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This form declares only BOSException, unlike update and updatePartial, which also declare
     * EASBizException.
     */
    public void updateBigObject(IObjectPK pk, ItemInfo info) throws BOSException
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
     * The collection reads declare only BOSException. The three forms differ only in sending
     * nothing, an EntityViewInfo, or an oql string after the context.
     */
    public ItemCollection getItemCollection() throws BOSException
    {
        try {
            return getController().getItemCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ItemCollection getItemCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getItemCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ItemCollection getItemCollection(String oql) throws BOSException
    {
        try {
            return getController().getItemCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and oql deletes return the controller's IObjectPK array, whereas the key and
     * key-array deletes return nothing.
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
     * The parameter is the general IObjectValue, not ItemInfo, so any value object type-checks
     * here.
     */
    public boolean checkNumber(IObjectValue model) throws BOSException, EASBizException
    {
        try {
            return getController().checkNumber(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The formula string is forwarded verbatim, with no parsing, trimming or null check in this
     * class. The ItemCollection returned is whatever the controller builds.
     */
    public ItemCollection getItemListBySumItemFormula(String sumItemFormula) throws BOSException, EASBizException
    {
        try {
            return getController().getItemListBySumItemFormula(getContext(), sumItemFormula);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This takes a raw Set of ids and returns a raw ArrayList, so element types are not checked at
     * compile time. The set reaches the controller unchanged, even when it is empty.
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
     * This has the same shape as cancel: a raw Set in and a raw ArrayList out, forwarded with the
     * context and nothing else.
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
