/*
 * Business contract for schema–KPI link records, extending the core base controller with typed
 * overloads of the standard persistence operations. Lookups, existence tests, key lists,
 * collection queries and deletes each come in forms that take a primary key, a FilterInfo or an
 * OQL string, and the filter and OQL deletes return an array of keys. Three further methods work
 * at the level of a parent. One saves a set of chosen KPI ids together with a parameter map, one
 * reads back the KPIs chosen under a parent, and one returns a KPI collection without any parent
 * argument.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.sem.mp.KPICollection;
import com.dornemex.eas.sem.mp.SchemaKPICollection;
import com.dornemex.eas.sem.mp.SchemaKPIInfo;

import java.rmi.RemoteException;
import java.util.Map;

public interface SchemaKPIController extends CoreBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException ,RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException ,RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException ,RemoteException;
    public SchemaKPIInfo getSchemaKPIInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException ,RemoteException;
    public SchemaKPIInfo getSchemaKPIInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException ,RemoteException;
    public SchemaKPIInfo getSchemaKPIInfo(Context ctx, String oql) throws BOSException, EASBizException ,RemoteException;
    public IObjectPK addnew(Context ctx, SchemaKPIInfo model) throws BOSException, EASBizException ,RemoteException;
    public void addnew(Context ctx, IObjectPK pk, SchemaKPIInfo model) throws BOSException, EASBizException ,RemoteException;
    public void update(Context ctx, IObjectPK pk, SchemaKPIInfo model) throws BOSException, EASBizException ,RemoteException;
    /**
     * Has no key argument, so the target record must be identified by the model itself; the
     * selector names the properties involved.
     */
    public void updatePartial(Context ctx, SchemaKPIInfo model, SelectorItemCollection selector) throws BOSException, EASBizException ,RemoteException;
    /**
     * Unlike update, updateBigObject declares no EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, SchemaKPIInfo model) throws BOSException ,RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException ,RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException ,RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException ,RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException ,RemoteException;
    /**
     * The collection queries declare no EASBizException, unlike the single-record lookups.
     */
    public SchemaKPICollection getSchemaKPICollection(Context ctx) throws BOSException ,RemoteException;
    public SchemaKPICollection getSchemaKPICollection(Context ctx, EntityViewInfo view) throws BOSException ,RemoteException;
    public SchemaKPICollection getSchemaKPICollection(Context ctx, String oql) throws BOSException ,RemoteException;
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException ,RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException ,RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException ,RemoteException;
	/**
	 * parentId is a string, selectedId a plain array of ids and paramMap an untyped Map, so
	 * callers pass ids rather than loaded KPI objects.
	 */
	public void saveSelectedKPI(Context ctx, String parentId, String[] selectedId, Map paramMap)
			throws BOSException, EASBizException ,RemoteException;
	public KPICollection getSelectedKPI(Context ctx, String parentId)
			throws BOSException, EASBizException ,RemoteException;
	/**
	 * Takes only the Context, so its result cannot depend on a parent id; like the collection
	 * queries, it declares no EASBizException.
	 */
	public KPICollection getLastSchemeKPis(Context ctx)
			throws BOSException ,RemoteException;
}
