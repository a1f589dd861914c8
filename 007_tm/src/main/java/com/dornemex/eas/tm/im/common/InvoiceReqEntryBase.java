/*
 * Invoice request entry base records are reached through this facade, which forwards each
 * operation to an InvoiceReqEntryBaseController. Every public method repeats one shape: get the
 * controller from getBizController, cast it, pass getContext() first and the method's own
 * arguments after, and return what comes back. A RemoteException thrown by the controller call is
 * wrapped in EJBRemoteException, which is the only translation the class performs. It extends
 * IMBillEntryBase rather than IMBillBase, and its constructors must register the instance under
 * IInvoiceReqEntryBase before use.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.tm.im.common.IMBillEntryBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.common.app.InvoiceReqEntryBaseController;

/**
 * Works on InvoiceReqEntryBaseInfo models and InvoiceReqEntryBaseCollection results and keeps no
 * fields of its own.
 */
public class InvoiceReqEntryBase extends IMBillEntryBase implements IInvoiceReqEntryBase
{
    /**
     * Initialises through the parent's default constructor, then registers this object for
     * IInvoiceReqEntryBase.
     */
    public InvoiceReqEntryBase()
    {
        super();
        registerInterface(IInvoiceReqEntryBase.class, this);
    }
    /**
     * The Context given here is stored by the parent and passed to the controller on every later
     * call.
     */
    public InvoiceReqEntryBase(Context ctx)
    {
        super(ctx);
        registerInterface(IInvoiceReqEntryBase.class, this);
    }
    /**
     * Called at the start of each operation, so the controller is never held between calls. If the
     * object returned by getBizController is not an InvoiceReqEntryBaseController, the cast throws
     * ClassCastException before the controller is reached.
     */
    private InvoiceReqEntryBaseController getController() throws BOSException
    {
        return (InvoiceReqEntryBaseController)getBizController();
    }
    /**
     * Existence checks by key, by FilterInfo or by OQL string; the argument is not validated here,
     * and the controller's boolean is returned directly.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Loads one entry by key. The selector overload restricts the properties loaded, and the OQL
     * overload identifies the entry by query.
     */
    public com.dornemex.eas.tm.im.common.InvoiceReqEntryBaseInfo getInvoiceReqEntryBaseInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceReqEntryBaseInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public com.dornemex.eas.tm.im.common.InvoiceReqEntryBaseInfo getInvoiceReqEntryBaseInfo(IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceReqEntryBaseInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public com.dornemex.eas.tm.im.common.InvoiceReqEntryBaseInfo getInvoiceReqEntryBaseInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceReqEntryBaseInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key that the controller produces; the overload below stores the model under a
     * key the caller supplies.
     */
    public IObjectPK addnew(com.dornemex.eas.tm.im.common.InvoiceReqEntryBaseInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, com.dornemex.eas.tm.im.common.InvoiceReqEntryBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Writes the whole model for the key, while updatePartial hands the selector to the controller
     * to choose the properties it writes.
     */
    public void update(IObjectPK pk, com.dornemex.eas.tm.im.common.InvoiceReqEntryBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(com.dornemex.eas.tm.im.common.InvoiceReqEntryBaseInfo model, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The throws clause here names only BOSException.
     */
    public void updateBigObject(IObjectPK pk, com.dornemex.eas.tm.im.common.InvoiceReqEntryBaseInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Single-key delete. The filter and OQL forms below return the controller's key array, and the
     * array form deletes several keys in one call.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Keys without any condition, by OQL, or by filter with sorter; condition and ordering reach
     * the controller unchanged.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Return full entry collections instead of keys. The EntityViewInfo form passes a complete
     * view, and the OQL form passes a query string.
     */
    public com.dornemex.eas.tm.im.common.InvoiceReqEntryBaseCollection getInvoiceReqEntryBaseCollection() throws BOSException
    {
        try {
            return getController().getInvoiceReqEntryBaseCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public com.dornemex.eas.tm.im.common.InvoiceReqEntryBaseCollection getInvoiceReqEntryBaseCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getInvoiceReqEntryBaseCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public com.dornemex.eas.tm.im.common.InvoiceReqEntryBaseCollection getInvoiceReqEntryBaseCollection(String oql) throws BOSException
    {
        try {
            return getController().getInvoiceReqEntryBaseCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The array is forwarded as is in one call, with no per-key loop here.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
