/*
 * Client-side delegate for the InvoiceInvMgrEntry object, built on CoreBillEntryBase rather than
 * CoreBillBase. Each call gets the InvoiceInvMgrEntryController bound to this type, puts the
 * current context first and returns the result directly. It offers the same existence checks,
 * reads, inserts, updates, deletes and key listings as the bill delegates, but no business
 * operations of its own. RemoteException is the only exception it translates, always into
 * EJBRemoteException.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.eas.tm.im.inv.app.InvoiceInvMgrEntryController;

/**
 * Declares no fields; everything the calls use comes from CoreBillEntryBase through getContext and
 * getBizController.
 */
public class InvoiceInvMgrEntry extends CoreBillEntryBase implements IInvoiceInvMgrEntry
{
    public InvoiceInvMgrEntry()
    {
        super();
        // Each constructor registers the IInvoiceInvMgrEntry interface, so a constructor added
        // later must do the same.
        registerInterface(IInvoiceInvMgrEntry.class, this);
    }
    public InvoiceInvMgrEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IInvoiceInvMgrEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // This code is distinct from the InvoiceDetail and InvoiceInvMgr codes and is rebuilt into
        // a new BOSObjectType on each call.
        return new BOSObjectType("6F648422");
    }
    private InvoiceInvMgrEntryController getController() throws BOSException
    {
        // The cast succeeds only when the bound controller is an InvoiceInvMgrEntryController;
        // otherwise every public method fails with ClassCastException before the call is sent.
        return (InvoiceInvMgrEntryController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Existence can be asked by key, by filter or by OQL; the answer is the controller's
            // boolean as returned.
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // EJBRemoteException is built from the caught RemoteException and thrown in its place,
            // so callers catch it through the declared throws clause.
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
    public InvoiceInvMgrEntryInfo getInvoiceInvMgrEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Reads one entry by key, by key with a selector, or by OQL text. This file imports
            // the selector type by its simple name, where the bill delegates spell it out in full.
            return getController().getInvoiceInvMgrEntryInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceInvMgrEntryInfo getInvoiceInvMgrEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceInvMgrEntryInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceInvMgrEntryInfo getInvoiceInvMgrEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceInvMgrEntryInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(InvoiceInvMgrEntryInfo model) throws BOSException, EASBizException
    {
        try {
            // The single-argument addnew returns the key the controller assigns; the two-argument
            // form supplies the key and returns nothing.
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, InvoiceInvMgrEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, InvoiceInvMgrEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(InvoiceInvMgrEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // updatePartial passes no key, only the model and a selector, so it reaches the
            // controller with different information than update does.
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, InvoiceInvMgrEntryInfo model) throws BOSException
    {
        try {
            // updateBigObject is the one writer without EASBizException in its throws clause.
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
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // All three getPKList forms return the controller's array as is; this class does no
            // sorting or filtering.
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceInvMgrEntryCollection getInvoiceInvMgrEntryCollection() throws BOSException
    {
        try {
            // Collection reads declare only BOSException.
            return getController().getInvoiceInvMgrEntryCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceInvMgrEntryCollection getInvoiceInvMgrEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getInvoiceInvMgrEntryCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceInvMgrEntryCollection getInvoiceInvMgrEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getInvoiceInvMgrEntryCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Filter- and OQL-based deletes return the controller's key array; the key-array
            // delete below returns nothing.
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
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            // pks is forwarded without a null or length check.
            getController().delete(getContext(), pks);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
