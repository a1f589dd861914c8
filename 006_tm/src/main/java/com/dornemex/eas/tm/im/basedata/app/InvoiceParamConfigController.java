/*
 * Declares the server-side contract for invoice parameter configuration records. It covers
 * existence checks, single reads, adds, full and partial updates, deletes by key, filter, OQL
 * string or key array, key lists, collections, and batch activation or deactivation by id set.
 * Every method takes the caller's Context as its first argument and declares RemoteException, so
 * callers must be ready for remote-call failure as well as business errors.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigCollection;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public interface InvoiceParamConfigController extends DataBaseController
{
    /**
     * Three ways to test for a record: by primary key, by a structured filter, or by an OQL query
     * string.
     */
    boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    InvoiceParamConfigInfo getInvoiceParamConfigInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector limits which fields are loaded into the returned info object.
     */
    InvoiceParamConfigInfo getInvoiceParamConfigInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    InvoiceParamConfigInfo getInvoiceParamConfigInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One form lets the store assign and return a new key; the other inserts under a key the
     * caller supplies.
     */
    IObjectPK addnew(Context ctx, InvoiceParamConfigInfo model) throws BOSException, EASBizException, RemoteException;
    void addnew(Context ctx, IObjectPK pk, InvoiceParamConfigInfo model) throws BOSException, EASBizException, RemoteException;
    void update(Context ctx, IObjectPK pk, InvoiceParamConfigInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes the value object itself plus a selector naming the fields to write, rather than a key
     * and a model.
     */
    void updatePartial(Context ctx, InvoiceParamConfigInfo pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other writes, this one does not declare EASBizException.
     */
    void updateBigObject(Context ctx, IObjectPK pk, InvoiceParamConfigInfo model) throws BOSException, RemoteException;
    void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection readers declare only BOSException and RemoteException; with no argument, no view
     * or query narrows the result.
     */
    InvoiceParamConfigCollection getInvoiceParamConfigCollection(Context ctx) throws BOSException, RemoteException;
    InvoiceParamConfigCollection getInvoiceParamConfigCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    InvoiceParamConfigCollection getInvoiceParamConfigCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Filter and OQL deletes return an array of keys, while the key-array delete returns nothing.
     */
    IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * Both status changes take a raw Set of ids and return a raw ArrayList whose element type is
     * not fixed here.
     */
    public ArrayList active(Context ctx, Set idSet) throws BOSException, EASBizException, RemoteException;
    public ArrayList inActive(Context ctx, Set idSet) throws BOSException, EASBizException, RemoteException;
}
