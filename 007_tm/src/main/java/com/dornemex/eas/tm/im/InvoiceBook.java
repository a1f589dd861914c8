/*
 * Client-side business object for invoice books. Each query method fetches the
 * InvoiceBookController from the base class and calls it with the stored context. A
 * RemoteException from the controller is rethrown as EJBRemoteException. Both constructors
 * register this object under IInvoiceBook. The type code from getType is the one
 * InvoiceBookFactory uses to create instances, so the two must stay equal.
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
import com.dornemex.eas.framework.BillBase;
import com.dornemex.eas.tm.im.app.InvoiceBookController;

import java.rmi.RemoteException;

public class InvoiceBook extends BillBase
    implements IInvoiceBook
{

    public InvoiceBook()
    {
        registerInterface(IInvoiceBook.class, this);
    }

    /**
     * Hands the context to the base class, where getContext reads it back for every controller
     * call below.
     */
    public InvoiceBook(Context ctx)
    {
        super(ctx);
        registerInterface(IInvoiceBook.class, this);
    }

    public BOSObjectType getType()
    {
        return new BOSObjectType("4C0D15EF");
    }

    /**
     * Casts the generic controller from the base class. It throws ClassCastException if a
     * controller of another type is bound.
     */
    private InvoiceBookController getController()
        throws BOSException
    {
        return (InvoiceBookController)getBizController();
    }

    /**
     * Loads one invoice book by key. Wrapping RemoteException lets callers see only the exceptions
     * declared here.
     */
    public InvoiceBookInfo getInvoiceBookInfo(IObjectPK pk)
        throws BOSException, EASBizException
    {
        try
        {
            return getController().getInvoiceBookInfo(getContext(), pk);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Same lookup, passing the selector through to the controller unchanged.
     */
    public InvoiceBookInfo getInvoiceBookInfo(IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try
        {
            return getController().getInvoiceBookInfo(getContext(), pk, selector);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Single-object form that takes an OQL string in place of a key.
     */
    public InvoiceBookInfo getInvoiceBookInfo(String oql)
        throws BOSException, EASBizException
    {
        try
        {
            return getController().getInvoiceBookInfo(getContext(), oql);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Returns invoice books with no filter. The view and OQL overloads below narrow the query.
     */
    public InvoiceBookCollection getInvoiceBookCollection()
        throws BOSException
    {
        try
        {
            return getController().getInvoiceBookCollection(getContext());
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    public InvoiceBookCollection getInvoiceBookCollection(EntityViewInfo view)
        throws BOSException
    {
        try
        {
            return getController().getInvoiceBookCollection(getContext(), view);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    public InvoiceBookCollection getInvoiceBookCollection(String oql)
        throws BOSException
    {
        try
        {
            return getController().getInvoiceBookCollection(getContext(), oql);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
}
