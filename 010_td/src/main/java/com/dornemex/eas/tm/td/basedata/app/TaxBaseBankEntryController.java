/*
 * Remote contract for bank entry records of a tax base. It offers existence checks, single-record
 * reads, inserts, updates, deletes, key listing and collection queries. Each one takes a Context
 * first and declares RemoteException, so it can be called across a remote boundary.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.basedata.TaxBaseBankEntryCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseBankEntryInfo;

import java.rmi.RemoteException;

public interface TaxBaseBankEntryController extends DataBaseController
{
    /**
     * These three overloads test for a record by primary key, by a FilterInfo condition or by an
     * OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * These three overloads read one entry. The second overload limits the loaded properties to
     * the given selector, and the third finds the entry with an OQL string.
     */
    public TaxBaseBankEntryInfo getTaxBaseBankEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxBaseBankEntryInfo getTaxBaseBankEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxBaseBankEntryInfo getTaxBaseBankEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first form returns the new record's primary key. The second form stores the model under
     * a key the caller supplies.
     */
    public IObjectPK addnew(Context ctx, TaxBaseBankEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TaxBaseBankEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TaxBaseBankEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Writes only the properties named in the selector, not the whole model.
     */
    public void updatePartial(Context ctx, TaxBaseBankEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, TaxBaseBankEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * These overloads list primary keys: all of them, those matching an OQL string, or those
     * matching a filter in the sorter's order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * These overloads read entries as a collection: all of them, those shaped by an entity view,
     * or those matching an OQL string. Unlike the other methods, they declare no EASBizException.
     */
    public TaxBaseBankEntryCollection getTaxBaseBankEntryCollection(Context ctx) throws BOSException, RemoteException;
    public TaxBaseBankEntryCollection getTaxBaseBankEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxBaseBankEntryCollection getTaxBaseBankEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * These bulk deletes by filter or OQL return an array of primary keys. The array overload
     * deletes the given keys and returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
