/*
 * Client-side business object for the entries of an invoice book, built on BillEntryBase. Each
 * method fetches the InvoiceBookEntryController from the base class, calls it with the stored
 * context, and turns RemoteException into EJBRemoteException. Besides single-entry and collection
 * lookups by key, view or OQL, it exposes getInvalidNum for a given invoice book ID. The type code
 * in getType matches the one InvoiceBookEntryFactory uses.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.BillEntryBase;
import com.dornemex.eas.tm.im.app.InvoiceBookEntryController;

import java.rmi.RemoteException;

public class InvoiceBookEntry extends BillEntryBase
    implements IInvoiceBookEntry
{

    public InvoiceBookEntry()
    {
        registerInterface(IInvoiceBookEntry.class, this);
    }

    /**
     * Keeps the context for getContext, which every controller call below passes along.
     */
    public InvoiceBookEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IInvoiceBookEntry.class, this);
    }

    /**
     * Must stay equal to the code in InvoiceBookEntryFactory, or the factory and this class would
     * name different types.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("A5AE5FC3");
    }

    /**
     * Casts the generic controller. It throws ClassCastException if another controller type is
     * bound.
     */
    private InvoiceBookEntryController getController()
        throws BOSException
    {
        return (InvoiceBookEntryController)getBizController();
    }

    /**
     * Returns one entry by key, with the selector handed to the controller as given.
     */
    public InvoiceBookEntryInfo getInvoiceBookEntryInfo(IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try
        {
            return getController().getInvoiceBookEntryInfo(getContext(), pk, selector);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Looks up one entry from an OQL string.
     */
    public InvoiceBookEntryInfo getInvoiceBookEntryInfo(String oql)
        throws BOSException, EASBizException
    {
        try
        {
            return getController().getInvoiceBookEntryInfo(getContext(), oql);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Returns entries with no filter. The view and OQL forms below restrict the query.
     */
    public InvoiceBookEntryCollection getInvoiceBookEntryCollection()
        throws BOSException
    {
        try
        {
            return getController().getInvoiceBookEntryCollection(getContext());
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    public InvoiceBookEntryCollection getInvoiceBookEntryCollection(EntityViewInfo view)
        throws BOSException
    {
        try
        {
            return getController().getInvoiceBookEntryCollection(getContext(), view);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    public InvoiceBookEntryCollection getInvoiceBookEntryCollection(String oql)
        throws BOSException
    {
        try
        {
            return getController().getInvoiceBookEntryCollection(getContext(), oql);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Key-only form of the selector lookup above.
     */
    public InvoiceBookEntryInfo getInvoiceBookEntryInfo(IObjectPK pk)
        throws BOSException, EASBizException
    {
        try
        {
            return getController().getInvoiceBookEntryInfo(getContext(), pk);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Passes the invoice book ID to the controller as a plain string and returns the controller's
     * string result unchanged. How that value is worked out lies with the controller.
     */
    public String getInvalidNum(String invoiceBookID)
        throws BOSException, EASBizException
    {
        try
        {
            return getController().getInvalidNum(getContext(), invoiceBookID);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
}
