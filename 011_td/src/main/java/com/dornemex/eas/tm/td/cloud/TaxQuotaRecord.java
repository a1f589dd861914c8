/*
 * Client-side access to TaxQuotaRecord records, where every operation is passed straight to a
 * TaxQuotaRecordController. Each method fetches the controller from the base class, calls the
 * same-named controller method with the current context added as the first argument, and returns
 * the controller's result unchanged. This class keeps no state of its own beyond what CoreBillBase
 * holds, and the controller does all the reading, writing and deleting. A RemoteException from the
 * controller is always rewrapped as EJBRemoteException, so callers never handle java.rmi types.
 * Overloads differ only in how records are picked: by primary key, by FilterInfo or by an OQL
 * string.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.td.cloud.app.TaxQuotaRecordController;
import java.rmi.RemoteException;

public class TaxQuotaRecord extends CoreBillBase implements ITaxQuotaRecord
{
    public TaxQuotaRecord()
    {
        super();
        // Registration comes after super(), so the base class is set up before it records this
        // instance as the ITaxQuotaRecord implementation.
        registerInterface(ITaxQuotaRecord.class, this);
    }
    /**
     * Same as the no-argument constructor, except that ctx goes to the base constructor before
     * registration.
     */
    public TaxQuotaRecord(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxQuotaRecord.class, this);
    }
    public BOSObjectType getType()
    {
        // Each call builds a new BOSObjectType from the same constant string, which is used
        // exactly as written.
        return new BOSObjectType("33318872");
    }
    private TaxQuotaRecordController getController() throws BOSException
    {
        // The cast assumes the base class returns a TaxQuotaRecordController. Any other controller
        // type fails here with ClassCastException before a remote call is made. The controller is
        // looked up again on every call rather than cached.
        return (TaxQuotaRecordController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Checks by primary key. The next two overloads ask the same question with a
            // FilterInfo or an OQL string instead.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Only RemoteException is caught. BOSException and EASBizException thrown by the
            // controller propagate unchanged.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxQuotaRecordInfo getTaxQuotaRecordInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxQuotaRecordInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxQuotaRecordInfo getTaxQuotaRecordInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same lookup by key, with the selector forwarded untouched.
            return getController().getTaxQuotaRecordInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxQuotaRecordInfo getTaxQuotaRecordInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxQuotaRecordInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(TaxQuotaRecordInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the key the controller produces for the new record. The overload below takes
            // the key from the caller and returns nothing.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxQuotaRecordInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TaxQuotaRecordInfo model) throws BOSException, EASBizException
    {
        try {
            // Full update of the record with the given key.
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxQuotaRecordInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // No key is passed here, so the record to change is decided only by what the
            // controller reads from model and selector.
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, TaxQuotaRecordInfo model) throws BOSException
    {
        try {
            // Declares only BOSException, unlike update and updatePartial.
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // Only the context is forwarded, so no filtering or ordering happens at this layer.
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            // Filter and sorter are passed together, and the order of the returned array is
            // whatever the controller produces.
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxQuotaRecordCollection getTaxQuotaRecordCollection() throws BOSException
    {
        try {
            // The three collection getters declare only BOSException. The view, the OQL string or
            // nothing at all is the whole query passed on.
            return getController().getTaxQuotaRecordCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxQuotaRecordCollection getTaxQuotaRecordCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxQuotaRecordCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxQuotaRecordCollection getTaxQuotaRecordCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxQuotaRecordCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Returns whatever key array the controller reports for this filter; this layer does
            // not inspect it.
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            // Deletes by an explicit key array and returns nothing, unlike the filter and OQL
            // forms, which return key arrays.
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
