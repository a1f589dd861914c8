/*
 * A pool service call with operation type code "1000" that asks for reverse handling. Its request
 * body is the Map stored under "pwyData" in the invoke parameters. On success it reads batchNo
 * from the response JSON and stores it as the log's invoice number. If parsing fails, the error is
 * only logged and is not rethrown.
 */
package com.dornemex.eas.tm.im.common.comm.service.incomeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.pool.PoolWebPwyService;

import java.util.List;
import java.util.Map;

public class IncomeInvoiceAddSyncPwyService extends PoolWebPwyService {
	
	public static TMTraceLogger logger =TMLoggerFactory.getTraceLogger("IncomeInvoiceAddSyncPwyService");
	
	public IncomeInvoiceAddSyncPwyService(Context ctx,
			PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	public IncomeInvoiceAddSyncPwyService(Context ctx,
			TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	protected boolean isNeedReverse() {
		return true;
	}
	
	@Override
	public String getPwyCzlx() {
		return "1000";
	}
	
	@Override
	public List getValues() throws EASBizException, BOSException {
		// No value list is supplied for this call; the body comes only from getPwyData.
		return null;
	}
	
	@Override
	protected Map getPwyData() throws EASBizException, BOSException {
		// The cast is unchecked: a "pwyData" entry that is not a Map fails with
		// ClassCastException, and a missing entry yields null.
		return (Map)getInvokeParam().getParams().get("pwyData");
	}
	
	@Override
	protected void handleSuccess() throws EASBizException, BOSException {
		try {
			JSONObject queryResultJson = new JSONObject(getInvokeParam().getRevMsg());
			// getString throws JSONException when batchNo is absent. Control then goes to the
			// catch below and the log's invoice number stays unchanged.
			String batchNo = queryResultJson.getString("batchNo");
			getInvokeParam().getPwyLog().setInvoiceNumber(batchNo);
		} catch (JSONException e) {
			logger.error("IncomeInvoiceAddSyncPwyService: parse error " + e.getMessage(),e);
		}
	}
}
