/*
 * Declares the local contract for rental estate records. It has the same read, write, key-listing
 * and delete methods as the group entry contract, built on the bill base controller, plus three
 * set-based operations.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.est.RentalEstateCollection;
import com.dornemex.eas.tm.td.est.RentalEstateInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public interface RentalEstateController extends CoreBillBaseController
{
    /**
     * Each method takes the caller's Context first and declares RemoteException; the collection
     * reads and updateBigObject omit EASBizException.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Records are read by key, by key with a selector that limits the loaded properties, or by an
     * OQL string.
     */
    public RentalEstateInfo getRentalEstateInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public RentalEstateInfo getRentalEstateInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public RentalEstateInfo getRentalEstateInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * addnew either returns an IObjectPK or stores the record under a key the caller supplies.
     */
    public IObjectPK addnew(Context ctx, RentalEstateInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, RentalEstateInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, RentalEstateInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial writes only the properties named by its selector.
     */
    public void updatePartial(Context ctx, RentalEstateInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, RentalEstateInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * getPKList lists keys for all records, for an OQL string, or for a filter with a sort order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public RentalEstateCollection getRentalEstateCollection(Context ctx) throws BOSException, RemoteException;
    public RentalEstateCollection getRentalEstateCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public RentalEstateCollection getRentalEstateCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deletes by filter or OQL return an array of keys; the key-array overload returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * cancel, cancelCancel and batchDelete take a set of ids and return an untyped ArrayList, the
     * same shape as the set-based operations of the group bean, which return one message per
     * record they refuse.
     */
    public ArrayList cancel(Context ctx, Set idList) throws BOSException, EASBizException, RemoteException;
    public ArrayList cancelCancel(Context ctx, Set idList) throws BOSException, EASBizException, RemoteException;
    public ArrayList batchDelete(Context ctx, Set idList) throws BOSException, EASBizException, RemoteException;
}
