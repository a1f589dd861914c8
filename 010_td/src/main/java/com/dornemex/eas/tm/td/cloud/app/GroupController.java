/*
 * Declares the server-side contract for group records and extends TreeBaseController. It offers
 * the usual existence checks, lookups, inserts, updates, key listings and deletes by key, key
 * array, filter or query string. It adds group-specific calls that delete a group by ID, assign a
 * group to an array of organization strings, release organization-group relations given in a list,
 * and check a model's number. Every method takes a Context first and may throw BOSException and
 * RemoteException.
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
import com.dornemex.eas.framework.app.TreeBaseController;
import com.dornemex.eas.tm.td.cloud.GroupCollection;
import com.dornemex.eas.tm.td.cloud.GroupInfo;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public  interface GroupController extends TreeBaseController
{

	public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

	public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

	public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

	public GroupInfo getGroupInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

	public GroupInfo getGroupInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;

	public GroupInfo getGroupInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

	/**
	 * The first addnew returns the key it assigns, while the second stores the model under a key
	 * the caller supplies and returns nothing.
	 */
	public IObjectPK addnew(Context ctx, GroupInfo model) throws BOSException, EASBizException, RemoteException;

	public void addnew(Context ctx, IObjectPK pk, GroupInfo model) throws BOSException, EASBizException, RemoteException;

	public void update(Context ctx, IObjectPK pk, GroupInfo model) throws BOSException, EASBizException, RemoteException;

	/**
	 * Unlike update, updatePartial takes no key argument, and the selector is passed alongside the
	 * model.
	 */
	public void updatePartial(Context ctx, GroupInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;

	/**
	 * updateBigObject declares no EASBizException, unlike update and updatePartial, so callers
	 * need only handle BOSException and RemoteException.
	 */
	public void updateBigObject(Context ctx, IObjectPK pk, GroupInfo model) throws BOSException, RemoteException;

	public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

	public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;

	public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

	public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;

	public GroupCollection getGroupCollection(Context ctx) throws BOSException, RemoteException;

	public GroupCollection getGroupCollection(Context ctx, EntityViewInfo oql) throws BOSException, RemoteException;

	public GroupCollection getGroupCollection(Context ctx, String oql) throws BOSException, RemoteException;

	/**
	 * The filter and query-string delete overloads return an IObjectPK array, while the key-array
	 * overload returns nothing.
	 */
	public IObjectPK[] delete(Context ctx, FilterInfo docId) throws BOSException, EASBizException, RemoteException;

	public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

	public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;

	/**
	 * deleteGroup takes the group as a plain String ID rather than an IObjectPK and reports back
	 * with a String.
	 */
	public String deleteGroup(Context ctx, String groupID) throws BOSException, EASBizException, RemoteException;

	/**
	 * assignOrgGroup and relieveOrgGrouop both answer with a raw Map whose key and value types are
	 * not declared, so callers must cast what they read.
	 */
	public Map assignOrgGroup(Context ctx, String groupID, String[] orgList) throws BOSException, EASBizException, RemoteException;

	public Map relieveOrgGrouop(Context ctx, List relList) throws BOSException, EASBizException, RemoteException;

	/**
	 * checkNumber accepts any IObjectValue rather than GroupInfo and answers with a boolean.
	 */
	public boolean checkNumber(Context ctx, IObjectValue model) throws BOSException, EASBizException, RemoteException;

}
