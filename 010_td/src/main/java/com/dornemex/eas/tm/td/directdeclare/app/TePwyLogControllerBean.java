/*
 * Server bean for TePwyLog records that implements queuing of log values and the per-log parameter
 * building behind the retry and confirm actions. _buildLogParam loads the logs named by id. It
 * checks each log's status against the action code through checkBeforeAction. For code 0 it asks
 * the Te facade for a parameter set built from the log's report and log type. Any other passing
 * code echoes the log back.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.directdeclare.TeFacadeFactory;
import com.dornemex.eas.tm.td.directdeclare.TeLogStatus;
import com.dornemex.eas.tm.td.directdeclare.TePwyLogCollection;
import com.dornemex.eas.tm.td.directdeclare.TePwyLogFactory;
import com.dornemex.eas.tm.td.directdeclare.TePwyLogInfo;
import com.dornemex.eas.tm.td.directdeclare.comm.log.AsyncExecuteParams;
import com.dornemex.eas.tm.td.directdeclare.comm.log.AsyncExecuteThread;
import com.dornemex.eas.tm.td.directdeclare.comm.model.TePwyParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class TePwyLogControllerBean extends AbstractTePwyLogControllerBean
{
	private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.directdeclare.app.TePwyLogControllerBean");
	
	/**
	 * Does not save the log here; it wraps it with the context and the "log" tag and hands it to
	 * AsyncExecuteThread.putData.
	 */
	protected void _addLog2Queue(Context ctx, IObjectValue logInfo) throws BOSException, EASBizException
	{
		AsyncExecuteParams executeParams = new AsyncExecuteParams(ctx, "log", logInfo);
		AsyncExecuteThread.putData(executeParams);
	}
	
	/**
	 * billIds goes through a HashSet, so duplicates collapse: ids [a, a, b] match at most two
	 * logs. An empty or unmatched list yields {"list": []}.
	 */
	protected Map _buildLogParam(Context ctx, List billIds,int actionType) throws BOSException, EASBizException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("id", new HashSet(billIds),CompareType.INCLUDE));
		view.setFilter(filter);
		TePwyLogCollection logList = TePwyLogFactory.getLocalInstance(ctx)
				.getTePwyLogCollection(view);
		TePwyLogInfo logInfo = null;
		List list = new ArrayList();
		Map retMap = null;
		Map params = null;
		Set ids = null;
		for (int i = 0; i < logList.size(); i++) {
			logInfo = logList.get(i);
			// This check runs outside the try block. A status that does not fit the action throws
			// TDException and aborts the whole call, so no error entry is recorded for that log.
			checkBeforeAction(ctx, logInfo,actionType);
			try {
				// Code 0 needs a rebuilt parameter set. The facade is given a set holding just
				// this log's report id and the log's type as "transType".
				if(0 == actionType){
					params = new HashMap();
					ids = new HashSet();
					ids.add(logInfo.getReport().getId().toString());
					params.put("ids", ids);
					params.put("transType", logInfo.getLogType());
					retMap = TeFacadeFactory.getLocalInstance(ctx).buildPwyParam(params);
					List<TePwyParam> paramList = (List)retMap.get("paramList");
					List exceptionList = (List)retMap.get("exception");
					// Only the first parameter or the first exception is kept. If both lists are
					// empty or missing, retMap is still the facade's own map and is added
					// unchanged.
					if (paramList != null && paramList.size() > 0){
						retMap = new HashMap();
						retMap.put("logInfo", logInfo);
						retMap.put("pwyParam", paramList.get(0));
					}else if(exceptionList != null && exceptionList.size() > 0){
						retMap = new HashMap();
						retMap.put("error", "exception");
						retMap.put("logInfo", logInfo);
						retMap.put("exception", exceptionList.get(0));
					}
				}else{
					retMap = new HashMap();
					retMap.put("logInfo", logInfo);
				}
			} catch (Exception e) {
				retMap = new HashMap();
				retMap.put("error", "exception");
				retMap.put("exception", e.getMessage());
			}
			list.add(retMap);
		}
		Map returnMap = new HashMap();
		returnMap.put("list", list);
		return returnMap;
	}

	/**
	 * Code 0 requires FAILURE, codes 1 and 2 require TO_BE_CONFIRM, and code 3 requires SUCCESS.
	 * Any other code passes unchecked. The error text is looked up in the TeResource bundle for
	 * the context's locale.
	 */
	private void checkBeforeAction(Context ctx, TePwyLogInfo logInfo,int actionType) throws BOSException,EASBizException {
		if(0 == actionType){
			if (!TeLogStatus.FAILURE.equals(logInfo.getStatus())) {
				throw new TDException(TDException.ERROR_MSG,
						new Object[] { TDUtils
								.getString(
										"com.dornemex.eas.tm.td.directdeclare.TeResource",
										"RETRYERROR", ctx.getLocale()) });
			}
		}else if(1 == actionType){
			if (!TeLogStatus.TO_BE_CONFIRM.equals(logInfo.getStatus())) {
				throw new TDException(TDException.ERROR_MSG,
						new Object[] { TDUtils
								.getString(
										"com.dornemex.eas.tm.td.directdeclare.TeResource",
										"CONFIRMSUCCESSERROR", ctx.getLocale()) });
			}
		}else if(2 == actionType){
			if (!TeLogStatus.TO_BE_CONFIRM.equals(logInfo.getStatus())) {
				throw new TDException(TDException.ERROR_MSG,
						new Object[] { TDUtils
								.getString(
										"com.dornemex.eas.tm.td.directdeclare.TeResource",
										"CONFIRMFAILUREERROR", ctx.getLocale()) });
			}
		}else if(3 == actionType){
			if (!TeLogStatus.SUCCESS.equals(logInfo.getStatus())) {
				throw new TDException(TDException.ERROR_MSG,
						new Object[] { TDUtils
								.getString(
										"com.dornemex.eas.tm.td.directdeclare.TeResource",
										"MARKCOMPLETEERROR", ctx.getLocale()) });
		
			}
		}
	}

}
