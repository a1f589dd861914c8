/*
 * Server-side contract for bill-range entry records, covering existence checks, single reads,
 * inserts, updates, deletes and list queries, each run with the caller's Context. Reads and
 * deletes come in overloads that select records by primary key, by FilterInfo or by an OQL string.
 * Every method declares RemoteException, so callers handle remote failures alongside BOSException
 * and, for most methods, EASBizException.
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
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryCollection;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryInfo;

import java.rmi.RemoteException;

public interface RptBillRangeEntryController extends CoreBillEntryBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    /**
     * Single-entry reads come in three forms: by pk, by pk with a SelectorItemCollection, or by
     * OQL.
     */
    public RptBillRangeEntryInfo getRptBillRangeEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public RptBillRangeEntryInfo getRptBillRangeEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;

    public RptBillRangeEntryInfo getRptBillRangeEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    /**
     * One addnew form returns the new primary key; the other takes the primary key from the caller
     * and returns nothing.
     */
    public IObjectPK addnew(Context ctx, RptBillRangeEntryInfo model) throws BOSException, EASBizException, RemoteException;

    public void addnew(Context ctx, IObjectPK pk, RptBillRangeEntryInfo model) throws BOSException, EASBizException, RemoteException;

    public void update(Context ctx, IObjectPK pk, RptBillRangeEntryInfo model) throws BOSException, EASBizException, RemoteException;

    /**
     * Takes the entry and a SelectorItemCollection rather than a pk.
     */
    public void updatePartial(Context ctx, RptBillRangeEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;

    /**
     * Declares only BOSException and RemoteException, unlike update and updatePartial, which also
     * declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, RptBillRangeEntryInfo model) throws BOSException, RemoteException;

    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    /**
     * getPKList takes no filter, an OQL string, or a FilterInfo with a SorterItemCollection.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;

    /**
     * None of the collection queries declares EASBizException.
     */
    public RptBillRangeEntryCollection getRptBillRangeEntryCollection(Context ctx) throws BOSException, RemoteException;

    public RptBillRangeEntryCollection getRptBillRangeEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;

    public RptBillRangeEntryCollection getRptBillRangeEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;

    /**
     * Deleting by filter or by OQL returns an IObjectPK array, while deleting by a pk array
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
}
