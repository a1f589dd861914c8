/*
 * Downloads invoice data in batches. Each successful call passes the reply and request parameters
 * to the rewrite facade's billQueryDownload and stores the result as the action map. While endFlag
 * is false and the log has not failed, it invokes a fresh instance for the next batch, using the
 * cursor that resolveSuccess read from the reply. handleSuccess therefore relies on resolveSuccess
 * having run first for the same reply.
 */
package com.dornemex.eas.tm.im.common.comm.service.pool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.LogStatusEnum;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 硬盘下载，分批下载
 * */
public class DiskDownloadPwyService extends PoolDiskPwyService {

	/**
	 * Cursor values come from the last reply whose errcode was "0000". They keep their defaults,
	 * with endFlag false, when the reply had another code.
	 */
	private String serialNo = EMPTYSTR;
	private int nextDataFromIndex =0;
	private String nextDataIndex = EMPTYSTR;
	private boolean endFlag = false;

	/**
	 * Instance that fetched the following batch; stays null on the last batch.
	 */
	private DiskDownloadPwyService nextService = null;

	public DiskDownloadPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public DiskDownloadPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	/**
	 * 处理服务端返回的结果，在调用后获取
	 */
	protected void resolveSuccess()
	{
        JSONObject retJson = null;
        try {
            retJson = new JSONObject(getInvokeParam().getRevMsg());
            // Only a "0000" errcode updates the cursor. A JSON parse failure instead records the
            // unknown code with the parser's message.
            if ("0000".equals(retJson.get("errcode"))){
            	serialNo = retJson.getString("serialNo");
            	nextDataFromIndex = retJson.getInt("nextDataFromIndex");
            	nextDataIndex = retJson.getString("nextDataIndex");
            	endFlag = retJson.getBoolean("endFlag");
            }
        } catch (JSONException e) {
        	setReturn(getUnKownCode(), e.getMessage());
        }
	}
	
	/**
	 * 交易成功后，是否调用步骤失败，需要反写
	 * @return
	 */
	protected boolean isNeedReverse(){
		return true;
	}

	/**
	 * 明细表
	 * 
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public List getValues() throws EASBizException, BOSException {
		return null;
	}

	@Override
	protected Map getBodyData() throws EASBizException, BOSException {
		return (Map) getInvokeParam().getParams().get("pwyData");
	}

	protected void handleSuccess() throws EASBizException, BOSException {
		Map params = new HashMap();
		params.putAll(getInvokeParam().getParams());

		params.put("retInfo", getInvokeParam().getRevMsg());
		params.put("orgid", getInvokeParam().getOrgId());
		params.put("parserClass", "com.dornemex.eas.tm.im.common.comm.msg.parser.DiskDownloadParser");

		Map retValue = BizInterfaceFactory.getIncomeInvoiceReWriteFacade(getCtx()).billQueryDownload(params);
		
		getInvokeParam().setInvokeActionMap(retValue);
		
		//需要递归获取下一批数据
		//如果标志结束或是日志状态为失败，则不再往后执行
		//结果需要合并
		if(!endFlag && getInvokeParam().getPwyLog().getLogStatus() != LogStatusEnum.FAILURE){
			
			HashMap pwyDataMap = new HashMap();
			// getPwyData builds a new map holding request_path plus the body entries, so the next
			// request starts from the current one's full body.
			pwyDataMap.putAll(getPwyData());
			
			Map paramOpt = new HashMap();
			// searchOpt is copied into its own map so the next batch does not share it with this
			// one. The body must hold a searchOpt map, since putAll of null throws
			// NullPointerException.
			paramOpt.putAll((Map)getPwyData().get("searchOpt"));
			
			pwyDataMap.put("searchOpt", paramOpt);
			// Example: a reply with serialNo S, nextDataFromIndex 200 and endFlag false makes the
			// next request carry serialNo S, dataFromIndex 200 and the returned dataIndex.
			pwyDataMap.put("serialNo", serialNo);
			pwyDataMap.put("dataFromIndex", nextDataFromIndex);
			pwyDataMap.put("dataIndex", nextDataIndex);
			
			Map newParams = new HashMap();
			newParams.putAll(getInvokeParam().getParams());
			newParams.put("pwyData", pwyDataMap);
			// This batch's facade result travels to the next call under totalMap.
			newParams.put("totalMap", retValue);
			
			PwyInvokeParam invokeParam = PwyInvokeParam.newPwyInvokeParam(getInvokeParam());
			invokeParam.setParams(newParams);
			invokeParam.setInit(true);
			
			// The cast expects the helper to resolve the copied parameters to this same class.
			nextService = (DiskDownloadPwyService) PwyServiceHelper.getPwyService(getCtx(), invokeParam);
			nextService.invoke();
			
			// A failed later batch leaves this batch's own action map in place.
			if(nextService.isSuccess()){
				getInvokeParam().setInvokeActionMap(nextService.getInvokeParam().getInvokeActionMap());
			}

		}
		
	}
	
	/**
	 * This code is non-empty, so the log created in PoolDiskPwyService takes its type from it
	 * instead of from the message type.
	 */
	public String  getPwyCzlx(){
		return "PS1901";
	}
	
	public String getDefaultInterfacePath() {
		return "/fpdk/queryinvoice";
	}
}
