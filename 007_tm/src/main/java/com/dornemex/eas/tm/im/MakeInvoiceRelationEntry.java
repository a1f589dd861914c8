/*
 * Forwarding layer for MakeInvoiceRelationEntry records: each method gets
 * MakeInvoiceRelationEntryController from the base class, calls the matching controller method
 * with getContext() first, and returns its result unchanged. Holding no state of its own, it
 * imposes no call order, and the controller is looked up on every call. A RemoteException is
 * caught and rethrown as EJBRemoteException; nothing else is caught.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import org.apache.log4j.Logger;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.app.MakeInvoiceRelationEntryController;

/**
 * Like MakeInvoiceRelation it extends CoreBase; it answers to IMakeInvoiceRelationEntry.
 */
public class MakeInvoiceRelationEntry extends CoreBase implements IMakeInvoiceRelationEntry
{
    /**
     * Registration runs in both constructors, so an instance built without a Context still answers
     * to IMakeInvoiceRelationEntry.
     */
    public MakeInvoiceRelationEntry()
    {
        super();
        registerInterface(IMakeInvoiceRelationEntry.class, this);
    }
    /**
     * ctx is handed to CoreBase; super must run first, then the interface is registered.
     */
    public MakeInvoiceRelationEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IMakeInvoiceRelationEntry.class, this);
    }
    /**
     * Returns a freshly built BOSObjectType from a fixed id string; nothing is cached between
     * calls.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("0275D31E");
    }
    /**
     * No caching: the cast runs per call, and a controller of another type fails it with
     * ClassCastException.
     */
    private MakeInvoiceRelationEntryController getController() throws BOSException
    {
        return (MakeInvoiceRelationEntryController)getBizController();
    }
    /**
     * Existence by key, with the controller's boolean returned as is.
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
    /**
     * The OQL string is not inspected here; null or empty text goes to the controller unchanged.
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Nothing checks the returned info, so a missing entry appears exactly as the controller
     * reports it.
     */
    public MakeInvoiceRelationEntryInfo getMakeInvoiceRelationEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getMakeInvoiceRelationEntryInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector is passed alongside the key; this class never reads it.
     */
    public MakeInvoiceRelationEntryInfo getMakeInvoiceRelationEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getMakeInvoiceRelationEntryInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * One entry chosen by OQL instead of a key.
     */
    public MakeInvoiceRelationEntryInfo getMakeInvoiceRelationEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getMakeInvoiceRelationEntryInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The key returned is whatever the controller assigned to the new entry.
     */
    public IObjectPK addnew(MakeInvoiceRelationEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The caller provides the key; the method returns nothing.
     */
    public void addnew(IObjectPK pk, MakeInvoiceRelationEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, MakeInvoiceRelationEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * No key is passed, so the entry to change must be identified by the model itself.
     */
    public void updatePartial(MakeInvoiceRelationEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so the wrapped EJBRemoteException has to be a BOSException
     * subtype or unchecked.
     */
    public void updateBigObject(IObjectPK pk, MakeInvoiceRelationEntryInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * All keys for the current context, with no filter applied here.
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
    /**
     * sic is the sort order forwarded next to the filter; key order comes from the controller.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sic);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unfiltered collection; the collection readers declare no EASBizException.
     */
    public MakeInvoiceRelationEntryCollection getMakeInvoiceRelationEntryCollection() throws BOSException
    {
        try {
            return getController().getMakeInvoiceRelationEntryCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * EntityViewInfo forwarded as one object.
     */
    public MakeInvoiceRelationEntryCollection getMakeInvoiceRelationEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getMakeInvoiceRelationEntryCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public MakeInvoiceRelationEntryCollection getMakeInvoiceRelationEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getMakeInvoiceRelationEntryCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Bulk delete by filter; the key array returned is the controller's, untouched.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Bulk delete by OQL, likewise returning the controller's key array.
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * One controller call for the whole array; a null or empty array is forwarded unchanged.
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
