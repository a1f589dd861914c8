/*
 * Remote contract for tax base bills, built on the core bill controller. It covers existence
 * checks, reads, inserts, full, partial and large-object updates, deletes, key listing and
 * collection queries. It adds batch operations that take a set of ids, an aggregate query driven
 * by a condition map, and a per-tax-type sequence lookup. Every method takes a Context first and
 * declares RemoteException, so it can be called across a remote boundary.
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
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.basedata.TaxBaseCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface TaxBaseController extends CoreBillBaseController
{
    /**
     * These three overloads test for a tax base by primary key, by a FilterInfo condition or by an
     * OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * These three overloads read one tax base. The selector overload limits the properties that
     * are loaded.
     */
    public TaxBaseInfo getTaxBaseInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxBaseInfo getTaxBaseInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxBaseInfo getTaxBaseInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first form returns the generated primary key. The second form stores the model under a
     * key the caller supplies.
     */
    public IObjectPK addnew(Context ctx, TaxBaseInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TaxBaseInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TaxBaseInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, TaxBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, TaxBaseInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * These overloads list keys of all records, of records matching an OQL string, or of records
     * matching a filter in the sorter's order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public TaxBaseCollection getTaxBaseCollection(Context ctx) throws BOSException, RemoteException;
    public TaxBaseCollection getTaxBaseCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxBaseCollection getTaxBaseCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * These batch forms each take a Set of ids and return an ArrayList. They cover cancel, reverse
     * cancel and delete over many records in one remote call.
     */
    public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
    public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
    public ArrayList batchDelete(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes its criteria as a Map of conditions and returns a List, rather than working on a
     * single record.
     */
    public List getCreditRatingCounts(Context ctx, Map condition) throws BOSException, EASBizException, RemoteException;
    /**
     * Returns an int sequence for the given pair of tax type id and org id.
     */
    public int getSeqByTaxType(Context ctx, String taxTypeId, String orgId) throws BOSException, EASBizException, RemoteException;
}
