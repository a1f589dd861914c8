/*
 * Forwards lookups, inserts, updates and deletes of TaxEntBasicLicense records from a local
 * ITaxEntBasicLicense object to a TaxEntBasicLicenseController. Every public method fetches the
 * controller through getController, adds the context held by this object as the first argument,
 * and returns what the controller returns. Any RemoteException is caught and rethrown as
 * EJBRemoteException, so remote failures reach callers through the declared BOS exceptions. The
 * class keeps no state of its own, so calls carry no required order.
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
import com.dornemex.eas.tm.td.cloud.app.TaxEntBasicLicenseController;
import java.rmi.RemoteException;

/**
 * Built on CoreBillBase, it declares only the finders, writers and deletes below, with no checkKey
 * or createNewData.
 */
public class TaxEntBasicLicense extends CoreBillBase implements ITaxEntBasicLicense
{
    /**
     * Both constructors end with the same registerInterface call. Only the Context handed to the
     * base class differs, and the no-argument form gives none.
     */
    public TaxEntBasicLicense()
    {
        super();
        registerInterface(ITaxEntBasicLicense.class, this);
    }
    public TaxEntBasicLicense(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxEntBasicLicense.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("506B46A8");
    }
    /**
     * getBizController is looked up again for every call. If it returns anything other than a
     * TaxEntBasicLicenseController, the cast throws ClassCastException and no remote call is made.
     */
    private TaxEntBasicLicenseController getController() throws BOSException
    {
        return (TaxEntBasicLicenseController)getBizController();
    }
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
    /**
     * Of the three info getters, only the key-plus-selector form accepts a SelectorItemCollection.
     * getTaxEntBasicLicenseInfo(null) is ambiguous between the IObjectPK and String forms and must
     * be written with a cast.
     */
    public TaxEntBasicLicenseInfo getTaxEntBasicLicenseInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxEntBasicLicenseInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxEntBasicLicenseInfo getTaxEntBasicLicenseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxEntBasicLicenseInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxEntBasicLicenseInfo getTaxEntBasicLicenseInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxEntBasicLicenseInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller reports for the new record. When the caller already has a
     * key, the two-argument addnew below takes it and returns nothing.
     */
    public IObjectPK addnew(TaxEntBasicLicenseInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxEntBasicLicenseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TaxEntBasicLicenseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxEntBasicLicenseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares BOSException alone, so EASBizException is not part of its signature, even though
     * update and updatePartial declare it.
     */
    public void updateBigObject(IObjectPK pk, TaxEntBasicLicenseInfo model) throws BOSException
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
    /**
     * getPKList has no-argument, OQL and filter-plus-sorter forms. Each hands its arguments on
     * with the context and returns the controller's key array as is.
     */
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sii) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sii);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This no-argument form sends only the context. getTaxEntBasicLicenseCollection(null) will not
     * compile because the view and OQL overloads take unrelated types.
     */
    public TaxEntBasicLicenseCollection getTaxEntBasicLicenseCollection() throws BOSException
    {
        try {
            return getController().getTaxEntBasicLicenseCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * All three collection getters declare only BOSException while throwing EJBRemoteException, so
     * that type must be a BOSException subtype or unchecked for this to compile.
     */
    public TaxEntBasicLicenseCollection getTaxEntBasicLicenseCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxEntBasicLicenseCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxEntBasicLicenseCollection getTaxEntBasicLicenseCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxEntBasicLicenseCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and OQL deletes return the controller's IObjectPK array unchanged.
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
     * The key-array delete returns nothing, unlike the filter and OQL forms. Passing a bare null
     * to delete is ambiguous among its four one-argument overloads.
     */
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
