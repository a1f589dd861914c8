/*
 * Declares the remote operations on TaxEntBasicLicenseInfo records, extending the core bill
 * controller with overloads that take a primary key, a filter, a query string or an entity view;
 * every method receives the caller's context.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.TaxEntBasicLicenseCollection;
import com.dornemex.eas.tm.td.cloud.TaxEntBasicLicenseInfo;

import java.rmi.RemoteException;

abstract public interface TaxEntBasicLicenseController extends CoreBillBaseController
{
    /**
     * Existence can be checked by primary key, by FilterInfo or by query string, and each form
     * returns a boolean.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Single-record reads return a TaxEntBasicLicenseInfo by key, by key plus a
     * SelectorItemCollection, or by query string.
     */
    public TaxEntBasicLicenseInfo getTaxEntBasicLicenseInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxEntBasicLicenseInfo getTaxEntBasicLicenseInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxEntBasicLicenseInfo getTaxEntBasicLicenseInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew form returns the new record's key; the other takes the key from the caller.
     */
    public IObjectPK addnew(Context ctx, TaxEntBasicLicenseInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TaxEntBasicLicenseInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Writes come in full, selector-based partial and big-object forms; updateBigObject does not
     * declare EASBizException.
     */
    public void update(Context ctx, IObjectPK pk, TaxEntBasicLicenseInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, TaxEntBasicLicenseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, TaxEntBasicLicenseInfo model) throws BOSException, RemoteException;
    /**
     * Deletion takes one key, an array of keys, a filter or a query string; the filter and string
     * forms return an array of keys.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Key lists can be fetched with no criteria, by query string, or by filter with a sort order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection orderBy) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection reads take no criteria, an EntityViewInfo or a query string, and declare only
     * BOSException and RemoteException.
     */
    public TaxEntBasicLicenseCollection getTaxEntBasicLicenseCollection(Context ctx) throws BOSException, RemoteException;
    public TaxEntBasicLicenseCollection getTaxEntBasicLicenseCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxEntBasicLicenseCollection getTaxEntBasicLicenseCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
}
