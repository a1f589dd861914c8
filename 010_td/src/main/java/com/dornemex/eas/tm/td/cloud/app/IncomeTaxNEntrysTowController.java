/*
 * Declares the full typed operation set for IncomeTaxNEntrysTow entry rows on top of the inherited
 * bill-entry controller: existence checks, reads, inserts, updates, key listings, collection
 * queries and deletes. Rows are picked by primary key, FilterInfo or OQL string throughout. Each
 * method takes the caller's Context and declares RemoteException. Unlike the other entry
 * controllers here, it exposes writes and deletes with typed IncomeTaxNEntrysTowInfo models.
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
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.IncomeTaxNEntrysTowCollection;
import com.dornemex.eas.tm.td.cloud.IncomeTaxNEntrysTowInfo;

import java.rmi.RemoteException;

public interface IncomeTaxNEntrysTowController extends CoreBillEntryBaseController
{
    /**
     * Existence can be tested by key, filter or OQL, and each test returns a boolean without
     * returning the row.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IncomeTaxNEntrysTowInfo getIncomeTaxNEntrysTowInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IncomeTaxNEntrysTowInfo getIncomeTaxNEntrysTowInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public IncomeTaxNEntrysTowInfo getIncomeTaxNEntrysTowInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew returns the new key; the other stores the row under a key supplied by the caller
     * and returns nothing.
     */
    public IObjectPK addnew(Context ctx, IncomeTaxNEntrysTowInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, IncomeTaxNEntrysTowInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, IncomeTaxNEntrysTowInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial has no key parameter, so the row must be identified by the model.
     * updateBigObject is the only write that does not declare EASBizException.
     */
    public void updatePartial(Context ctx, IncomeTaxNEntrysTowInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, IncomeTaxNEntrysTowInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Key listings cover all rows, an OQL selection, or a filter paired with a
     * SorterItemCollection for the sort columns.
     */
    public IObjectPK[] getPKList(Context ctx)throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql)throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sortedColumns)throws BOSException, EASBizException, RemoteException;
    public IncomeTaxNEntrysTowCollection getIncomeTaxNEntrysTowCollection(Context ctx) throws BOSException, RemoteException;
    public IncomeTaxNEntrysTowCollection getIncomeTaxNEntrysTowCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public IncomeTaxNEntrysTowCollection getIncomeTaxNEntrysTowCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return a key array; deleting by an explicit key array returns
     * nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
