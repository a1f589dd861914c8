/*
 * Gives client code the invoice alarm entry operations by forwarding each call to
 * InvoiceAlarmEntryController. The class keeps no fields of its own, and the context and
 * controller come from the inherited getContext and getBizController. The call order is always the
 * same: the controller is fetched, the call is made, and the result goes back untouched. Only a
 * RemoteException is translated, so the caller sees just the exception types that each method
 * declares.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;
import org.apache.log4j.Logger;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.inv.app.InvoiceAlarmEntryController;

public class InvoiceAlarmEntry extends CoreBillEntryBase implements IInvoiceAlarmEntry
{
    /**
     * Both constructors register the interface, so the instance is reachable through
     * IInvoiceAlarmEntry whichever constructor built it.
     */
    public InvoiceAlarmEntry()
    {
        super();
        // Java requires super() to come first, so registration always happens after the base class
        // has set itself up.
        registerInterface(IInvoiceAlarmEntry.class, this);
    }
    public InvoiceAlarmEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IInvoiceAlarmEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // Returns a new BOSObjectType built from a fixed code on every call, and nothing here
        // caches it.
        return new BOSObjectType("606709EA");
    }
    private InvoiceAlarmEntryController getController() throws BOSException
    {
        // This is an unchecked cast. If getBizController returns some other controller type, every
        // public method fails with ClassCastException before any remote call is made.
        return (InvoiceAlarmEntryController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        // The Context always goes first and the caller's arguments follow in their own order.
        // RemoteException is the only exception caught, so BOSException and EASBizException from
        // the controller pass straight through.
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // EJBRemoteException is also thrown from methods that declare only BOSException, such
            // as the collection getters. It must therefore be a BOSException subtype or an
            // unchecked exception.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // The FilterInfo is forwarded as given. This class neither checks it for null nor
            // changes it.
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL string is passed on unparsed, and any syntax problem surfaces from the
            // controller.
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceAlarmEntryInfo getInvoiceAlarmEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceAlarmEntryInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector is forwarded so that the controller decides which fields to load. This wrapper
     * adds no fields of its own.
     */
    public InvoiceAlarmEntryInfo getInvoiceAlarmEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceAlarmEntryInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceAlarmEntryInfo getInvoiceAlarmEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceAlarmEntryInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(InvoiceAlarmEntryInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the key the controller produced for the new record. The overload below
            // returns nothing because the caller supplies the key.
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, InvoiceAlarmEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, InvoiceAlarmEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(InvoiceAlarmEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // There is no key argument, so the model must carry whatever the controller uses to
            // find the record.
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This wrapper declares only BOSException, so callers do not have to handle EASBizException
     * for this call.
     */
    public void updateBigObject(IObjectPK pk, InvoiceAlarmEntryInfo model) throws BOSException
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
            // The filter and the sort are passed together in one controller call, and nothing here
            // merges or validates them.
            return getController().getPKList(getContext(), filter, sort);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceAlarmEntryCollection getInvoiceAlarmEntryCollection() throws BOSException
    {
        try {
            return getController().getInvoiceAlarmEntryCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceAlarmEntryCollection getInvoiceAlarmEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getInvoiceAlarmEntryCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceAlarmEntryCollection getInvoiceAlarmEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getInvoiceAlarmEntryCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns whatever key array the controller reports for a delete by filter.
     */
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
     * The array overload returns void, unlike the filter and OQL deletes.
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
