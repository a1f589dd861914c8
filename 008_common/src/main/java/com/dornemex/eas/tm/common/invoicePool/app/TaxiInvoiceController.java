/*
 * Declares the server-side operations on taxi invoice entities, each taking the caller's Context.
 * It covers existence checks, reads of one record by primary key or OQL, creation, full and
 * partial updates, deletion, and list queries for keys or whole collections. Every method declares
 * BOSException and RemoteException. All but updateBigObject and the collection getters also
 * declare EASBizException.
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
import com.dornemex.eas.tm.common.invoicePool.TaxiInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.TaxiInvoiceInfo;

import java.rmi.RemoteException;

public interface TaxiInvoiceController extends InvoiceBaseController
{
	/**
	 * The three exists overloads choose records by primary key, by FilterInfo or by an OQL string.
	 */
	public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
	public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
	public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
	public TaxiInvoiceInfo getTaxiInvoiceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Same read as the key-only form, with a SelectorItemCollection passed along.
     */
    public TaxiInvoiceInfo getTaxiInvoiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxiInvoiceInfo getTaxiInvoiceInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
	/**
	 * The first addnew form returns an IObjectPK, and the second takes the key from the caller and
	 * returns nothing.
	 */
	public IObjectPK addnew(Context ctx, TaxiInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
	public void addnew(Context ctx, IObjectPK pk, TaxiInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
	public void update(Context ctx, IObjectPK pk, TaxiInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
	/**
	 * Unlike update, this form takes no primary key, only the model and a selector.
	 */
	public void updatePartial(Context ctx, TaxiInvoiceInfo model,SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, TaxiInvoiceInfo model) throws BOSException, RemoteException;
	public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

	/**
	 * Key lists come unfiltered, by OQL, or by FilterInfo with a SorterItemCollection for
	 * ordering.
	 */
	public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
	public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
	public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sort) throws BOSException, EASBizException, RemoteException;
    public TaxiInvoiceCollection getTaxiInvoiceCollection(Context ctx) throws BOSException, RemoteException;
	/**
	 * The EntityViewInfo form takes a view object, while the other forms take nothing or an OQL
	 * string.
	 */
	public TaxiInvoiceCollection getTaxiInvoiceCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
	public TaxiInvoiceCollection getTaxiInvoiceCollection(Context ctx, String oql) throws BOSException, RemoteException;

	/**
	 * The filter and OQL delete forms return an IObjectPK array, while the key-array form returns
	 * void.
	 */
	public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
	public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
	public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;

}
