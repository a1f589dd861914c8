/*
 * Declares the server-side operations on toll invoice entities, each taking the caller's Context
 * and building on CheckInvoiceBaseController. It covers existence checks, reads of one record by
 * primary key or OQL, creation, full and partial updates, deletion, and list queries for keys or
 * whole collections. Every method declares BOSException and RemoteException. All but
 * updateBigObject and the collection getters also declare EASBizException.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceInfo;

import java.rmi.RemoteException;

public interface TollInvoiceController extends CheckInvoiceBaseController
{
	/**
	 * The three exists overloads choose records by primary key, by FilterInfo or by an OQL string.
	 */
	public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
	public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
	public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
	public TollInvoiceInfo getTollInvoiceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Same read as the key-only form, with a SelectorItemCollection passed along.
     */
    public TollInvoiceInfo getTollInvoiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TollInvoiceInfo getTollInvoiceInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
	/**
	 * The first addnew form returns an IObjectPK, and the second takes the key from the caller and
	 * returns nothing.
	 */
	public IObjectPK addnew(Context ctx, TollInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
	public void addnew(Context ctx, IObjectPK pk, TollInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
	public void update(Context ctx, IObjectPK pk, TollInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
	/**
	 * Unlike update, this form takes no primary key, only the model and a selector.
	 */
	public void updatePartial(Context ctx, TollInvoiceInfo model,SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, TollInvoiceInfo model) throws BOSException, RemoteException;
	public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

	/**
	 * Key lists come unfiltered, by OQL, or by FilterInfo with a SorterItemCollection for
	 * ordering.
	 */
	public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
	public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
	public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sort) throws BOSException, EASBizException, RemoteException;
    public TollInvoiceCollection getTollInvoiceCollection(Context ctx) throws BOSException, RemoteException;
	/**
	 * The EntityViewInfo form takes a view object, while the other forms take nothing or an OQL
	 * string.
	 */
	public TollInvoiceCollection getTollInvoiceCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
	public TollInvoiceCollection getTollInvoiceCollection(Context ctx, String oql) throws BOSException, RemoteException;

	/**
	 * The filter and OQL delete forms return an IObjectPK array, while the key-array form returns
	 * void.
	 */
	public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
	public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
	public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;

}
