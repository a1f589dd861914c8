/*
 * Declares the remotely callable operations on TePwyLog records: existence checks, single and bulk
 * lookups, key lists, creation, update and deletion. It adds three operations: queue a log value,
 * build per-log parameters for an action, and run an action over a list of ids. Every method takes
 * the caller's Context first. Every method declares RemoteException alongside the business
 * exceptions, so callers must handle a failed remote call as well as rejected input.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.directdeclare.TePwyLogCollection;
import com.dornemex.eas.tm.td.directdeclare.TePwyLogInfo;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface TePwyLogController extends DataBaseController
{
    /**
     * The three exists overloads take the record to test as a primary key, a FilterInfo condition
     * or an OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TePwyLogInfo getTePwyLogInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TePwyLogInfo getTePwyLogInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TePwyLogInfo getTePwyLogInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew form returns the new record's key; the other takes a key chosen by the caller and
     * returns nothing.
     */
    public IObjectPK addnew(Context ctx, TePwyLogInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TePwyLogInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TePwyLogInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Only the fields named in the selector are written, so other fields of the model are left as
     * stored.
     */
    public void updatePartial(Context ctx, TePwyLogInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike update, this variant declares no EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TePwyLogInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The sorter sets the order of the returned keys.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException, RemoteException;
    public TePwyLogCollection getTePwyLogCollection(Context ctx) throws BOSException, RemoteException;
    public TePwyLogCollection getTePwyLogCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TePwyLogCollection getTePwyLogCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL forms of delete return IObjectPK arrays, while the array form returns
     * nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filterInfo)throws BOSException, EASBizException, RemoteException;
	public IObjectPK[] delete(Context ctx, String oql)throws BOSException, EASBizException, RemoteException;
	public void delete(Context ctx, IObjectPK[] arrayPK)throws BOSException, EASBizException, RemoteException;
	/**
	 * Accepts any IObjectValue, not only TePwyLogInfo.
	 */
	public void addLog2Queue(Context ctx,IObjectValue logInfo) throws BOSException,EASBizException, RemoteException;
	/**
	 * actionType is an int code. The implementing bean checks codes 0 to 3 against the log's
	 * status before acting.
	 */
	public void doAction(Context ctx,List billIds,int actionType) throws BOSException,EASBizException, RemoteException;
	/**
	 * Returns a Map whose "list" entry holds one result map per matched log.
	 */
	public Map buildLogParam(Context ctx,List billIds,int actionType) throws BOSException,EASBizException, RemoteException;
}
