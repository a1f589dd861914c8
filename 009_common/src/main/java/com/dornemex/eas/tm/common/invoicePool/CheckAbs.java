/*
 * Pure delegate for CheckAbs records with no fields or checks of its own: each call fetches the
 * controller, adds the current context and returns the controller's result unchanged. Any
 * RemoteException is rethrown as EJBRemoteException, and other declared exceptions propagate as
 * thrown. It builds on ObjectBase rather than DataBase, and beyond the usual query, insert, update
 * and delete set it adds a bulk delete keyed by invoice ids.
 */
package com.dornemex.eas.tm.common.invoicePool;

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
import com.dornemex.eas.framework.IObjectBase;

import com.dornemex.eas.framework.ObjectBase;
import com.dornemex.eas.tm.common.invoicePool.app.CheckAbsController;

/**
 * Business object of CheckAbs: each ICheckAbs method hands this object's context to CheckAbsController.
 */
public class CheckAbs extends ObjectBase implements ICheckAbs
{
    public CheckAbs()
    {
        super();
        // Both constructors register this object under ICheckAbs, so the registration holds
        // whichever constructor is used.
        registerInterface(ICheckAbs.class, this);
    }
    public CheckAbs(Context ctx)
    {
        // The Context is handed to ObjectBase; every controller call below obtains a context
        // through getContext().
        super(ctx);
        registerInterface(ICheckAbs.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built on each call.
        return new BOSObjectType("D5280DAF");
    }
    private CheckAbsController getController() throws BOSException
    {
        // Looked up on every call rather than kept in a field; a controller of the wrong type
        // fails the cast with ClassCastException.
        return (CheckAbsController)getBizController();
    }
    /**
     * This exists overload names the record by FilterInfo; the OQL form follows, and the pk form
     * sits near the end of the class.
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The pk, pk-plus-selector and OQL overloads all return the CheckAbsInfo the controller
     * produces, without further processing.
     */
    public CheckAbsInfo getCheckAbsInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckAbsInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckAbsInfo getCheckAbsInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckAbsInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckAbsInfo getCheckAbsInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckAbsInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller reports for the new record; the overload that follows takes
     * the key from the caller and returns nothing.
     */
    public IObjectPK addnew(CheckAbsInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, CheckAbsInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, CheckAbsInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only forwards the model with its selector; whatever partial write happens is the
     * controller's doing.
     */
    public void updatePartial(CheckAbsInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so an EASBizException cannot come out of this method.
     */
    public void updateBigObject(IObjectPK pk, CheckAbsInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Without arguments only the context is sent; the later forms add an OQL string or a filter
     * with a sorter.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sic);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The three collection reads declare only BOSException, unlike the single-record reads above.
     */
    public CheckAbsCollection getCheckAbsCollection() throws BOSException
    {
        try {
            return getController().getCheckAbsCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckAbsCollection getCheckAbsCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCheckAbsCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckAbsCollection getCheckAbsCollection(String oql) throws BOSException
    {
        try {
            return getController().getCheckAbsCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and OQL deletes return the primary keys the controller reports, while the
     * pk-array form returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The key array is forwarded without checks, so null or empty input reaches the controller
     * unchanged.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes a raw Set, so nothing here checks what kind of ids it holds; the set is forwarded as
     * given, and nothing comes back to say which records went.
     */
    public void deleteByInvoiceIDs(Set idList) throws BOSException, EASBizException
    {
        try {
            getController().deleteByInvoiceIDs(getContext(), idList);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
