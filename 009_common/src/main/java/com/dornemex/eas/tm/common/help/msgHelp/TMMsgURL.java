/*
 * Gives client code the ITMMsgURL operations on TMMsgURLInfo records by forwarding each one to a
 * TMMsgURLController. Every method fetches the controller and the context afresh and passes its
 * arguments through unchanged. It turns a RemoteException from the controller into
 * EJBRemoteException, so callers deal only with BOSException. Both constructors register this
 * object under ITMMsgURL before any call can be made.
 */
package com.dornemex.eas.tm.common.help.msgHelp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.dornemex.bos.framework.IBizCtrl;

import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.eas.tm.common.help.msgHelp.app.TMMsgURLController;

/**
 * Business object of TMMsgURL: each ITMMsgURL method hands this object's context to TMMsgURLController.
 */
public class TMMsgURL extends AbstractBizCtrl implements ITMMsgURL
{
    /**
     * Leaves the context to AbstractBizCtrl's no-argument constructor; later calls use whatever
     * getContext then returns.
     */
    public TMMsgURL()
    {
        super();
        // Registration happens in both constructors after super, so the interface is bound before
        // the object is handed out.
        registerInterface(ITMMsgURL.class, this);
    }
    /**
     * Passes ctx to AbstractBizCtrl, and getContext supplies it to each forwarded call.
     */
    public TMMsgURL(Context ctx)
    {
        super(ctx);
        registerInterface(ITMMsgURL.class, this);
    }
    /**
     * Builds a new BOSObjectType from the same fixed string on every call, so two calls return
     * distinct objects.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("E0E338FA");
    }
    /**
     * Casts whatever getBizController returns. A controller of another type fails here with
     * ClassCastException, and a lookup failure arrives as BOSException before any forwarded call
     * runs.
     */
    private TMMsgURLController getController() throws BOSException
    {
        return (TMMsgURLController)getBizController();
    }
    /**
     * The three exists forms pick the record by key, filter or OQL and return the controller's
     * answer unchanged.
     */
    public boolean exists(IObjectPK pk) throws BOSException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch(RemoteException err) {
            // Catching here means no RemoteException leaves this class, and every method below
            // closes with the same catch-and-wrap.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * getValue returns the controller's TMMsgURLInfo as it is; when a selector is given, the
     * choice of loaded properties is left to the controller.
     */
    public TMMsgURLInfo getValue(IObjectPK pk) throws BOSException
    {
        try {
            return getController().getValue(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TMMsgURLInfo getValue(IObjectPK pk, SelectorItemCollection selector) throws BOSException
    {
        try {
            return getController().getValue(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TMMsgURLInfo getValue(String oql) throws BOSException
    {
        try {
            return getController().getValue(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This addnew returns the key the controller produced; the overload below stores under a key
     * the caller already has and returns nothing.
     */
    public IObjectPK addnew(TMMsgURLInfo model) throws BOSException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TMMsgURLInfo model) throws BOSException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TMMsgURLInfo model) throws BOSException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * updatePartial passes no key, so the controller must identify the record from the model
     * itself, together with the selector.
     */
    public void updatePartial(TMMsgURLInfo model, SelectorItemCollection selector) throws BOSException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * updateBigObject forwards the same key and model as update; any difference between the two
     * lies in the controller.
     */
    public void updateBigObject(IObjectPK pk, TMMsgURLInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The three getPKList forms return the controller's key arrays for no condition, for an OQL
     * string, or for a filter with a sorter.
     */
    public IObjectPK[] getPKList() throws BOSException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * getCollection takes no condition, an EntityViewInfo or an OQL string, and returns the
     * controller's TMMsgURLCollection.
     */
    public TMMsgURLCollection getCollection() throws BOSException
    {
        try {
            return getController().getCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TMMsgURLCollection getCollection(EntityViewInfo evi) throws BOSException
    {
        try {
            return getController().getCollection(getContext(), evi);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TMMsgURLCollection getCollection(String oql) throws BOSException
    {
        try {
            return getController().getCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deleting by filter or by OQL hands back the controller's IObjectPK array; deleting by a key
     * array returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK[] arrayPK) throws BOSException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
