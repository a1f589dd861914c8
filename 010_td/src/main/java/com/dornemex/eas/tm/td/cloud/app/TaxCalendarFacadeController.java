/*
 * Remote tax calendar contract: each operation takes the context and a parameter map, returns a
 * map, and may throw BOSException, EASBizException or RemoteException; one serves per-day totals,
 * the other detail rows.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Map;

abstract public interface TaxCalendarFacadeController extends BizController
{
	public Map getCalenderTotalData(Context ctx,Map param)throws BOSException, EASBizException, RemoteException;
	public Map getCalenderDetailData(Context ctx,Map param)throws BOSException, EASBizException, RemoteException;
}
