/*
 * Declares the server-side operations on land tax standard entry records. Each one takes the
 * caller's Context first and declares RemoteException. They cover existence checks, single and
 * collection reads, inserts, full and partial updates, and deletes by key, key array, filter or
 * query string. Unlike the land data and real estate controllers, it has no batch or state-change
 * operations over a set of ids.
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
import com.dornemex.eas.tm.td.est.LandTaxStandardEntryCollection;
import com.dornemex.eas.tm.td.est.LandTaxStandardEntryInfo;

import java.rmi.RemoteException;

public interface LandTaxStandardEntryController extends CoreBillEntryBaseController
{
    /**
     * Existence can be checked by primary key, by filter, or by a query string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector overload limits which entry properties are loaded, and the string overload
     * looks the entry up by a query.
     */
    public LandTaxStandardEntryInfo getLandTaxStandardEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public LandTaxStandardEntryInfo getLandTaxStandardEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public LandTaxStandardEntryInfo getLandTaxStandardEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * This addnew returns the key the entry was stored under, while the next overload uses a key
     * the caller supplies.
     */
    public IObjectPK addnew(Context ctx, LandTaxStandardEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, LandTaxStandardEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, LandTaxStandardEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Only the properties named in the selector are written.
     */
    public void updatePartial(Context ctx, LandTaxStandardEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject does not declare EASBizException, unlike most operations here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, LandTaxStandardEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection reads declare only BOSException and RemoteException; the view overload
     * carries filter and sorting in one EntityViewInfo.
     */
    public LandTaxStandardEntryCollection getLandTaxStandardEntryCollection(Context ctx) throws BOSException, RemoteException;
    public LandTaxStandardEntryCollection getLandTaxStandardEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public LandTaxStandardEntryCollection getLandTaxStandardEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deletes by filter or by query string return an array of keys, while the single-key and
     * key-array deletes return nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
