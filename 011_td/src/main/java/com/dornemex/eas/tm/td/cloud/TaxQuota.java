/*
 * Forwards TaxQuota record operations from a local ITaxQuota object to a TaxQuotaController. Each
 * public method fetches the controller through getController, puts the context held by this object
 * before its own arguments, and passes the controller's result straight back. RemoteException is
 * caught everywhere and rethrown as EJBRemoteException, keeping it off every signature. No state
 * lives in this class, so calls are independent of one another.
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
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.cloud.app.TaxQuotaController;
import java.rmi.RemoteException;

/**
 * Built on DataBase rather than a bill base, with only the plain finders, writers and deletes and
 * no extra operations.
 */
public class TaxQuota extends DataBase implements ITaxQuota
{
    /**
     * The no-argument constructor gives the base class no Context. Either way, the same
     * registerInterface call with ITaxQuota and this follows.
     */
    public TaxQuota()
    {
        super();
        registerInterface(ITaxQuota.class, this);
    }
    public TaxQuota(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxQuota.class, this);
    }
    /**
     * Returns a new BOSObjectType from a constant string on each call, so no instance is shared.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("8DE684C1");
    }
    /**
     * Assumes getBizController returns a TaxQuotaController; a different type throws
     * ClassCastException. The lookup is made again for every public call.
     */
    private TaxQuotaController getController() throws BOSException
    {
        return (TaxQuotaController)getBizController();
    }
    /**
     * exists(null) will not compile because the key, FilterInfo and OQL overloads take unrelated
     * types, so cast null to choose one.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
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
    public TaxQuotaInfo getTaxQuotaInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxQuotaInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector is handed on as received, with no default and no check here.
     */
    public TaxQuotaInfo getTaxQuotaInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxQuotaInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxQuotaInfo getTaxQuotaInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxQuotaInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller reports. The two-argument addnew below instead receives the
     * key from the caller and returns void.
     */
    public IObjectPK addnew(TaxQuotaInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxQuotaInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TaxQuotaInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxQuotaInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so callers are not made to handle EASBizException as they are
     * for update and updatePartial.
     */
    public void updateBigObject(IObjectPK pk, TaxQuotaInfo model) throws BOSException
    {
        try {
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
    /**
     * The filter and sorter travel together to the controller. getPKList(null) compiles and
     * resolves to the OQL form, the only one-argument overload.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxQuotaCollection getTaxQuotaCollection() throws BOSException
    {
        try {
            return getController().getTaxQuotaCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection getters declare BOSException alone but throw EJBRemoteException, which
     * compiles only if it is a BOSException subtype or unchecked. getTaxQuotaCollection(null) is
     * ambiguous between the view and OQL forms.
     */
    public TaxQuotaCollection getTaxQuotaCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxQuotaCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxQuotaCollection getTaxQuotaCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxQuotaCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and OQL deletes return the controller's key array, while the single-key and
     * key-array deletes return void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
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
    /**
     * A bare null passed to delete matches four unrelated one-argument overloads and will not
     * compile, so reaching this form with null needs a cast to IObjectPK[].
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
