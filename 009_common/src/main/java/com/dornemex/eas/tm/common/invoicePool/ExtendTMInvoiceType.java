/*
 * Carries out the ExtendTMInvoiceType entity's persistence operations (exists, read one, read
 * many, list keys, add, update and delete) as a business object on DataBase. Each call goes
 * through getController(), which casts the framework's biz controller to
 * ExtendTMInvoiceTypeController. The call is then forwarded with getContext() in front of the
 * original arguments, and any RemoteException is replaced by an EJBRemoteException that wraps it.
 * With no fields here, every call reads context and controller afresh from the superclass. Either
 * constructor binds the instance to IExtendTMInvoiceType once the superclass is built.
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


import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.common.invoicePool.app.ExtendTMInvoiceTypeController;

/**
 * Business object of ExtendTMInvoiceType: each IExtendTMInvoiceType method hands this object's context to ExtendTMInvoiceTypeController.
 */
public class ExtendTMInvoiceType extends DataBase implements IExtendTMInvoiceType
{
    public ExtendTMInvoiceType()
    {
        super();
        // The binding to IExtendTMInvoiceType must come after super(), because the superclass has
        // to be constructed first.
        registerInterface(IExtendTMInvoiceType.class, this);
    }
    public ExtendTMInvoiceType(Context ctx)
    {
        // The superclass records ctx, and every controller call later receives it from
        // getContext().
        super(ctx);
        registerInterface(IExtendTMInvoiceType.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType with one fixed code is made on each call, so repeated calls yield
        // equal codes in different objects.
        return new BOSObjectType("7A9CFA6F");
    }
    private ExtendTMInvoiceTypeController getController() throws BOSException
    {
        // A biz controller that is not an ExtendTMInvoiceTypeController makes this cast throw
        // ClassCastException. The lookup runs again in every public method, since nothing is
        // stored.
        return (ExtendTMInvoiceTypeController)getBizController();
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
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Whether asked by key, by FilterInfo or by OQL string, exists returns the
            // controller's boolean unchanged.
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
            // The catch handles RemoteException only, and other exceptions from the controller
            // reach the caller unwrapped.
            throw new EJBRemoteException(err);
        }
    }
    public ExtendTMInvoiceTypeInfo getExtendTMInvoiceTypeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The whole result object comes from the controller; the next overload adds a selector
            // that limits the fields loaded.
            return getController().getExtendTMInvoiceTypeInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ExtendTMInvoiceTypeInfo getExtendTMInvoiceTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getExtendTMInvoiceTypeInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ExtendTMInvoiceTypeInfo getExtendTMInvoiceTypeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The record is chosen by an OQL string rather than by a primary key.
            return getController().getExtendTMInvoiceTypeInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(ExtendTMInvoiceTypeInfo model) throws BOSException, EASBizException
    {
        try {
            // The returned key is the one the controller assigns; the pk-taking overload below
            // lets the caller fix the key and returns void.
            return getController().addnew(getContext(), model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, ExtendTMInvoiceTypeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, ExtendTMInvoiceTypeInfo model) throws BOSException, EASBizException
    {
        try {
            // The full model replaces the record at pk, whereas updatePartial writes only the
            // selector's fields and finds the record through model.
            getController().update(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(ExtendTMInvoiceTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, ExtendTMInvoiceTypeInfo model) throws BOSException
    {
        try {
            // Only BOSException is declared here, unlike update, so callers do not need to handle
            // a checked EASBizException.
            getController().updateBigObject(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // A single-key delete returns nothing; the filter and OQL deletes further down hand
            // back the controller's key array.
            getController().delete(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            // The filter and sorter are passed to the controller as given, and its key array is
            // returned without change.
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ExtendTMInvoiceTypeCollection getExtendTMInvoiceTypeCollection() throws BOSException
    {
        try {
            // The collection readers declare only BOSException and return the controller's
            // collection, either unrestricted or narrowed by an EntityViewInfo or by OQL.
            return getController().getExtendTMInvoiceTypeCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ExtendTMInvoiceTypeCollection getExtendTMInvoiceTypeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getExtendTMInvoiceTypeCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ExtendTMInvoiceTypeCollection getExtendTMInvoiceTypeCollection(String oql) throws BOSException
    {
        try {
            return getController().getExtendTMInvoiceTypeCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // The returned keys are whatever array the controller reports for a delete by this
            // filter; the OQL form works the same way.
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
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            // The caller names the keys, so nothing is returned.
            getController().delete(getContext(), arrayPK);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
