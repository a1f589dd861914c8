/*
 * Declares the server-side real estate operations. Each one takes the caller's Context first and
 * declares RemoteException. They cover existence checks, reads of one record or a collection,
 * inserts, full and partial updates, and deletes by key, key array, filter or query string. Beyond
 * these, it has cancel, cancel-cancel and batch delete over a set of ids, plus a rent area lookup
 * for one real estate record and a list of rent contracts.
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
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.est.RealEstateCollection;
import com.dornemex.eas.tm.td.est.RealEstateInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface RealEstateController extends CoreBillBaseController
{
    /**
     * Existence can be checked by primary key, by filter, or by a query string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector overload limits which properties are loaded, and the string overload looks the
     * record up by a query instead of a key.
     */
    public RealEstateInfo getRealEstateInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public RealEstateInfo getRealEstateInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public RealEstateInfo getRealEstateInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * This addnew returns the key the record was stored under, while the next overload stores it
     * under a key the caller supplies.
     */
    public IObjectPK addnew(Context ctx, RealEstateInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, RealEstateInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, RealEstateInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Only the properties named in the selector are written.
     */
    public void updatePartial(Context ctx, RealEstateInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject does not declare EASBizException, unlike most operations here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, RealEstateInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection reads declare only BOSException and RemoteException; the view overload
     * carries filter and sorting in one EntityViewInfo.
     */
    public RealEstateCollection getRealEstateCollection(Context ctx) throws BOSException, RemoteException;
    public RealEstateCollection getRealEstateCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public RealEstateCollection getRealEstateCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deletes by filter or by query string return an array of keys, while the single-key and
     * key-array deletes return nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * cancel, cancelCancel and batchDelete each take a raw Set of ids and return a raw ArrayList,
     * so element types are not checked at compile time.
     */
    public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
    public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
    public ArrayList batchDelete(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes one real estate id as a string and a raw List of rent contract ids, and returns a raw
     * Map whose key and value types are not declared.
     */
    public Map getRentArea(Context ctx, String realEstateId, List rentContractIds) throws BOSException, EASBizException, RemoteException;
}
