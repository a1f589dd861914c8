/*
 * Declares the server-side operations on automatic make-invoice scheme records. It covers
 * existence tests, single-record reads, inserts, full, partial and big-object updates, deletes,
 * key listing and collection queries. It also declares cancel and cancelCancel for changing a
 * record's state by key. Each method takes the Context first and declares RemoteException, so
 * remote failure must be handled by every caller.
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
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeCollection;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeInfo;

import java.rmi.RemoteException;

public interface AutoMakeInvoiceSchemeController extends DataBaseController
{
    /**
     * The exists overloads test for a record by primary key, by filter or by OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Loads one record by key; the second overload loads only the selector's fields, and the third
     * finds the record by OQL.
     */
    public AutoMakeInvoiceSchemeInfo getAutoMakeInvoiceSchemeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public AutoMakeInvoiceSchemeInfo getAutoMakeInvoiceSchemeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public AutoMakeInvoiceSchemeInfo getAutoMakeInvoiceSchemeInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Inserts a record and returns its new key; the overload below stores it under a key chosen by
     * the caller.
     */
    public IObjectPK addnew(Context ctx, AutoMakeInvoiceSchemeInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, AutoMakeInvoiceSchemeInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, AutoMakeInvoiceSchemeInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Writes only the fields listed in the selector.
     */
    public void updatePartial(Context ctx, AutoMakeInvoiceSchemeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other write methods, this declares no EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, AutoMakeInvoiceSchemeInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Returns keys of records matching the filter, ordered by the sorter.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;

	/**
	 * The collection reads declare no EASBizException; they take no criteria, an entity view, or
	 * an OQL string.
	 */
	public AutoMakeInvoiceSchemeCollection getAutoMakeInvoiceSchemeCollection(Context ctx) throws BOSException, RemoteException;
    public AutoMakeInvoiceSchemeCollection getAutoMakeInvoiceSchemeCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public AutoMakeInvoiceSchemeCollection getAutoMakeInvoiceSchemeCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deletes by filter or OQL return a key array, while the array overload returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * Both cancel and cancelCancel take the record key plus a model typed as CoreBaseInfo rather
     * than the scheme info type.
     */
    public void cancel(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException, RemoteException;
    public void cancelCancel(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException, RemoteException;
}
