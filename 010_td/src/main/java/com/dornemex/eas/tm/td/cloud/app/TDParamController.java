/*
 * Declares the server-side contract for TDParamInfo records: lookup, existence checks, insert,
 * update, delete and listing. Every call takes the caller's Context first and may fail with
 * BOSException or RemoteException, and most may also throw EASBizException. Records can be
 * selected by primary key, by FilterInfo or by an OQL string, and these selection forms recur
 * across exists, get, getPKList and delete. checkKey is the one member that is not a plain
 * persistence operation; TDParamControllerBean implements it to report whether a record's key is
 * free.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.td.cloud.TDParamCollection;
import com.dornemex.eas.tm.td.cloud.TDParamInfo;

import java.rmi.RemoteException;

public interface TDParamController extends CoreBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TDParamInfo getTDParamInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The SelectorItemCollection names the fields to load along with the primary key lookup.
     */
    public TDParamInfo getTDParamInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TDParamInfo getTDParamInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, TDParamInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the single-argument addnew, this overload takes the primary key from the caller and
     * returns nothing.
     */
    public void addnew(Context ctx, IObjectPK pk, TDParamInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TDParamInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Writes only the fields listed in the selector and leaves the rest of the stored record as it
     * is.
     */
    public void updatePartial(Context ctx, TDParamInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, TDParamInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public TDParamCollection getTDParamCollection(Context ctx) throws BOSException, RemoteException;
    public TDParamCollection getTDParamCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TDParamCollection getTDParamCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL delete overloads return an IObjectPK array, while the array overload
     * below takes keys and returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * TDParamControllerBean implements this as _checkKey, which returns false when another record
     * already holds the same key value.
     */
    public boolean checkKey(Context ctx, IObjectValue model) throws BOSException, EASBizException, RemoteException;
}
