/*
 * Routes every MakeInvoiceReqEntry operation to MakeInvoiceReqEntryController, with the current
 * Context added as the first argument and the controller's return value passed back unchanged.
 * Methods share no state apart from what BillEntryBase holds, and each fetches the controller
 * again, so they can be called in any order. The single translation is RemoteException to
 * EJBRemoteException; all other exceptions reach the caller as thrown.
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
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.BillEntryBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.app.MakeInvoiceReqEntryController;

/**
 * Entry-level object on BillEntryBase, answering to IMakeInvoiceReqEntry.
 */
public class MakeInvoiceReqEntry extends BillEntryBase implements IMakeInvoiceReqEntry
{
    /**
     * Registers IMakeInvoiceReqEntry even when no Context is supplied, matching the other
     * constructor.
     */
    public MakeInvoiceReqEntry()
    {
        super();
        registerInterface(IMakeInvoiceReqEntry.class, this);
    }
    /**
     * The Context goes to BillEntryBase; every method below supplies getContext() to the
     * controller rather than storing ctx here.
     */
    public MakeInvoiceReqEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IMakeInvoiceReqEntry.class, this);
    }
    /**
     * Creates a new BOSObjectType from a fixed id string each time it is called.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("AC364F1D");
    }
    /**
     * Cast on each use; a controller of another type throws ClassCastException here before any
     * remote work.
     */
    private MakeInvoiceReqEntryController getController() throws BOSException
    {
        return (MakeInvoiceReqEntryController)getBizController();
    }
    /**
     * Existence by key, answered wholly by the controller.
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
     * OQL text is forwarded unparsed, so null or empty strings reach the controller as given.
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
     * The result is returned without a null check, so a missing entry surfaces however the
     * controller signals it.
     */
    public MakeInvoiceReqEntryInfo getMakeInvoiceReqEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getMakeInvoiceReqEntryInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector rides along with the key and is not examined here.
     */
    public MakeInvoiceReqEntryInfo getMakeInvoiceReqEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getMakeInvoiceReqEntryInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Single-entry read driven by OQL.
     */
    public MakeInvoiceReqEntryInfo getMakeInvoiceReqEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getMakeInvoiceReqEntryInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The new key is chosen by the controller and returned here.
     */
    public IObjectPK addnew(MakeInvoiceReqEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Insert under a caller-held key; nothing is returned.
     */
    public void addnew(IObjectPK pk, MakeInvoiceReqEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Update at an explicit key, sending the full model.
     */
    public void update(IObjectPK pk, MakeInvoiceReqEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * No key argument: the entry to change has to be identifiable from the model.
     */
    public void updatePartial(MakeInvoiceReqEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update, declares no EASBizException.
     */
    public void updateBigObject(IObjectPK pk, MakeInvoiceReqEntryInfo model) throws BOSException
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
     * Unfiltered key list for the current context.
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
     * sic, the sort order, is forwarded with the filter; the controller decides how keys are
     * ordered.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sic);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection readers here declare no EASBizException.
     */
    public MakeInvoiceReqEntryCollection getMakeInvoiceReqEntryCollection() throws BOSException
    {
        try {
            return getController().getMakeInvoiceReqEntryCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The EntityViewInfo is forwarded as a single object.
     */
    public MakeInvoiceReqEntryCollection getMakeInvoiceReqEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getMakeInvoiceReqEntryCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public MakeInvoiceReqEntryCollection getMakeInvoiceReqEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getMakeInvoiceReqEntryCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Bulk delete by filter, returning the controller's key array as is.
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
     * Bulk delete by OQL, also returning the controller's key array.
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
     * Every key goes to the controller in a single call, and nothing is returned.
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
