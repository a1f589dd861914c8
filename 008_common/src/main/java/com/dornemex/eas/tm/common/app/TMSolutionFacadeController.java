/*
 * Remote business-controller contract for saved query solutions: listing them per query, reading
 * one solution's details, saving a new one for a query and column, setting or clearing a query's
 * default, removing one, and fetching a resource map.
 */
package com.dornemex.eas.tm.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public abstract interface TMSolutionFacadeController extends BizController {

	public abstract List getSolutionList(Context ctx, String queryId)
		throws BOSException, EASBizException, RemoteException;

	public abstract Map getSolutionDetail(Context ctx, String solPlanId)
		throws BOSException, EASBizException, RemoteException;

	public abstract String saveSolution(Context ctx, String solName,
			String queryId, String columnId) throws BOSException,
			EASBizException, RemoteException;

	/**
	 * Setting and clearing the default are separate calls, each keyed by both the solution id and
	 * the query id.
	 */
	public abstract void setDefaultSolution(
			Context ctx, String solPlanId, String queryId)
		throws BOSException, EASBizException, RemoteException;

	public abstract Map getQrySolResMap(Context ctx)
		throws BOSException, EASBizException, RemoteException;

	public abstract void unSetDefaultSolution(
			Context ctx, String solPlanId, String queryId)
		throws BOSException, EASBizException, RemoteException;
	
	public abstract void removeSolution(Context ctx, String solPlanId,
			String queryId) throws BOSException, EASBizException, RemoteException;

}
