/*
 * Gives callers access to TaxTransferEntry rows as a bill-entry business object, with all
 * persistence work delegated to TaxTransferEntryController. Each method obtains the controller
 * from BillEntryBase, puts the held Context first in the argument list, and returns the
 * controller's result unchanged. EASBizException from the controller leaves as declared, and
 * RemoteException is always replaced by EJBRemoteException. The class holds no state of its own
 * beyond what the base class keeps.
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
import com.dornemex.eas.tm.im.app.TaxTransferEntryController;

/**
 * Extends BillEntryBase, like TaxSeparationEntry, and has the same forwarding methods, with
 * getters named getTaxTransferEntryInfo and getTaxTransferEntryCollection.
 */
public class TaxTransferEntry extends BillEntryBase implements ITaxTransferEntry
{
    public TaxTransferEntry()
    {
        super();
        // Registers this instance under ITaxTransferEntry. Both constructors do so, so either one
        // leaves the object registered the same way.
        registerInterface(ITaxTransferEntry.class, this);
    }
    public TaxTransferEntry(Context ctx)
    {
        // BillEntryBase keeps the given Context, and every forwarded call uses it through
        // getContext().
        super(ctx);
        registerInterface(ITaxTransferEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // Creates a new BOSObjectType from a fixed identifier on each call.
        return new BOSObjectType("C9E512C3");
    }
    private TaxTransferEntryController getController() throws BOSException
    {
        // The controller is fetched and cast on every call, not stored. A mismatched controller
        // type raises ClassCastException here.
        return (TaxTransferEntryController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Key-based existence check. The catch converts only RemoteException, and every method
            // below follows the same pattern.
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Checks existence by filter; no null or empty check is made before forwarding.
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            // Forwards the OQL text exactly as received.
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxTransferEntryInfo getTaxTransferEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Loads one entry by key, with no null check on what the controller returns.
            return getController().getTaxTransferEntryInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxTransferEntryInfo getTaxTransferEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector narrows the properties fetched and is forwarded untouched.
            return getController().getTaxTransferEntryInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxTransferEntryInfo getTaxTransferEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxTransferEntryInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(TaxTransferEntryInfo model) throws BOSException, EASBizException
    {
        try {
            // Adds the entry and returns the key the controller generated.
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxTransferEntryInfo model) throws BOSException, EASBizException
    {
        try {
            // Variant with a key given by the caller, so nothing is returned.
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TaxTransferEntryInfo model) throws BOSException, EASBizException
    {
        try {
            // Overwrites the stored entry at pk.
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxTransferEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // With no key argument, the controller must find the row from the model, and only the
            // properties in the selector are written.
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared, so callers need not handle EASBizException, in contrast with
     * update.
     */
    public void updateBigObject(IObjectPK pk, TaxTransferEntryInfo model) throws BOSException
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
            // Deletes by key and returns nothing.
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // Lists the keys of every entry the controller yields, since no filter is given.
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
            // The sorter decides the order of the keys returned.
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * These collection getters declare only BOSException, like updateBigObject.
     */
    public TaxTransferEntryCollection getTaxTransferEntryCollection() throws BOSException
    {
        try {
            return getController().getTaxTransferEntryCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxTransferEntryCollection getTaxTransferEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxTransferEntryCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxTransferEntryCollection getTaxTransferEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxTransferEntryCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Returns the keys the controller reports as deleted, unlike the single-key and array
            // forms.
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
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            // Deletes every key in the array through one controller call, and returns nothing.
            getController().delete(getContext(), arrayPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
