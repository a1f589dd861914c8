/*
 * Client-side proxy for service-item records, shaped like the category proxy. Each method fetches
 * the ServiceItemController through getBizController, forwards its arguments with getContext() in
 * front, and hands back whatever the controller returns. A RemoteException raised by the
 * controller call becomes an EJBRemoteException, while BOSException and EASBizException propagate
 * unchanged. No fields are declared, so no state carries from one call to the next beyond the
 * inherited context and controller. Unlike ServiceCategory there is no tree query: only existence
 * checks, loads, key lists, collections, inserts, updates and deletes.
 */
package com.dornemex.eas.sscbusiness.sla;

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
import com.dornemex.eas.sscbusiness.sla.app.ServiceItemController;
import java.rmi.RemoteException;

public class ServiceItem extends DataBase implements IServiceItem
{
    /**
     * The superclass is built before this instance registers itself under IServiceItem; both
     * constructors keep that order.
     */
    public ServiceItem()
    {
        super();
        registerInterface(IServiceItem.class, this);
    }
    /**
     * Same registration as the no-argument form, with ctx handed to DataBase.
     */
    public ServiceItem(Context ctx)
    {
        super(ctx);
        registerInterface(IServiceItem.class, this);
    }
    /**
     * Returns a new BOSObjectType wrapping this entity's own type string, which differs from the
     * category type.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("A792E2A5");
    }
    /**
     * The cast fails with ClassCastException if the inherited controller is not a
     * ServiceItemController.
     */
    private ServiceItemController getController() throws BOSException
    {
        return (ServiceItemController)getBizController();
    }
    /**
     * Key-based existence check; the result is the controller's boolean.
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
    /**
     * Existence check for any item matching filter.
     */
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
     * Existence check from an OQL string passed through as is.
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
    /**
     * Loads one item by key with no selector.
     */
    public ServiceItemInfo getServiceItemInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getServiceItemInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Loads one item by key; selector is forwarded to the controller with it.
     */
    public ServiceItemInfo getServiceItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getServiceItemInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Loads the item an OQL query selects.
     */
    public ServiceItemInfo getServiceItemInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getServiceItemInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Inserts model and returns the key the controller reports.
     */
    public IObjectPK addnew(ServiceItemInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Inserts model under the caller's pk and returns nothing.
     */
    public void addnew(IObjectPK pk, ServiceItemInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Writes model to the item identified by pk.
     */
    public void update(IObjectPK pk, ServiceItemInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes no key argument, unlike update; model and selector reach the controller together.
     */
    public void updatePartial(ServiceItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, unlike the other writes, which also declare EASBizException.
     */
    public void updateBigObject(IObjectPK pk, ServiceItemInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Removes one item by key.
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
     * Returns the keys of all items as the controller lists them.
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
     * Keys of the items an OQL string selects.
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
     * Keys selected by filter, in the order sorter gives.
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
     * All items as a ServiceItemCollection; collection readers declare only BOSException.
     */
    public ServiceItemCollection getServiceItemCollection() throws BOSException
    {
        try {
            return getController().getServiceItemCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection shaped by the EntityViewInfo view.
     */
    public ServiceItemCollection getServiceItemCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getServiceItemCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection chosen by an OQL string.
     */
    public ServiceItemCollection getServiceItemCollection(String oql) throws BOSException
    {
        try {
            return getController().getServiceItemCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes the items matching filter and returns the keys the controller reports.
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
    /**
     * OQL form of the bulk delete, with the same key-array result.
     */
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
     * Sends the whole pks array in one controller call; nothing is returned.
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
