/*
 * Remote-callable contract for real estate group records kept as a tree, extending
 * TreeBaseController. Every method takes the caller's Context first and may throw RemoteException
 * alongside the business exceptions. It covers existence checks, lookups, adds, updates, deletes,
 * key and collection queries, and set-based enable, disable and delete.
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
import com.dornemex.eas.framework.app.TreeBaseController;
import com.dornemex.eas.tm.td.est.RealEstateGroupCollection;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public interface RealEstateGroupController extends TreeBaseController {
	/**
	 * Existence can be tested three ways: by primary key, by filter, or by a query string.
	 */
	public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

	public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

	public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

	/**
	 * A single record is fetched by key, by key together with a SelectorItemCollection, or by a
	 * query string.
	 */
	public RealEstateGroupInfo getRealEstateGroupInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

	public RealEstateGroupInfo getRealEstateGroupInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;

	public RealEstateGroupInfo getRealEstateGroupInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

	/**
	 * Two add forms: one returns the new key, the other takes the key from the caller.
	 */
	public IObjectPK addnew(Context ctx, RealEstateGroupInfo model) throws BOSException, EASBizException, RemoteException;

	public void addnew(Context ctx, IObjectPK pk, RealEstateGroupInfo model) throws BOSException, EASBizException, RemoteException;

	public void update(Context ctx, IObjectPK pk, RealEstateGroupInfo model) throws BOSException, EASBizException, RemoteException;

	/**
	 * updatePartial takes a selector with the model and no separate key; updateBigObject, unlike
	 * the other writes, does not declare EASBizException.
	 */
	public void updatePartial(Context ctx, RealEstateGroupInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;

	public void updateBigObject(Context ctx, IObjectPK pk, RealEstateGroupInfo model) throws BOSException, RemoteException;

	public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

	/**
	 * Key lists are available for all records, for a query string, or for a filter with a sort
	 * order.
	 */
	public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;

	public IObjectPK[] getPKList(Context ctx, String orql) throws BOSException, EASBizException, RemoteException;

	public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sort) throws BOSException, EASBizException, RemoteException;

	public RealEstateGroupCollection getRealEstateGroupCollection(Context ctx) throws BOSException, RemoteException;

	public RealEstateGroupCollection getRealEstateGroupCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;

	public RealEstateGroupCollection getRealEstateGroupCollection(Context ctx, String oql) throws BOSException, RemoteException;

	/**
	 * Delete by filter or by query returns an array of keys; the array form below takes the keys
	 * to delete.
	 */
	public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

	public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

	public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;

	/**
	 * Set-based operations with the same shapes as the real estate bean's _cancel, _cancelCancel
	 * and _batchDelete, which there return lists of per-record error messages instead of throwing.
	 */
	public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;

	public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;

	public ArrayList deleteBatch(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;

}
