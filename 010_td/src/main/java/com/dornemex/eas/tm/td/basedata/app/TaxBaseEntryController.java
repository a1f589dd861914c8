/*
 * Contract for tax base entry records. It offers existence checks, single and collection reads,
 * and inserts, updates and deletes, each taking a Context and declaring RemoteException alongside
 * the business exceptions.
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
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;

import java.rmi.RemoteException;

public  interface TaxBaseEntryController extends CoreBillEntryBaseController
{
    /**
     * Three existence checks: by primary key, by filter, or by an OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    /**
     * Single-entry reads by key, by key with a selector limiting the loaded fields, or by OQL.
     */
    public com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo getTaxBaseEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo getTaxBaseEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo getTaxBaseEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    /**
     * One insert overload returns the new key; the other stores the entry under a key the caller
     * supplies.
     */
    public IObjectPK addnew(Context ctx, com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Partial update writes only the fields named in the selector. The big-object variant does not
     * declare EASBizException.
     */
    public void updatePartial(Context ctx, com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, com.dornemex.eas.tm.td.basedata.TaxBaseEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Key lists for all entries, for an OQL query, or for a filter with sort order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;

    /**
     * Collection reads: all entries, by view, or by OQL.
     */
    public com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection getTaxBaseEntryCollection(Context ctx) throws BOSException, RemoteException;
    public com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection getTaxBaseEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public com.dornemex.eas.tm.td.basedata.TaxBaseEntryCollection getTaxBaseEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Filter and OQL deletes return the removed keys; the array form deletes the given keys and
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
