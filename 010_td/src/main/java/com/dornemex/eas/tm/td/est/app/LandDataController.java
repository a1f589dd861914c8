/*
 * Declares the server-side land data operations. Each one takes the caller's Context first and
 * declares RemoteException. They cover existence checks, reads of one record or a collection,
 * inserts, full and partial updates, and deletes by key, key array, filter or query string. Three
 * more operations work over a set of ids and each return an ArrayList.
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
import com.dornemex.eas.tm.td.est.LandDataCollection;
import com.dornemex.eas.tm.td.est.LandDataInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public interface LandDataController extends CoreBillBaseController
{
    /**
     * There are three existence checks: by primary key, by filter, or by a query string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector overload limits which properties are loaded, and the string overload looks the
     * record up by a query instead of a key.
     */
    public LandDataInfo getLandDataInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public LandDataInfo getLandDataInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public LandDataInfo getLandDataInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * This addnew returns the key the record was stored under, while the next overload stores it
     * under a key the caller supplies.
     */
    public IObjectPK addnew(Context ctx, LandDataInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, LandDataInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, LandDataInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Only the properties named in the selector are written.
     */
    public void updatePartial(Context ctx, LandDataInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike most operations here, updateBigObject does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, LandDataInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection reads also declare only BOSException and RemoteException; the view overload
     * carries filter and sorting together in one EntityViewInfo.
     */
    public LandDataCollection getLandDataCollection(Context ctx) throws BOSException, RemoteException;
    public LandDataCollection getLandDataCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public LandDataCollection getLandDataCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deletes by filter or by query string return an array of keys, unlike the key-based deletes.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * deleteBatch, cancel and cancelCancel take a raw Set of ids and return a raw ArrayList, so
     * element types are not checked at compile time.
     */
    public ArrayList deleteBatch(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
    public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
    public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
}
