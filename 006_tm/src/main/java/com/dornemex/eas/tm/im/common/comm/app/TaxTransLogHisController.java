/*
 * Declares the server-side operations on TaxTransLogHis records, and every method takes the
 * caller's Context first and declares RemoteException. Records are addressed by primary key, by a
 * FilterInfo, or by an OQL string. Results come back as a TaxTransLogHisInfo, a
 * TaxTransLogHisCollection or an array of IObjectPK. Besides create, read, update and delete, it
 * declares putting a log value object on a queue and building a log parameter map.
 */
package com.dornemex.eas.tm.im.common.comm.app;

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
import com.dornemex.eas.tm.im.common.comm.TaxTransLogHisCollection;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogHisInfo;

import java.rmi.RemoteException;
import java.util.Map;

public interface TaxTransLogHisController extends CoreBaseController
{
    /**
     * The three exists overloads differ only in how the record is identified: by key, by filter
     * object or by OQL text.
     */
    public boolean exists(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter)
        throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;
    public TaxTransLogHisInfo getTaxTransLogHisInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;
    public TaxTransLogHisInfo getTaxTransLogHisInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException, RemoteException;
    public TaxTransLogHisInfo getTaxTransLogHisInfo(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew form returns an IObjectPK; the other takes an IObjectPK from the caller and
     * returns nothing.
     */
    public IObjectPK addnew(Context ctx, TaxTransLogHisInfo model)
        throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TaxTransLogHisInfo model)
        throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TaxTransLogHisInfo model)
        throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, TaxTransLogHisInfo model, SelectorItemCollection selector)
        throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject and the three collection getters do not declare EASBizException, so their
     * callers need to handle only BOSException and RemoteException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxTransLogHisInfo model)
        throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx)
        throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter)
        throws BOSException, EASBizException, RemoteException;
    public TaxTransLogHisCollection getTaxTransLogHisCollection(Context ctx)
        throws BOSException, RemoteException;
    public TaxTransLogHisCollection getTaxTransLogHisCollection(Context ctx, EntityViewInfo view)
        throws BOSException, RemoteException;
    public TaxTransLogHisCollection getTaxTransLogHisCollection(Context ctx, String oql)
        throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return an IObjectPK array, while the delete that takes an array
     * of keys returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter)
        throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks)
        throws BOSException, EASBizException, RemoteException;
    /**
     * addLog2Queue is typed on IObjectValue rather than TaxTransLogHisInfo, so any value object is
     * accepted at compile time.
     */
    public void addLog2Queue(Context ctx, IObjectValue model)
        throws BOSException, EASBizException, RemoteException;
    /**
     * buildLogParam takes and returns raw Map types, so key and value types are not checked at
     * compile time.
     */
    public Map buildLogParam(Context ctx, Map model)
        throws BOSException, EASBizException, RemoteException;
}
