/*
 * Lets client code work with invoice check task entries by forwarding each call to
 * InvoiceCheckTaskEntryController, with getContext() as the first argument. Results come back as
 * the controller returns them. A RemoteException is rewrapped as EJBRemoteException, and every
 * other exception passes through unchanged. The class keeps no fields, and each call fetches the
 * controller again through the inherited getBizController.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.inv.app.InvoiceCheckTaskEntryController;

public class InvoiceCheckTaskEntry extends CoreBillEntryBase implements IInvoiceCheckTaskEntry
{
    /**
     * Registration is repeated in each constructor, so IInvoiceCheckTaskEntry is always bound to
     * the instance.
     */
    public InvoiceCheckTaskEntry()
    {
        super();
        registerInterface(IInvoiceCheckTaskEntry.class, this);
    }
    /**
     * The Context goes to the base class, and registration follows because Java runs super first.
     */
    public InvoiceCheckTaskEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IInvoiceCheckTaskEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // Builds a new BOSObjectType from a constant code per call, and nothing caches it.
        return new BOSObjectType("0D2AC68E");
    }
    private InvoiceCheckTaskEntryController getController() throws BOSException
    {
        // This is an unchecked cast. If the inherited controller is of another type, each public
        // method throws ClassCastException before reaching the server.
        return (InvoiceCheckTaskEntryController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The Context is prepended to the caller's arguments. Only RemoteException is caught,
            // so the declared checked exceptions reach the caller directly.
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // Methods that declare only BOSException throw this too, which requires
            // EJBRemoteException to be a BOSException subtype or unchecked.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // The FilterInfo is passed as is, with no null check here.
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL text is not examined here, and errors in it surface from the controller.
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceCheckTaskEntryInfo getInvoiceCheckTaskEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceCheckTaskEntryInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceCheckTaskEntryInfo getInvoiceCheckTaskEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector decides which fields the controller loads, and it goes through
            // unchanged.
            return getController().getInvoiceCheckTaskEntryInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceCheckTaskEntryInfo getInvoiceCheckTaskEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceCheckTaskEntryInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(InvoiceCheckTaskEntryInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the controller-assigned key. The next overload uses a caller-supplied key
            // and returns nothing.
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, InvoiceCheckTaskEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, InvoiceCheckTaskEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(InvoiceCheckTaskEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // There is no key argument, so the model must identify the record being changed.
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared, so callers never handle EASBizException here.
     */
    public void updateBigObject(IObjectPK pk, InvoiceCheckTaskEntryInfo model) throws BOSException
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sort) throws BOSException, EASBizException
    {
        try {
            // Filter and sort are forwarded in a single call, and neither is checked here.
            return getController().getPKList(getContext(), filter, sort);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceCheckTaskEntryCollection getInvoiceCheckTaskEntryCollection() throws BOSException
    {
        try {
            return getController().getInvoiceCheckTaskEntryCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceCheckTaskEntryCollection getInvoiceCheckTaskEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getInvoiceCheckTaskEntryCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceCheckTaskEntryCollection getInvoiceCheckTaskEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getInvoiceCheckTaskEntryCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Returns the key array the controller gives back for a delete by filter.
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
     * Unlike the filter and OQL deletes, this overload returns nothing to the caller.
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
