/*
 * Entry-level business object that serves BankAccountCEntryInfo reads by delegation. Each public
 * method casts the framework's business controller to BankAccountCEntryController and hands it
 * this object's context together with the caller's key, selector, view or OQL string. The
 * controller's result is returned unchanged. Both constructors register the object under
 * IBankAccountCEntry, and getType gives the type string that BankAccountCEntryFactory also uses. A
 * RemoteException from the controller is rethrown as an EJBRemoteException that wraps it.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.cloud.app.BankAccountCEntryController;

import java.rmi.RemoteException;

public class BankAccountCEntry extends CoreBillEntryBase implements IBankAccountCEntry
{
    public BankAccountCEntry()
    {
        super();
        // Binds this object to IBankAccountCEntry. The Context constructor below repeats the call,
        // so both ways of building the object expose the interface.
        registerInterface(IBankAccountCEntry.class, this);
    }
    public BankAccountCEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IBankAccountCEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // This is the same type string that BankAccountCEntryFactory passes to BOSObjectFactory,
        // so change both together.
        return new BOSObjectType("FF21E0CC");
    }
    private BankAccountCEntryController getController() throws BOSException
    {
        // The cast assumes getBizController yields a BankAccountCEntryController. Any other type
        // fails here with ClassCastException before any controller call is made.
        return (BankAccountCEntryController)getBizController();
    }
    public BankAccountCEntryInfo getBankAccountCEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getBankAccountCEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BankAccountCEntryInfo getBankAccountCEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Follows the same path as the key-only lookup, with the selector forwarded as given.
            return getController().getBankAccountCEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BankAccountCEntryInfo getBankAccountCEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getBankAccountCEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BankAccountCEntryCollection getBankAccountCEntryCollection() throws BOSException
    {
        try {
            // Only the context is sent, with no view or OQL restriction.
            return getController().getBankAccountCEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BankAccountCEntryCollection getBankAccountCEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getBankAccountCEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BankAccountCEntryCollection getBankAccountCEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getBankAccountCEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
