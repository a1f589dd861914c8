/*
 * Declares the remote operations for BizBillTypeInfo records: existence checks, single reads,
 * inserts, full and partial updates, PK lists, collection queries and deletes. Each takes the
 * caller's Context first. A caller can pick a record by primary key, by a FilterInfo or by an OQL
 * string. Most methods may fail with BOSException, EASBizException or RemoteException.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.dornemex.eas.framework.IDataBase;

import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.common.invoicePool.*;

/**
 * Extends DataBaseController, so callers get the BizBillTypeInfo-typed methods below on top of
 * whatever that base contract declares.
 */
public interface BizBillTypeController extends DataBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public BizBillTypeInfo getBizBillTypeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Second read overload: the selector is passed along with the key, and the result is still a
     * single BizBillTypeInfo.
     */
    public BizBillTypeInfo getBizBillTypeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public BizBillTypeInfo getBizBillTypeInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, BizBillTypeInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the one-argument addnew, the caller supplies the IObjectPK here and nothing is
     * returned.
     */
    public void addnew(Context ctx, IObjectPK pk, BizBillTypeInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, BizBillTypeInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * No pk is passed, unlike update, so the model itself carries the record to change, and the
     * selector travels with it.
     */
    public void updatePartial(Context ctx, BizBillTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Declares no EASBizException, unlike update, so only BOSException and RemoteException reach
     * the caller.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, BizBillTypeInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection reads declare no EASBizException, and the first form, with no view or OQL,
     * applies no filter at all.
     */
    public BizBillTypeCollection getBizBillTypeCollection(Context ctx) throws BOSException, RemoteException;
    public BizBillTypeCollection getBizBillTypeCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public BizBillTypeCollection getBizBillTypeCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Filter and OQL deletes return an IObjectPK array, while the array-argument delete at the end
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
