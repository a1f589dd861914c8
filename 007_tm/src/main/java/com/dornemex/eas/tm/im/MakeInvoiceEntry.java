/*
 * Forwards every operation on MakeInvoiceEntry records to MakeInvoiceEntryController, adding the
 * current Context as the first argument and returning the controller's result untouched. The class
 * holds no fields of its own; the controller is fetched and cast anew in each method, so there is
 * no call order to respect. RemoteException is the only exception caught, and it leaves as
 * EJBRemoteException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IBillEntryBase;
import org.apache.log4j.Logger;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.BillEntryBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.app.MakeInvoiceEntryController;

/**
 * Entry-level counterpart of the bill facade: it extends BillEntryBase and answers to
 * IMakeInvoiceEntry.
 */
public class MakeInvoiceEntry extends BillEntryBase implements IMakeInvoiceEntry
{
    /**
     * Registers IMakeInvoiceEntry even without a Context, matching the other constructor.
     */
    public MakeInvoiceEntry()
    {
        super();
        registerInterface(IMakeInvoiceEntry.class, this);
    }
    /**
     * Passes ctx to BillEntryBase before registering; the language requires super to come first,
     * so registration always runs on a built base.
     */
    public MakeInvoiceEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IMakeInvoiceEntry.class, this);
    }
    /**
     * Each call returns a newly created BOSObjectType built from the same fixed id string.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("5A63A7BA");
    }
    /**
     * Getter with no caching: a controller of any other type makes every method below throw
     * ClassCastException here.
     */
    private MakeInvoiceEntryController getController() throws BOSException
    {
        return (MakeInvoiceEntryController)getBizController();
    }
    /**
     * Existence by key, answered entirely by the controller.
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
     * Existence by OQL; the string is forwarded without any local parsing.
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
     * Whole entry by key; a null result, if the controller returns one, is handed back unchanged.
     */
    public MakeInvoiceEntryInfo getMakeInvoiceEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getMakeInvoiceEntryInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Key plus selector, both forwarded; this class does not look at the selector.
     */
    public MakeInvoiceEntryInfo getMakeInvoiceEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getMakeInvoiceEntryInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Single entry chosen by OQL instead of a key.
     */
    public MakeInvoiceEntryInfo getMakeInvoiceEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getMakeInvoiceEntryInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The returned pk is the one the controller assigned to the new entry.
     */
    public IObjectPK addnew(MakeInvoiceEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Caller-supplied key; the void return means the key is not echoed back.
     */
    public void addnew(IObjectPK pk, MakeInvoiceEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Update with an explicit key, unlike updatePartial which relies on the model alone.
     */
    public void update(IObjectPK pk, MakeInvoiceEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Forwards model and selector together; the target record has to be identifiable from the
     * model since no key is passed.
     */
    public void updatePartial(MakeInvoiceEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update, it declares no EASBizException in its throws clause.
     */
    public void updateBigObject(IObjectPK pk, MakeInvoiceEntryInfo model) throws BOSException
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
     * Every key the controller returns for this context, unfiltered.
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
     * Filter and sorter are forwarded together; the order of the returned keys comes from the
     * controller.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unfiltered collection of entries; no EASBizException declared.
     */
    public MakeInvoiceEntryCollection getMakeInvoiceEntryCollection() throws BOSException
    {
        try {
            return getController().getMakeInvoiceEntryCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * View-driven read; the EntityViewInfo is forwarded whole.
     */
    public MakeInvoiceEntryCollection getMakeInvoiceEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getMakeInvoiceEntryCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public MakeInvoiceEntryCollection getMakeInvoiceEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getMakeInvoiceEntryCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Bulk delete by filter, returning the controller's key array.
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
     * Bulk delete by OQL, returning the controller's key array.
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
     * Deletes a batch of keys in a single controller call; returns nothing.
     */
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
