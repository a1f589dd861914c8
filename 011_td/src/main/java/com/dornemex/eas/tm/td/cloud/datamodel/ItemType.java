/*
 * Acts as the client-side entry point for ItemType records, sending every call on to an
 * ItemTypeController. Each method gets the controller by casting getBizController's result and
 * passes getContext() first, then its own arguments. It hands back the controller's value without
 * change. RemoteException becomes EJBRemoteException, and other declared exceptions pass through.
 * Besides the usual lookup, listing, add, update and delete overloads on a DataBase base, it adds
 * checkNumber, which accepts any IObjectValue rather than only ItemTypeInfo. No state is stored
 * here.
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
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.cloud.datamodel.app.ItemTypeController;
import java.rmi.RemoteException;

public class ItemType extends DataBase implements IItemType
{
    /**
     * Both constructors register this object under IItemType after the base constructor runs, so
     * the two creation paths differ only in the Context passed up.
     */
    public ItemType()
    {
        super();
        registerInterface(IItemType.class, this);
    }
    public ItemType(Context ctx)
    {
        super(ctx);
        registerInterface(IItemType.class, this);
    }
    /**
     * Each call creates a new BOSObjectType around the same constant code.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("E55FA021");
    }
    /**
     * Re-fetched per call; a controller of another class makes this cast throw ClassCastException
     * before anything is forwarded.
     */
    private ItemTypeController getController() throws BOSException
    {
        return (ItemTypeController)getBizController();
    }
    /**
     * The exists overloads pick records by key, FilterInfo or OQL string and return the
     * controller's answer directly.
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
     * The info lookups mirror exists: by key, by key plus a SelectorItemCollection, or by OQL.
     */
    public ItemTypeInfo getItemTypeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getItemTypeInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ItemTypeInfo getItemTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getItemTypeInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ItemTypeInfo getItemTypeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getItemTypeInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller chooses and returns the new key here; with the overload below the caller
     * fixes the key and gets nothing back.
     */
    public IObjectPK addnew(ItemTypeInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, ItemTypeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * update takes a key and a whole model, while updatePartial below takes a model and a selector
     * with no key argument.
     */
    public void update(IObjectPK pk, ItemTypeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(ItemTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Narrower throws clause than its neighbours: only BOSException, so no EASBizException can
     * come out of this method.
     */
    public void updateBigObject(IObjectPK pk, ItemTypeInfo model) throws BOSException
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
     * Key lists come in three forms: all, by OQL, or by filter with a sorter.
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
     * The collection loads declare only BOSException and return the controller's
     * ItemTypeCollection unchanged.
     */
    public ItemTypeCollection getItemTypeCollection() throws BOSException
    {
        try {
            return getController().getItemTypeCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ItemTypeCollection getItemTypeCollection(EntityViewInfo evi) throws BOSException
    {
        try {
            return getController().getItemTypeCollection(getContext(), evi);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ItemTypeCollection getItemTypeCollection(String oql) throws BOSException
    {
        try {
            return getController().getItemTypeCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and OQL deletes return an IObjectPK array, and the array delete returns void.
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
     * Accepts any IObjectValue, not only ItemTypeInfo, and returns the controller's boolean;
     * remote failures are wrapped like every other call.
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
}
