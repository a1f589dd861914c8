/*
 * Controller contract for risk screening analysis. It extends the data-fetch analysis controller
 * with one operation that takes a context and a parameter map and returns a result map.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Map;

public interface RiskScreeningAnalysisFacadeController extends DataFetchAnalysisFacadeController
{
	/**
	 * 处理风险分析
	 * @param ctx
	 * @param params
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 * @throws RemoteException
	 */
	public Map handleRiskAnakysis(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
}
