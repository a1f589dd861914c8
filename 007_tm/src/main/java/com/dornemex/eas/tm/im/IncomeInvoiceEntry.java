/*
 * Client-side business object for income invoice entry rows, offering read access only. There are
 * single-record getters by key, by key with a selector, or by OQL, and collection getters with no
 * filter, a view, or OQL. Each call fetches the IncomeInvoiceEntryController, puts this object's
 * context ahead of the arguments and returns the result untouched. It converts any RemoteException
 * to EJBRemoteException, and it keeps no state beyond the base class.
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
import com.dornemex.eas.tm.im.app.IncomeInvoiceEntryController;

import java.rmi.RemoteException;

public class IncomeInvoiceEntry extends BillEntryBase implements IIncomeInvoiceEntry
{
    public IncomeInvoiceEntry()
    {
        super();
        // Both constructors register this instance under IIncomeInvoiceEntry once the base
        // constructor has run, so the object can be reached through that interface.
        registerInterface(IIncomeInvoiceEntry.class, this);
    }
    public IncomeInvoiceEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IIncomeInvoiceEntry.class, this);
    }
    /**
     * IncomeInvoiceEntryFactory uses the same type id string, and the two must stay equal so the
     * factory creates objects of this type.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("5966C535");
    }
    /**
     * Fails with ClassCastException if the base returns a controller of another class.
     */
    private IncomeInvoiceEntryController getController() throws BOSException
    {
        return (IncomeInvoiceEntryController)getBizController();
    }
    public IncomeInvoiceEntryInfo getIncomeInvoiceEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getIncomeInvoiceEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IncomeInvoiceEntryInfo getIncomeInvoiceEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getIncomeInvoiceEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IncomeInvoiceEntryInfo getIncomeInvoiceEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getIncomeInvoiceEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection getters declare only BOSException, while the single-record getters above also
     * declare EASBizException.
     */
    public IncomeInvoiceEntryCollection getIncomeInvoiceEntryCollection() throws BOSException
    {
        try {
            return getController().getIncomeInvoiceEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IncomeInvoiceEntryCollection getIncomeInvoiceEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getIncomeInvoiceEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IncomeInvoiceEntryCollection getIncomeInvoiceEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getIncomeInvoiceEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
