/*
 * Exposes InvoiceWarning records through forwarding methods: each fetches the typed controller,
 * puts the current Context ahead of the caller's arguments and returns the controller's answer
 * unchanged. No state is kept here, so every call looks up controller and context afresh and calls
 * need no particular order. Only RemoteException is translated, by wrapping it in
 * EJBRemoteException; BOSException and EASBizException pass through as thrown.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IBillBase;
import org.apache.log4j.Logger;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.BillBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.app.InvoiceWarningController;

public class InvoiceWarning extends BillBase implements IInvoiceWarning
{
    /**
     * The no-argument form leaves the Context to BillBase but still registers IInvoiceWarning, so
     * both construction paths expose the same interface.
     */
    public InvoiceWarning()
    {
        super();
        registerInterface(IInvoiceWarning.class, this);
    }
    /**
     * The Context is handed to BillBase; the methods below pass getContext() to the controller on
     * each call and keep no copy of their own.
     */
    public InvoiceWarning(Context ctx)
    {
        super(ctx);
        registerInterface(IInvoiceWarning.class, this);
    }
    /**
     * Builds a new BOSObjectType from a fixed id string on every call; nothing is cached.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("65F7AED6");
    }
    /**
     * Casts the base class's controller on every use; if a controller of another type is bound,
     * every public method fails here with ClassCastException before reaching it.
     */
    private InvoiceWarningController getController() throws BOSException
    {
        return (InvoiceWarningController)getBizController();
    }
    /**
     * Returns the controller's boolean as is; pk is not checked locally.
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
     * The OQL text is neither parsed nor checked here, so a null or empty string reaches the
     * controller as given.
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
     * Nothing checks the returned info, so a missing record shows up however the controller
     * signals it.
     */
    public InvoiceWarningInfo getInvoiceWarningInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceWarningInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector travels with the key; which fields the result carries is up to the controller.
     */
    public InvoiceWarningInfo getInvoiceWarningInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceWarningInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceWarningInfo getInvoiceWarningInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceWarningInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Insert where the controller assigns and returns the key.
     */
    public IObjectPK addnew(InvoiceWarningInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Insert under a key the caller already holds; nothing is returned.
     */
    public void addnew(IObjectPK pk, InvoiceWarningInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, InvoiceWarningInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * There is no key parameter, so the model itself must identify the record to change.
     */
    public void updatePartial(InvoiceWarningInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so EJBRemoteException must be a BOSException subtype or
     * unchecked for this to compile.
     */
    public void updateBigObject(IObjectPK pk, InvoiceWarningInfo model) throws BOSException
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
    /**
     * Despite its name, oql is a FilterInfo; it goes to the controller together with the sort
     * order.
     */
    public IObjectPK[] getPKList(FilterInfo oql, SorterItemCollection sortList) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql, sortList);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection readers declare no EASBizException, unlike the key-based reads.
     */
    public InvoiceWarningCollection getInvoiceWarningCollection() throws BOSException
    {
        try {
            return getController().getInvoiceWarningCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceWarningCollection getInvoiceWarningCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getInvoiceWarningCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceWarningCollection getInvoiceWarningCollection(String oql) throws BOSException
    {
        try {
            return getController().getInvoiceWarningCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Bulk delete by filter; the key array returned is the controller's, passed back as is.
     */
    public IObjectPK[] delete(FilterInfo filterInf) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filterInf);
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
     * All keys go in one controller call; a null or empty array is forwarded unchanged.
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
