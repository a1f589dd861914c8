/*
 * Declares the server-side operations on automatic make-invoice bill records. It covers existence
 * tests, single-record reads, inserts, updates, deletes, key listing and collection queries. Each
 * method takes the Context first and declares RemoteException alongside BOSException.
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
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceBillCollection;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceBillInfo;

import java.rmi.RemoteException;

public interface AutoMakeInvoiceBillController extends DataBaseController
{
    /**
     * Existence can be tested by primary key, by filter or by OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Reads one record by key, by key limited to the selector's fields, or by OQL.
     */
    public AutoMakeInvoiceBillInfo getAutoMakeInvoiceBillInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public AutoMakeInvoiceBillInfo getAutoMakeInvoiceBillInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public AutoMakeInvoiceBillInfo getAutoMakeInvoiceBillInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Inserts and returns the stored key; the next overload uses a key the caller provides.
     */
    public IObjectPK addnew(Context ctx, AutoMakeInvoiceBillInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, AutoMakeInvoiceBillInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, AutoMakeInvoiceBillInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Writes only the fields the selector names.
     */
    public void updatePartial(Context ctx, AutoMakeInvoiceBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Declares no EASBizException, unlike the other write methods.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, AutoMakeInvoiceBillInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Returns keys matching the filter in the order the sorter sets.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;

	/**
	 * The collection reads declare no EASBizException; they take no criteria, an entity view, or
	 * an OQL string.
	 */
	public AutoMakeInvoiceBillCollection getAutoMakeInvoiceBillCollection(Context ctx) throws BOSException, RemoteException;
    public AutoMakeInvoiceBillCollection getAutoMakeInvoiceBillCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public AutoMakeInvoiceBillCollection getAutoMakeInvoiceBillCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deletes by filter or OQL return a key array; the array overload returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
