/*
 * Business contract for RefGroup records, shared by the local and the remote EJB views. It offers
 * typed lookups of one record or a collection, by primary key, with an optional selector, or by an
 * OQL string. It also offers operations to copy data from a parent organization, to test whether a
 * record is referenced, and to add or remove the record's per-KPI values. Every method takes the
 * caller's Context first and declares RemoteException, so the same signatures serve remote
 * clients.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.RefGroupCollection;
import com.dornemex.eas.sem.mp.RefGroupInfo;

import java.rmi.RemoteException;
import java.util.HashMap;

public interface RefGroupController extends
		DataBaseController {
	public RefGroupInfo getRefGroupInfo(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException,RemoteException;

	public RefGroupInfo getRefGroupInfo(Context ctx, IObjectPK pk,
			SelectorItemCollection selector) throws BOSException,
			EASBizException,RemoteException;

	public RefGroupInfo getRefGroupInfo(Context ctx, String oql)
			throws BOSException, EASBizException,RemoteException;

	public RefGroupCollection getRefGroupCollection(Context ctx)
			throws BOSException,RemoteException;

	public RefGroupCollection getRefGroupCollection(Context ctx,
			EntityViewInfo view) throws BOSException,RemoteException;

	public RefGroupCollection getRefGroupCollection(Context ctx, String oql)
			throws BOSException,RemoteException;
	
	/**
	 * Takes an array of keys and an untyped HashMap of organizations; the bean hands both
	 * unchanged to a utility class.
	 */
	public void importDataFromParent(Context ctx, IObjectPK[] pk, HashMap orgMap)
			throws BOSException, EASBizException,RemoteException;
	
	public boolean isRefed(Context ctx, IObjectValue model)
            throws BOSException, EASBizException, RemoteException;
	
	public void insertNewDataToKPI(Context ctx, IObjectValue kpiMode)
			throws BOSException, EASBizException,RemoteException;

	public void deleteDataFromKPI(Context ctx, IObjectValue mode)
			throws BOSException, EASBizException, RemoteException;
}
