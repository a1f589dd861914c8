/*
 * Declares the remote-callable operations for report bill range entities, which are managed as
 * bills through CoreBillBaseController. Alongside the standard entity calls (existence checks,
 * loading by key or query string, add, update, delete, key listing and collection queries) it adds
 * set-based cancel, cancelCancel and batchDelete calls. Every method takes the caller's Context
 * first and declares RemoteException, and all but updateBigObject and the collection queries also
 * declare EASBizException.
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
import com.dornemex.eas.tm.td.basedata.RptBillRangeCollection;
import com.dornemex.eas.tm.td.basedata.RptBillRangeInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public interface RptBillRangeController extends CoreBillBaseController
{
    /**
     * Existence can be tested by primary key, by a FilterInfo, or by a query string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector overload restricts which fields are loaded; the string overload chooses the
     * record by query.
     */
    public RptBillRangeInfo getRptBillRangeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public RptBillRangeInfo getRptBillRangeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public RptBillRangeInfo getRptBillRangeInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first addnew returns the key assigned to the record; the second saves it under a key
     * supplied by the caller.
     */
    public IObjectPK addnew(Context ctx, RptBillRangeInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, RptBillRangeInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, RptBillRangeInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, RptBillRangeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Declares no EASBizException, unlike update.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, RptBillRangeInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * Collections can be read whole, through an EntityViewInfo carrying filter and sort, or by
     * query string.
     */
    public RptBillRangeCollection getRptBillRangeCollection(Context ctx) throws BOSException, RemoteException;
    public RptBillRangeCollection getRptBillRangeCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public RptBillRangeCollection getRptBillRangeCollection(Context ctx, String oql) throws BOSException, RemoteException;
    
    //base method
    public IObjectPK[] delete(Context ctx, FilterInfo param) throws BOSException, EASBizException, RemoteException;
    /**
     * Query and filter deletes return the removed keys; the array form returns nothing.
     */
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * cancel and cancelCancel take a Set of IDs and return a raw ArrayList, so this signature does
     * not fix the element type of the result.
     */
    public ArrayList cancel(Context ctx, Set Ids) throws BOSException, EASBizException, RemoteException;
    public ArrayList cancelCancel(Context ctx, Set Ids) throws BOSException, EASBizException, RemoteException;
    /**
     * batchDelete works on a Set of IDs, unlike the key-array delete above, and also returns a raw
     * ArrayList.
     */
    public ArrayList batchDelete(Context ctx, Set idList) throws BOSException, EASBizException, RemoteException;
}
