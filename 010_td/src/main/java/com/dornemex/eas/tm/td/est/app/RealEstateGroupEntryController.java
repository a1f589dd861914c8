/*
 * Declares the local contract for real estate group entry records: existence checks, single-record
 * reads, adds, full, partial and large-object updates, key listing, collection queries and
 * deletes. Each method takes the caller's Context first. Most lookups come in three forms: by key,
 * by filter or selector, and by an OQL string.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.est.RealEstateGroupEntryCollection;
import com.dornemex.eas.tm.td.est.RealEstateGroupEntryInfo;

import java.rmi.RemoteException;

public interface RealEstateGroupEntryController extends CoreBillEntryBaseController
{
    /**
     * Every method declares RemoteException as well as the business exceptions, so callers must
     * catch or declare it.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector overload lets a caller limit which properties are read.
     */
    public RealEstateGroupEntryInfo getRealEstateGroupEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public RealEstateGroupEntryInfo getRealEstateGroupEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public RealEstateGroupEntryInfo getRealEstateGroupEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * There are two add forms: one returns an IObjectPK, the other takes the key from the caller.
     */
    public IObjectPK addnew(Context ctx, RealEstateGroupEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, RealEstateGroupEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, RealEstateGroupEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial takes a selector naming the properties to write, while update takes the whole
     * model with its key.
     */
    public void updatePartial(Context ctx, RealEstateGroupEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, RealEstateGroupEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection reads and updateBigObject are the only methods here that do not declare
     * EASBizException.
     */
    public RealEstateGroupEntryCollection getRealEstateGroupEntryCollection(Context ctx) throws BOSException, RemoteException;
    public RealEstateGroupEntryCollection getRealEstateGroupEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public RealEstateGroupEntryCollection getRealEstateGroupEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deletes by filter or OQL return an array of keys, while the key-array delete returns
     * nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
